/*
 * Checks that applySavedLocale hands back the same context when no language is saved. It then
 * saves "vi" as both language and region and applies it. A context created later from an English
 * device configuration must then come out with language vi and country VI.
 */
package com.valledex.fontskeyboard.utils

import android.content.res.Configuration
import com.zenlavo.ads.AppPreferences
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageUtilTest {

    @Test
    fun theLanguageSavedByTheLanguageScreenIsAppliedToLaterScreens() {
        val app = RuntimeEnvironment.getApplication()
        // With nothing saved yet, the same context object comes back.
        assertSame(app, LanguageUtil.applySavedLocale(app))

        // As LanguageActivity.setLanguage saves and applies it.
        AppPreferences.init(app)
        AppPreferences.putData("language_key", "vi")
        // setLocaleApp changes the application's own resources right away.
        LanguageUtil.setLocaleApp(app, "vi", "vi")
        AppPreferences.putData("region_key", "vi")
        assertEquals("vi", app.resources.configuration.locales[0].language)

        // A screen started later begins from the device's language.
        val device = Configuration().apply { setLocale(Locale.ENGLISH) }
        val later = LanguageUtil.applySavedLocale(app.createConfigurationContext(device))
        assertEquals("vi", later.resources.configuration.locales[0].language)
        // The saved region "vi" is applied as the upper-case country VI.
        assertEquals("VI", later.resources.configuration.locales[0].country)
    }
}
