package com.valledex.fontskeyboard.ui.component.intro

import android.app.Activity
import android.os.Looper
import android.view.View
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.intro.case_2.IntroCase2Activity
import com.valledex.fontskeyboard.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.fontskeyboard.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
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
class IntroActivityTest {

    @Test
    fun eachIntroEndsOnThePermissionScreenWithTheIntroSet() {
        val looper = shadowOf(Looper.getMainLooper())
        for (intro in listOf(IntroActivity::class.java, IntroCase2Activity::class.java,
                IntroCase3Activity::class.java, IntroCase4Activity::class.java)) {
            AppPreferences.putData("set_intro", false)
            val activity: Activity = Robolectric.buildActivity(intro).setup().get()
            var taps = 0
            while (!activity.isFinishing && taps++ < 8) {
                looper.idleFor(Duration.ofSeconds(10))
                listOf(R.id.tvNext, R.id.tvContinue).map { activity.findViewById<View>(it) }
                    .firstOrNull { it != null && it.isShown }!!.performClick()
            }
            looper.idle()
            assertTrue(intro.simpleName, activity.isFinishing && AppPreferences.getData("set_intro", false))
            assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
