/*
 * Walks each of the four intro activities to its end by tapping whichever Next, Continue or close
 * button is shown. It then checks that set_intro was saved and that the intro started the
 * permission screen and then the paywall flagged start_purchase_from_intro. Pages appear from work
 * on other threads, so each tap polls in real time while idling the main looper, and buttons()
 * searches the whole window for the first shown match.
 */
package com.valledex.fontskeyboard.ui.component.intro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.intro.case_2.IntroCase2Activity
import com.valledex.fontskeyboard.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.fontskeyboard.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.component.launch.launch
import com.valledex.fontskeyboard.utils.getPurchaseIntent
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
    fun eachIntroEndsOnThePermissionScreenAndThePaywallWithTheIntroSet() {
        val looper = shadowOf(Looper.getMainLooper())
        launch()
        for (intro in listOf(IntroActivity::class.java, IntroCase2Activity::class.java,
                IntroCase3Activity::class.java, IntroCase4Activity::class.java)) {
            // Cleared before each intro so the later assert proves this intro set it, not the
            // previous one.
            AppPreferences.putData("set_intro", false)
            val activity: Activity = Robolectric.buildActivity(intro).setup().get()
            var taps = 0
            // taps++ < 8 allows at most 8 taps per intro; an intro still open after that fails the
            // assert below.
            while (!activity.isFinishing && taps++ < 8) {
                looper.idleFor(Duration.ofSeconds(10))
                // The pages, and the native-full page's close button (after 3 s), come from
                // coroutines that wait on another thread, in real time.
                var button: View? = null
                // Up to 25 rounds of 200 ms, about 5 s of real time, for a shown button to appear;
                // continue skips the break while none is shown.
                for (wait in 1..25) {
                    Thread.sleep(200)
                    looper.idle()
                    button = buttons(activity.window.decorView).firstOrNull { it.isShown } ?: continue
                    break
                }
                button?.performClick() ?: throw AssertionError("${intro.simpleName}: no button at tap $taps")
            }
            looper.idle()
            assertTrue(intro.simpleName, activity.isFinishing && AppPreferences.getData("set_intro", false))
            // The paywall opens last, over the permission screen (show_premium_after_intro).
            val paywall = shadowOf(activity).nextStartedActivity
            assertEquals(activity.getPurchaseIntent().component, paywall.component)
            assertTrue(paywall.getBooleanExtra("start_purchase_from_intro", false))
            assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun theFirstPageShowsItsNativeAd() {
        launch()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(intro.findViewById<View>(R.id.containerNativeAd).height > 0)
    }

    /** The intro's own buttons: Next/Continue, and the native-full page's close button. */
    private fun buttons(view: View): List<View> =
        (if (view.id in listOf(R.id.tvNext, R.id.tvContinue, R.id.ivClose)) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.children?.flatMap { buttons(it) }?.toList() ?: emptyList())
}
