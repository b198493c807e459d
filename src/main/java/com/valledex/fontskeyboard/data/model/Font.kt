/*
 * Font entry with an untyped thumb; typeFace defaults to null and name to empty, and both can
 * change later.
 */
package com.valledex.fontskeyboard.data.model

import android.graphics.Typeface

data class Font(
    val id: Int,
    val thumb: Any,
    val path: String,
    var selected: Boolean = false,
    var premium: Boolean = false,
    var reward: Boolean = false,
    var typeFace: Typeface? = null,
    var name: String = ""
)
