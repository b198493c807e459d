package com.valledex.fontskeyboard.ui.keyboard.helpers

import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    @Test
    fun everyWayToConfigReachesOneFile() {
        val app = RuntimeEnvironment.getApplication()
        app.config.soundPath = "local_sounds/sounds/sound_3.ogg"
        getConfig(app).fontSize = 21f
        val config = Config.newInstance(app)
        assertEquals("local_sounds/sounds/sound_3.ogg", config.soundPath)
        assertEquals(21f, config.fontSize, 0f)
        assertEquals(21f, app.getConfig().numberTextSize, 0f)
    }
}
