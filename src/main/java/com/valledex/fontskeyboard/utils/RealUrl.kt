package com.valledex.fontskeyboard.utils

import com.valledex.fontskeyboard.constant.DIFF_KEY_REMOTE_DATA

/**
 * What Glide is to load for a path of the app's data: a server path (it starts with
 * keyboard_themes/) becomes a HeaderGlideUrl on the content repository, with the token; any other
 * value (an asset or web URL) is loaded as it is.
 */
fun String.getRealUrl(): Any = if (trim().startsWith(DIFF_KEY_REMOTE_DATA)) HeaderGlideUrl(this) else this

@JvmName("realUrlOf")
fun getRealUrl(path: String): Any = path.getRealUrl()
