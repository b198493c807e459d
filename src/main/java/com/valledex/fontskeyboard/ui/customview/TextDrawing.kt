package com.valledex.fontskeyboard.ui.customview

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/** The colours at [indexes] that the layout sets, in order. */
internal fun TypedArray.colors(vararg indexes: Int): IntArray =
    indexes.filter { hasValue(it) }.map { getColor(it, 0) }.toIntArray()

/** A gradient across [width] (or down [height] when [vertical]); null for no colours, flat for one. */
internal fun gradient(colors: IntArray, width: Int, height: Int, vertical: Boolean = false): Shader? {
    if (colors.isEmpty()) return null
    return LinearGradient(0f, 0f, if (vertical) 0f else width.toFloat(), if (vertical) height.toFloat() else 0f,
        stops(colors), null, Shader.TileMode.CLAMP)
}

/** [colors] made fit for a gradient: transparent for none, doubled for one. */
internal fun stops(colors: IntArray) = when (colors.size) {
    0 -> intArrayOf(0, 0)
    1 -> intArrayOf(colors[0], colors[0])
    else -> colors
}

/**
 * Runs one draw of the text ([draw] calls the TextView's own onDraw) painted with [shader] or the
 * flat [color] (the text colour when both are null), as an outline when [strokeWidth] > 0.
 */
internal inline fun TextView.textPass(strokeWidth: Float, shader: Shader?, color: Int?, draw: () -> Unit) {
    paint.style = if (strokeWidth > 0f) Paint.Style.STROKE else Paint.Style.FILL
    paint.strokeWidth = strokeWidth
    paint.strokeJoin = Paint.Join.ROUND
    paint.shader = shader
    paint.colorFilter = if (shader == null && color == null) null else fullStrength(color, Color.alpha(currentTextColor))
    draw()
    paint.style = Paint.Style.FILL
    paint.shader = null
    paint.colorFilter = null
}

/**
 * Paints in [color] (or, when null, in the shader's colours) at that colour's own strength: the
 * TextView sets its text colour on the paint, whose alpha would otherwise fade the pass.
 */
internal fun fullStrength(color: Int?, textAlpha: Int): ColorMatrixColorFilter {
    val alpha = (color?.let { Color.alpha(it) } ?: 255) / textAlpha.coerceAtLeast(1).toFloat()
    return ColorMatrixColorFilter(if (color == null) floatArrayOf(
        1f, 0f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f, 0f,
        0f, 0f, 1f, 0f, 0f,
        0f, 0f, 0f, alpha, 0f,
    ) else floatArrayOf(
        0f, 0f, 0f, 0f, Color.red(color).toFloat(),
        0f, 0f, 0f, 0f, Color.green(color).toFloat(),
        0f, 0f, 0f, 0f, Color.blue(color).toFloat(),
        0f, 0f, 0f, alpha, 0f,
    ))
}

/** One run of text with its own font, colour and size, for the multi-style text views. */
internal class StyledPart(var text: String, var color: Int, private val size: Float, private val font: Typeface?) {
    fun appendTo(out: SpannableStringBuilder) {
        val start = out.length
        out.append(text)
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        out.setSpan(ForegroundColorSpan(color), start, out.length, flags)
        out.setSpan(AbsoluteSizeSpan(size.toInt()), start, out.length, flags)
        font?.let { out.setSpan(FontSpan(it), start, out.length, flags) }
    }
}

/** Reads a part's text, font, colour and size; the view's own colour and size stand where unset. */
internal fun TypedArray.part(view: TextView, text: Int, font: Int, color: Int, size: Int) = StyledPart(
    getString(text).orEmpty(),
    getColor(color, view.currentTextColor),
    getDimension(size, view.textSize),
    getResourceId(font, 0).takeIf { it != 0 }?.let { ResourcesCompat.getFont(view.context, it) },
)

internal fun TextView.showParts(parts: List<StyledPart>, separator: String = "") {
    val out = SpannableStringBuilder()
    parts.forEachIndexed { i, part ->
        if (i > 0) out.append(separator)
        part.appendTo(out)
    }
    text = out
}

private class FontSpan(private val font: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = font
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = font
    }
}
