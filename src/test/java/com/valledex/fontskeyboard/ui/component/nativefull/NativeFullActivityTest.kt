/*
 * Checks a Coins click on Home with remote config set to the click rule. The click must record
 * both NativeFullActivity and CoinsActivity as started, the full-screen ad page must hide its
 * shimmer within 5 s, and closing it must finish the activity and clear NativeFullAdsUtil's
 * nativeFullAfterInter. launch() runs first so the launcher's interstitial has already happened.
 * The finally block drains pending DataStore work before restoring the XML defaults.
 */
package com.valledex.fontskeyboard.ui.component.nativefull

import android.os.Looper
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.launch.launch
import com.zenlavo.ads.NativeFullAdsUtil
import com.zenlavo.ads.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeFullActivityTest {

    @Test
    fun aNativeFullAdFollowsAnInterstitialShownAfterHome() {
        val looper = shadowOf(Looper.getMainLooper())
        val config = FirebaseRemoteConfig.getInstance()
        launch()
        // Shown by the click rule, on the first click: the launcher's interstitial has just set
        // the time rule's clock.
        config.setDefaultsAsync(mapOf("rule_show_inter" to 2, "time_click_action" to 1))
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            looper.idle()
            home.findViewById<View>(com.valledex.fontskeyboard.R.id.tvCoins).performClick()
            looper.idleFor(Duration.ofSeconds(5))
            // Drains every start recorded on Home; the expected list fixes both the set and the
            // order in which nextStartedActivity yields them.
            val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
            assertEquals(listOf(NativeFullActivity::class.java.name, CoinsActivity::class.java.name),
                started.map { it.component!!.className })
            val full = Robolectric.buildActivity(NativeFullActivity::class.java, started.first()).setup().get()
            looper.idleFor(Duration.ofSeconds(5))
            // After 5 s of looper time the shimmer placeholder must no longer be shown.
            assertFalse(full.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).isShimmerVisible)
            full.findViewById<View>(R.id.ivClose).performClick()
            assertTrue(full.isFinishing)
            assertNull(NativeFullAdsUtil.getInstance().nativeFullAfterInter)
        } finally {
            // Home's start-up writes to the shared DataStore finish here: one left queued on this
            // test's main looper would hold up every later edit of the store.
            repeat(15) { looper.idle(); Thread.sleep(100) }
            // Restores the XML defaults after the looper has drained, so the click-rule values do
            // not leak into later tests.
            config.setDefaultsAsync(com.zenlavo.ads.R.xml.remote_config_defaults)
        }
    }
}
