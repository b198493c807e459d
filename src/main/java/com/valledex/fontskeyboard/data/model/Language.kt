/*
 * One selectable language: flag drawable, name, key, country and a mutable selection flag.
 */
package com.valledex.fontskeyboard.data.model

import androidx.annotation.DrawableRes

data class Language(
    @DrawableRes val flag: Int,
    val name: String,
    val key: String,
    val country: String,
    var selected: Boolean = false
)
