/*
 * Checks that the permission screen's two switches track the input-method state, enabled first and
 * then default, and that Continue saves set_permission and opens Home. The second test shows the
 * PermissionDialog form and expects its callback with true once the keyboard is both enabled and
 * default. The keyboard is simulated through the shadow InputMethodManager's enabled list and the
 * DEFAULT_INPUT_METHOD secure setting.
 */
package com.valledex.fontskeyboard.ui.component.permission

import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.idle
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @Test
    fun theSwitchesFollowTheKeyboardAndContinueGoesHome() {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.binding
        // Reads both switches as [enabled, chosen], compared against the expected pairs below.
        fun state() = listOf(b.swEnableFontsKeyboard.isChecked, b.swSwitchToFontsKeyboard.isChecked)
        assertEquals(listOf(false, false), state())

        val ime = InputMethodInfo(activity.packageName, activity.packageName + ".services.SimpleKeyboardIME", "Fonts", null)
        shadowOf(activity.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        // Pausing and resuming makes the activity re-read the enabled list; only the first switch
        // turns on, since the keyboard is not yet default.
        controller.pause().resume()
        assertEquals(listOf(true, false), state())

        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.component.flattenToShortString())
        // No resume here: the second switch follows the settings change once the looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), state())
        // With both steps done both switches are disabled, so neither can be toggled back.
        assertTrue(!b.swEnableFontsKeyboard.isEnabled && !b.swSwitchToFontsKeyboard.isEnabled)

        b.tvContinue.performClick()
        idle() // long enough for the interstitial that shows first when the ad SDK is already started
        assertTrue(AppPreferences.getData("set_permission", false))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDialogFormClosesOnceTheKeyboardIsOnAndChosen() {
        val host = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        var closed: Boolean? = null
        PermissionDialog.newInstance { closed = it }.show(host.supportFragmentManager, "PermissionDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // null means the callback has not run while the keyboard is off.
        assertEquals(null, closed)
        val ime = InputMethodInfo(host.packageName, host.packageName + ".services.SimpleKeyboardIME", "Fonts", null)
        shadowOf(host.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(host.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.component.flattenToShortString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, closed)
    }
}
