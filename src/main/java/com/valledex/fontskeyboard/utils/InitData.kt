/*
 * Supplies the built-in font, sound and effect catalogues, and moves keyboard appearance settings
 * between the Context's config object and JSON snapshots in AppPreferences. The three catalogue
 * functions build new lists on each call through the private factories at the bottom. Those
 * factories keep the id, the two path or resource values and isPro (as premium), and drop every
 * other flag. Theme data flows from config into a KeyboardTheme, through Gson to a string under
 * "theme" and/or "theme_temp", and back the same way through getCurrentTheme/getCurrentThemeTemp
 * and the setUse functions. The save functions read config, so config must be updated before they
 * are called, as setThemeData does.
 */
package com.valledex.fontskeyboard.utils

import android.content.Context
import android.util.Log
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.zenlavo.ads.AppPreferences
import com.google.gson.Gson

/**
 * Returns 27 fonts with ids 1 to 27, in the order the picker receives them. Each entry's isPro is
 * false, so every Font comes out with premium = false. isNew and isCustomStyle are accepted by the
 * private Font factory but never reach the model. The list is mutable and newly built on each
 * call, so a caller may reorder or filter it without affecting later calls. thumbResId is a
 * compiled drawable resource id passed through unchanged, and path is relative to the app's
 * assets.
 */
