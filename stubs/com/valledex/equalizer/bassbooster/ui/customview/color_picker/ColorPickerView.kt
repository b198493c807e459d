// Stand-in for ColorPickerView of the maker's equalizer app (package com.valledex.equalizer...),
// which the colour dialog's layout names and no registry serves: a small working picker.
package com.valledex.equalizer.bassbooster.ui.customview.color_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A hue (left to right) by saturation (top to bottom) area at the colour's brightness. A touch or
 * drag picks the colour under the finger, keeping the alpha, and reports it to the listener.
 */
class ColorPickerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnColorChangedListener {
        fun onColorChanged(newColor: Int)

        fun onViewPrepared()
    }

    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var alphaValue = 255
    private var listener: OnColorChangedListener? = null
    private var prepared = false
    private val area = Paint()
    private val shade = Paint()
    private val marker = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    var intColor: Int
        get() = Color.HSVToColor(alphaValue, hsv)
        set(value) {
            alphaValue = Color.alpha(value)
            Color.colorToHSV(value, hsv)
            invalidate()
            listener?.onColorChanged(value)
        }

    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        this.listener = listener
        if (prepared) listener?.onViewPrepared()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }
        area.shader = ComposeShader(
            LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP),
            LinearGradient(0f, 0f, 0f, h.toFloat(), Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP),
            PorterDuff.Mode.SRC_OVER,
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!prepared) {
            prepared = true
            listener?.onViewPrepared()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), area)
        shade.color = Color.argb(((1 - hsv[2]) * 255).toInt(), 0, 0, 0)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shade)
        marker.color = if (hsv[2] > 0.5f) Color.BLACK else Color.WHITE
        canvas.drawCircle(hsv[0] / 360f * width, (1 - hsv[1]) * height, 8 * resources.displayMetrics.density, marker)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0 || height == 0) return false
        hsv[0] = (event.x / width).coerceIn(0f, 1f) * 359.9f
        hsv[1] = 1 - (event.y / height).coerceIn(0f, 1f)
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        invalidate()
        listener?.onColorChanged(intColor)
        return true
    }
}
