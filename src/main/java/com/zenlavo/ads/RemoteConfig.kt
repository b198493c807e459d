/*
 * Reads app settings from the Firebase Remote Config singleton on each call, so every getter
 * returns whichever value is activated at that moment and nothing is cached here. Numeric settings
 * arrive as Long and are clamped or narrowed to the range callers expect. Case numbers are mapped
 * onto enums, colours or a purchase-screen check, with a fallback branch for unrecognised values.
 * One setting is parsed as JSON per call.
 */
package com.zenlavo.ads

import android.graphics.Color
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.type.IntroCase
import data.type.LanguageUi
import org.json.JSONException
import org.json.JSONObject

/**
 * Clamped to 0..10000, so a remote value of -5 gives 0 and 25000 gives 10000.
 */
fun delayTimeToEnableSwipeIntro(): Long {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("delay_time_to_enable_swipe_intro")
    return remoteValue.coerceAtLeast(0).coerceAtMost(10000)
}

/**
 * Uses the same 0..10000 clamp as the swipe delay above.
 */
fun delayTimeToShowCloseNativeFullIntro(): Long {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("delay_time_to_show_button_close_native_full_intro")
    return remoteValue.coerceAtLeast(0).coerceAtMost(10000)
}

/**
 * The floor of 1 means a missing key, which Remote Config reports as 0, still yields 1 coin. The
 * same floor applies to every coin getter below.
 */
fun welcomeGiftCoins(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("welcome_gift_coins").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun dailyCoins(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("daily_coins").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun dailyCoinsHome(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("daily_coins_at_home").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun rateCoins(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("rate_coins").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun shareCoins(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("share_coins").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun rewardCoins(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("reward_coins").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun coinsNeedToUnlockOneItem(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("coins_need_to_unlock_one_item").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun coinsNeedToApplyATheme(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("coins_need_to_apply_a_theme").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun coinsNeedToUnlockOneThemeInSetupTheme(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("coins_need_to_unlock_one_theme_in_setup_theme").toInt()
    return remoteValue.coerceAtLeast(1)
}

fun showKeyboardNumberRow(): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean("show_keyboard_number_row")
}

fun isShowItemNativeAtHome(): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_at_home")
}

fun backCoinsScreenRewardCoins(): Int {
    val remoteValue = FirebaseRemoteConfig.getInstance().getLong("back_coins_screen_reward_coins").toInt()
    return remoteValue.coerceAtLeast(1)
}

/**
 * No clamp here, so 0 or negative values reach callers unchanged.
 */
fun distanceApplyThemeByReward(): Long {
    return FirebaseRemoteConfig.getInstance().getLong("distance_apply_theme_by_reward")
}

/**
 * True only when the purchase case is exactly 6.
 */
fun isBlueTrialPurchase(): Boolean {
    return purchaseScreenType() == 6L
}

fun purchaseScreenType(): Long {
    //-> 6 is the case Blue Trial purchase
    return FirebaseRemoteConfig.getInstance().getLong("purchase_screen_case")
}

fun isShowBannerAtHome(): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean("is_show_banner_at_home")

}

fun isShowInterAtHomeTabOnlyVer45(): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_at_home_tab_only_ver_45")

}

/**
 * A missing key reads as 0, which falls into the else branch and gives NewIntroCase4WithAds.
 */
fun introCase(): IntroCase {
    // 1: Default
    // 2: `NewIntroCase2NoAds` no show normal ad and native ad
    // 3: `NewIntroCase3WithAds` show normal ad and native ad
    // else: `NewIntroCase4WithAds`
    return when (FirebaseRemoteConfig.getInstance().getLong("intro_case").toInt()) {
        1 -> IntroCase.Default
        2 -> IntroCase.NewIntroCase2NoAds
        3 -> IntroCase.NewIntroCase3WithAds
        else -> IntroCase.NewIntroCase4WithAds
    }

}

fun showInterBeforeHomeFirstSession(): Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("show_inter_before_home_in_first_session")

fun showPremiumAfterIntro(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("show_premium_after_intro")

fun isShowNativeAfterInter(): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_after_inter")

}

fun ruleShowInterDiyNavBar(): Long =
    FirebaseRemoteConfig.getInstance().getLong("rule_show_inter_diy_nav_bar")

fun autoDestroyAds(): Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("auto_destroy_ads")

/**
 * Re-read on every access. For any one config value this property and purchasePricePerWeekColor
 * return the same two colours swapped: case 2 gives "#0D0D0D" here and "#1792FE" there, and any
 * other value reverses them.
 */
val purchasePriceColor: Int
    get() = when (FirebaseRemoteConfig.getInstance().getLong("purchase_price_color_case")) {
        2L -> Color.parseColor("#0D0D0D")
        else -> Color.parseColor("#1792FE")
    }

val purchasePricePerWeekColor: Int
    get() = when (FirebaseRemoteConfig.getInstance().getLong("purchase_price_color_case")) {
        2L -> Color.parseColor("#1792FE")
        else -> Color.parseColor("#0D0D0D")
    }

fun showDialogOneTimeDeal(): Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("show_dialog_one_time_deal")

fun useDialogForPermission(): Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("use_dialog_for_permission")

/**
 * Only 2 selects LoadIfNeeded. 0 from a missing key, or any other number, gives PreLoadByGG.
 */
fun loadRewardAdCase(): LoadRewardAdCase =
    when (FirebaseRemoteConfig.getInstance().getLong("load_reward_ad_case")) {
        2L -> LoadRewardAdCase.LoadIfNeeded
        else -> LoadRewardAdCase.PreLoadByGG
    }

/**
 * Builds the value on each read by putting "token " in front of the remote string.
 */
val gitApiKey: String
    get() = "token " + FirebaseRemoteConfig.getInstance().getString("git_api_key")

/**
 * The property's own JVM getter is already named getGitApiKey. Renaming this function for the JVM
 * avoids a clash between two methods with the same signature, and Java callers reach it as
 * gitApiKeyValue.
 */
@JvmName("gitApiKeyValue")
fun getGitApiKey(): String = gitApiKey

/**
 * 1 maps to Pink and 2 to Blue. Every other value, including a missing key, maps to Default.
 */
val languageScreenUiCase: LanguageUi
    get() = when (FirebaseRemoteConfig.getInstance().getLong("language_screen_ui_case").toInt()) {
        1 -> LanguageUi.Pink
        2 -> LanguageUi.Blue
        else -> LanguageUi.Default
    }

/**
 * The JSON is parsed before the day is checked, so malformed JSON gives null even for day 7. For
 * example, with {"day_1":5}, day 1 gives 5, day 2 gives null because getInt throws on the absent
 * key, and day 9 gives 0.
 */
fun getDailyGiftByDay(day: Int): Int? {
    return try {
        val json = FirebaseRemoteConfig.getInstance().getString("daily_gift_config").trim()
        val jsonObject = JSONObject(json)
        when (day) {
            1 -> jsonObject.getInt("day_1")
            2 -> jsonObject.getInt("day_2")
            3 -> jsonObject.getInt("day_3")
            4 -> jsonObject.getInt("day_4")
            5 -> jsonObject.getInt("day_5")
            6 -> jsonObject.getInt("day_6")
            else -> 0
        }
    } catch (e: JSONException) {
        // Null separates a missing key or unparsable config from the 0 that is returned for days
        // outside 1..6.
        null
    }
}