fun getLocalFont(context: Context): MutableList<Font> {
    // Each Font(...) call below binds to the private factory at the end of the file, because only
    // that factory declares the named parameters thumbResId/isNew/isPro/isCustomStyle together.
    // Adding or changing an argument name here must match that factory, or the call will no longer
    // compile.
    return mutableListOf(
        Font(
            id = 1,
            thumbResId = R.drawable.thumb_font_bilasay,
            path = "local_fonts/blisay_400.otf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 2,
            thumbResId = R.drawable.thumb_font_gilroy,
            path = "local_fonts/gilroy_italic_400.otf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 3,
            thumbResId = R.drawable.thumb_font_awesome_time,
            path = "local_fonts/awesome_christmas_demo_400.otf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 4,
            thumbResId = R.drawable.thumb_font_fun_play,
            path = "local_fonts/funplay_400.otf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 5,
            thumbResId = R.drawable.thumb_font_kimberly_asley,
            path = "local_fonts/kimberly_aslay_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 6,
            thumbResId = R.drawable.thumb_font_noto_serif,
            path = "local_fonts/noto_serif_700.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 7,
            thumbResId = R.drawable.thumb_font_overcame,
            path = "local_fonts/overcame_700.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 8,
            thumbResId = R.drawable.thumb_font_milky,
            path = "local_fonts/milky_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 9,
            thumbResId = R.drawable.thumb_font_silkscreen,
            path = "local_fonts/silkscreen_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 10,
            thumbResId = R.drawable.thumb_font_normal,
            path = "local_fonts/inter_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 11,
            thumbResId = R.drawable.thumb_font_inknut_antiqua,
            path = "local_fonts/inknut_antiqua_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 12,
            thumbResId = R.drawable.thumb_font_italianta,
            path = "local_fonts/italiana_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 13,
            thumbResId = R.drawable.thumb_font_inika,
            path = "local_fonts/inika_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 14,
            thumbResId = R.drawable.thumb_font_itim,
            path = "local_fonts/itim_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 15,
            thumbResId = R.drawable.thumb_font_irish_grover,
            path = "local_fonts/irish_grover_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 16,
            thumbResId = R.drawable.thumb_font_henny_penny,
            path = "local_fonts/henny_penny_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 17,
            thumbResId = R.drawable.thumb_font_beiruti,
            path = "local_fonts/beiruti_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 18,
            thumbResId = R.drawable.thumb_font_impact,
            path = "local_fonts/impact_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 19,
            thumbResId = R.drawable.thumb_font_handlee,
            path = "local_fonts/handlee_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 20,
            thumbResId = R.drawable.thumb_font_moutains_of_christmas,
            path = "local_fonts/moutain_of_christmas_700.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 21,
            thumbResId = R.drawable.thumb_font_nerko_one,
            path = "keyboard_themes/font/font/nerko_one_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 22,
            thumbResId = R.drawable.thumb_font_cute_font,
            path = "local_fonts/cute_font_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 23,
            thumbResId = R.drawable.thumb_font_fredoka_one,
            path = "local_fonts/fredoka_700.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 24,
            thumbResId = R.drawable.thumb_font_baloo_2,
            path = "local_fonts/baloo_2_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 25,
            thumbResId = R.drawable.thumb_font_nunito,
            path = "local_fonts/nunito_600.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = false
        ),
        Font(
            id = 26,
            thumbResId = R.drawable.thumb_font_gluten,
            path = "local_fonts/gluten_600.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        ),
        Font(
            id = 27,
            thumbResId = R.drawable.thumb_font_lobster,
            path = "local_fonts/lobster_400.ttf",
            isNew = false,
            isPro = false,
            isCustomStyle = true
        )
    )
}

/**
 * Returns 16 sounds with ids 1 to 16. Entry 1 is special: its path is empty and its thumb is a
 * drawable resource id rather than an asset URI. For ids 2 to 16 the numbering is shifted by one,
 * so id n uses thumb_(n-1).webp and sound_(n-1).ogg. For example, id 7 maps to thumb_6.webp and
 * sound_6.ogg. Only ids 1, 7 and 10 have isPro false, so those three come out with premium = false
 * and the other 13 with premium = true.
 */
fun getLocalSounds(): MutableList<Sound> {
    return mutableListOf(
        Sound(
            id = 1,
            thumbPath = R.drawable.thumb_sound_none.toString(),
            path = "",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Sound(
            id = 2,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_1.webp",
            path = "local_sounds/sounds/sound_1.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 3,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_2.webp",
            path = "local_sounds/sounds/sound_2.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 4,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_3.webp",
            path = "local_sounds/sounds/sound_3.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 5,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_4.webp",
            path = "local_sounds/sounds/sound_4.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 6,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_5.webp",
            path = "local_sounds/sounds/sound_5.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 7,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_6.webp",
            path = "local_sounds/sounds/sound_6.ogg",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Sound(
            id = 8,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_7.webp",
            path = "local_sounds/sounds/sound_7.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 9,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_8.webp",
            path = "local_sounds/sounds/sound_8.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 10,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_9.webp",
            path = "local_sounds/sounds/sound_9.ogg",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Sound(
            id = 11,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_10.webp",
            path = "local_sounds/sounds/sound_10.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 12,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_11.webp",
            path = "local_sounds/sounds/sound_11.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 13,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_12.webp",
            path = "local_sounds/sounds/sound_12.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 14,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_13.webp",
            path = "local_sounds/sounds/sound_13.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 15,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_14.webp",
            path = "local_sounds/sounds/sound_14.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Sound(
            id = 16,
            thumbPath = "file:///android_asset/local_sounds/thumbs/thumb_15.webp",
            path = "local_sounds/sounds/sound_15.ogg",
            isNew = false,
            isPro = true,
            isDeletable = false
        )
    )
}

/**
 * Built-in effect catalogue, rebuilt as a fresh mutable list on every call. Each thumbPath becomes
 * the Effect's path and "local" its category (the Effect function at the end). Entry 1 has an empty
 * thumbPath.
 */
fun getLocalEffects(): MutableList<Effect> {
    return mutableListOf(
        Effect(
            id = 1,
            thumbPath = "",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 2,
            thumbPath = "file:///android_asset/local_effects/img_effect_1.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 3,
            thumbPath = "file:///android_asset/local_effects/img_effect_2.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 4,
            thumbPath = "file:///android_asset/local_effects/img_effect_3.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 5,
            thumbPath = "file:///android_asset/local_effects/img_effect_4.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 6,
            thumbPath = "file:///android_asset/local_effects/img_effect_24.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 7,
            thumbPath = "file:///android_asset/local_effects/img_effect_6.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 8,
            thumbPath = "file:///android_asset/local_effects/img_effect_7.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 9,
            thumbPath = "file:///android_asset/local_effects/img_effect_8.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 10,
            thumbPath = "file:///android_asset/local_effects/img_effect_9.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 11,
            thumbPath = "file:///android_asset/local_effects/img_effect_10.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 12,
            thumbPath = "file:///android_asset/local_effects/img_effect_11.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 13,
            thumbPath = "file:///android_asset/local_effects/img_effect_12.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 14,
            thumbPath = "file:///android_asset/local_effects/img_effect_13.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 15,
            thumbPath = "file:///android_asset/local_effects/img_effect_14.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 16,
            thumbPath = "file:///android_asset/local_effects/img_effect_15.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 17,
            thumbPath = "file:///android_asset/local_effects/img_effect_16.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 18,
            thumbPath = "file:///android_asset/local_effects/img_effect_17.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 19,
            thumbPath = "file:///android_asset/local_effects/img_effect_18.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 20,
            thumbPath = "file:///android_asset/local_effects/img_effect_19.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 21,
            thumbPath = "file:///android_asset/local_effects/img_effect_20.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 22,
            thumbPath = "file:///android_asset/local_effects/img_effect_21.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 23,
            thumbPath = "file:///android_asset/local_effects/img_effect_22.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 24,
            thumbPath = "file:///android_asset/local_effects/img_effect_23.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 25,
            thumbPath = "file:///android_asset/local_themes/marvel/symbols_background/symbols_bg_1.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 26,
            thumbPath = "file:///android_asset/local_themes/marvel/enter_background/enter_bg_2.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 27,
            thumbPath = "file:///android_asset/local_themes/kpop/shift_background/shift_bg_1.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 28,
            thumbPath = "file:///android_asset/local_themes/cartoon/enter_background/enter_bg_3.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 29,
            thumbPath = "file:///android_asset/local_themes/cartoon/delete_background/delete_bg_4.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 30,
            thumbPath = "file:///android_asset/local_themes/aesthetic/enter_background/enter_bg_1.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 31,
            thumbPath = "file:///android_asset/local_themes/aesthetic/symbols_background/symbols_bg_2.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 32,
            thumbPath = "file:///android_asset/local_themes/space/shift_background/shift_bg_3.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 33,
            thumbPath = "file:///android_asset/local_themes/space/shift_background/shift_bg_3.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 34,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/shift_background/shift_bg_17.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 35,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/shift_background/shift_bg_18.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 36,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/symbols_background/symbols_bg_19.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 37,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/shift_background/shift_bg_20.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 38,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/enter_background/enter_bg_20.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 39,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/symbols_background/symbols_bg_20.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 40,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/enter_background/enter_bg_18.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 41,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/delete_background/delete_bg_17.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 42,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/symbols_background/symbols_bg_17.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 43,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/enter_background/enter_bg_17.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 44,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/shift_background/shift_bg_14.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 45,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/symbols_background/symbols_bg_14.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        ),
        Effect(
            id = 46,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/enter_background/enter_bg_14.webp",
            path = "local",
            isNew = false,
            isPro = true,
            isDeletable = false
        ),
        Effect(
            id = 47,
            thumbPath = "file:///android_asset/local_themes/lunarnewyear/delete_background/delete_bg_14.webp",
            path = "local",
            isNew = false,
            isPro = false,
            isDeletable = false
        )
    )
}

/**
 * Captures the Context's current config as a KeyboardTheme and persists it under both "theme" and
 * "theme_temp". After this call, getCurrentTheme and getCurrentThemeTemp return equal snapshots
 * until saveThemeTemp overwrites the temp key. setThemeData calls this after it has copied a theme
 * into config, and the JvmName wrapper saveCurrentThemeOf calls it for callers that pass the
 * Context as an argument.
 */
fun Context.saveCurrentTheme() {
    // The snapshot always gets id -1 and empty strings in the second and fourth positional slots,
    // whatever the config holds. config.backgroundUrl goes in the third slot, and setUseSaveTheme
    // reads it back from background. showActionImage is not part of the snapshot; instead the two
    // setUse functions set it to a fixed value. The field list here must stay the same as in
    // saveThemeTemp and the three restore functions, or a value saved here will not be restored,
    // or will be restored from the wrong field.
    val theme = KeyboardTheme(
        -1,
        "",
        config.backgroundUrl,
        "",
        keyBackground = config.keyUrl,
        keyColor = config.keyColor,
        numberBackground = config.numberUrl,
        numberColor = config.numberColor,
        shiftBackground = config.shiftUrl,
        symbolsBackground = config.symbolsUrl,
        spaceBackground = config.spaceUrl,
        enterBackground = config.enterUrl,
        deleteBackground = config.deleteUrl,
        soundPath = config.soundPath,
        effectPath = config.effectPath,
        fontPath = config.fontPath,
        textSize = config.fontSize,
        backgroundColor = config.backgroundColor,
        headerIconColor = config.headerIconColor,
        shiftTint = config.shiftTint,
        deleteTint = config.deleteTint,
        symbolsTint = config.symbolsTint,
        enterTint = config.enterTint,
        keyTextBias = config.keyTextBias,
        keyShadowScale = config.keyShadowScale,
        shadowAttrs = config.shadowAttrs,
        numberSize = config.numberTextSize,
        numberFontPath = config.numberFontPath,
        textBorderStroke = config.textBorderStroke,
        backgroundBrightness = config.backgroundBrightness,
        keyBrightness = config.keyBrightness,
        keyboardTextColor = config.keyboardTextColor,
        keyboardKeyColor = config.keyboardKeyColor,
        shapedIcon = config.shapedIcon,
        doNotShowKeys = config.doNotShowKeys,
        headerBackground = config.headerBackground
    )
    // Writes the theme's string form to the log at error level on every save, tagged "=========".
    // This happens only here, not in saveThemeTemp.
    Log.e(
        "=========",
        "saveCurrentTheme: " + theme
    )
    // Gson serializes the theme's fields by reflection. A field added to KeyboardTheme is
    // therefore stored automatically, but it is only filled if it is also set in the constructor
    // call above.
    val jThemes: String = Gson().toJson(theme)
    // The same JSON string goes to both keys, so the stored and temporary themes match after this
    // call.
    AppPreferences.putData("theme", jThemes)
    AppPreferences.putData("theme_temp", jThemes)
}

/**
 * Reads the snapshot written by saveCurrentTheme or setThemeData. Returns null only when nothing
 * is stored under "theme", meaning the stored value is empty. setUseSaveTheme relies on that null
 * to leave config untouched.
 */
fun getCurrentTheme(): KeyboardTheme? {
    // The empty default stands in for "never saved", so an absent key and a stored empty string
    // lead to the same null result.
    val json: String = AppPreferences.getData("theme", "")

    // Only non-empty text is parsed. Text that is not valid JSON for KeyboardTheme makes Gson
    // throw here rather than return null, and this function does not catch it.
    if (json.isNotEmpty()) {
        return Gson().fromJson(json, KeyboardTheme::class.java)
    }
    return null
}

/**
 * Captures the same set of config values as saveCurrentTheme, but writes only "theme_temp". The
 * value under "theme" is left as it was. The two keys can differ after this call: setUseSaveTheme
 * then brings back the last full save, and setUseTempTheme applies this snapshot. Unlike
 * saveCurrentTheme, nothing is logged.
 */
fun Context.saveThemeTemp() {
    // Same field mapping as in saveCurrentTheme: id -1, empty second and fourth slots, and
    // config.backgroundUrl in the third slot. A change to one of the two constructor calls must be
    // mirrored in the other.
    val themeTemp = KeyboardTheme(
        -1,
        "",
        config.backgroundUrl,
        "",
        keyBackground = config.keyUrl,
        keyColor = config.keyColor,
        numberBackground = config.numberUrl,
        numberColor = config.numberColor,
        shiftBackground = config.shiftUrl,
        symbolsBackground = config.symbolsUrl,
        spaceBackground = config.spaceUrl,
        enterBackground = config.enterUrl,
        deleteBackground = config.deleteUrl,
        soundPath = config.soundPath,
        effectPath = config.effectPath,
        fontPath = config.fontPath,
        textSize = config.fontSize,
        backgroundColor = config.backgroundColor,
        headerIconColor = config.headerIconColor,
        shiftTint = config.shiftTint,
        deleteTint = config.deleteTint,
        symbolsTint = config.symbolsTint,
        enterTint = config.enterTint,
        keyTextBias = config.keyTextBias,
        keyShadowScale = config.keyShadowScale,
        shadowAttrs = config.shadowAttrs,
        numberSize = config.numberTextSize,
        numberFontPath = config.numberFontPath,
        textBorderStroke = config.textBorderStroke,
        backgroundBrightness = config.backgroundBrightness,
        keyBrightness = config.keyBrightness,
        keyboardTextColor = config.keyboardTextColor,
        keyboardKeyColor = config.keyboardKeyColor,
        shapedIcon = config.shapedIcon,
        doNotShowKeys = config.doNotShowKeys,
        headerBackground = config.headerBackground
    )
    // Only the temp key is overwritten. For example, after saveCurrentTheme with background A and
    // then saveThemeTemp with background B, "theme" still holds A and "theme_temp" holds B.
    val jThemes: String = Gson().toJson(themeTemp)
    AppPreferences.putData("theme_temp", jThemes)
}

/**
 * Counterpart of getCurrentTheme for the "theme_temp" key. It returns null when that key is empty
 * or unset. The temp key is written by both saveCurrentTheme and saveThemeTemp, so it can be
 * non-null even if only the full save has ever run.
 */
fun getCurrentThemeTemp(): KeyboardTheme? {
    // As with "theme", the empty default stands for an unset key.
    val jTheme: String = AppPreferences.getData("theme_temp", "")

    // Invalid JSON makes Gson throw here, just as in getCurrentTheme; there is no fallback to
    // null.
    if (jTheme.isNotEmpty()) {
        return Gson().fromJson(jTheme, KeyboardTheme::class.java)
    }
    // A null result makes setUseTempTheme skip every assignment.
    return null
}

/**
 * Copies the snapshot stored under "theme" back into config, field for field. It restores every
 * config value that the save functions write, and nothing else. If no theme was saved, config is
 * left exactly as it was.
 */
fun Context.setUseSaveTheme() {
    // The let block runs only when a snapshot was found, so the assignments below happen as a
    // group or not at all. Each one writes to config; whether config persists each write is up to
    // config, not this function.
    getCurrentTheme()?.let {
        config.fontPath = it.fontPath
        config.fontSize = it.textSize
        config.backgroundUrl = it.background
        config.keyUrl = it.keyBackground
        config.keyColor = it.keyColor
        config.numberUrl = it.numberBackground
        config.numberColor = it.numberColor
        config.shiftUrl = it.shiftBackground
        config.symbolsUrl = it.symbolsBackground
        config.spaceUrl = it.spaceBackground
        config.enterUrl = it.enterBackground
        config.deleteUrl = it.deleteBackground
        config.backgroundColor = it.backgroundColor
        config.headerIconColor = it.headerIconColor
        config.soundPath = it.soundPath
        config.effectPath = it.effectPath
        // Applying the saved theme always turns showActionImage off. Applying the temp theme turns
        // it on, so this flag is how later code can tell which of the two was applied last.
        config.showActionImage = false
        config.shiftTint = it.shiftTint
        config.deleteTint = it.deleteTint
        config.symbolsTint = it.symbolsTint
        config.enterTint = it.enterTint
        config.keyTextBias = it.keyTextBias
        config.keyShadowScale = it.keyShadowScale
        config.shadowAttrs = it.shadowAttrs
        config.numberTextSize = it.numberSize
        config.numberFontPath = it.numberFontPath
        config.textBorderStroke = it.textBorderStroke
        config.doNotShowKeys = it.doNotShowKeys
        config.headerBackground = it.headerBackground
        config.backgroundBrightness = it.backgroundBrightness
        config.keyBrightness = it.keyBrightness
        config.keyboardTextColor = it.keyboardTextColor
        config.keyboardKeyColor = it.keyboardKeyColor
        config.shapedIcon = it.shapedIcon
    }
}


/**
 * Same restore as setUseSaveTheme, but it reads from "theme_temp". That key holds whichever ran
 * last, saveCurrentTheme or saveThemeTemp. With the example of background A saved and B as temp,
 * this sets config.backgroundUrl to B. Calling setUseSaveTheme afterwards puts A back.
 */
fun Context.setUseTempTheme() {
    // A missing or empty temp key makes this a no-op, including for showActionImage.
    getCurrentThemeTemp()?.let {
        config.fontPath = it.fontPath
        config.fontSize = it.textSize
        config.backgroundUrl = it.background
        config.keyUrl = it.keyBackground
        config.keyColor = it.keyColor
        config.numberUrl = it.numberBackground
        config.numberColor = it.numberColor
        config.shiftUrl = it.shiftBackground
        config.symbolsUrl = it.symbolsBackground
        config.spaceUrl = it.spaceBackground
        config.enterUrl = it.enterBackground
        config.deleteUrl = it.deleteBackground
        config.backgroundColor = it.backgroundColor
        config.headerIconColor = it.headerIconColor
        config.soundPath = it.soundPath
        config.effectPath = it.effectPath
        // Unlike setUseSaveTheme, applying the temp snapshot turns showActionImage on.
        config.showActionImage = true
        config.shiftTint = it.shiftTint
        config.deleteTint = it.deleteTint
        config.symbolsTint = it.symbolsTint
        config.enterTint = it.enterTint
        config.keyTextBias = it.keyTextBias
        config.keyShadowScale = it.keyShadowScale
        config.shadowAttrs = it.shadowAttrs
        config.numberTextSize = it.numberSize
        config.numberFontPath = it.numberFontPath
        config.textBorderStroke = it.textBorderStroke
        config.doNotShowKeys = it.doNotShowKeys
        config.headerBackground = it.headerBackground
        config.backgroundBrightness = it.backgroundBrightness
        config.keyBrightness = it.keyBrightness
        config.keyboardTextColor = it.keyboardTextColor
        config.keyboardKeyColor = it.keyboardKeyColor
        config.shapedIcon = it.shapedIcon
    }
}

/**
 * Copies a caller-supplied theme into config, then persists config under both keys through
 * saveCurrentTheme. The snapshot is rebuilt from config, so its id and second and fourth slots
 * come out as -1 and empty strings, not the values of the theme passed in. showActionImage is not
 * changed here.
 */
fun Context.setThemeData(theme: KeyboardTheme) {
    config.fontPath = theme.fontPath
    config.fontSize = theme.textSize
    config.backgroundUrl = theme.background
    config.keyUrl = theme.keyBackground
    config.keyColor = theme.keyColor
    config.numberUrl = theme.numberBackground
    config.numberColor = theme.numberColor
    config.shiftUrl = theme.shiftBackground
    config.symbolsUrl = theme.symbolsBackground
    config.spaceUrl = theme.spaceBackground
    config.enterUrl = theme.enterBackground
    config.deleteUrl = theme.deleteBackground
    config.backgroundColor = theme.backgroundColor
    config.headerIconColor = theme.headerIconColor
    config.soundPath = theme.soundPath
    config.effectPath = theme.effectPath
    config.shiftTint = theme.shiftTint
    config.deleteTint = theme.deleteTint
    config.symbolsTint = theme.symbolsTint
    config.enterTint = theme.enterTint
    config.keyTextBias = theme.keyTextBias
    config.keyShadowScale = theme.keyShadowScale
    config.shadowAttrs = theme.shadowAttrs
    config.numberTextSize = theme.numberSize
    config.numberFontPath = theme.numberFontPath
    config.textBorderStroke = theme.textBorderStroke
    config.doNotShowKeys = theme.doNotShowKeys
    config.headerBackground = theme.headerBackground
    config.backgroundBrightness = theme.backgroundBrightness
    config.keyBrightness = theme.keyBrightness
    config.keyboardTextColor = theme.keyboardTextColor
    config.keyboardKeyColor = theme.keyboardKeyColor
    config.shapedIcon = theme.shapedIcon

    // This call has no arguments and an implicit Context receiver, so it resolves to the extension
    // saveCurrentTheme, not the one-argument wrapper below. It must come after all the assignments
    // above, because it builds the stored JSON by reading config.
    saveCurrentTheme()
}

@JvmName("saveCurrentThemeOf")
fun saveCurrentTheme(context: Context) = context.saveCurrentTheme()

/**
 * Explicit-argument form of saveThemeTemp, given a separate JVM name for the same reason as above.
 */
@JvmName("saveThemeTempOf")
fun saveThemeTemp(context: Context) = context.saveThemeTemp()

/**
 * Explicit-argument form of setUseSaveTheme. Like the extension, it does nothing when "theme" is
 * empty.
 */
@JvmName("setUseSaveThemeOf")
fun setUseSaveTheme(context: Context) = context.setUseSaveTheme()

/**
 * Explicit-argument form of setUseTempTheme. It also sets showActionImage to true when a temp
 * snapshot exists.
 */
@JvmName("setUseTempThemeOf")
fun setUseTempTheme(context: Context) = context.setUseTempTheme()

/**
 * Explicit-argument form of setThemeData. It applies the theme to config and then writes both
 * preference keys.
 */
@JvmName("setThemeDataOf")
fun setThemeData(context: Context, theme: KeyboardTheme) = context.setThemeData(theme)

// The catalogues above name their fields after an older schema; these map them onto the models.
private fun Font(id: Int, thumbResId: Int, path: String, isNew: Boolean, isPro: Boolean, isCustomStyle: Boolean) =
    Font(id, thumbResId, path, premium = isPro)

/**
 * Drops isNew and isDeletable and keeps isPro as premium. The inner call names premium, which this
 * factory does not declare, so it binds to the Sound model itself rather than back to this
 * function. Being private, this factory is reached only from getLocalSounds.
 */
private fun Sound(id: Int, thumbPath: String, path: String, isNew: Boolean, isPro: Boolean, isDeletable: Boolean) =
    Sound(id, thumbPath, path, premium = isPro)

/**
 * Same adapter pattern for effects: isNew and isDeletable are discarded, and isPro becomes
 * premium. thumbPath and path are passed on positionally in that order, so the model's second and
 * third constructor parameters receive them. Reordering the model's parameters would silently swap
 * the two strings.
 */
private fun Effect(id: Int, thumbPath: String, path: String, isNew: Boolean, isPro: Boolean, isDeletable: Boolean) =
    Effect(id, thumbPath, path, premium = isPro)
