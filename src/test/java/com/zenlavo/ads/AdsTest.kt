/*
 * Runs the ads package under Robolectric, with its classes instrumented so their clock follows the
 * test's. setUp initialises preferences, loads Remote Config defaults from
 * R.xml.remote_config_defaults, and waits up to 10 s for the ad SDK init callback. It then gives a
 * plain AppCompatActivity a FrameLayout as its content. Main-looper work only runs when idle is
 * called, so each ad call is followed by idle, with a duration where timing matters. The tests
 * cover reading the Remote Config defaults, a native ad filling the container, the no-fill path,
 * the interstitial gap and the reward.
 */
package com.zenlavo.ads

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.type.IntroCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The ads package as the app drives it from its screens, on the Mobile Ads stand-in. Its classes
 * are instrumented so that their System.currentTimeMillis follows the test's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.zenlavo.ads"])
class AdsTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val started = CountDownLatch(1)
        InterstitialUtil.getInstance().initAdSDK(app) { started.countDown() }
        // setUp fails if the init callback doesn't arrive within 10 s.
        assertTrue(started.await(10, TimeUnit.SECONDS))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the activity's views are built with it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity = controller.setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        idle()
    }

    @After
    fun tearDown() {
        // failLoads is cleared after each test, so a no-fill test cannot make later loads fail.
        StandIn.failLoads = false
    }

    /**
     * Advances the paused main looper by the given duration and runs the tasks due within it; ZERO
     * runs only what is already due.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun remoteConfigGettersReadTheDefaultsResource() {
        assertEquals(IntroCase.Default, introCase())
        assertTrue(showPremiumAfterIntro())
        assertEquals(100, welcomeGiftCoins())
    }

    @Test
    fun aNativeAdReachesItsContainer() {
        NativeAdsUtil.getInstance().showNativeAd(activity, container, SCREEN_PERMISSION)
        idle()
        val adView = container.findViewById<NativeAdView>(R.id.unifiedAdView)
        // The ad bound to the view supplies the headline and call to action that the container's
        // text views must show.
        val ad = adView.nativeAd!!
        assertEquals(ad.headline, container.findViewById<TextView>(R.id.tvTitleAds).text.toString())
        assertEquals(ad.callToAction, container.findViewById<TextView>(R.id.tvOpenAds).text.toString())
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun aNativeAdWithNoFillTakesTheFailedPath() {
        // Loads are made to fail for this test only; tearDown clears the flag.
        StandIn.failLoads = true
        var failed = false
        NativeAdsUtil.getInstance().showNativeAd(activity, container, SCREEN_PERMISSION) { failed = true }
        idle()
        assertTrue(failed)
        // On failure the container is hidden, and the failure callback runs.
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun anInterstitialIsRefusedWithinTheRemoteConfigGap() {
        // Shows one interstitial and returns the flag passed to onAdClosed. The 2 s of looper time
        // lets the callback arrive, and showed!! throws if it never did.
        fun show(): Boolean {
            var showed: Boolean? = null
            InterstitialUtil.getInstance().showInterstitialAd(activity, object : InterstitialUtil.AdCloseListener {
                override fun onAdClosed(shown: Boolean) {
                    showed = shown
                }
            })
            idle(Duration.ofSeconds(2))
            return showed!!
        }
        // The test clock starts near 0; the gaps are measured on a wall clock, as on a device.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        assertTrue(show())
        // A second show straight after the first falls inside the Remote Config gap, so it is
        // refused.
        assertFalse(show())
        // 30 s of looper time also moves the instrumented clock past the gap.
        idle(Duration.ofSeconds(30))
        assertTrue(show())
    }

    @Test
    fun aRewardedAdGivesTheReward() {
        RewardedVideoAds.getInstance().loadRewardedVideo(activity)
        idle()
        var rewarded = false
        // The second lambda throws, so the test fails if checkShowReward takes the no-ad path.
        RewardedVideoAds.getInstance().checkShowReward(activity, { rewarded = true }, { throw AssertionError("no ad") })
        idle()
        assertTrue(rewarded)
    }
}
