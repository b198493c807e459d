package com.zenlavo.ads

import android.content.Context

/**
 * The ads' own switches and counters, in the SharedPreferences file MY_PREFERENCES: the master
 * switch (off for premium users), the update-dialog and app-open flags, and the ad clicks that
 * Utils.checkLimitAd counts against the Remote Config limit.
 */
object AdsSharedManager {
    private val prefs get() = AppPreferences.appContext.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE)

    var isEnableAds: Boolean
        get() = prefs.getBoolean(IS_ENABLE_AD, true)
        set(value) = prefs.edit().putBoolean(IS_ENABLE_AD, value).apply()

    fun getIsEnableAds(): Boolean = isEnableAds
    fun setIsEnableAds(value: Boolean) {
        isEnableAds = value
    }

    var showUpdateDialog: Boolean
        get() = prefs.getBoolean(SHOW_DIALOG_UPDATE, true)
        @JvmName("setShowUpdateDialogValue") set(value) = prefs.edit().putBoolean(SHOW_DIALOG_UPDATE, value).apply()

    fun checkShowUpdateDialog(): Boolean = showUpdateDialog
    fun setShowUpdateDialog(value: Boolean) {
        showUpdateDialog = value
    }

    fun showOpenInNextTime(): Boolean = prefs.getBoolean(SHOW_OPEN_IN_NEXT_TIME, true)
    fun showOpenInNextTime(value: Boolean) = prefs.edit().putBoolean(SHOW_OPEN_IN_NEXT_TIME, value).apply()

    fun getTimeAdClicked(): Int = prefs.getInt(ADMOD_AD_CLICK, 0)
    fun increaseAdClicked() = prefs.edit().putInt(ADMOD_AD_CLICK, getTimeAdClicked() + 1).apply()
    fun resetAdClicked() = prefs.edit().putInt(ADMOD_AD_CLICK, 0).apply()
}
