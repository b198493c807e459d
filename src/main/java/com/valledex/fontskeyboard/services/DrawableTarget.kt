/*
 * Adapts a Glide bitmap load to a single callback: a ready bitmap is passed on as is, while a
 * cleared or failed load passes null instead.
 */
package com.valledex.fontskeyboard.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(private val result: (Bitmap?) -> Unit, private val ime: SimpleKeyboardIME) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        result(resource)
        ime.hideLoading()
    }

    /**
     * Clearing reports null but leaves the loading indicator alone, unlike the ready and failed
     * paths, which both hide it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        result(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        result(null)
        ime.hideLoading()
    }
}
