package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The key preview: a text on a drawable background of its own. The background is mutated when
 * set, so that the keyboard can tint its layers for the current theme without changing the same
 * drawable elsewhere.
 */
class DrawableBackgroundTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(background: Drawable?) {
        @Suppress("DEPRECATION")
        super.setBackgroundDrawable(background?.mutate())
    }
}
