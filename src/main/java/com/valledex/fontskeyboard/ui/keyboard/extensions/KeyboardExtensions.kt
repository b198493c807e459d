package com.valledex.fontskeyboard.ui.keyboard.extensions

import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import com.valledex.fontskeyboard.ui.keyboard.helpers.Config
import kotlin.math.roundToInt

/**
 * The keyboard settings are kept in device-protected storage, which the keyboard can read before
 * the user unlocks the device. The app and the keyboard both reach Config through here, so they
 * share one preferences file.
 */
fun Context.getSafeStorageContext(): Context =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createDeviceProtectedStorageContext() else this

@get:JvmName("safeStorageContextOf")
val Context.safeStorageContext: Context get() = getSafeStorageContext()

val Context.config: Config get() = Config.newInstance(this)

@JvmName("configOf")
fun Context.getConfig(): Config = config

@JvmName("configFor")
fun getConfig(context: Context): Config = context.config

fun Context.isDeviceLocked(): Boolean =
    (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked

// Picks the keyboard guide's layout for Android P and older (the isP of AppDialog.dialogGuideKeyboard).
fun isDialogRestrictedApi(): Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P

// The text colour of the current keyboard theme: the DIY text colour if one is set, else the key colour.
fun Context.getProperTextColor(): Int = Color.parseColor(config.keyboardTextColor ?: config.keyColor)

fun Int.adjustAlpha(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}
