package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.valledex.fontskeyboard.R

/**
 * A seek bar over minProgress..maxProgress that writes its value above the thumb. Callers set
 * progress to a stored value and read [desiredValue] back, so the value is the progress itself,
 * held within the range (below Android 8 a seek bar has no minimum of its own).
 */
class TextSeekbar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {

    private val minProgress: Int
    private val maxProgress: Int
    private val indicator = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    val desiredValue: Int
        get() = progress.coerceIn(minProgress, maxProgress)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextSeekbar)
        minProgress = a.getInt(R.styleable.TextSeekbar_minProgress, 0)
        maxProgress = a.getInt(R.styleable.TextSeekbar_maxProgress, max).coerceAtLeast(minProgress)
        indicator.textSize = a.getDimension(R.styleable.TextSeekbar_indicatorTextSize, 0f)
        a.recycle()
        max = maxProgress
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) min = minProgress
        indicator.color = progressTintList?.defaultColor ?: Color.DKGRAY
        // Room above the track for the value.
        if (indicator.textSize > 0f) setPadding(paddingLeft, paddingTop + (indicator.textSize * 1.5f).toInt(), paddingRight, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thumb = thumb ?: return
        if (indicator.textSize <= 0f) return
        val x = paddingLeft - thumbOffset + thumb.bounds.exactCenterX()
        val y = paddingTop + thumb.bounds.top - indicator.textSize * 0.4f
        canvas.drawText(desiredValue.toString(), x, y, indicator)
    }
}
