/*
 * Builds three StyledParts from the layout in init and shows them joined with no separator. Each
 * setter changes the text of one part and rebuilds the whole spanned text from all three parts.
 * Colour, size and font keep the values read at inflation.
 */
package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/** Three runs of text in a row (as "only", a price, "billed yearly"), each with its own font, colour and size. */
class TripleStyleTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * The order is fixed: index 0 is the left part, 1 the centre and 2 the right. The setters
     * depend on it.
     */
    private val parts: List<StyledPart>

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TripleStyleTextView)
        parts = listOf(
            a.part(this, R.styleable.TripleStyleTextView_tstv_textLeft, R.styleable.TripleStyleTextView_tstv_leftFont,
                R.styleable.TripleStyleTextView_tstv_leftTextColor, R.styleable.TripleStyleTextView_tstv_leftTextSize),
            a.part(this, R.styleable.TripleStyleTextView_tstv_textCenter, R.styleable.TripleStyleTextView_tstv_centerFont,
                R.styleable.TripleStyleTextView_tstv_centerTextColor, R.styleable.TripleStyleTextView_tstv_centerTextSize),
            a.part(this, R.styleable.TripleStyleTextView_tstv_textRight, R.styleable.TripleStyleTextView_tstv_rightFont,
                R.styleable.TripleStyleTextView_tstv_rightTextColor, R.styleable.TripleStyleTextView_tstv_rightTextSize),
        )
        a.recycle()
        // The parts replace any text the layout gave the view.
        showParts(parts)
    }

    fun setTextLeft(text: String) = set(0, text)

    fun setTextCenter(text: String) = set(1, text)

    fun setTextRight(text: String) = set(2, text)

    /**
     * Only the text of the part changes. The whole text is rebuilt so that the spans of the other
     * parts are laid out again next to it.
     */
    private fun set(index: Int, text: String) {
        parts[index].text = text
        showParts(parts)
    }
}
