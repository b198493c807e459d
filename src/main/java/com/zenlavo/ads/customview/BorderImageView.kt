/*
 * Clips an image view to a rounded rectangle built from per-corner radii, and can force its height
 * from the measured width. The radii are read once in init, the clip path is rebuilt whenever the
 * size changes, and draw applies it.
 */
package com.zenlavo.ads.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenlavo.ads.R
import kotlin.math.roundToInt

/**
 * An ImageView with rounded corners (styleable CustomBorderImageView): cbivRadius for every
 * corner, or cbivLeftTopRadius, cbivTopRightRadius, cbivBottomRightRadius, cbivLeftBottomRadius
 * each. With cbivRatio (width / height) above 0, the height follows the measured width.
 */
class BorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Four x/y pairs in addRoundRect order: top-left, top-right, bottom-right, bottom-left. Each
     * corner uses the same x and y radius.
     */
    private val radii = FloatArray(8)
    private val ratio: Float
    private val clip = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomBorderImageView, defStyleAttr, 0)
        val all = a.getDimension(R.styleable.CustomBorderImageView_cbivRadius, 0f)
        // Each corner attribute falls back to cbivRadius, which defaults to 0.
        listOf(
            R.styleable.CustomBorderImageView_cbivLeftTopRadius,
            R.styleable.CustomBorderImageView_cbivTopRightRadius,
            R.styleable.CustomBorderImageView_cbivBottomRightRadius,
            R.styleable.CustomBorderImageView_cbivLeftBottomRadius
        ).forEachIndexed { i, index ->
            radii[2 * i] = a.getDimension(index, all)
            radii[2 * i + 1] = radii[2 * i]
        }
        ratio = a.getFloat(R.styleable.CustomBorderImageView_cbivRatio, 0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: ratio 1.5 and a measured width of 300 give a height of 200.
        if (ratio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth / ratio).roundToInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clip.reset()
        clip.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), radii, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        // With every radius at 0 the canvas is not clipped at all.
        if (radii.all { it == 0f }) return super.draw(canvas)
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(saved)
    }
}
