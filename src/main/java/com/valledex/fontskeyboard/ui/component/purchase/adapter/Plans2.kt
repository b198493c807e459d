package com.valledex.fontskeyboard.ui.component.purchase.adapter

/**
 * The rows of the three-plan lists (PlansViewAdapter, PlansViewOtp3Adapter). Declared in the order
 * of Plans, because their screens refresh a row by the ordinal of the matching Plans entry.
 */
enum class Plans2 {
    WEEKLY, YEARLY, MONTHLY
}
