/*
 * Forces the height to follow the measured width, unless the ratio or the width spec rules that
 * out.
 */
package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valledex.fontskeyboard.R

/** A frame whose height follows its width: width / ratio (1 makes a square cell). */
class RatioFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val ratio: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout)
        ratio = a.getFloat(R.styleable.RatioFrameLayout_ratio, 1f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A ratio of zero or less would divide badly, and an unspecified width has no size to
        // derive from, so both cases fall back to normal FrameLayout measuring.
        if (ratio <= 0f || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For example, a width of 300 with ratio 1.5 gives an exact height of 200.
        val height = (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
