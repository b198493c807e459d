package com.valledex.fontskeyboard.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

// Each listener returns false, so Glide still hands the result to the request's target.

/** For downloadOnly requests: onReady gets the downloaded file, onFail the error. */
fun fileListener(onReady: (File) -> Unit, onFail: (GlideException?) -> Unit) = object : RequestListener<File> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        onFail(e)
        return false
    }

    override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onReady(resource)
        return false
    }
}

fun drawableListener(onSuccess: (Drawable) -> Unit, onFail: () -> Unit) = object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onFail()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onSuccess(resource)
        return false
    }
}

/** Reports that a load finished, true when it succeeded, so callers can count loads either way. */
fun resultListener(onResult: (Boolean) -> Unit) = drawableListener({ onResult(true) }, { onResult(false) })
