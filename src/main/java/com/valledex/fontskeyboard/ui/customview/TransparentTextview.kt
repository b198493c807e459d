/*
 * Does all of its drawing in onDraw, in three layers: the rounded frame, then the inner rounded
 * fill, then the text. The attributes are read once in init. onDraw reads isSelected on every
 * frame, so changing the selection switches both the frame's width and its paint the next time the
 * view draws. The frame and the fill share the one RectF, which is reset before each use.
 */
package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/**
 * Text on a rounded frame: while selected the frame is a start/centre/end gradient turned by
 * ttvRotate degrees, else the flat ttvUnSelectedColor, each with its own width. Inside the frame a
 * band ttvTransArea wide stays transparent, and ttvBackgroundColor fills the rest.
 */
class TransparentTextview(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val colors: IntArray
    private val rotate: Float
    private val radius: Float
    private val strokeWidth: Float
    private val unselectedColor: Int
    private val unselectedStrokeWidth: Float
    private val transArea: Float
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frame = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TransparentTextview)
        colors = a.colors(
            R.styleable.TransparentTextview_ttvStartColor,
            R.styleable.TransparentTextview_ttvCenterColor,
            R.styleable.TransparentTextview_ttvEndColor,
        )
        rotate = a.getFloat(R.styleable.TransparentTextview_ttvRotate, 0f)
        radius = a.getDimension(R.styleable.TransparentTextview_ttvRadius, 0f)
        strokeWidth = a.getDimension(R.styleable.TransparentTextview_ttvStrokeWidth, 0f)
        unselectedColor = a.getColor(R.styleable.TransparentTextview_ttvUnSelectedColor, Color.TRANSPARENT)
        // With no ttvUnSelectedStrokeWidth set, the unselected frame is as wide as the selected
        // one.
        unselectedStrokeWidth = a.getDimension(R.styleable.TransparentTextview_ttvUnSelectedStrokeWidth, strokeWidth)
        transArea = a.getDimension(R.styleable.TransparentTextview_ttvTransArea, 0f)
        fill.color = a.getColor(R.styleable.TransparentTextview_ttvBackgroundColor, Color.TRANSPARENT)
        isSelected = a.getBoolean(R.styleable.TransparentTextview_ttvSelected, false)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val frameWidth = if (isSelected) strokeWidth else unselectedStrokeWidth
        if (frameWidth > 0f) {
            frame.strokeWidth = frameWidth
            // The gradient runs left to right across the view, and the local matrix turns it about
            // the centre. For example, ttvRotate 90 on a 200x100 view pivots the gradient at (100,
            // 50). If the view is selected but no gradient colours are set, the shader is null and
            // the frame paint becomes transparent. The frame's width is still kept clear inside
            // it.
            frame.shader = if (isSelected) gradient(colors, width, height)?.apply {
                setLocalMatrix(Matrix().apply { setRotate(rotate, width / 2f, height / 2f) })
            } else null
            // A shader takes only the alpha of the paint's colour.
            frame.color = if (frame.shader != null) Color.BLACK else if (isSelected) Color.TRANSPARENT else unselectedColor
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            // A stroke is centred on its path, so the rect is inset by half the width to keep the
            // whole frame inside the view.
            rect.inset(frameWidth / 2, frameWidth / 2)
            canvas.drawRoundRect(rect, radius, radius, frame)
        }
        // The fill starts past the frame and the transparent band. Its corner radius shrinks by
        // the same amount so the corners stay concentric. For example, radius 20, frame 4 and
        // ttvTransArea 6 give an inset of 10 and an inner radius of 10. The inner radius never
        // drops below 0.
        val inset = frameWidth + transArea
        rect.set(inset, inset, width - inset, height - inset)
        val inner = (radius - inset).coerceAtLeast(0f)
        canvas.drawRoundRect(rect, inner, inner, fill)
        // The text is drawn last, so it sits over both the frame and the fill.
        super.onDraw(canvas)
    }
}
