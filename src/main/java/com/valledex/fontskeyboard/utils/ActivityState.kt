package com.valledex.fontskeyboard.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** False once the activity is finishing or destroyed, when no dialog or screen may be started from it. */
fun Activity.isAlive(): Boolean = !isFinishing && !isDestroyed

/** Glide may not be started for an activity that is no longer alive; other contexts are fine. */
fun Context.isValidGlideContext(): Boolean = this !is Activity || isAlive()

/**
 * Whether the app may post notifications: the runtime permission from Android 13 on, and the
 * app's notifications not switched off in the settings.
 */
fun isNotificationGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) return false
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}
