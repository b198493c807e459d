/*
 * Stores the keyboard's settings in one private SharedPreferences file. Each property reads its
 * key on every get, falling back to a default, and writes with apply(), so the class keeps no
 * copies in memory. Theme asset URLs, colors, sizes, sounds and flags are stored as plain keys.
 * Text stroke, shadow, unicode font and shaped icon are stored as JSON strings through their
 * types' fromJson and toJson. Some defaults depend on other state: the number text size falls back
 * to fontSize, the language defaults to the device locale, and the number row follows the device
 * lock state. Recent emojis and characters are stored as one "|"-joined string and updated by
 * read-modify-write helpers.
 */
package com.valledex.fontskeyboard.ui.keyboard.helpers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.valledex.fontskeyboard.constant.LANGUAGE_ENGLISH_QWERTY
import com.valledex.fontskeyboard.constant.LANGUAGE_RUSSIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_VIETNAMESE_TELEX
import com.valledex.fontskeyboard.constant.RECENT_CHARACTERS_LIMIT
import com.valledex.fontskeyboard.constant.RECENT_EMOJIS_LIMIT
import com.valledex.fontskeyboard.data.model.KeyboardShadowAttrs
import com.valledex.fontskeyboard.data.model.KeyboardTextBorderStroke
import com.valledex.fontskeyboard.data.model.ShapedIcon
import com.valledex.fontskeyboard.ui.keyboard.extensions.getSafeStorageContext
import com.valledex.fontskeyboard.ui.keyboard.extensions.isDeviceLocked
import com.valledex.fontskeyboard.ui.keyboard.models.UnicodeFont
import com.zenlavo.ads.showKeyboardNumberRow
import java.util.Locale

/**
 * Holds only the context and prefs; every value is fetched from storage when accessed, so a change
 * written through one instance is seen by the next read through any other instance over the same
 * storage.
 */
class Config(private val context: Context) {
    /**
     * All properties share this one file; an apply() write is visible to later reads right away,
     * while the disk write happens in the background.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("app_keyboard_value_prefs", Context.MODE_PRIVATE)

    var enableSound: Boolean
        get() = prefs.getBoolean("enable_sound", true)
        set(state) = prefs.edit().putBoolean("enable_sound", state).apply()

    var soundPath: String get() {
        return prefs.getString("sound_path", "") ?: ""
    }
    set(value) {
        prefs.edit().putString("sound_path", value).apply()
    }

    /**
     * No range is enforced here; any float that is set is stored and returned unchanged, and 0.5f
     * is returned only while the key is absent.
     */
    var soundVolume: Float get() {
        return prefs.getFloat("sound_volume", 0.5f)
    }
    set(value) {
        prefs.edit().putFloat("sound_volume", value).apply()
    }

    var effectPath: String get() {
        return prefs.getString("effect_path", "") ?: ""
    }
    set(effectPath) {
        prefs.edit().putString("effect_path", effectPath).apply()
    }

    /**
     * The elvis fallback repeats the default because getString is typed nullable; both branches
     * yield the same bundled font path.
     */
    var fontPath: String
        get() = prefs.getString("font_path", "local_fonts/inter_600.ttf") ?: "local_fonts/inter_600.ttf"
        set(fontPath) = prefs.edit().putString("font_path", fontPath).apply()

    /**
     * Every *Url default points at an asset of the same bundled "cute" theme, so until a theme is
     * applied all key and background images come from that set.
     */
    var backgroundUrl: String
        get() = prefs.getString("background_url", "file:///android_asset/local_themes/cute/background/background_1.webp") ?: "file:///android_asset/local_themes/cute/background/background_1.webp"
        set(backgroundUrl) = prefs.edit().putString("background_url", backgroundUrl).apply()

    var fontSize: Float get() {
        return prefs.getFloat("font_size", 16f)
    }
    set(value) {
        prefs.edit().putFloat("font_size", value).apply()
    }
    var keyUrl: String
        get() = prefs.getString("key_url", "file:///android_asset/local_themes/cute/key_background/key_bg_1.webp") ?: "file:///android_asset/local_themes/cute/key_background/key_bg_1.webp"
        set(value) = prefs.edit().putString("key_url", value).apply()

    var numberUrl: String
        get() = prefs.getString("number_url", "file:///android_asset/local_themes/cute/number_background/number_bg_1.webp") ?: "file:///android_asset/local_themes/cute/number_background/number_bg_1.webp"
        set(value) = prefs.edit().putString("number_url", value).apply()

