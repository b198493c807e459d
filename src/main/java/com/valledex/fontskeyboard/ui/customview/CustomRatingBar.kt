/*
 * Draws a rating widget and handles its touch input. The styled attributes, read once in init, fix
 * the icons, the size and spacing of each cell and the star count, while rating, zoomedStar and
 * zoomScale change at run time. onMeasure and onDraw share the cell and rowStart geometry, so a
 * touch maps to the same star that is drawn under the finger. onTouchEvent turns an x position
 * into a rating, redraws, optionally starts the zoom animation and reports the value.
 */
package com.valledex.fontskeyboard.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.valledex.fontskeyboard.R
import kotlin.math.ceil

/**
 * A row of numStars icons, centred in the view, filled up to the rating (in halves when a half
 * icon is given). A touch or drag sets the rating and reports it; in zoom mode the star touched
 * last grows and shrinks back over iconAnimationSpeed ms.
 */
class CustomRatingBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val emptyIcon: Drawable?
    private val filledIcon: Drawable?
    private val halfIcon: Drawable?
    private val zoom: Boolean
    private val animationSpeed: Long
    private val iconSize: Int
    private val spacingStart: Int
    private val spacingTop: Int
    private val spacingEnd: Int
    private val spacingBottom: Int
    private val numStars: Int
    private var rating: Float
    private var listener: ((Float) -> Unit)? = null
    /**
     * Index of the star being zoomed; -1 before any touch in zoom mode, so no star is scaled.
     */
    private var zoomedStar = -1
    /**
     * Current scale of zoomedStar, stepped from 1.3 back to 1 by zoomStar.
     */
    private var zoomScale = 1f
    /**
     * Paint for the dot drawn when no icon is available for a star.
     */
    private val fallback = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xB3, 0x00) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar)
        emptyIcon = a.getDrawable(R.styleable.CustomRatingBar_emptyIcon)
        filledIcon = a.getDrawable(R.styleable.CustomRatingBar_filledIcon)
        halfIcon = a.getDrawable(R.styleable.CustomRatingBar_halfIcon)
        // Mode value 1 turns the zoom on; any other value leaves stars unscaled.
        zoom = a.getInt(R.styleable.CustomRatingBar_iconAnimationMode, 0) == 1
        animationSpeed = a.getInt(R.styleable.CustomRatingBar_iconAnimationSpeed, 200).toLong()
        // Defaults to 32 dp converted to pixels.
        iconSize = a.getDimensionPixelSize(R.styleable.CustomRatingBar_iconSize, (32 * resources.displayMetrics.density).toInt())
        spacingStart = a.getDimensionPixelSize(R.styleable.CustomRatingBar_iconSpacingStart, 0)
        spacingTop = a.getDimensionPixelSize(R.styleable.CustomRatingBar_iconSpacingTop, 0)
        spacingEnd = a.getDimensionPixelSize(R.styleable.CustomRatingBar_iconSpacingEnd, 0)
        spacingBottom = a.getDimensionPixelSize(R.styleable.CustomRatingBar_iconSpacingBottom, 0)
        // Kept at one star or more, so the row never has zero width.
        numStars = a.getInt(R.styleable.CustomRatingBar_numStars, 5).coerceAtLeast(1)
        rating = a.getFloat(R.styleable.CustomRatingBar_rating, 0f)
        a.recycle()
    }

    fun setRatingChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    /**
     * Width of one star slot: the icon plus its start and end spacing.
     */
    private val cell get() = spacingStart + iconSize + spacingEnd

    /**
     * Left edge of the centred row. For example, with no padding, a width of 400 and five cells of
     * 40, the row starts at (400 - 200) / 2 = 100. It goes negative when the view is narrower than
     * the row.
     */
    private val rowStart get() = paddingLeft + (width - paddingLeft - paddingRight - cell * numStars) / 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(paddingLeft + cell * numStars + paddingRight, widthMeasureSpec),
            resolveSize(paddingTop + spacingTop + iconSize + spacingBottom + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numStars) {
            val left = rowStart + i * cell + spacingStart
            val top = paddingTop + spacingTop.toFloat()
            val scale = if (i == zoomedStar) zoomScale else 1f
            canvas.save()
            // Scales about the icon's centre, so the zoomed star grows in place.
            canvas.scale(scale, scale, left + iconSize / 2f, top + iconSize / 2f)
            val icon = when {
                // With rating 2.5 and a half icon, stars 0 and 1 are filled, star 2 is half and
                // stars 3 and 4 are empty; without a half icon, star 2 is empty.
                rating >= i + 1 -> filledIcon
                rating >= i + 0.5f && halfIcon != null -> halfIcon
                else -> emptyIcon
            }
            if (icon != null) {
                icon.setBounds(left.toInt(), top.toInt(), left.toInt() + iconSize, top.toInt() + iconSize)
                icon.draw(canvas)
            } else {
                // No icons in the layout: a filled or ringed dot.
                fallback.style = if (rating >= i + 0.5f) Paint.Style.FILL else Paint.Style.STROKE
                // The ring's stroke is a twelfth of the icon size.
                fallback.strokeWidth = iconSize / 12f
                canvas.drawCircle(left + iconSize / 2f, top + iconSize / 2f, iconSize * 0.45f, fallback)
            }
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Position in star units. With rowStart 100 and cell 40, x = 190 gives 2.25.
        val stars = (event.x - rowStart) / cell
        val steps = if (halfIcon != null) 2 else 1
        // Rounds up to the next step. For example, 2.25 becomes ceil(4.5) / 2 = 2.5 with halves
        // and ceil(2.25) = 3 without. The clamp keeps a touch left of the row at one step, so a
        // touch never sets 0, and a touch right of it at numStars.
        val value = (ceil(stars * steps) / steps).coerceIn(1f / steps, numStars.toFloat())
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        // A cancelled gesture changes nothing, and the listener only hears values that differ from
        // the current rating, so a drag within one step reports once.
        if (value != rating && event.actionMasked != MotionEvent.ACTION_CANCEL) {
            rating = value
            // Zooms the star that holds the new value: 2.5 rounds up to 3, which is index 2.
            if (zoom) zoomStar(ceil(value).toInt() - 1)
            invalidate()
            listener?.invoke(value)
        }
        return true
    }

    /**
     * Each call starts a fresh animator that redraws on every frame, taking the scale from 1.3
     * down to 1 over animationSpeed ms.
     */
    private fun zoomStar(index: Int) {
        zoomedStar = index
        ValueAnimator.ofFloat(1.3f, 1f).apply {
            duration = animationSpeed
            addUpdateListener {
                zoomScale = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}
