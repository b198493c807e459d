/*
 * Draws the text twice in each frame: first an outline pass through textPass, then the ordinary
 * fill on top of it. The stroke attributes are read once in init. With a stroke width of 0 the
 * outline pass is skipped, and the view draws like a plain TextView.
 */
package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/**
 * Text with an outline drawn behind its fill: the outline is a start/centre/end gradient when the
 * layout gives one, else the flat textStrokeColor.
 */
class StrokedTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val strokeColors: IntArray
    private val strokeColor: Int
    private val strokeWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView)
        strokeColors = a.colors(
            R.styleable.StrokedTextView_startColorStroke,
            R.styleable.StrokedTextView_centerColorStroke,
            R.styleable.StrokedTextView_endColorStroke,
        )
        strokeColor = a.getColor(R.styleable.StrokedTextView_textStrokeColor, Color.WHITE)
        strokeWidth = a.getDimension(R.styleable.StrokedTextView_textStrokeWidth, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            val shader = gradient(strokeColors, width, height)
            // The gradient is rebuilt each frame from the current width, so it always spans the
            // view. It is null only when no gradient colours are set, and only then is the flat
            // strokeColor passed. textPass puts the paint back to FILL with no shader or filter,
            // so the super.onDraw on the next line draws the normal fill.
            textPass(strokeWidth, shader, if (shader == null) strokeColor else null) { super.onDraw(canvas) }
        }
        super.onDraw(canvas)
    }
}
