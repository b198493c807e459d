package com.valledex.fontskeyboard.utils

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * Whether this app's keyboard is switched on in the system's keyboard settings. Callers use three
 * forms: isKeyboardEnabled(context), context.isKeyboardEnabled() and context.isKeyboardEnabled.
 */
fun isKeyboardEnabled(context: Context): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.enabledInputMethodList.any { it.packageName == context.packageName }
}

/** Whether this app's keyboard is the one currently chosen for typing. */
fun isUsingKeyboard(context: Context): Boolean {
    val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    return current?.let { ComponentName.unflattenFromString(it) }?.packageName == context.packageName
}

@JvmName("isKeyboardEnabledOf")
fun Context.isKeyboardEnabled(): Boolean = isKeyboardEnabled(this)

@JvmName("isUsingKeyboardOf")
fun Context.isUsingKeyboard(): Boolean = isUsingKeyboard(this)

val Context.isKeyboardEnabled: Boolean
    @JvmName("keyboardEnabled") get() = isKeyboardEnabled(this)

val Context.isUsingKeyboard: Boolean
    @JvmName("usingKeyboard") get() = isUsingKeyboard(this)
