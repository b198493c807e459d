/*
 * Bridges a Glide bitmap load to a callback that also receives the index given at construction, so
 * one callback shared by several loads can tell which slot finished; cleared and failed loads
 * report null for that index.
 */
package com.valledex.fontskeyboard.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class IndexedDrawableTarget(private val result: (Int, Bitmap?) -> Unit, val index: Int, private val ime: SimpleKeyboardIME) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        result(index, resource)
        ime.hideLoading()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        result(index, null)
    }

    /**
     * Failure still reports the index, with null, and then hides the loading indicator like a
     * successful load does.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        result(index, null)
        ime.hideLoading()
    }
}
