/*
 * Provides shared helpers for the ad module: an HTTP reachability probe, a short white dialog
 * shown before a callback, an ad-click cap check, window and system-bar styling, a single reused
 * toast, and Firebase Analytics and Adjust reporting. The click cap links two calls:
 * logAdClickEvent raises the stored click count that checkLimitAd compares with a Remote Config
 * limit. The object keeps one piece of state, the last toast, which each new toast replaces. Ad
 * revenue arrives in micros, is divided by one million, and is sent to Adjust twice.
 */
package com.zenlavo.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

@SuppressLint("StaticFieldLeak")

object Utils {
    /**
     * Read from Remote Config on every access, so it reflects the last activated values; getLong
     * yields 0 for an absent key.
     */
    private val limitClickAd: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("number_click_ads_to_limit")

    /**
     * Runs on the IO dispatcher so the blocking connection stays off the caller's thread; it
     * returns true only for an HTTP 200 answer.
     */
    suspend fun canConnectToGoogle(timeOut: Int = 1500): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL("https://www.google.com")
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "GET"
                    // The timeout applies separately to connecting and to reading, so the default
                    // of 1500 allows roughly 3000 ms in total.
                    connection.connectTimeout = timeOut
                    connection.readTimeout = timeOut
                    connection.responseCode == 200
                } finally {
                    // Runs whether responseCode returned or threw, so the connection is released
                    // in both cases.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Any failure, such as a timeout, DNS or IO error, counts as unreachable instead
                // of propagating.
                false
            }
        }
    }

    /**
     * Shows a full-screen white dialog, calls onFinish after 333 ms while the dialog is still up,
     * and dismisses it one second later; both delays post to the main looper, so the callbacks run
     * on the main thread.
     */
    fun showDialogInter(activity: Activity, onFinish: () -> Unit) {
        // With the activity already gone, onFinish runs at once and no dialog is created.
        if (activity.isFinishing || activity.isDestroyed) {
            onFinish()
            return
        }

        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        val view = View.inflate(activity, R.layout.dialog_before_show_inter, null)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        dialog.show()

        val handler = Handler(Looper.getMainLooper())
        val durationShowDialog = 333L
        handler.postDelayed({
            // onFinish runs only while the activity is alive and its decor view is attached;
            // otherwise the dialog is just dismissed and onFinish is not called.
            if (!activity.isFinishing && !activity.isDestroyed && activity.window?.decorView?.isAttachedToWindow == true) {
                onFinish()
                // Keeps the dialog on screen for another 1000 ms after onFinish, dismissing only
                // if the activity still exists; the exception is swallowed so a detached window
                // cannot crash the app.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                    }
                }, 1000)
            } else {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
        }, durationShowDialog)
    }

    /**
     * True once the stored click count reaches the limit; for example, with a limit of 3, a count
     * of 3 returns true and a count of 2 returns false.
     */
    internal fun checkLimitAd(context: Context? = null): Boolean {
        return AdsSharedManager.getTimeAdClicked() >= limitClickAd
    }

    /**
     * Any active network whose capabilities can be read counts as available; no particular
     * capability is inspected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null
    }

    fun fullScreenView(window: Window) {
        // Lets content draw under the system bars before hiding them; a swipe shows the bars again
        // only temporarily.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun setStatusBarGradiant(activity: Activity, window: Window) {
        // Content extends behind the now transparent status and navigation bars, so layouts must
        // handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
    }

    private var toast: Toast? = null

    /**
     * Cancels the previous toast first, so rapid calls replace the message instead of queueing
     * several toasts.
     */
    fun showShortToast(context: Context, message: String) {
        toast?.cancel()
        toast = Toast.makeText(
            context, message, Toast.LENGTH_SHORT
        )
        toast?.show()
    }

    fun logEventFirebase(context: Context, name: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // Removes spaces, so " ad shown " becomes "adshown"; the log line still prints the
        // original name.
        val fixedEvent = name.trim().replace(" ", "")
        firebaseAnalytics.logEvent(fixedEvent, bundle)
        Log.i("logEventFirebase", "logEventFirebase: $name")
    }

    fun logEventFirebaseRewardedAdView(context: Context, placement: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("placement", placement)
        firebaseAnalytics.logEvent("rewarded_ad_view", bundle)
        Log.e("logEventFirebase", "rewarded_ad_view: placement: $placement")
    }

    fun logEventFirebaseCoinsPurchase(context: Context, placement: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("placement", placement)
        firebaseAnalytics.logEvent("coin_purchase", bundle)
        Log.e("logEventFirebase", "coin_purchase: placement: $placement")
    }

    /**
     * Logs one event per name, each with an empty bundle; an empty list logs nothing.
     */
    fun logEventsFirebase(context: Context, names: List<String>) {
        if (names.isNotEmpty()) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            names.forEach {
                val bundle = Bundle()
                firebaseAnalytics.logEvent(it, bundle)
            }
        }
    }

    /**
     * Raises the persisted click count that checkLimitAd reads, then reports the click.
     */
    fun logAdClickEvent(context: Context) {
        AdsSharedManager.increaseAdClicked()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("admob_ad_click", Bundle())
    }

    /**
     * revenue is in micros, so 1_500_000 becomes 1.5 in the given currency before it reaches
     * Adjust.
     */
    fun setTrackRevenueByAdjust(revenue: Long, currency: String) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        val revenueFixed = revenue / 1_000_000f
        adjustAdRevenue.setRevenue(revenueFixed.toDouble(), currency)
        Adjust.trackAdRevenue(adjustAdRevenue)

        // Sends the same amount a second time, as a revenue event under a fixed event key.
        setTrackRevenueByAdjust("c01h34", revenue, currency)
        Log.i("setTrackRevenueByAdjust", "setTrackRevenueByAdjust: revenue: $revenueFixed $currency")
    }

    /**
     * The division is done in Float and only then widened to Double.
     */
    private fun setTrackRevenueByAdjust(key: String, revenue: Long, currency: String) {
        val event = AdjustEvent(key)
        val revenueFixed = revenue / 1_000_000f
        event.setRevenue(revenueFixed.toDouble(), currency)
        Adjust.trackEvent(event)
    }

    fun logEventFirebaseFeedbackOptionSelected(context: Context, data: ArrayList<String>) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // All selected options go into a single parameter, separated by newlines.
        bundle.putString("Option_name", data.joinToString("\n"))

        firebaseAnalytics.logEvent("feedback_option_select", bundle)
    }

    fun logEventFirebaseRateButtonClick(context: Context, value: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("Button_type", value)

        firebaseAnalytics.logEvent("rate_button_click", bundle)
    }

    fun logEventFirebaseRateStartClick(context: Context, value: Int) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // The star count is sent as text, so 4 becomes "4 Stars".
        bundle.putString("Star_value", "$value Stars")

        firebaseAnalytics.logEvent("rate_star_click", bundle)
    }

    fun logEventFirebaseRatePopPos(context: Context, value: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("Source", value)

        firebaseAnalytics.logEvent("rate_popup_shown", bundle)
    }
}
