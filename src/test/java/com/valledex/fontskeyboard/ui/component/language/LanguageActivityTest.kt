/*
 * Runs each of the three language pickers: it taps a row and confirms with the tick. It then
 * checks that the code is saved as language_key and applied to the activity's locale, that
 * set_language is true, and that the intro is started next.
 */
package com.valledex.fontskeyboard.ui.component.language

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.language.blue_ui.LanguageBlueActivity
import com.valledex.fontskeyboard.ui.component.language.pink_ui.LanguagePinkActivity
import com.valledex.fontskeyboard.ui.component.launch.launch
import com.valledex.fontskeyboard.utils.getIntroIntent
import com.zenlavo.ads.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @Test
    fun choosingALanguageSavesItAndMovesToTheIntro() {
        val looper = shadowOf(Looper.getMainLooper())
        launch()
        for ((picker, key) in listOf(LanguageActivity::class.java to "vi",
                LanguageBlueActivity::class.java to "ja", LanguagePinkActivity::class.java to "vi")) {
            // Reset per picker so the assert on set_language shows this picker set it.
            AppPreferences.putData("set_language", false)
            val activity: Activity = Robolectric.buildActivity(picker).setup().get()
            looper.idleFor(Duration.ofSeconds(5))
            val rows = activity.findViewById<RecyclerView>(R.id.rvLanguage)
            assertEquals(16, rows.adapter!!.itemCount)
            // Assumes the first rows are en, vi and ja in that order, so ja maps to position 2 and
            // vi to position 1; a missing holder fails on the !!.
            rows.findViewHolderForAdapterPosition(listOf("en", "vi", "ja").indexOf(key))!!.itemView.performClick()
            // The looper time after each click lets delayed UI steps run before the next action.
            looper.idleFor(Duration.ofSeconds(3))
            activity.findViewById<View>(R.id.ivTick).performClick()
            looper.idleFor(Duration.ofSeconds(5))
            assertEquals(picker.simpleName, key, AppPreferences.getData("language_key", ""))
            assertEquals(key, activity.resources.configuration.locales[0].language)
            assertEquals(true, AppPreferences.getData("set_language", false))
            assertEquals(activity.getIntroIntent().component, shadowOf(activity).nextStartedActivity.component)
        }
    }
}
