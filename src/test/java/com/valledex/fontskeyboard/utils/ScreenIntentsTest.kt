/*
 * Checks that Remote Config's intro_case and language_screen_ui_case values each map to the right
 * activity class. For each value, screenFor sets it as a default, builds the intent and restores
 * the earlier value in finally. The intro mapping is not in numeric order: 2 opens
 * IntroCase3Activity, 3 opens IntroCase2Activity and 0 opens IntroCase4Activity.
 */
package com.valledex.fontskeyboard.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.fontskeyboard.ui.component.intro.IntroActivity
import com.valledex.fontskeyboard.ui.component.intro.case_2.IntroCase2Activity
import com.valledex.fontskeyboard.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.fontskeyboard.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.fontskeyboard.ui.component.language.LanguageActivity
import com.valledex.fontskeyboard.ui.component.language.blue_ui.LanguageBlueActivity
import com.valledex.fontskeyboard.ui.component.language.pink_ui.LanguagePinkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Remote Config's intro_case and language_screen_ui_case each pick their screen. */
@RunWith(RobolectricTestRunner::class)
class ScreenIntentsTest {
    /**
     * A getter rather than a stored value, so each use asks Robolectric for the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the class name of the activity that the intent built under the given value would
     * open.
     */
    private fun screenFor(key: String, value: Long, intent: () -> android.content.Intent): String {
        val config = FirebaseRemoteConfig.getInstance()
        // The earlier value is read as a string and put back under the same key after the intent
        // is built.
        val before = config.getString(key)
        config.setDefaultsAsync(mapOf(key to value))
        try {
            return intent().component!!.className
        } finally {
            config.setDefaultsAsync(mapOf(key to before))
        }
    }

    @Test
    fun eachIntroCasePicksItsIntro() {
        mapOf(1L to IntroActivity::class, 2L to IntroCase3Activity::class, 3L to IntroCase2Activity::class, 0L to IntroCase4Activity::class)
            .forEach { (value, screen) -> assertEquals(screen.java.name, screenFor("intro_case", value) { app.getIntroIntent() }) }
    }

    @Test
    fun eachLanguageUiCasePicksItsPicker() {
        mapOf(0L to LanguageActivity::class, 1L to LanguagePinkActivity::class, 2L to LanguageBlueActivity::class)
            .forEach { (value, screen) -> assertEquals(screen.java.name, screenFor("language_screen_ui_case", value) { getLanguageIntentByUiCase(app) }) }
    }
}
