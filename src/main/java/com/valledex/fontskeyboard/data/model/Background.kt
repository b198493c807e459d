/*
 * One background entry, where category, premium, reward and selection can change after creation.
 */
package com.valledex.fontskeyboard.data.model

data class Background(
    val id: Int,
    val url: String,
    var category: String,
    val isNoneItem: Boolean = false,
    val isChoosePhoto: Boolean = false,
    var premium: Boolean = false,
    var reward: Boolean = false,
    var selected: Boolean = false,
)
