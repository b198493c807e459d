/*
 * Hands a Glide-downloaded file to a callback, passing null when the load is cleared or fails;
 * ready and failed loads also hide the keyboard's loading indicator.
 */
package com.valledex.fontskeyboard.services

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class ZipFileTarget(private val result: (File?) -> Unit, private val ime: SimpleKeyboardIME) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        result(resource)
        ime.hideLoading()
    }

    /**
     * A clear reports null without hiding the indicator.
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
