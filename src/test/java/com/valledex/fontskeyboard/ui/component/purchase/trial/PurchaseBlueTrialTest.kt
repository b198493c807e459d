/*
 * Drives the blue trial paywall at a fixed 360×780 dp screen. It builds the activity and taps the
 * trial switch's click area twice, checking that the switch, the selected plan, the no-pay note
 * and the button text follow each tap. It then sleeps in real time so that the image carousel can
 * advance. idleIo is called after setup and again after the sleep, so that work queued in between
 * runs before the checks.
 */
package com.valledex.fontskeyboard.ui.component.purchase.trial

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.purchase.idleIo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The blue trial paywall's trial switch and its carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PurchaseBlueTrialTest {

    @Test
    fun trialSwitchPicksThePlanAndTheCarouselTurns() {
        // setup() takes the activity through create, start and resume, so every view looked up
        // below exists.
        val paywall = Robolectric.buildActivity(PurchaseBlueTrialActivity::class.java).setup().get()
        idleIo()
        val switch = paywall.findViewById<SwitchCompat>(R.id.swTrial3Day)
        val subscribe = paywall.findViewById<TextView>(R.id.tvSubscribeNow)
        assertFalse(switch.isChecked)
        assertEquals(paywall.getString(R.string.continue_), subscribe.text.toString())

        // The tap goes to vClickSwitchTrial rather than to the switch itself. The first tap turns
        // the trial on, which selects the week plan, shows tvNoPayNow and changes the button to
        // try_for_free.
        paywall.findViewById<View>(R.id.vClickSwitchTrial).performClick()
        assertTrue(switch.isChecked)
        assertTrue(paywall.findViewById<View>(R.id.itemWeek).isSelected)
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.tvNoPayNow).visibility)
        assertEquals(paywall.getString(R.string.try_for_free), subscribe.text.toString())

        // A second tap on the same area turns the trial off and moves the selection back to the
        // year plan.
        paywall.findViewById<View>(R.id.vClickSwitchTrial).performClick()
        assertFalse(switch.isChecked)
        assertTrue(paywall.findViewById<View>(R.id.itemYear).isSelected)

        // The carousel keeps the centre image and its two neighbours, and hides the others.
        val banner = listOf(R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5).map { paywall.findViewById<View>(it) }
        // The alphas are captured before the wait so the test can prove that the carousel changed
        // something, and did not just start with a hidden image.
        val before = banner.map { it.alpha }
        // This is a real sleep, not looper time, so the carousel's step is taken on the wall
        // clock.
        Thread.sleep(1300)
        idleIo()
        assertTrue(banner.any { it.alpha == 0f })
        assertNotEquals(before, banner.map { it.alpha })
    }
}
