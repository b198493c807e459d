/*
 * Context extension helpers that send Firebase Analytics events for keyboard, theme, coin,
 * purchase and special-theme actions. Each call fetches the FirebaseAnalytics instance from the
 * receiving context and logs one event, sometimes two, with either a parameter Bundle or an empty
 * one. Some event names are built from input, such as a trimmed language name or a category chosen
 * from a theme id, and some of these are also written to Logcat. The purchase helper works
 * differently: it reads and clears two stored purchase origins from DataStoreManager on an IO
 * coroutine, then logs whichever one is set.
 */
package com.zenlavo.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "EventFirebase"
/**
 * Logs the given name unchanged with no parameters, unlike logKeyboardLanguage, which cleans the
 * name first.
 */
fun Context.logFirebaseEvent(name: String){
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent(name, Bundle())
    Log.e(TAG, "logFirebaseEvent: $name" )
}

/**
 * Delegates to Utils.logEventFirebase, passing this context as the first argument.
 */
fun Context.logEventFirebase(name: String) = Utils.logEventFirebase(this, name)


fun Context.logKeyboardLanguage(language: String) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    // Event names cannot contain spaces, so the name is trimmed and each inner space becomes an
    // underscore: " English US " is sent as "English_US".
    val eventName = language.trim().replace(" ", "_")
    firebaseAnalytics.logEvent(eventName, Bundle())
    Log.e(TAG, "loadKeyboardLanguage: $eventName")
}

fun Context.logClickThemeCategory(themeId: Int){
}

/**
 * One save sends two events, one naming the category and the theme and one naming only the
 * category; theme 250 gives "save_anime_250" and "save_category_anime".
 */
fun Context.logSaveTheme(themeId: Int) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val categoryName = getCategoryByThemeId(themeId)
    val themeEventName = "save_${categoryName}_$themeId".trim()
    firebaseAnalytics.logEvent(themeEventName, Bundle())
    Log.e(TAG, "logSaveTheme: $themeEventName" )

    val nameCategory = "save_category_$categoryName".trim().replace(" ", "_")
    firebaseAnalytics.logEvent(nameCategory, Bundle())
    Log.e(TAG, "logSaveTheme: $nameCategory" )
}

fun Context.logServerResponse(isSuccess: Boolean) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("git_server_by_glide_response", Bundle().apply {
        putString("status", if (isSuccess) "success" else "failure")
    })
}

/**
 * Buckets ids by hundreds, from 100..199 for christmas up to 1000..1099 for neon; any other id,
 * including 0..99, negatives and 1100 or more, falls to "cute".
 */
private fun getCategoryByThemeId(themeId: Int): String {
    return when (themeId) {
        in 100 until 200 -> "christmas"
        in 200 until 300 -> "anime"
        in 300 until 400 -> "marvel"
        in 400 until 500 -> "k_pop"
        in 500 until 600 -> "movie"
        in 600 until 700 -> "cartoon"
        in 700 until 800 -> "asthentic"
        in 800 until 900 -> "space"
        in 900 until 1000 -> "holliday"
        in 1000 until 1100 -> "neon"
        else -> "cute"
    }

}

fun Context.logWatchVideoCoinsEvent(pos: String, coins: Int) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("video_coin", Bundle().apply {
        putString("position", pos)
        putInt("coins", coins)
    })
}

fun Context.logPopupCoinsShowEvent() {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("popup_coins_show_count", Bundle())
}

fun Context.logUseCoinsEvent(position: String, coins: Int) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("use_coins", Bundle().apply {
        putString("position", position)
        putInt("coins", coins)
    })
}

fun Context.logDailyGiftByDayEvent(day: Int, coins: Int) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("daily_gift_coin", Bundle().apply {
        // The day goes out as text, so day 3 is sent as "day 3" alongside the numeric coins value.
        putString("day", "day $day")
        putInt("coins", coins)
    })
}

fun Context.logPopupBackCoinsEvent(coins: Int) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("pop_up_coin", Bundle().apply {
        putInt("coins", coins)
    })
}

fun Context.logShareCoinsEvent(coins: Int) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("share_coin", Bundle().apply {
        putInt("coins", coins)
    })
}

/**
 * The work runs in a new IO scope that is not tied to any lifecycle; the returned Job lets callers
 * wait for it or cancel it.
 */
fun Context.logPurchaseSuccessEvent(): Job {
    return CoroutineScope(Dispatchers.IO).launch {
        val startPremiumBy = DataStoreManager.getStartPremiumBy()
        val startPremiumInApp = DataStoreManager.getStartPremiumInAppTracking()

        // Both markers are cleared before anything is logged, so a later call will not report the
        // same origin again, even when neither branch logs.
        DataStoreManager.setStartPremiumBy("")
        DataStoreManager.setStartPremiumInAppTracking("")

        // Only the first non-empty marker is logged: when both are set, startPremiumBy is sent and
        // the in-app marker, already cleared, is not.
        when {
            startPremiumBy.isNotEmpty() -> {
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this@logPurchaseSuccessEvent)
                firebaseAnalytics.logEvent("purchase_success_position", Bundle().apply {
                    putString("purchase_success", startPremiumBy)
                })

                Log.i(TAG, "logPurchaseSuccessEvent: $startPremiumBy")
            }
            startPremiumInApp.isNotEmpty() -> {
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this@logPurchaseSuccessEvent)
                firebaseAnalytics.logEvent("buy_premium_inapp", Bundle().apply {
                    putString("buy_premium_location", startPremiumInApp)
                })
                Log.i(TAG, "logPurchaseSuccessEvent: $startPremiumInApp")
            }
        }
    }
}

fun Context.logEventApplySpecialTheme() {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("apply_special_theme", Bundle())
}

fun Context.logGetCoinsSpecialThemeEvent() {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    firebaseAnalytics.logEvent("click_get_special_theme_at_coins", Bundle())
}
