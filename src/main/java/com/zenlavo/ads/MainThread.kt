package com.zenlavo.ads

import android.app.Activity
import android.os.Looper

/**
 * Runs block at once on the main thread, otherwise posts it there through the activity. Ad SDK
 * callbacks may arrive on other threads, and views may only be touched on the main thread.
 */
fun Activity.checkRunOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else runOnUiThread(block)
}

@JvmName("checkRunOnMainThreadFor")
fun checkRunOnMainThread(activity: Activity, block: () -> Unit) = activity.checkRunOnMainThread(block)
