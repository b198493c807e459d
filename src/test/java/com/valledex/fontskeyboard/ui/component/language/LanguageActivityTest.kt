package com.valledex.fontskeyboard.ui.component.language

import android.os.Looper
import com.valledex.fontskeyboard.ui.component.launch.launch
import com.valledex.fontskeyboard.utils.getIntroIntent
import com.zenlavo.ads.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun choosingALanguageSavesItAndMovesToTheIntro() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, launch()).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(5))
        val rows = activity.binding.rvLanguage
        assertEquals(16, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        looper.idleFor(Duration.ofSeconds(3))
        activity.binding.ivTick.performClick()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals("vi", AppPreferences.getData("language_key", ""))
        assertTrue(AppPreferences.getData("set_language", false))
        assertEquals(activity.getIntroIntent().component, shadowOf(activity).nextStartedActivity.component)
    }
}
