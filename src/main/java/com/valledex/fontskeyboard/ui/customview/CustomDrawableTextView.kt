package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A button-like text whose start drawable stays next to the text: icon and text are centred
 * together across the width, instead of the icon sitting at the view's edge.
 */
class CustomDrawableTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.START
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout ?: return super.onDraw(canvas)
        val icon = compoundDrawables[0]
        val textWidth = (0 until layout.lineCount).maxOfOrNull { layout.getLineWidth(it) } ?: 0f
        val content = textWidth + (icon?.let { it.bounds.width() + compoundDrawablePadding } ?: 0)
        canvas.save()
        canvas.translate(((width - paddingLeft - paddingRight - content) / 2).coerceAtLeast(0f), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
