/*
 * Tests three things: the paywall getPurchaseIntent picks for each purchase_screen_case, the
 * paywall the launcher opens before Home, and the plan rows of the list paywalls. Shared helpers
 * drive them. idleIo lets IO coroutines finish while the main looper advances. shownTexts flattens
 * the visible texts so prices can be matched whatever the layout. buyThroughStandIn plays the
 * billing screen between a pause and a resume of the paywall. BillingClient.setPaidForTests
 * decides whether that purchase counts as paid and remote-config defaults choose the paywall, so
 * both are reset after each test.
 */
package com.valledex.fontskeyboard.ui.component.purchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.purchase.trial.PurchaseBlueTrialActivity
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import data.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Runs the main looper while IO coroutines (DataStore, logging) finish. */
internal fun idleIo() = repeat(10) {
    // Ten rounds give 10 × 300 ms = 3 s of looper time; the 30 ms real sleeps give background
    // threads time to post their results back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    Thread.sleep(30)
}

/** The texts of the shown TextViews under view, joined. */
internal fun shownTexts(view: View): String = when {
    // A hidden view yields an empty string, so a hidden subtree adds only empty segments between
    // the | separators.
    !view.isShown -> ""
    view is TextView -> view.text.toString()
    view is ViewGroup -> (0 until view.childCount).joinToString("|") { shownTexts(view.getChildAt(it)) }
    else -> ""
}

/**
 * Buys through the stand-in's purchase screen, as Play does it: the paywall pauses, the stand-in's
 * BillingFlowActivity runs and finishes, and the paywall resumes.
 */
internal fun buyThroughStandIn(controller: ActivityController<out Activity>) {
    // The paywall must have started BillingFlowActivity; if nothing was started, flow is null and
    // the next line fails.
    val flow = shadowOf(controller.get()).nextStartedActivity
    assertEquals(BillingFlowActivity::class.java.name, flow.component!!.className)
    // Pause, run the billing screen, then resume: the paywall sees the same lifecycle as when
    // another activity covers it, and callers assert only after the resume.
    controller.pause()
    Robolectric.buildActivity(BillingFlowActivity::class.java, flow).setup()
    idleIo()
    controller.resume()
    idleIo()
}

