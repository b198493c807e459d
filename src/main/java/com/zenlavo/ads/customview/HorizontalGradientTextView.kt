/*
 * Switches a text view between a horizontal gradient and a flat color as its selected state
 * changes. Colors are read in init. updatePaint reapplies the paint on every selection change and
 * size change, since the gradient spans the view's current width.
 */
package com.zenlavo.ads.customview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlavo.ads.R

/**
 * A TextView whose text, while selected, is painted with a left-to-right gradient of startColor,
 * centerColor (optional) and endColor, and otherwise in defaultColor (styleable
 * HorizontalGradientTextView). The selected attribute sets the first state; it is on by default.
 */
class HorizontalGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var colors: IntArray? = null
    private var defaultColor = currentTextColor

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalGradientTextView, defStyleAttr, 0)
        val start = a.getColor(R.styleable.HorizontalGradientTextView_startColor, currentTextColor)
        // Without endColor the end equals the start, so the gradient is flat.
        val end = a.getColor(R.styleable.HorizontalGradientTextView_endColor, start)
        colors = if (a.hasValue(R.styleable.HorizontalGradientTextView_centerColor)) {
            intArrayOf(start, a.getColor(R.styleable.HorizontalGradientTextView_centerColor, start), end)
        } else {
            intArrayOf(start, end)
        }
        defaultColor = a.getColor(R.styleable.HorizontalGradientTextView_defaultColor, currentTextColor)
        val selected = a.getBoolean(R.styleable.HorizontalGradientTextView_selected, true)
        a.recycle()
        isSelected = selected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updatePaint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePaint()
    }

    private fun updatePaint() {
        // Does nothing until init has set colors.
        val colors = colors ?: return
        if (isSelected) {
            // The start color is also set as the text color, and while the width is still 0 no
            // shader is made.
            setTextColor(colors[0])
            // Example: at width 200 with two colors, the start color sits at x 0 and the end color
            // at x 200. With three colors the center color is at x 100, since null positions space
            // the colors evenly.
            paint.shader = if (width > 0) LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP) else null
        } else {
            paint.shader = null
            setTextColor(defaultColor)
        }
        invalidate()
    }
}
