package com.valledex.fontskeyboard.ui.keyboard.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** The scrolling row of the toolbar that holds autofill suggestions. */
class InlineContentViewHorizontalScrollView(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs)
