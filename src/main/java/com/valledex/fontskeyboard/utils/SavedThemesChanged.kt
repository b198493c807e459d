package com.valledex.fontskeyboard.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Tells HomeActivity (its receiver on the package name) that a theme was saved or applied or a font
 * bought, so that Mine and Fonts reload.
 */
fun Context.notifySavedThemesChanged() {
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(packageName))
}
