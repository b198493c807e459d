/*
 * Tests the coins screen's ways of earning and spending coins against the shared DataStore: the
 * daily gift, rewarded videos, back coins, rating and sharing, purchases, the surprise theme and
 * the premium banner. Each test opens the screen through open(), which builds a resumed activity
 * and lets the main looper and DataStore's thread run. The tests read the balance with coins() and
 * poll with settle() until the expected change shows. reset() runs before and after every test, so
 * a saved daily time or rate and share flag cannot carry over into the next test.
 */
package com.valledex.fontskeyboard.ui.component.coins

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.InterstitialUtil
import data.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The coins screen as Home opens it, after the splash has set Remote Config's defaults and the ads SDK. */
@RunWith(RobolectricTestRunner::class)
class CoinsActivityTest {
    /**
     * Rebuilt by each open(), so screen and views always point at the latest instance; reopening
     * checks what was saved, not the old views.
     */
    private lateinit var controller: ActivityController<CoinsActivity>
    private val screen get() = controller.get()
    private val views get() = screen.binding

    @Before
    fun setUp() {
        // The defaults and the ad SDK named in the class comment, set before the first open().
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.zenlavo.ads.R.xml.remote_config_defaults)
        InterstitialUtil.getInstance().initAdSDK(RuntimeEnvironment.getApplication()) {}
        reset()
    }

    /** What these tests set in the shared store goes back to a first start's values. */
    @After
    fun reset() = runBlocking {
        // Puts the daily time and the rate and share flags back to a first start's values, which
        // the tests expect to find with those buttons enabled.
        DataStoreManager.setPreference(DataStoreManager.KEY_DAILY_TIME, 0L)
        DataStoreManager.setPreference(DataStoreManager.KEY_RATED_GET_COINS, false)
        DataStoreManager.setPreference(DataStoreManager.KEY_SHARED_COINS, false)
    }

    private fun open(intent: Intent? = null) {
        controller = Robolectric.buildActivity(CoinsActivity::class.java, intent).setup()
        // Gives the screen's first reads of the store time to arrive before a test looks at its
        // views.
        settle()
    }

    /** Runs the main looper, with time for DataStore's own thread, until done() or the rounds run out. */
    private fun settle(rounds: Int = 5, done: () -> Boolean = { false }) {
        // Each round idles the looper and checks done() before sleeping 100 ms: the default 5
        // rounds wait about half a second, and 50 rounds about five seconds.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * The stored balance, read with a blocking call.
     */
    private fun coins() = runBlocking { DataStoreManager.getCoinsCountFirst() }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun runStarted(): Activity {
        // Builds the activity the screen started last, loading its class by the intent's name, so
        // that its own lifecycle runs.
        val intent = shadowOf(screen).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    @Test
    fun dailyCoinsOncePerDayWithStreakAndLiveBalance() {
        open()
        val before = coins()
        val streak = runBlocking { DataStoreManager.getDailyStreak() }
        views.flDailyGiftCoins.performClick()
        // The daily gift must pay 30, disable its button, show the new balance, raise the streak
        // by one and show a dialog before polling stops.
        settle(50) { coins() == before + 30 && !views.flDailyGiftCoins.isEnabled && views.tvCoins.text.toString() == "${before + 30}" && runBlocking { DataStoreManager.getDailyStreak() } == streak + 1 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(before + 30, coins())
        assertEquals("${before + 30}", views.tvCoins.text.toString())
        assertFalse(views.flDailyGiftCoins.isEnabled)
        assertEquals(streak + 1, runBlocking { DataStoreManager.getDailyStreak() })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A new instance reads the saved daily time, so the gift stays disabled on the same day.
        open()
        assertFalse(views.flDailyGiftCoins.isEnabled)
    }

    @Test
    fun watchingAVideoAddsRewardCoinsAndLeavingOffersBackCoins() {
        open()
        val before = coins()
        views.flWatchVideoCoins.performClick()
        settle(50) { coins() == before + 50 }
        assertEquals(before + 50, coins())
        // The toolbar's first ImageButton; leaving the screen offers the back-coins dialog.
        views.toolbar.children.first { it is ImageButton }.performClick()
        dialogView(R.id.tvClaim).performClick()
        // Claiming pays 75 on top of the video's 50, so 125 in all, and then the screen finishes.
        settle(50) { coins() == before + 125 && screen.isFinishing }
        assertEquals(before + 125, coins())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun notEnoughCoinsOffersBackCoinsAtOnce() {
        // With do_not_enough the back-coins dialog shows at once; claiming pays 75 and the screen
        // stays open.
        open(Intent(RuntimeEnvironment.getApplication(), CoinsActivity::class.java).putExtra("do_not_enough", true))
        val before = coins()
        dialogView(R.id.tvClaim).performClick()
        settle(50) { coins() == before + 75 }
        assertEquals(before + 75, coins())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun rateAndSharePayOnceEach() {
        open()
        val before = coins()
        views.flRateUsCoins.performClick()
        settle()
        val stars = dialogView(R.id.ratingBar)
        // A touch at the bar's right edge picks the highest rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.width - 1f, 1f, 0))
        dialogView(R.id.tvRate).performClick()
        // The rate and share flows each start an activity, and RESULT_OK is fed back by hand.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, null)
        views.flShareCoins.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, null)
        // Rate and share together pay 100, and both buttons end disabled.
        settle(50) { coins() == before + 100 && !views.flRateUsCoins.isEnabled && !views.flShareCoins.isEnabled }
        assertEquals(before + 100, coins())
        open()
        assertFalse(views.flRateUsCoins.isEnabled)
        assertFalse(views.flShareCoins.isEnabled)
    }

    @Test
    fun aCancelledSharePaysOnlyAfterLeavingTheApp() {
        open()
        val before = coins()
        views.flShareCoins.performClick()
        // A cancel that arrives while the screen stays resumed pays nothing and leaves the button
        // enabled.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(before, coins())
        assertTrue(views.flShareCoins.isEnabled)
        views.flShareCoins.performClick()
        // On the second try the screen is stopped before the cancel arrives, as when the user has
        // left the app; after restart the share pays 50.
        controller.pause().stop()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_CANCELED, null)
        controller.restart().resume()
        settle(50) { coins() == before + 50 }
        assertEquals(before + 50, coins())
    }

    @Test
    fun anUnpaidBuyLeavesTheBalanceAndHidesTheOverlay() {
        open()
        val before = coins()
        assertEquals("₩2,500", views.tvBundleOfCoinsPrice.text.toString())
        assertEquals("₩6,500", views.tvCoinsChestPrice.text.toString())
        views.llBundleOfCoins.performClick()
        // The loading overlay shows while a buy runs; running the billing activity without paying
        // must hide it and leave the balance as it was.
        assertEquals(View.VISIBLE, views.flLoading.visibility)
        runStarted()
        settle()
        assertEquals(View.GONE, views.flLoading.visibility)
        assertEquals(before, coins())
    }

    @Test
    fun aPaidBuyGrants700OnceEvenWhenReportedTwice() {
        // Makes the billing flow report a purchase; finally switches it back so that later tests
        // get unpaid buys.
        BillingClient.setPaidForTests(true)
        try {
            open()
            val before = coins()
            views.llBundleOfCoins.performClick()
            // The screen is paused while the billing activity runs and resumed afterwards; even if
            // the purchase is reported twice, the balance must rise by 700 exactly.
            controller.pause()
            assertTrue(runStarted() is BillingFlowActivity)
            controller.resume()
            settle(50) { coins() == before + 700 && views.flLoading.visibility == View.GONE }
            // Extra rounds after the condition holds give a late second report time to land before
            // the balance is checked.
            settle()
            assertEquals(before + 700, coins())
            assertEquals(View.GONE, views.flLoading.visibility)
        } finally {
            BillingClient.setPaidForTests(false)
        }
    }

    @Test
    fun theSurpriseThemeUnlockedByRewardedAdsOpensThePreview() {
        open()
        assertEquals(View.VISIBLE, views.llSurprise.visibility)
        // tvX2 opens a dialog, and its flX1 option leads through rewarded ads to tvGet showing.
        views.tvX2.performClick()
        settle()
        dialogView(R.id.flX1).performClick()
        settle(50) { views.tvGet.visibility == View.VISIBLE }
        views.tvGet.performClick()
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals(PreviewThemeActivity::class.java.name, preview.component!!.className)
        assertNotNull(preview.extras!!.get("surprise_theme"))
    }

    @Test
    fun theSurpriseThemeIsOneNotYetBoughtWithCoins() {
        // Every id from 1 to 1100 except 101 is marked bought with coins, so the surprise must be
        // 101; finally empties the list again.
        val bought = (1..1100).filter { it != 101 }.joinToString(",")
        runBlocking { DataStoreManager.setPreference(DataStoreManager.KEY_THEMES_GET_BY_COINS, bought) }
        try {
            open()
            assertEquals(101, screen.viewModel.surpriseTheme.value!!.id)
        } finally {
            runBlocking { DataStoreManager.setPreference(DataStoreManager.KEY_THEMES_GET_BY_COINS, "") }
        }
    }

    @Test
    fun thePremiumBannerOpensThePaywall() {
        open()
        views.ivBanner.performClick()
        // The banner starts the same component that getPurchaseIntent builds for this screen.
        assertEquals(getPurchaseIntent(screen).component, shadowOf(screen).nextStartedActivity.component)
    }
}
