/*
 * Reads and writes the app's settings through one SharedPreferences instance. init must run first,
 * since prefs and appContext are lateinit and reading either before then throws. Several values
 * have both a property form and getter or setter functions, with JvmName keeping their JVM names
 * apart; every form of a value uses the same key. Writes go through apply, which updates memory at
 * once and saves to disk in the background.
 */
package com.zenlavo.ads

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings: onboarding flags, language, saved themes, premium state and counters, in the
 * SharedPreferences file APP_PREFS. MyApplication calls init before any screen reads it.
 */
object AppPreferences {
    /**
     * Holds the application context, so no activity is kept. It is internal, so AdsSharedManager
     * opens its own preferences file through it.
     */
    internal lateinit var appContext: Context
    private lateinit var prefs: SharedPreferences

    private const val PREMIUM_USER = "premium_user"
    private const val FOREGROUND = "is_foreground"
    private const val THEMES_SAVED = "themes_saved"
    private const val USE_THEME_ID = "use_theme_id"
    private const val RELATED_THEME_ID = "related_theme_id"
    private const val TRY_NOW_SUCCESS = "try_now_success"
    private const val OPEN_APP_COUNT = "open_app_count"
    private const val HOME_CREATE_COUNT = "home_create_count_for_show_purchase"
    private const val SETUP_THEME_COUNT = "setup_theme_count"
    private const val REQUEST_NOTIFY_AGAIN = "request_notify_again"
    private const val LAST_ACTIVE_MILLIS = "last_active_millis"

    fun init(context: Context) {
        appContext = context.applicationContext
        prefs = appContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE)
    }

    fun getData(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    /**
     * getString can return null for a stored null, so the elvis keeps the result non-null.
     */
    fun getData(key: String, default: String): String = prefs.getString(key, default) ?: default
    fun putData(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun putData(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun isPremiumUser(): Boolean = prefs.getBoolean(PREMIUM_USER, false)
    fun setPremiumUser(value: Boolean) = putData(PREMIUM_USER, value)

    /**
     * Without this name, the property's getter would clash on the JVM with the isPremiumUser()
     * function.
     */
    @get:JvmName("isPremiumUserValue")
    val isPremiumUser: Boolean get() = isPremiumUser()

    var premiumUser: Boolean
        @JvmName("getPremiumUserValue") get() = isPremiumUser()
        @JvmName("setPremiumUserValue") set(value) = setPremiumUser(value)

    fun isForeground(): Boolean = prefs.getBoolean(FOREGROUND, false)
    fun isForeground(value: Boolean) = putData(FOREGROUND, value)

    /**
     * Ignores duplicates. Ids are stored as strings because SharedPreferences holds only string
     * sets: with {3} saved, saveTheme(5) writes {"3","5"} and saveTheme(3) writes nothing.
     */
    fun saveTheme(id: Int) {
        val saved = getThemesSaved()
        if (id !in saved) prefs.edit().putStringSet(THEMES_SAVED, (saved + id).map { it.toString() }.toSet()).apply()
    }

    /**
     * Entries that do not parse as Int are dropped.
     */
    fun getThemesSaved(): Set<Int> =
        prefs.getStringSet(THEMES_SAVED, emptySet()).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()

    var useThemeId: Int
        /**
         * Reads -1 when nothing has been stored.
         */
        @JvmName("getUseThemeIdValue") get() = prefs.getInt(USE_THEME_ID, -1)
        @JvmName("setUseThemeIdValue") set(value) = prefs.edit().putInt(USE_THEME_ID, value).apply()

    fun getUseThemeId(): Int = useThemeId
    fun setUseThemeId(id: Int) {
        useThemeId = id
    }

    var relatedThemeId: Int
        get() = prefs.getInt(RELATED_THEME_ID, -1)
        set(value) = prefs.edit().putInt(RELATED_THEME_ID, value).apply()

    var tryNowSuccess: Boolean
        @JvmName("getTryNowSuccessValue") get() = prefs.getBoolean(TRY_NOW_SUCCESS, false)
        set(value) = putData(TRY_NOW_SUCCESS, value)

    fun getTryNowSuccess(): Boolean = tryNowSuccess

    val openAppCount: Int get() = prefs.getInt(OPEN_APP_COUNT, 0)
    /**
     * Takes no value and adds one to the stored count, reading it first: 0 becomes 1.
     */
    fun setOpenAppCount() = prefs.edit().putInt(OPEN_APP_COUNT, openAppCount + 1).apply()

    var homeCreateCountForShowPurchase: Int
        get() = prefs.getInt(HOME_CREATE_COUNT, 0)
        set(value) = prefs.edit().putInt(HOME_CREATE_COUNT, value).apply()

    var setupThemeCount: Int
        get() = prefs.getInt(SETUP_THEME_COUNT, 0)
        set(value) = prefs.edit().putInt(SETUP_THEME_COUNT, value).apply()

    /**
     * Defaults to true until set.
     */
    var requestNotifyAgain: Boolean
        get() = prefs.getBoolean(REQUEST_NOTIFY_AGAIN, true)
        set(value) = putData(REQUEST_NOTIFY_AGAIN, value)

    /**
     * Reads 0 when nothing has been stored.
     */
    var lastActiveMillis: Long
        get() = prefs.getLong(LAST_ACTIVE_MILLIS, 0L)
        set(value) = prefs.edit().putLong(LAST_ACTIVE_MILLIS, value).apply()
}
