package com.valledex.fontskeyboard.ui.keyboard.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The lists of the keyboard's panels (emojis, special characters, font styles, clips). */
class MyRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs)
