/*
 * An image view that draws only a left-hand slice of its image, clipping to a rectangle whose
 * width is the view width times progress. progress starts at 1, which shows the whole image.
 * setProgress recomputes the rectangle and redraws, and onSizeChanged recomputes it for a new
 * size. reset hides the view and restores full width without calling invalidate.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ScrollImageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    private val clipRect = RectF()
    private var progress: Float = 1f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipRect.left = 0f
        clipRect.top = 0f
        // For example, with w = 400 and progress 0.25, right is 100, so only the left 100 px are
        // drawn.
        clipRect.right = w * progress
        clipRect.bottom = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipRect(clipRect)
        super.onDraw(canvas)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        clipRect.left = 0f
        clipRect.top = 0f
        // This uses the current width, so before layout the clip is empty. The stored progress
        // lets onSizeChanged rebuild the clip once the size is known.
        clipRect.right = width * progress
        clipRect.bottom = height.toFloat()
        invalidate()
    }

    fun reset() {
        visibility = INVISIBLE
        progress = 1f
        clipRect.left = 0f
        clipRect.top = 0f
        clipRect.right = width * progress
        clipRect.bottom = height.toFloat()
    }
}
