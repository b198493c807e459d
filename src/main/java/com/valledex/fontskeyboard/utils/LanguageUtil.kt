package com.valledex.fontskeyboard.utils

import android.content.Context
import android.content.res.Configuration
import com.valledex.fontskeyboard.constant.LANGUAGE_KEY
import com.valledex.fontskeyboard.constant.REGION_KEY
import com.zenlavo.ads.APP_PREFS
import java.util.Locale

/**
 * The app's display language. The language screens save language_key and region_key in
 * AppPreferences and call setLocaleApp; applySavedLocale applies them again to each screen started
 * later, in this run and the next ones.
 */
object LanguageUtil {

    fun setLocaleApp(context: Context, language: String, country: String) {
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        listOf(context, context.applicationContext).distinct().forEach {
            val config = Configuration(it.resources.configuration).apply { setLocale(locale) }
            @Suppress("DEPRECATION")
            it.resources.updateConfiguration(config, it.resources.displayMetrics)
        }
    }

    /**
     * Returns base with the saved language, or base itself while none has been chosen. It reads
     * the preferences file directly, since it runs before MyApplication may have set AppPreferences
     * up.
     */
    fun applySavedLocale(base: Context): Context {
        val prefs = base.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE)
        val language = prefs.getString(LANGUAGE_KEY, null) ?: return base
        val locale = Locale(language, prefs.getString(REGION_KEY, null) ?: "")
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration).apply { setLocale(locale) }
        return base.createConfigurationContext(config)
    }
}
