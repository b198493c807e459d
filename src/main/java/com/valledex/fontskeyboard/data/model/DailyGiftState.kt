/*
 * Claim states of a daily gift; each one selects its own image in DailyGiftItem.
 */
package com.valledex.fontskeyboard.data.model

enum class DailyGiftState {
    CLAIMED,
    AVAILABLE,
    LOCKED
}