    var shiftUrl: String
        get() = prefs.getString("shift_url", "file:///android_asset/local_themes/cute/shift_background/shift_bg_1.webp") ?: "file:///android_asset/local_themes/cute/shift_background/shift_bg_1.webp"
        set(value) = prefs.edit().putString("shift_url", value).apply()

    var symbolsUrl: String
        get() = prefs.getString("symbols_url", "file:///android_asset/local_themes/cute/symbols_background/symbols_bg_1.webp") ?: "file:///android_asset/local_themes/cute/symbols_background/symbols_bg_1.webp"
        set(value) = prefs.edit().putString("symbols_url", value).apply()

    var spaceUrl: String
        get() = prefs.getString("space_url", "file:///android_asset/local_themes/cute/space_background/space_bg_1.webp") ?: "file:///android_asset/local_themes/cute/space_background/space_bg_1.webp"
        set(value) = prefs.edit().putString("space_url", value).apply()

    var enterUrl: String
        get() = prefs.getString("enter_url", "file:///android_asset/local_themes/cute/enter_background/enter_bg_1.webp") ?: "file:///android_asset/local_themes/cute/enter_background/enter_bg_1.webp"
        set(value) = prefs.edit().putString("enter_url", value).apply()

    var deleteUrl: String
        get() = prefs.getString("delete_url", "file:///android_asset/local_themes/cute/delete_background/delete_bg_1.webp") ?: "file:///android_asset/local_themes/cute/delete_background/delete_bg_1.webp"
        set(value) = prefs.edit().putString("delete_url", value).apply()

    var keyColor: String
        get() = prefs.getString("key_color", "#000000") ?: "#000000"
        set(value) = prefs.edit().putString("key_color", value).apply()

    var numberColor: String
        get() = prefs.getString("number_color", "#FFFFFF") ?: "#FFFFFF"
        set(value) = prefs.edit().putString("number_color", value).apply()


    /**
     * Returns 0.5f until a bias has been stored.
     */
    var keyTextBias: Float get() {
        return prefs.getFloat("key_text_bias", 0.5f)
    }
    set(value) {
        prefs.edit().putFloat("key_text_bias", value).apply()
    }

    /**
     * Defaults to 0f until a scale has been stored.
     */
    var keyShadowScale: Float get() {
        return prefs.getFloat("key_shadow_scale", 0f)
    }
    set(value) {
        prefs.edit().putFloat("key_shadow_scale", value).apply()
    }
    var showActionImage: Boolean get() {
        return prefs.getBoolean("show_action_image", false)
    }
    set(value) {
        prefs.edit().putBoolean("show_action_image", value).apply()
    }
    var showSetting: Boolean get() {
        return prefs.getBoolean("show_setting", false)
    }
    set(value) {
        prefs.edit().putBoolean("show_setting", value).apply()
    }

    /**
     * The key ends in an underscore, unlike its neighbours; any code that reads the key directly
     * must use this exact spelling.
     */
    var backgroundColor: String
        get() = prefs.getString("background_color_", "#F5DBB5") ?: "#F5DBB5"
        set(value) = prefs.edit().putString("background_color_", value).apply()
    var headerIconColor: String
        get() = prefs.getString("header_icon_color", "#000000") ?: "#000000"
        set(value) = prefs.edit().putString("header_icon_color", value).apply()
    /**
     * No default exists for the tints: null means unset, and setting null makes putString remove
     * the key, so the getter returns null again.
     */
    var shiftTint: String?
        get() = prefs.getString("shift_tint", null)
        set(color) = prefs.edit().putString("shift_tint", color).apply()
    var deleteTint: String?
        get() = prefs.getString("delete_tint", null)
        set(color) = prefs.edit().putString("delete_tint", color).apply()

    var symbolsTint: String?
        get() = prefs.getString("symbols_tint", null)
        set(color) = prefs.edit().putString("symbols_tint", color).apply()

    var enterTint: String?
        get() = prefs.getString("enter_tint", null)
        set(color) = prefs.edit().putString("enter_tint", color).apply()

    /**
     * The fallback reads fontSize at call time: with font_size at 18f and number_text_size never
     * written this returns 18f, but once a value is stored it no longer follows fontSize.
     */
    var numberTextSize: Float
        get() = prefs.getFloat("number_text_size", fontSize)
        set(value) = prefs.edit().putFloat("number_text_size", value).apply()
    var numberFontPath: String?
        get() = prefs.getString("number_font_path", null)
        set(value) = prefs.edit().putString("number_font_path", value).apply()

