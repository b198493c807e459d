package com.valledex.fontskeyboard.ui.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlavo.ads.InterstitialUtil
import data.DataStoreManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Loads the Remote Config defaults as the launcher does. The view-model factory keeps the first
 * test's Application in a static field; it is dropped so that view models get this test's.
 */
fun startAsTheSplashLeavesIt() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.zenlavo.ads.R.xml.remote_config_defaults)
}

/** Enables and selects this app's keyboard, as the screens require before they apply anything. */
fun Context.turnOnOurKeyboard() {
    startAsTheSplashLeavesIt()
    val ours = InputMethodInfo(packageName, "$packageName.services.SimpleKeyboardIME", "Fonts", null)
    shadowOf(getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ours))
    Settings.Secure.putString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "$packageName/.services.SimpleKeyboardIME")
    DataStoreManager.init(applicationContext as android.app.Application)
}

fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Runs the main looper until [done] holds, giving the background threads (DataStore, Glide) time. */
fun waitFor(done: () -> Boolean) {
    repeat(100) {
        idle()
        if (done()) return
        Thread.sleep(50)
    }
}

fun <A : Activity> open(type: Class<A>, intent: android.content.Intent? = null): A =
    Robolectric.buildActivity(type, intent).setup().get().also { idle() }

/**
 * Clicks the row at [pos] of a list, scrolling it into view first, then lets the click's DataStore
 * writes finish: an edit started on the main thread runs its change there, and a change left
 * queued when the test ends would hold up every later edit of the shared store.
 */
fun RecyclerView.clickRow(pos: Int) {
    scrollToPosition(pos)
    idle()
    findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    repeat(10) {
        idle()
        Thread.sleep(30)
    }
}

/**
 * Opens [type] with the ad SDK started as the launcher does, waits for [list] (its view model's
 * list) to hold its ad, then rotates the screen. Tells whether the list held an ad once the old
 * activity's onDestroy had run, and each such ad, which the new activity then binds, was still
 * live: a destroyed ad has dropped its event callback and reports no clicks or impressions.
 */
fun <A : Activity> aRotationHandsOnLiveAds(type: Class<A>, list: (A) -> List<Any?>?): Boolean {
    val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
    InterstitialUtil.getInstance().initAdSDK(app) {}
    waitFor { MobileAds.isInitialized }
    val screen = Robolectric.buildActivity(type).setup()
    val old = screen.get()
    waitFor { list(old).orEmpty().any { it is NativeAd } }
    var live = false
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPostDestroyed(activity: Activity) {
            if (activity !== old) return
            val ads = list(old).orEmpty().filterIsInstance<NativeAd>()
            live = ads.isNotEmpty() && ads.all { it.adEventCallback != null }
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
    screen.recreate()
    return live
}
