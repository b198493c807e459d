/*
 * Groups backgrounds under a category name with an icon string.
 */
package com.valledex.fontskeyboard.data.model

data class BackgroundCategory(
    val category: String,
    val icon: String,
    val data: List<Background>,
)
