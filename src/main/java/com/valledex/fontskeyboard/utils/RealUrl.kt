package com.valledex.fontskeyboard.utils

import com.valledex.fontskeyboard.constant.DIFF_KEY_REMOTE_DATA

/**
 * What Glide is to load for a path of the app's data: a server path (it starts with
 * keyboard_themes/) becomes a HeaderGlideUrl on the content repository, with the token; a path of
 * the assets (as the sound screens store it: local_sounds/...) becomes its asset URL; any other
 * value (a URL or a file) is loaded as it is.
 */
fun String.getRealUrl(): Any = when {
    trim().startsWith(DIFF_KEY_REMOTE_DATA) -> HeaderGlideUrl(this)
    !contains(":") && !startsWith("/") -> "file:///android_asset/$this"
    else -> this
}

@JvmName("realUrlOf")
fun getRealUrl(path: String): Any = path.getRealUrl()
