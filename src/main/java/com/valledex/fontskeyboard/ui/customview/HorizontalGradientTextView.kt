package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/**
 * Text filled with a left-to-right start/centre/end gradient while the view is selected, and with
 * the flat defaultColor (or its text colour) while it is not, as tab titles use it.
 */
class HorizontalGradientTextView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val colors: IntArray
    private val defaultColor: Int?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalGradientTextView)
        colors = a.colors(
            R.styleable.HorizontalGradientTextView_startColor,
            R.styleable.HorizontalGradientTextView_centerColor,
            R.styleable.HorizontalGradientTextView_endColor,
        )
        defaultColor = a.colors(R.styleable.HorizontalGradientTextView_defaultColor).firstOrNull()
        isSelected = a.getBoolean(R.styleable.HorizontalGradientTextView_selected, false)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (isSelected) {
            textPass(0f, gradient(colors, width, height), null) { super.onDraw(canvas) }
        } else {
            textPass(0f, null, defaultColor) { super.onDraw(canvas) }
        }
    }
}
