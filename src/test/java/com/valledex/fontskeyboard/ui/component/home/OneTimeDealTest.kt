/*
 * Checks the one-time deal that Home shows after the daily gift, and the trial button Home shows
 * for purchase_screen_case 6. The first test clears the last daily-streak time so the gift
 * appears, dismisses it, and reads the deal's prices and countdown. It then claims twice through
 * buyThroughStandIn. Unpaid, the user stays non-premium and Home stays open. With
 * BillingClient.setPaidForTests(true), premium is set, ads are turned off and the confirming
 * AlertDialog's positive button restarts at LauncherActivity. Both tests restore what they change
 * in finally blocks, because BillingClient's flag and the remote-config defaults outlive a single
 * test.
 */
package com.valledex.fontskeyboard.ui.component.home

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.zenlavo.ads.AdsSharedManager
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.home.dialog.OneTimeDealDialog
import com.valledex.fontskeyboard.ui.component.purchase.buyThroughStandIn
import com.valledex.fontskeyboard.ui.component.purchase.trial.PurchaseBlueTrialActivity
import com.valledex.fontskeyboard.ui.component.purchase.idleIo
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import data.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The one-time deal that Home offers after the daily gift: prices, countdown, Claim ends unpaid; paid, premium. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class OneTimeDealTest {

    @Test
    fun showsPricesAndClaimEndsUnpaid() {
        // Puts back the ads library's XML defaults, since other tests here replace the defaults
        // with one-key maps such as purchase_screen_case.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.zenlavo.ads.R.xml.remote_config_defaults)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // no gift claimed today, whatever ran before: the daily gift shows, and the deal after it
        runBlocking { DataStoreManager.setLastTimeDailyStreak(0) }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idleIo()
        // Dismisses every DialogFragment open after start-up, the daily gift among them. The deal
        // is only looked up after the next idleIo, and single() fails if there is none or more
        // than one.
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        idleIo()
        val deal = home.supportFragmentManager.fragments.filterIsInstance<OneTimeDealDialog>().single().requireView()
        val text = { id: Int -> deal.findViewById<TextView>(id).text.toString() }
        assertEquals("Just ₩130,000 ₩65,000 per year", text(R.id.tvSalePrice))
        assertTrue(text(R.id.tvLessThan), text(R.id.tvLessThan).endsWith("per week"))
        // idleIo advances the main looper by 10 × 300 ms = 3 s, so the countdown text must change
        // at least once within that span for the next assert to pass.
        val shown = text(R.id.tvCountDown)
        idleIo()
        assertNotEquals(shown, text(R.id.tvCountDown))
        deal.findViewById<TextView>(R.id.tvClaimNow).performClick()
        idleIo()
        buyThroughStandIn(controller)
        assertFalse(AppPreferences.isPremiumUser())
        assertFalse(home.isFinishing)

        // From here purchases complete as paid; the finally block turns this off again so later
        // tests start unpaid.
        BillingClient.setPaidForTests(true)
        try {
            home.clickClaimOneTimeDeal()
            idleIo()
            buyThroughStandIn(controller)
            assertTrue(AppPreferences.isPremiumUser())
            assertFalse(AdsSharedManager.isEnableAds)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleIo()
            assertEquals(LauncherActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        } finally {
            BillingClient.setPaidForTests(false)
        }
    }

    @Test
    fun blueTrialCaseShowsTheTrialButtonThatOpensTheTrialPaywall() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("purchase_screen_case" to 6))
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            idleIo()
            val trial = home.findViewById<View>(R.id.tvTrial3Day)
            assertTrue(trial.isShown)
            trial.performClick()
            // Drains every start recorded on Home until nextStartedActivity returns null. Only the
            // last entry is checked, so other starts made during setup do not break the test.
            val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component!!.className }.toList()
            assertEquals(PurchaseBlueTrialActivity::class.java.name, started.last())
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("purchase_screen_case" to 0))
        }
    }
}
