package com.valledex.fontskeyboard.services.animutils

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Draws the wrapped drawable turned by a number of degrees around the centre of its bounds; bounds,
 * alpha and the callback pass through to it.
 */
class RotatableDrawable(drawable: Drawable) : DrawableWrapper(drawable) {
    private var degrees = 0f

    fun setRotation(degrees: Float) {
        this.degrees = degrees
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val saved = canvas.save()
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY())
        super.draw(canvas)
        canvas.restoreToCount(saved)
    }
}