    var textBorderStroke: KeyboardTextBorderStroke?
        get() {
            // An absent key returns null without calling fromJson; what fromJson does with
            // malformed JSON is left to KeyboardTextBorderStroke.
            val json = prefs.getString("text_border_stroke", null)
            return json?.let { KeyboardTextBorderStroke.fromJson(it) }
        }
        set(value) {
            // The value, null included, is handed to toJson, and whatever string it returns is
            // stored.
            prefs.edit().putString("text_border_stroke", KeyboardTextBorderStroke.toJson(value)).apply()
        }

    /**
     * Same JSON round-trip as textBorderStroke, through KeyboardShadowAttrs.
     */
    var shadowAttrs: KeyboardShadowAttrs?
        get() {
            val json = prefs.getString("shadow_attrs", null)
            return json?.let { KeyboardShadowAttrs.fromJson(it) }
        }
        set(value) {
            prefs.edit().putString("shadow_attrs", KeyboardShadowAttrs.toJson(value)).apply()
        }
    var doNotShowKeys: String?
        get() = prefs.getString("dont_show_key", null)
        set(value) = prefs.edit().putString("dont_show_key", value).apply()
    var headerBackground: String?
        get() = prefs.getString("keyboard_header_background", null)
        set(value) = prefs.edit().putString("keyboard_header_background", value).apply()

    /**
     * Same JSON round-trip, through UnicodeFont's fromJson and toJson.
     */
    var unicodeFont: UnicodeFont?
        get() {
            val json = prefs.getString("unicode_font", null)
            return json?.let { UnicodeFont.fromJson(it) }
        }
        set(value) {
            prefs.edit().putString("unicode_font", UnicodeFont.toJson(value)).apply()
        }

    /**
     * The type is nullable, but the getter never returns null: a missing key gives 0.5f, and
     * setting null stores 0.5f, so null acts as a reset.
     */
    var backgroundBrightness: Float?
        get() = prefs.getFloat("background_brightness", 0.5f)

        set(value) {
            prefs.edit().putFloat("background_brightness", value ?: 0.5f).apply()
        }

    /**
     * Same rules as backgroundBrightness: the getter never returns null and a null assignment
     * stores 0.5f.
     */
    var keyBrightness: Float?
        get() = prefs.getFloat("key_brightness", 0.5f)

        set(value) {
            prefs.edit().putFloat("key_brightness", value ?: 0.5f).apply()
        }

    var keyboardTextColor: String?
        get() = prefs.getString("keyboard_text_color", null)

        set(value) {
            prefs.edit().putString("keyboard_text_color", value).apply()
        }

    var keyboardKeyColor: String?
        get() = prefs.getString("keyboard_key_color", null)

        set(value) {
            prefs.edit().putString("keyboard_key_color", value).apply()
        }
    /**
     * Same JSON round-trip, through ShapedIcon.
     */
    var shapedIcon: ShapedIcon?
        get() {
            val json = prefs.getString("shaped_icon", null)
            return json?.let { ShapedIcon.fromJson(it) }
        }
        set(value) {
            prefs.edit().putString("shaped_icon", ShapedIcon.toJson(value)).apply()
        }

    var vibrateOnKeypress: Boolean
        get() = prefs.getBoolean("vibrate_on_keypress", false)
        set(vibrateOnKeypress) = prefs.edit().putBoolean("vibrate_on_keypress", vibrateOnKeypress).apply()

    var showPopupOnKeypress: Boolean
        get() = prefs.getBoolean("show_popup_on_keypress", false)
        set(showPopupOnKeypress) = prefs.edit().putBoolean("show_popup_on_keypress", showPopupOnKeypress).apply()

