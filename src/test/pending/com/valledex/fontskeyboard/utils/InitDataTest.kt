package com.valledex.fontskeyboard.utils

import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitDataTest {

    @Test
    fun theSavedThemeComesBackWholeAfterATempTheme() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        val theme = KeyboardTheme(
            1, "cute", "bg.webp", "thumb.webp", "key.webp", "#3A5744", "number.webp", "#FFFFFF", "shift.webp",
            "symbols.webp", "space.webp", "enter.webp", "delete.webp", "sound.ogg", "effect.webp", "font.ttf", 18f,
            shiftTint = "#FF0000", doNotShowKeys = "q,w", headerBackground = "header.webp"
        )
        app.setThemeData(theme)
        app.config.apply { keyUrl = "temp.webp"; doNotShowKeys = null; headerBackground = null }

        setUseSaveTheme(app)

        assertEquals(theme.keyBackground, app.config.keyUrl)
        assertEquals("q,w", app.config.doNotShowKeys)
        assertEquals("header.webp", app.config.headerBackground)
        saveThemeTemp(app)
        assertEquals(getCurrentTheme(), getCurrentThemeTemp())
    }
}
