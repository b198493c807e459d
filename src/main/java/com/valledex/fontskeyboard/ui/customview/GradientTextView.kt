/*
 * Draws the text in up to two passes of the framework text drawing: an outline pass in borderColor
 * when a border width is set, then a fill pass with a gradient built from the three colours, the
 * view size and the direction.
 */
package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/** Text filled with a start/centre/end gradient (horizontal or vertical), with an optional outline. */
class GradientTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val colors: IntArray
    private val vertical: Boolean
    private val borderColor: Int
    private val borderWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        colors = a.colors(
            R.styleable.GradientTextView_gradientStart,
            R.styleable.GradientTextView_gradientCenter,
            R.styleable.GradientTextView_gradientEnd,
        )
        // Direction value 1 is vertical; 0 or any other value runs the gradient horizontally.
        vertical = a.getInt(R.styleable.GradientTextView_gradientDirection, 0) == 1
        borderColor = a.getColor(R.styleable.GradientTextView_borderColor, Color.TRANSPARENT)
        // A width of 0 skips the outline pass entirely.
        borderWidth = a.getDimension(R.styleable.GradientTextView_borderWidth, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so that the gradient fill lands on top of it, leaving only
        // its outer edge in view.
        if (borderWidth > 0f) textPass(borderWidth, null, borderColor) { super.onDraw(canvas) }
        textPass(0f, gradient(colors, width, height, vertical), null) { super.onDraw(canvas) }
    }
}