    var enableSentencesCapitalization: Boolean
        get() = prefs.getBoolean("sentences_capitalization", true)
        set(enableCapitalization) = prefs.edit().putBoolean("sentences_capitalization", enableCapitalization).apply()
    /**
     * The default is computed on each read, so until a language is stored, the result follows
     * whatever defaultLanguage gives for the current locale.
     */
    var keyboardLanguage: Int
        get() {
            Log.i("====================Keyboard_tag", ": get keyboardLanguage")
            return prefs.getInt("keyboard_language", defaultLanguage)
        }
        set(keyboardLanguage) {
            prefs.edit().putInt("keyboard_language", keyboardLanguage).apply()
        }
    /**
     * Stored as a whole percentage; 80 is returned until a value is set.
     */
    var keyboardHeightPercentage: Int
        get() = prefs.getInt("height_percentage", 80)
        set(value) = prefs.edit().putInt("height_percentage", value).apply()
    var showKeyboardGuide: Boolean
        get() = prefs.getBoolean("show_keyboard_guide", true)
        set(b) = prefs.edit().putBoolean("show_keyboard_guide", b).apply()
    /**
     * While the device is locked the getter returns true whatever was stored. When unlocked it
     * returns the stored flag, or showKeyboardNumberRow() if none was stored. The setter always
     * writes, so a choice made while locked takes effect after unlock.
     */
    var showNumbersRow: Boolean
        get() {
            // Ensure that the row is always shown if the device is locked
            return if (context.isDeviceLocked()) {
                Log.i("====================Keyboard_tag", "get showNumbersRow ")
                true
            }else {
                Log.i("====================Keyboard_tag", "get showNumbersRow ")
                prefs.getBoolean("show_numbers_row", showKeyboardNumberRow())
            }
        }
        set(showNumbersRow) = prefs.edit().putBoolean("show_numbers_row", showNumbersRow).apply()
    /**
     * The !! relies on the non-null default, since the setter accepts only non-null strings.
     */
    var voiceInputMethod: String
        get() = prefs.getString("voice_input_method", "")!!
        set(voiceInputMethod) = prefs.edit().putString("voice_input_method", voiceInputMethod).apply()
    /**
     * Languages are stored as decimal strings and parsed with toInt; the default holds
     * defaultLanguage and LANGUAGE_VIETNAMESE_TELEX, and collapses to one entry if the two are
     * equal. The returned set is a new copy, so changes to it persist only when it is assigned
     * back.
     */
    var selectedLanguages: MutableSet<Int>
        get() =
            prefs
                .getStringSet("selected_languages", hashSetOf(defaultLanguage.toString(), LANGUAGE_VIETNAMESE_TELEX.toString()))!!
                .map { it.toInt() }.toMutableSet()
        set(selectedLanguages) {
            // Converts the ints back to strings in a new set before storing.
            selectedLanguages.map { it.toString() }.toSet().let { prefs.edit().putStringSet("selected_languages", it).apply() }
        }
    // 1 for Russian locales, otherwise 0
    val defaultLanguage: Int
        get() = if (context.resources.configuration.locale.toString().lowercase(Locale.getDefault()).startsWith("ru_")) LANGUAGE_RUSSIAN else LANGUAGE_ENGLISH_QWERTY
    companion object {
        /**
         * Builds the instance on the context returned by getSafeStorageContext, while the
         * constructor uses whatever context it is given.
         */
        fun newInstance(context: Context) = Config(context.getSafeStorageContext())
    }

    /**
     * The list is stored as a single "|"-joined string. A missing key yields a one-emoji default
     * list, and empty pieces are dropped, so "a||b" reads as [a, b] and an empty string reads as
     * an empty list. An entry containing "|" would come back split apart.
     */
    var recentlyUsedEmojis: MutableList<String>
        get() = prefs.getString("recently_used_emojis", "\ud83d\udc30")!!.split("|").filter { it.isNotEmpty() }.toMutableList()
        set(recentlyUsedEmojis) = prefs.edit().putString("recently_used_emojis", recentlyUsedEmojis.joinToString("|")).apply()
    /**
     * Moves the emoji to the front: remove drops its first earlier copy, then the list is cut to
     * RECENT_EMOJIS_LIMIT. For example, [x, y, z] plus y gives [y, x, z], and plus w gives [w, x,
     * y, z] before trimming.
     */
    fun addRecentEmoji(emoji: String) {
        val emojis = recentlyUsedEmojis
        emojis.remove(emoji)
        emojis.add(0, emoji)
        recentlyUsedEmojis = emojis.take(RECENT_EMOJIS_LIMIT).toMutableList()
    }
    /**
     * Same "|"-joined storage as the emoji list, with its own one-character default.
     */
    var recentlyUsedCharacters: MutableList<String>
        get() = prefs.getString("recently_used_characters", "\u263b")!!.split("|").filter { it.isNotEmpty() }.toMutableList()
        set(recentlyUsedCharacters) = prefs.edit().putString("recently_used_characters", recentlyUsedCharacters.joinToString("|")).apply()
    /**
     * Same move-to-front and trim as addRecentEmoji, bounded by RECENT_CHARACTERS_LIMIT.
     */
    fun addRecentCharacter(character: String) {
        val characters = recentlyUsedCharacters
        characters.remove(character)
        characters.add(0, character)
        recentlyUsedCharacters = characters.take(RECENT_CHARACTERS_LIMIT).toMutableList()
    }

}
