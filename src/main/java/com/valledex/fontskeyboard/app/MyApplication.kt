/*
 * Handles process-wide setup and decides when to show an app-open ad. onCreate registers this
 * object both for per-activity callbacks and as a process lifecycle observer, alongside
 * AppLifecycleObserver. It then initializes AppPreferences, DataStoreManager and the Adjust SDK in
 * production mode, and clears the session. The process-level onStart marks the app as coming back
 * from background, switches to the temporary theme and sets showSetting to false; onStop reverses
 * each of these steps. When an activity resumes, checkShowOpenAd uses up that mark once and may
 * show an open ad, so it depends on the process onStart having run before that resume.
 */
package com.valledex.fontskeyboard.app

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.InitializationExceptionHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.AppLifecycleObserver
import com.valledex.fontskeyboard.utils.setUseSaveTheme
import com.valledex.fontskeyboard.utils.setUseTempTheme
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.InterstitialUtil
import data.DataStoreManager

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver,
    Configuration.Provider {

    private val lifecycleObserver = AppLifecycleObserver()
    fun getLifecycleObserver(): AppLifecycleObserver = lifecycleObserver
    private var currentActivity: Activity? = null
    private var shiftAnrCount = 0
    /**
     * WorkManager reads this configuration when it initializes on demand. The handler only logs an
     * initialization failure, so the app keeps running without WorkManager instead of crashing on
     * that exception.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .setInitializationExceptionHandler(InitializationExceptionHandler { ex ->
                Log.e(TAG, "WorkManager failed to initialize (bỏ qua Crash):", ex)
            })
            .build()
    }

    private val TAG = "=====MyApplication====="
    /**
     * Only the process-level onStart sets this to true. onStop clears it, and so does the first
     * BaseActivity that reaches checkShowOpenAd, so at most one open-ad attempt is made per return
     * to the foreground.
     */
    private var backFromBackground = false
    private fun setBackFromBackground(value: Boolean) {
        backFromBackground = value
        Log.i(TAG, "set: backFromBackground = $value")
    }


    override fun onCreate() {
        super<Application>.onCreate()
        Log.e(TAG, "application onCreate: ")
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        registerActivityLifecycleCallbacks(this)

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this@MyApplication)
        lifecycle.addObserver(lifecycleObserver)

        AppPreferences.init(applicationContext)

        DataStoreManager.init(applicationContext)

        val appToken = getString(R.string.adjust_token)
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        config.enablePreinstallTracking()
        Adjust.initSdk(config)
        AppSessionData.clearSession()

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every newly created activity re-enables the open ad, which undoes any earlier request to
        // skip the next one.
        AdsSharedManager.showOpenInNextTime(true)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        Adjust.onResume()
        Log.d(TAG, "activity Resumed: $activity")

        // onActivityPostResumed is only dispatched from API 29, so older versions wait 250 ms
        // after resume instead. They then skip activities that began finishing or were destroyed
        // during that wait.
        if (Build.VERSION.SDK_INT < 29) {
            activity.window.decorView.postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    checkShowOpenAd(activity)
                }
            }, 250)
        }

    }

    override fun onActivityPostResumed(activity: Activity) {
        super.onActivityPostResumed(activity)
        Log.d(TAG, "activity Post Resumed: $activity")
        if (Build.VERSION.SDK_INT >= 29) {

            checkShowOpenAd(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {

        Adjust.onPause()

    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    // Called when the app comes to the foreground.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        setBackFromBackground(true)
        Log.e(TAG, "onStart: Ứng dụng trở lại foreground (khi người dùng mở lại ứng dụng).")
        // In the foreground the keyboard uses the temporary theme with showSetting false; onStop
        // restores the saved theme and sets showSetting back to true.
        setUseTempTheme(this)
        getConfig(this).run {
            showSetting = false
        }
        AppPreferences.isForeground(true)
    }

    // Called when the app goes to the background.
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        setBackFromBackground(false)
        Log.e(TAG, "onAppBackground: Ứng dụng đã bị đưa xuống Background")
        setUseSaveTheme(this@MyApplication)
        getConfig(this@MyApplication).run {
            showSetting = true
        }
        AppPreferences.isForeground(false)

    }

    private fun checkShowOpenAd(activity: Activity) {
        if (backFromBackground && activity is BaseActivity<*, *>) {
            // The flag is cleared before the LauncherActivity check. Returning to the splash
            // screen therefore also uses up the return, and no later activity shows an ad for it.
            setBackFromBackground(false)
            // không hiển thị quảng cáo open ADS ở splash
            if (activity !is LauncherActivity) {
                // nếu showAds in back background == true thì mới hiển thị quảng cáo open ADS
                if (AdsSharedManager.showOpenInNextTime()) {

                    Log.e(TAG, "onStart: can show open $activity")
                    InterstitialUtil.getInstance().openAd?.showAdIfAvailable(activity)

                } else {

                    Log.e(TAG, "onStart: can't show open by (showOpenInNextTime = false)")
                    // A false value skips exactly one return and then re-enables the ad. For
                    // example, if it is set false before the app leaves the foreground, the next
                    // return shows nothing and the return after that can show the ad.
                    AdsSharedManager.showOpenInNextTime(true)
                }

            }
        }
    }
}
