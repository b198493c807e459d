/*
 * Builds both state drawings once in init from styled attributes. The background becomes a
 * StateListDrawable of two rounded gradients, and the text colour becomes a ColorStateList with
 * the same two states. After that, flipping isSelected switches both without any further code.
 */
package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/**
 * A choice chip: a rounded gradient background (turned by gradientDegrees, in steps of 45) and a
 * text colour, one pair for the selected state and one for the unselected; code toggles
 * isSelected.
 */
class SelectorTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SelectorTextView)
        // Degrees are divided by 45 with integer division, then wrapped into 0 to 7. For example,
        // 90 gives index 2 (BOTTOM_TOP), 100 also gives 2, and -45 gives floorMod(-1, 8) = 7
        // (TL_BR).
        val orientation = ORIENTATIONS[Math.floorMod(a.getInt(R.styleable.SelectorTextView_gradientDegrees, 0) / 45, 8)]
        val radius = a.getDimension(R.styleable.SelectorTextView_stvBorderRadius, 0f)
        // Both gradients share the orientation and corner radius; only the two colour attributes
        // differ.
        fun background(start: Int, end: Int) =
            GradientDrawable(orientation, stops(a.colors(start, end))).apply { cornerRadius = radius }
        // The selected state is added first because a StateListDrawable uses the first state that
        // matches, and the empty state set matches every state.
        background = StateListDrawable().apply {
            addState(SELECTED, background(
                R.styleable.SelectorTextView_stvSelectedStartBackgroundColor,
                R.styleable.SelectorTextView_stvSelectedEndBackgroundColor,
            ))
            addState(intArrayOf(), background(
                R.styleable.SelectorTextView_stvUnselectedStartBackgroundColor,
                R.styleable.SelectorTextView_stvUnselectedEndBackgroundColor,
            ))
        }
        // Same first-match order as the background; a missing colour attribute keeps the colour
        // the view already had.
        setTextColor(ColorStateList(arrayOf(SELECTED, intArrayOf()), intArrayOf(
            a.getColor(R.styleable.SelectorTextView_stvSelectedTextColor, currentTextColor),
            a.getColor(R.styleable.SelectorTextView_stvUnselectedTextColor, currentTextColor),
        )))
        isSelected = a.getBoolean(R.styleable.SelectorTextView_stvSelectedState, false)
        a.recycle()
    }

    private companion object {
        val SELECTED = intArrayOf(android.R.attr.state_selected)
        /**
         * Indexed by degrees / 45, starting at LEFT_RIGHT for 0, with each index turning the
         * gradient another 45 degrees.
         */
        val ORIENTATIONS = arrayOf(
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR,
        )
    }
}
