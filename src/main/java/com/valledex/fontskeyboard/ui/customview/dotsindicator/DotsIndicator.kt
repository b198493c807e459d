/*
 * Shows one dot per page of a ViewPager2. attachTo stores the pager and registers two listeners:
 * scroll events go to show, and adapter changes go to rebuild. rebuild makes one plain View per
 * page with a GradientDrawable background. show then sets each dot's width and colour from the
 * scroll position. Because the adapter observer is registered only on the adapter present when
 * attachTo runs, the pager should have its adapter before attachTo is called. Without one no dots
 * are built.
 */
package com.valledex.fontskeyboard.ui.customview.dotsindicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valledex.fontskeyboard.R

/**
 * One dot per page of the ViewPager2 it is attached to. The current page's dot widens by
 * dotsWidthFactor and takes selectedDotColor (or the selectedStart/EndColor gradient), following
 * the scroll; in progressMode the dots of the pages before it keep the selected colour too.
 * With dotsClickable a dot opens its page.
 */
class DotsIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val dotsColor: Int
    private val selectedColor: Int
    /**
     * Set only when both the start and end colours are given. When set, it replaces the blended
     * colour on any dot whose selection reaches one half.
     */
    private val selectedGradient: IntArray?
    private val dotSize: Int
    private val spacing: Int
    private val cornerRadius: Float
    private val widthFactor: Float
    private val dotElevation: Float
    private val clickable: Boolean
    private val progressMode: Boolean
    private var pager: ViewPager2? = null
    private val blend = ArgbEvaluator()

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
        dotsColor = a.getColor(R.styleable.DotsIndicator_dotsColor, Color.LTGRAY)
        selectedColor = a.getColor(R.styleable.DotsIndicator_selectedDotColor, Color.DKGRAY)
        selectedGradient = if (a.hasValue(R.styleable.DotsIndicator_selectedStartColor) && a.hasValue(R.styleable.DotsIndicator_selectedEndColor)) {
            intArrayOf(a.getColor(R.styleable.DotsIndicator_selectedStartColor, 0), a.getColor(R.styleable.DotsIndicator_selectedEndColor, 0))
        } else null
        dotSize = a.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSize, (8 * density).toInt())
        spacing = a.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSpacing, (4 * density).toInt())
        cornerRadius = a.getDimension(R.styleable.DotsIndicator_dotsCornerRadius, dotSize / 2f)
        // Held at 1 or more, so a selected dot is never narrower than dotSize.
        widthFactor = a.getFloat(R.styleable.DotsIndicator_dotsWidthFactor, 2.5f).coerceAtLeast(1f)
        dotElevation = a.getDimension(R.styleable.DotsIndicator_dotsElevation, 0f)
        clickable = a.getBoolean(R.styleable.DotsIndicator_dotsClickable, true)
        progressMode = a.getBoolean(R.styleable.DotsIndicator_progressMode, false)
        a.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun attachTo(viewPager: ViewPager2) {
        pager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the page at the left of the scroll, and positionOffset is how far
                // the pager has moved towards the next page.
                show(position, positionOffset)
            }
        })
        // If the pager has no adapter yet, no observer is registered, and later changes to the
        // page count do not rebuild the dots.
        viewPager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = rebuild()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebuild()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebuild()
        })
        rebuild()
    }

    private fun rebuild() {
        val pager = pager ?: return
        // Every dot is recreated, so the number of dots always equals the adapter's current
        // itemCount.
        removeAllViews()
        repeat(pager.adapter?.itemCount ?: 0) { page ->
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(spacing / 2, 0, spacing / 2, 0) }
                background = GradientDrawable().apply { cornerRadius = this@DotsIndicator.cornerRadius }
                elevation = dotElevation
                // Each listener captures its own page index, and the local pager is captured with
                // it.
                if (clickable) setOnClickListener { pager.currentItem = page }
            })
        }
        // An offset of 0 gives the current page's dot the full selection.
        show(pager.currentItem, 0f)
    }

    /** [offset] of the way from page [position] to the next: their dots share the selection. */
    private fun show(position: Int, offset: Float) {
        for (i in 0 until childCount) {
            // The selection is split between two dots. For example, position 2 with offset 0.3
            // gives dot 2 a weight of 0.7 and dot 3 a weight of 0.3. Every other dot gets 0.
            val weight = when (i) {
                position -> 1 - offset
                position + 1 -> offset
                else -> 0f
            }
            val dot = getChildAt(i)
            // With dotSize 8 and factor 2.5, a weight of 0.7 gives 8 + 8 × 1.5 × 0.7 = 16.4, which
            // becomes 16 px, and a weight of 1 gives 20 px. The layoutParams are changed in place,
            // and the requestLayout at the end applies them.
            dot.layoutParams.width = (dotSize + dotSize * (widthFactor - 1) * weight).toInt()
            // In progressMode every dot before the current page counts as fully selected, but its
            // width still follows weight, so only the current dot widens.
            val selection = if (progressMode && i < position) 1f else weight
            (dot.background as GradientDrawable).apply {
                // The gradient is all or nothing: it switches in at a selection of 0.5 and is
                // never blended.
                if (selectedGradient != null && selection >= 0.5f) {
                    colors = selectedGradient
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                } else {
                    // ArgbEvaluator blends each channel; for example, a selection of 0.5 gives the
                    // colour halfway between dotsColor and selectedColor.
                    setColor(blend.evaluate(selection, dotsColor, selectedColor) as Int)
                }
            }
        }
        // A single layout request covers every width changed in the loop.
        requestLayout()
    }
}
