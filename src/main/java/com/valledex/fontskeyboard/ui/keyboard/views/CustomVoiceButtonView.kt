/*
 * Draws a filled circle behind an image; once enabled, the circle shrinks from the view's full
 * radius to a minimum and then pulses between that minimum and a radius scaled by the latest level
 * passed to updateDb. onSizeChanged derives the radius bounds from the view and drawable sizes.
 * Each animation frame writes currentCircleRadius and invalidates the view. onDraw paints the
 * circle under the image only while animation is enabled.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.abs
import kotlin.math.min

class CustomVoiceButtonView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {
    companion object {
        /**
         * updateDb clamps levels to this range, and calculateSize maps the range linearly onto the
         * radius range.
         */
        const val MIN_DB = 1f
        const val MAX_DB = 10f
    }

    private val circlePaint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.FILL
    }
    private var currentCircleRadius = 0f
    private var maxCircleRadius = 0f
    private var minCircleRadius = 0f
    private var maxScale = 0f
    private var currentDb = 1f
    private var enableAnim: Boolean = false
    private var animator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val currentSize = min(w, h)
        val minSize = drawable.intrinsicWidth.coerceAtLeast(drawable.intrinsicHeight)
        // For example, a 200x160 view with a 64x48 drawable gives currentSize 160, minSize 64,
        // padding 32, a max radius of 80 and a min radius of 48.
        val padding = abs(minSize - currentSize) / 3f
        maxCircleRadius = currentSize / 2f
        minCircleRadius = (minSize + padding) / 2f
        maxScale = maxCircleRadius / minCircleRadius
        currentCircleRadius = maxCircleRadius
    }

    override fun onDraw(canvas: Canvas) {
        if (enableAnim) {
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                currentCircleRadius,
                circlePaint
            )
        }
        // The circle is drawn first so the image drawn by super lands on top of it.
        super.onDraw(canvas)
    }

    private fun startScaleAnimation(
        currentValue: Float,
        targetValue: Float,
        isExpand: Boolean = false,
    ) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentValue, targetValue).apply {
            duration = 300 // 0.3 seconds
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                currentCircleRadius = animation.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) = Unit

                // Each end starts the next leg. A shrink (isExpand false) is followed by an expand
                // from its end value to the level-based radius, and an expand is followed by a
                // shrink back to its start value. The loop therefore runs between minCircleRadius
                // and the level radius until enableAnim turns false.
                override fun onAnimationEnd(animation: Animator) {
                    // ValueAnimator.cancel also calls onAnimationEnd, so this listener's own
                    // cancelled flag stops a replaced animation from starting another leg.
                    if (!enableAnim || cancelled) return
                    if (!isExpand) {
                        val targetSize = calculateSize(currentDb, minCircleRadius, maxCircleRadius)
                        startScaleAnimation(targetValue, targetSize, true)
                    } else {
                        startScaleAnimation(targetValue, currentValue)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    internal fun updateDb(db: Float) {
        currentDb = when {
            db < MIN_DB -> MIN_DB
            db > MAX_DB -> MAX_DB
            else -> db
        }
    }

    private fun calculateSize(db: Float, minSize: Float, maxSize: Float): Float {
        // For example, a db of 5.5 between a min of 48 and a max of 80 gives 48 + 4.5 / 9 * 32 =
        // 64.
        return minSize + (db - MIN_DB) / (MAX_DB - MIN_DB) * (maxSize - minSize)
    }

    internal fun enableCircleAnim(enableAnim: Boolean) {
        this.enableAnim = enableAnim
        if (enableAnim) {
            startScaleAnimation(maxCircleRadius, minCircleRadius)
        }
        invalidate()
    }

    internal fun setCircleColor(color: Int) {
        circlePaint.color = color
        invalidate()
    }
}
