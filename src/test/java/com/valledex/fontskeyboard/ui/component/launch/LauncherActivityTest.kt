/*
 * Drives LauncherActivity through its routing and checks where it goes in three cases: a first
 * run, a returning user whose keyboard is enabled and default, and the home-create count that
 * makes the paywall open first. launch() is shared with the other screen tests as the way to bring
 * the app through start-up.
 */
package com.valledex.fontskeyboard.ui.component.launch

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.language.LanguageActivity
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the splash as the launcher does and returns the screen it routes to. */
fun launch(): Intent {
    val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    // 15 s of looper time lets the splash's timers and delayed routing finish before the started
    // intent is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
    return shadowOf(activity).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @Test
    fun firstRunRoutesToTheLanguagePicker() {
        assertEquals(LanguageActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun returningUserWithTheKeyboardOnRoutesToHome() {
        val app = RuntimeEnvironment.getApplication()
        listOf("set_language", "set_intro", "set_permission").forEach { AppPreferences.putData(it, true) }
        // Makes the app's SimpleKeyboardIME both enabled and the default input method, as for a
        // user who finished setup.
        val ime = InputMethodInfo(app.packageName, app.packageName + ".services.SimpleKeyboardIME", "Fonts", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.component.flattenToShortString())
        assertEquals(HomeActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun atTheConfiguredCountThePaywallOpensBeforeTheNextScreen() {
        // With the count at 1 the paywall opens, flagged from_before_home, and the count is
        // advanced to 2, as asserted below.
        AppPreferences.homeCreateCountForShowPurchase = 1
        val next = launch()
        assertEquals(RuntimeEnvironment.getApplication().getPurchaseIntent().component, next.component)
        assertEquals(true, next.getBooleanExtra("from_before_home", false))
        assertEquals(2, AppPreferences.homeCreateCountForShowPurchase)
    }
}
