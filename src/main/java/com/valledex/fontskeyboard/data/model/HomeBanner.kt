/*
 * Home screen banner; only isPremium can change after construction.
 */
package com.valledex.fontskeyboard.data.model

data class HomeBanner(
    val id: Int,
    val banner: String,
    val category: String,
    val isDiy: Boolean = false,
    var isPremium: Boolean = false
)
