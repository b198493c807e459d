package com.valledex.fontskeyboard.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.valledex.fontskeyboard.R

/**
 * An image view that loads its imgSrc through Glide, so that large pictures are decoded at the
 * view's size and cached instead of whole on the main thread.
 */
class GlideIntegrateImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GlideIntegrateImageView)
        val image = a.getResourceId(R.styleable.GlideIntegrateImageView_imgSrc, 0)
        a.recycle()
        if (image != 0) Glide.with(context).load(image).into(this)
    }
}