/** Each purchase_screen_case value opens its paywall through getPurchaseIntent, and it sells. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PurchaseScreensTest(private val case: Long, private val screen: Class<out Activity>) {

    /**
     * Six cases, one per purchase_screen_case value from 1 to 6, each paired with the paywall
     * class it must open.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "case {0}")
        fun cases() = listOf(
            arrayOf(1L, PurchaseActivity1::class.java), arrayOf(2L, PurchaseActivity2::class.java),
            arrayOf(3L, PurchaseOtp3Activity::class.java), arrayOf(4L, PurchaseOtp4Activity::class.java),
            arrayOf(5L, PurchaseOtp5Activity::class.java), arrayOf(6L, PurchaseBlueTrialActivity::class.java),
        )
    }

    @After
    fun tearDown() {
        // Undoes the paid flag and case value even when an assert fails midway.
        BillingClient.setPaidForTests(false)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("purchase_screen_case" to 0))
    }

    @Test
    fun showsPricesSelectsAPlanEndsUnpaidThenPaid() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("purchase_screen_case" to case))
        val intent = app.getPurchaseIntent()
        assertEquals(screen.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(screen, intent).setup()
        val paywall = controller.get()
        idleIo()
        val root = paywall.window.decorView
        assertTrue(shownTexts(root), shownTexts(root).contains("₩65,000"))
        assertTrue(shownTexts(root), Regex("/week|per week").containsMatchIn(shownTexts(root)))

        // The weekly plan: a page, a row or a card.
        paywall.findViewById<ViewPager2>(R.id.vpPlans)?.setCurrentItem(0, false)
            ?: paywall.findViewById<RecyclerView>(R.id.rvPlans)?.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            ?: paywall.findViewById<View>(R.id.itemWeek).performClick()
        idleIo()
        assertEquals(app.getString(R.string.billing_weekly_message), paywall.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(shownTexts(root), shownTexts(root).contains("₩5,000"))

        val subscribe = paywall.findViewById<TextView>(R.id.tvSubscribeNow)
        subscribe.performClick()
        idleIo()
        // Subscribe stays disabled while the purchase flow is running and is re-enabled after an
        // unpaid result.
        assertFalse(subscribe.isEnabled)
        buyThroughStandIn(controller)
        assertTrue(subscribe.isEnabled)
        assertFalse(paywall.isFinishing)
        assertFalse(AppPreferences.isPremiumUser())
        assertTrue(AdsSharedManager.isEnableAds)

        BillingClient.setPaidForTests(true)
        // A non-empty value here lets the assert below show that a successful purchase clears it
        // to empty.
        runBlocking { DataStoreManager.setStartPremiumBy("test - banner premium") }
        subscribe.performClick()
        idleIo()
        buyThroughStandIn(controller)
        assertTrue(AppPreferences.isPremiumUser())
        assertFalse(AdsSharedManager.isEnableAds)
        val logged = { ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("purchase_success_position") } }
        // Polls up to 100 × 50 ms = 5 s for the analytics log line.
        repeat(100) { if (!logged()) Thread.sleep(50) } // logPurchaseSuccessEvent runs on Dispatchers.IO
        assertTrue(logged())
        assertEquals("", runBlocking { DataStoreManager.getStartPremiumBy() })
        val restart = shadowOf(paywall).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, restart.component!!.className)
        // The restart clears the task, and the paywall itself finishes.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(paywall.isFinishing)
    }
}

/** Before Home the Launcher opens the paywall (the shipped default, the first one); Close goes Home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PaywallBeforeHomeTest {

    @Test
    fun closeGoesHome() {
        // With redirect_to_premium, the launcher starts the paywall for a result rather than
        // routing straight on.
        val launcher = Robolectric.buildActivity(
            LauncherActivity::class.java, Intent().putExtra("redirect_to_premium", true)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val request = shadowOf(launcher).nextStartedActivityForResult
        assertEquals(PurchaseActivity1::class.java.name, request.intent.component!!.className)
        assertTrue(request.intent.getBooleanExtra("from_before_home", false))
        val paywall = Robolectric.buildActivity(PurchaseActivity1::class.java, request.intent).setup().get()
        idleIo()
        assertTrue(shownTexts(paywall.window.decorView).contains("₩65,000"))
        paywall.findViewById<View>(R.id.ivCancel).performClick()
        assertTrue(paywall.isFinishing)
        // Robolectric does not pass the paywall's finish back to the launcher, so the cancel
        // result is delivered by hand; the launcher then goes Home.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idleIo()
        assertEquals(HomeActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }
}

/** The plan rows of the list paywalls (purchase_screen_case 3 and 4), priced by the catalogue in won. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PlanRowsTest {

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("purchase_screen_case" to 0))
    }

    /**
     * Builds whichever paywall getPurchaseIntent names for case and returns the shown texts of its
     * plan list.
     */
    private fun rows(case: Long): String {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("purchase_screen_case" to case))
        val intent = RuntimeEnvironment.getApplication().getPurchaseIntent()
        val paywall = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        idleIo()
        return shownTexts(paywall.findViewById(R.id.rvPlans))
    }

    @Test
    fun perWeekPricesReadInWon() {
        rows(3).let { assertTrue(it, it.contains("₩1,250/week")) }
    }

    @Test
    fun yearlyRowsSayWhatIsBilledAndHowOften() {
        // Both list paywalls, cases 3 and 4, must show the same yearly billing text.
        for (case in 3L..4L) rows(case).let { assertTrue(it, it.contains("Only ₩65,000 billed yearly")) }
    }
}
