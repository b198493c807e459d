/*
 * Checks on Robolectric that starting a screen and then sending it to the background flips two
 * values: the keyboard config's showSetting goes from false to true, and
 * AppPreferences.isForeground goes from true to false.
 */
package com.valledex.fontskeyboard.app

import android.os.Looper
import androidx.startup.InitializationProvider
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.zenlavo.ads.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    @Test
    fun theKeyboardsSettingsKeyShowsOnlyWhileTheAppIsInTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        assertEquals(listOf(false, true), listOf(getConfig(app).showSetting, AppPreferences.isForeground()))
        screen.pause().stop()
        // Idling the main looper for a second runs work posted with a delay after the stop, before
        // the second check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true, false), listOf(getConfig(app).showSetting, AppPreferences.isForeground()))
    }
}
