package com.valledex.fontskeyboard.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.zenlavo.ads.AppPreferences

/**
 * True when this app's keyboard is switched on and chosen. Otherwise it opens the dialog for the
 * step still missing (switch it on, then choose it) and returns false.
 */
fun Activity.handleKeyboardIsUsed(): Boolean = when {
    !isKeyboardEnabled() -> false.also { AppDialog.dialogEnableKeyboard(this) }
    !isUsingKeyboard() -> false.also { AppDialog.dialogUseKeyboard(this) }
    else -> true
}

/**
 * Makes sure the app may post notifications. Already allowed: onGranted. Otherwise, when request
 * is true and the user has not chosen "don't show again", the request dialog explains it, its
 * Allow asks the system (Android 13 on) or opens the app's notification settings (before), and
 * the answer calls onGranted or onDenied; closing the dialog calls onDismiss. Else onDenied.
 */
fun ComponentActivity.ensureNotification(
    request: Boolean,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (isNotificationGranted(this)) return onGranted()
    if (!request || !AppPreferences.requestNotifyAgain) return onDenied()
    val answered: (Any?) -> Unit = { if (isNotificationGranted(this)) onGranted() else onDenied() }
    with(AppDialog) {
        dialogRequestNotification(onRequest = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchOnce(ActivityResultContracts.RequestPermission(), Manifest.permission.POST_NOTIFICATIONS, answered)
            } else {
                val settings = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                launchOnce(ActivityResultContracts.StartActivityForResult(), settings, answered)
            }
        }, onDismiss = onDismiss)
    }
}

/** Launches contract once, outside the activity's creation, and drops the registration on the answer. */
private fun <I, O> ComponentActivity.launchOnce(contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
    var launcher: ActivityResultLauncher<I>? = null
    launcher = activityResultRegistry.register("ensure_notification", contract) {
        launcher?.unregister()
        onResult(it)
    }
    launcher.launch(input)
}
