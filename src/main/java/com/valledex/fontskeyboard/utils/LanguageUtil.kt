package com.valledex.fontskeyboard.utils

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.constant.*
import com.valledex.fontskeyboard.data.model.KeyboardLanguage
import com.zenlavo.ads.APP_PREFS
import java.util.Locale

/**
 * The app's display language. The language screens save language_key and region_key in
 * AppPreferences and call setLocaleApp; applySavedLocale applies them again to each screen started
 * later, in this run and the next ones. It also names the keyboard's languages.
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

    /**
     * A keyboard layout by its LANGUAGE_* id: flag, language name, the layout's name where a
     * language has several, and key, the name of its keys_letters_<key> layout.
     */
    private class KeyboardLayout(
        val id: Int,
        @DrawableRes val flag: Int,
        @StringRes val name: Int,
        val key: String,
        val variant: String = "",
    )

    // Esperanto has no flag: 0 loads none.
    private val keyboardLayouts = listOf(
        KeyboardLayout(LANGUAGE_ENGLISH_QWERTY, R.drawable.ic_flag_en, R.string.translation_english, "english_qwerty", "QWERTY"),
        KeyboardLayout(LANGUAGE_RUSSIAN, R.drawable.ic_flag_ru, R.string.translation_russian, "russian"),
        KeyboardLayout(LANGUAGE_FRENCH_AZERTY, R.drawable.ic_flag_fr, R.string.translation_french, "french_azerty", "AZERTY"),
        KeyboardLayout(LANGUAGE_ENGLISH_QWERTZ, R.drawable.ic_flag_en, R.string.translation_english, "english_qwertz", "QWERTZ"),
        KeyboardLayout(LANGUAGE_SPANISH, R.drawable.ic_flag_es, R.string.translation_spanish, "spanish_qwerty"),
        KeyboardLayout(LANGUAGE_GERMAN, R.drawable.ic_flag_de, R.string.translation_german, "german"),
        KeyboardLayout(LANGUAGE_ENGLISH_DVORAK, R.drawable.ic_flag_en, R.string.translation_english, "english_dvorak", "Dvorak"),
        KeyboardLayout(LANGUAGE_ROMANIAN, R.drawable.ic_flag_romania, R.string.translation_romanian, "romanian"),
        KeyboardLayout(LANGUAGE_SLOVENIAN, R.drawable.ic_flag_slovenia, R.string.translation_slovenian, "slovenian"),
        KeyboardLayout(LANGUAGE_BULGARIAN, R.drawable.ic_flag_bulgaria, R.string.translation_bulgarian, "bulgarian"),
        KeyboardLayout(LANGUAGE_TURKISH_Q, R.drawable.ic_flag_turkey, R.string.translation_turkish, "turkish_q", "Q"),
        KeyboardLayout(LANGUAGE_LITHUANIAN, R.drawable.ic_flag_lithuanian, R.string.translation_lithuanian, "lithuanian"),
        KeyboardLayout(LANGUAGE_BENGALI, R.drawable.ic_flag_bengali, R.string.translation_bengali, "bengali"),
        KeyboardLayout(LANGUAGE_GREEK, R.drawable.ic_flag_greek, R.string.translation_greek, "greek"),
        KeyboardLayout(LANGUAGE_NORWEGIAN, R.drawable.ic_flag_norwerian, R.string.translation_norwegian, "norwegian"),
        KeyboardLayout(LANGUAGE_SWEDISH, R.drawable.ic_flag_swedish, R.string.translation_swedish, "swedish"),
        KeyboardLayout(LANGUAGE_DANISH, R.drawable.ic_flag_danish, R.string.translation_danish, "danish"),
        KeyboardLayout(LANGUAGE_FRENCH_BEPO, R.drawable.ic_flag_fr, R.string.translation_french, "french_bepo", "BÉPO"),
        KeyboardLayout(LANGUAGE_VIETNAMESE_TELEX, R.drawable.ic_flag_vn, R.string.translation_vietnamese, "vietnamese_telex", "Telex"),
        KeyboardLayout(LANGUAGE_POLISH, R.drawable.ic_flag_balan, R.string.translation_polish, "polish"),
        KeyboardLayout(LANGUAGE_UKRAINIAN, R.drawable.ic_flag_ukraina, R.string.translation_ukrainian, "ukrainian"),
        KeyboardLayout(LANGUAGE_CHUVASH, R.drawable.ic_flag_chuvash, R.string.translation_chuvash, "chuvash"),
        KeyboardLayout(LANGUAGE_ESPERANTO, 0, R.string.translation_esperanto, "esperanto"),
        KeyboardLayout(LANGUAGE_HEBREW, R.drawable.ic_flag_hebrew, R.string.translation_hebrew, "hebrew"),
        KeyboardLayout(LANGUAGE_ARABIC, R.drawable.ic_flag_ar, R.string.translation_arabic, "arabic"),
        KeyboardLayout(LANGUAGE_CENTRAL_KURDISH, R.drawable.ic_flag_kurdish, R.string.translation_central_kurdish, "central_kurdish"),
        KeyboardLayout(LANGUAGE_BELARUSIAN_CYRL, R.drawable.ic_flag_belarus, R.string.translation_belarusian, "belarusian_cyrl", "Cyrillic"),
        KeyboardLayout(LANGUAGE_BELARUSIAN_LATN, R.drawable.ic_flag_belarus, R.string.translation_belarusian, "belarusian_latn", "Latin"),
        KeyboardLayout(LANGUAGE_PORTUGUESE, R.drawable.ic_flag_pt, R.string.translation_portuguese, "portuguese"),
        KeyboardLayout(LANGUAGE_JAPANESE_QWERTY, R.drawable.ic_flag_ja, R.string.translation_japanese, "japanese_qwerty", "QWERTY"),
    )

    /** Every keyboard language, none selected, named as "English (QWERTY)" or "German". */
    fun getLanguages(context: Context): List<KeyboardLanguage> = keyboardLayouts.map {
        val name = context.getString(it.name)
        KeyboardLanguage(it.id, it.flag, if (it.variant.isEmpty()) name else "$name (${it.variant})")
    }

    /** The layout's key name, such as english_qwerty, for the analytics event; null for an unknown id. */
    fun getConstantLanguageName(id: Int): String? = keyboardLayouts.find { it.id == id }?.key
}
