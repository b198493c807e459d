/*
 * Holds one intro page's display data: background, image source and scale type, styled message,
 * and adjustable bottom padding.
 */
package com.valledex.fontskeyboard.ui.component.intro.model

import android.text.SpannableString
import android.widget.ImageView

data class ItemIntroCase2(
    val background: Int,
    val imageRes: Pair<Any, Int>,
    val imageScaleType: ImageView.ScaleType,
    val message: SpannableString,
    var paddingBottom: Int,
)
