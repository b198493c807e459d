/*
 * Draws the view's text as three stacked layers: a filled outline copy shifted down, then a stroke
 * in strokeColor, then the fill in the text color. The constructor sets up three paints from the
 * view's attributes. onMeasure sizes the view and builds one StaticLayout per paint, and onDraw
 * paints the layers in that order. Layouts are rebuilt on every measure pass, so drawing always
 * uses what the last measure produced.
 */
package com.valledex.fontskeyboard.ui.customview.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withSave

import com.valledex.fontskeyboard.utils.FullScreenUtils
import com.zenlavo.ads.R

class StrokeBlocTextView: AppCompatTextView {

    private val strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var strokeColor: Int = Color.WHITE
    /**
     * This and strokeColor are read only in the constructor, so later changes do not reach the
     * paints. Kotlin runs these initializers before the constructor body, so the values are ready
     * there.
     */
    var strokeWidthPx: Float = FullScreenUtils.dpToPx(context, 1f)
    var outlineYTranslation: Float = FullScreenUtils.dpToPx(context, 1f)

    private var strokeLayout: StaticLayout? = null
    private var fillLayout: StaticLayout? = null
    private var outlineLayout: StaticLayout? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val balooFont = ResourcesCompat.getFont(context, R.font.baloo_2_800)

        val androidAlign = when (this.textAlignment) {
            TEXT_ALIGNMENT_CENTER -> Paint.Align.CENTER
            TEXT_ALIGNMENT_TEXT_END -> Paint.Align.RIGHT
            TEXT_ALIGNMENT_VIEW_END -> Paint.Align.RIGHT
            else -> Paint.Align.LEFT
        }

        fillPaint.typeface = balooFont
        fillPaint.color = currentTextColor
        fillPaint.textSize = this.textSize
        fillPaint.textAlign = androidAlign

        strokePaint.set(fillPaint)
        strokePaint.style = Paint.Style.STROKE
        // A stroke is centred on the glyph edge, so doubling puts the full strokeWidthPx outside
        // it. For example, 2px gives a 4px stroke that reaches 2px beyond the edge, and the fill
        // later covers its inner half.
        strokePaint.strokeWidth = strokeWidthPx * 2
        strokePaint.color = strokeColor

        outlinePaint.set(fillPaint)
        // Because it is filled and stroked, the outline copy is as wide as the stroke. After the
        // downward shift it shows as a bottom edge below the stroke.
        outlinePaint.style = Paint.Style.FILL_AND_STROKE
        outlinePaint.strokeWidth = strokeWidthPx * 2
        outlinePaint.color = currentTextColor
    }

    private fun buildLayouts(availableWidth: Int) {
        // Nothing is rebuilt in this case: earlier layouts, or null ones that onDraw skips, stay
        // in place.
        if (availableWidth <= 0) return

        val displayText: CharSequence = text ?: ""
        val alignment = when (this.textAlignment) {
            TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
            TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
            TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

        // All three builders share width, alignment, spacing, break and ellipsis settings so the
        // layers line up line for line.
        val strokeBuilder = StaticLayout.Builder
            .obtain(displayText, 0, displayText.length, strokePaint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)

        if (ellipsize != null) {
            strokeBuilder.setEllipsize(ellipsize)
        }
        strokeLayout = strokeBuilder.build()

        val fillBuilder = StaticLayout.Builder
            .obtain(displayText, 0, displayText.length, fillPaint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)

        if (ellipsize != null) {
            fillBuilder.setEllipsize(ellipsize)
        }
        fillLayout = fillBuilder.build()

        val outlineTextBuilder = StaticLayout.Builder
            .obtain(displayText, 0, displayText.length, outlinePaint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)

        if (ellipsize != null) {
            outlineTextBuilder.setEllipsize(ellipsize)
        }
        outlineLayout = outlineTextBuilder.build()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        val measuredWidth = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            // Measures the whole text as one line. For example, 100px of text, 8px padding on each
            // side and a 2px stroke give 118, which is capped to the spec size under AT_MOST.
            val textWidth = fillPaint.measureText(text.toString()).toInt()
            val desiredWidth = textWidth + paddingLeft + paddingRight + strokeWidthPx.toInt()
            if (widthMode == MeasureSpec.AT_MOST) desiredWidth.coerceAtMost(widthSize) else desiredWidth
        }

        val availableWidth = measuredWidth - paddingLeft - paddingRight
        buildLayouts(availableWidth)

        // A StaticLayout's width is the width it was built with, so this equals the measured width
        // again; the height follows the wrapped lines.
        val neededWidth = (fillLayout?.width ?: 0) + paddingLeft + paddingRight
        val neededHeight = (fillLayout?.height ?: 0) + paddingTop + paddingBottom

        setMeasuredDimension(
            resolveSize(neededWidth, widthMeasureSpec),
            resolveSize(neededHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn first so that the stroke and fill cover it, except where outlineYTranslation
        // shifts it down.
        canvas.withSave {
            translate(paddingLeft.toFloat(), paddingTop + outlineYTranslation)
            outlineLayout?.draw(this)
        }

        val textX = paddingLeft.toFloat()
        val textY = paddingTop.toFloat()

        canvas.withSave {
            translate(textX, textY)
            strokeLayout?.draw(this)
            // Drawing the fill after the stroke hides the stroke's inner half. super.onDraw is not
            // called, so TextView's own text is never drawn.
            fillLayout?.draw(this)
        }
    }
}
