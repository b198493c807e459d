/*
 * Sets the shadow InputMethodManager's list of enabled methods and the secure DEFAULT_INPUT_METHOD
 * setting. It then checks that isKeyboardEnabled and isUsingKeyboard count only this package's
 * SimpleKeyboardIME. Another keyboard, enabled and set as default, counts as neither; ours enabled
 * but not default counts as enabled only; ours as default counts as in use. Both the extension
 * forms and the plain function forms are called.
 */
package com.valledex.fontskeyboard.utils

import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardStateTest {

    @Test
    fun onlyThisAppsKeyboardCountsAsEnabledAndInUse() {
        val app = RuntimeEnvironment.getApplication()
        // A method from another package, enabled and set as default, so the checks below must
        // ignore it.
        val other = InputMethodInfo("other.keyboard", "other.keyboard.Ime", "Other", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(other))
        // The default method is stored as a component string: the package, a slash, then the class
        // name relative to the package.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "other.keyboard/.Ime")
        assertFalse(isKeyboardEnabled(app) || app.isUsingKeyboard())

        val ours = InputMethodInfo(app.packageName, app.packageName + ".services.SimpleKeyboardIME", "Fonts", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(other, ours))
        assertTrue(app.isKeyboardEnabled())
        // isUsingKeyboard stays false while the default setting still names the other keyboard,
        // even though ours is enabled.
        assertFalse(app.isUsingKeyboard)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, app.packageName + "/.services.SimpleKeyboardIME")
        assertTrue(isUsingKeyboard(app))
    }
}
