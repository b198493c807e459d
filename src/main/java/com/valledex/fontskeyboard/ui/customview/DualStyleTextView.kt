package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valledex.fontskeyboard.R

/**
 * Two runs of text side by side, each with its own font, colour and size (a price and its
 * period). With breakLineInMiddle the runs are parted by breakType: nothing, a space or a new line.
 */
class DualStyleTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private val left: StyledPart
    private val right: StyledPart
    private val separator: String

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DualStyleTextView)
        left = a.part(this, R.styleable.DualStyleTextView_textLeft, R.styleable.DualStyleTextView_leftFont,
            R.styleable.DualStyleTextView_leftTextColor, R.styleable.DualStyleTextView_leftTextSize)
        right = a.part(this, R.styleable.DualStyleTextView_textRight, R.styleable.DualStyleTextView_rightFont,
            R.styleable.DualStyleTextView_rightTextColor, R.styleable.DualStyleTextView_rightTextSize)
        separator = if (!a.getBoolean(R.styleable.DualStyleTextView_breakLineInMiddle, false)) "" else {
            when (a.getInt(R.styleable.DualStyleTextView_breakType, 2)) {
                1 -> " "
                2 -> "\n"
                else -> ""
            }
        }
        a.recycle()
        show()
    }

    fun setTextLeft(text: String) {
        left.text = text
        show()
    }

    fun setTextRight(text: String) {
        right.text = text
        show()
    }

    fun setLeftColor(color: Int) {
        left.color = color
        show()
    }

    private fun show() = showParts(listOf(left, right), separator)
}
