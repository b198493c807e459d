/*
 * Holds the compile-time values the app shares: preference and intent keys, language codes and
 * numeric layout ids, and list limits. It also holds remote and asset path pieces, default theme
 * values, billing product ids, analytics event names and font file paths. Wherever one of these
 * strings is used as a stored key or an external id, the string value is what matters. Renaming
 * the Kotlin constant is harmless, but changing its value loses the link to data or ids already
 * created under the old text. QWERTY_ORDER is the only non-const value. It lists 36 keys: the
 * digits 1 through 0, then the three letter rows of a QWERTY layout from top to bottom.
 */
package com.valledex.fontskeyboard.constant

// Data Store
const val APP_KEYBOARD_VALUE_PREFS = "app_keyboard_value_prefs"
const val START_PURCHASE_FROM_INTRO = "start_purchase_from_intro"

// Language
const val EN = "en"
const val RU = "ru"
const val HI = "hi"
const val AR = "ar"
const val ES = "es"
const val FR = "fr"
const val TH = "th"
const val CALLER = "caller"
const val MS = "ms"
/**
 * The value is "in", the legacy code that java.util.Locale reports for Indonesian, rather than
 * "id".
 */
const val IN = "in"
const val DE = "de"
const val PT = "pt"
const val JA = "ja"
const val KO = "ko"
const val ZH = "zh"
const val TW = "tw"
const val VI = "vi"
const val PL = "pl"
const val FA = "fa"

// Language keys
const val LANGUAGE_ENGLISH_QWERTY = 0
/**
 * Layout ids are distinct integers, not list positions. No constant here uses 21, and ARABIC (25)
 * is declared before ESPERANTO (23), so code that maps these ids must look them up by value rather
 * than index by declaration order.
 */
const val LANGUAGE_RUSSIAN = 1
const val LANGUAGE_FRENCH_AZERTY = 2
const val LANGUAGE_ENGLISH_QWERTZ = 3
const val LANGUAGE_SPANISH = 4
const val LANGUAGE_GERMAN = 5
const val LANGUAGE_ENGLISH_DVORAK = 6
const val LANGUAGE_ROMANIAN = 7
const val LANGUAGE_SLOVENIAN = 8
const val LANGUAGE_BULGARIAN = 9
const val LANGUAGE_TURKISH_Q = 10
const val LANGUAGE_LITHUANIAN = 11
const val LANGUAGE_BENGALI = 12
const val LANGUAGE_GREEK = 13
const val LANGUAGE_NORWEGIAN = 14
const val LANGUAGE_SWEDISH = 15
const val LANGUAGE_DANISH = 16
const val LANGUAGE_FRENCH_BEPO = 17
const val LANGUAGE_VIETNAMESE_TELEX = 18
const val LANGUAGE_POLISH = 19
const val LANGUAGE_UKRAINIAN = 20
const val LANGUAGE_ARABIC = 25
const val LANGUAGE_ESPERANTO = 23
const val LANGUAGE_CHUVASH = 22
const val LANGUAGE_HEBREW = 24
const val LANGUAGE_CENTRAL_KURDISH = 26
const val LANGUAGE_BELARUSIAN_CYRL = 27
const val LANGUAGE_BELARUSIAN_LATN = 28
const val LANGUAGE_PORTUGUESE = 29
const val LANGUAGE_JAPANESE_QWERTY = 30


// Language & region keys
const val LANGUAGE_KEY = "language_key"
const val REGION_KEY = "region_key"

// Limit
const val RECENT_CHARACTERS_LIMIT = 36
/**
 * MAX_KEYS_PER_MINI_ROW is separate from the two recent-item limits. RECENT_CHARACTERS_LIMIT and
 * RECENT_EMOJIS_LIMIT happen to share the value 36 but are independent constants, so either can
 * change alone.
 */
const val MAX_KEYS_PER_MINI_ROW = 9
const val RECENT_EMOJIS_LIMIT = 36

// Server url
const val BASE_IMAGE_PATH = "https://content.example/keyboard-server/master/"
/**
 * DIFF_KEY_REMOTE_DATA has no leading slash but does have a trailing one. It therefore joins
 * cleanly after BASE_IMAGE_PATH, which ends in a slash, as base + fragment + file name without
 * doubled or missing separators.
 */
const val DIFF_KEY_REMOTE_DATA = "keyboard_themes/"

/**
 * These are relative paths with no scheme, unlike the default theme image URLs further down, which
 * carry a full asset URL.
 */
const val CHARACTER_SPEC_FILE_PATH = "media/character_spec.txt"
const val EMOJI_SPEC_FILE_PATH = "media/emoji_spec.txt"
const val LANGUAGE_VN_TELEX = "language/extension.json"

// Intent & SharedPrefs
const val KEYBOARD_LANGUAGE = "keyboard_language"
const val SELECTED_LANGUAGES = "selected_languages"
const val SET_INTRO = "set_intro"
const val SET_LANGUAGE = "set_language"
const val SET_PERMISSION = "set_permission"
const val GET_BY_COINS = "get_by_coins"
const val START_BY_NOTIFY = "start_by_notify"
const val ACTION = "action"
const val ACTION_CHANGE_KEYBOARD_LANGUAGE = "action_change_keyboard_language"
const val ACTION_SHOW_SWITCH_KEYBOARD_LANGUAGE_DIALOG = "action_show_switch_keyboard_language_dialog"
const val FROM_NEW_TASK = "from_new_task"
const val REDIRECT_TO_PREMIUM = "redirect_to_premium"
const val FOR_USE_FEATURE = "for_use_feature"
const val ACTION_SHUFFLE_DATA = "action_shuffle_data"
const val ID = "id"
const val THEME = "theme"
const val THEME_TEMP = "theme_temp"
const val FONT_PATH = "font_path"
const val SHOW_SETTING = "show_setting"
const val SOUND_PATH = "sound_path"
const val EFFECT_PATH = "effect_path"
const val FONT_SIZE = "font_size"
const val NUMBER_FONT_PATH = "number_font_path"
const val NUMBER_TEXT_SIZE = "number_text_size"
const val KEYBOARD_TEXT_COLOR = "keyboard_text_color"
const val KEYBOARD_KEY_COLOR = "keyboard_key_color"
const val KEYBOARD_HEADER_BACKGROUND = "keyboard_header_background"
const val SHAPED_ICON = "shaped_icon"
const val TEXT_BORDER_STROKE = "text_border_stroke"
const val SHADOW_ATTRS = "shadow_attrs"
const val TEXT_COLOR = "text_color"
const val KEY_URL = "key_url"
const val NUMBER_URL = "number_url"
const val SHIFT_URL = "shift_url"
const val DELETE_URL = "delete_url"
const val SPACE_URL = "space_url"
const val SYMBOLS_URL = "symbols_url"
const val ENTER_URL = "enter_url"
const val BACKGROUND_URL = "background_url"
const val PRIMARY_COLOR = "primary_color"
/**
 * Every default theme image is an Android asset URL under local_themes/cute, with one subfolder
 * per key role and the file suffix _1.webp. Replacing a default means keeping both the folder
 * layout and the file name.
 */
const val DEFAULT_KEY_URL = "file:///android_asset/local_themes/cute/key_background/key_bg_1.webp"
const val DEFAULT_NUMBER_URL = "file:///android_asset/local_themes/cute/number_background/number_bg_1.webp"
const val DEFAULT_SHIFT_URL = "file:///android_asset/local_themes/cute/shift_background/shift_bg_1.webp"
const val DEFAULT_DELETE_URL = "file:///android_asset/local_themes/cute/delete_background/delete_bg_1.webp"
const val DEFAULT_SPACE_URL = "file:///android_asset/local_themes/cute/space_background/space_bg_1.webp"
const val DEFAULT_SYMBOLS_URL = "file:///android_asset/local_themes/cute/symbols_background/symbols_bg_1.webp"
const val DEFAULT_ENTER_URL = "file:///android_asset/local_themes/cute/enter_background/enter_bg_1.webp"
const val DEFAULT_BACKGROUND_URL = "file:///android_asset/local_themes/cute/background/background_1.webp"
/**
 * Default colors are #RRGGBB hex strings, a format android.graphics.Color.parseColor accepts.
 */
const val DEFAULT_KEY_COLOR = "#000000"
const val DEFAULT_NUMBER_COLOR = "#FFFFFF"
const val DEFAULT_BACKGROUND_COLOR = "#F5DBB5"
const val DEFAULT_HEADER_ICON_COLOR = "#000000"
const val KEY_BRIGHTNESS = "key_brightness"
const val KEY_COLOR = "key_color"
const val NUMBER_COLOR = "number_color"
const val BACKGROUND_COLOR = "background_color"
const val BACKGROUND_BRIGHTNESS = "background_brightness"
/**
 * This differs from BACKGROUND_COLOR only by the trailing underscore, which makes it a different
 * key string; keep the two apart when editing.
 */
const val BACKGROUND_COLOR_ = "background_color_"
const val KEY_TEXT_BIAS = "key_text_bias"
const val KEY_SHADOW_SCALE = "key_shadow_scale"
const val DEFAULT_KEY_TEXT_BIAS = 0.5f
const val DEFAULT_KEY_SHADOW_SCALE = 0f
const val UNICODE_FONT = "unicode_font"
const val RECENTLY_USED_CHARACTERS = "recently_used_characters"
const val RECENTLY_USED_EMOJIS = "recently_used_emojis"
const val APP_HAS_BEEN_RATED = "app_has_been_rated"
const val DONT_SHOW_KEY = "dont_show_key"
const val SAVE_SUCCESS_COUNT = "save_success_count"
const val TRY_NOW_SUCCESS = "try_now_success"
const val IS_NEW_SESSION = "is_new_session"
const val SURPRISE_THEME = "surprise_theme"
const val UPDATE_UI = "update_ui"

// Theme
const val CUSTOM_PRIMARY_COLOR = "custom_primary_color"
const val CUSTOM_ACCENT_COLOR = "custom_accent_color"
const val CUSTOM_BACKGROUND_COLOR = "custom_background_color"
const val CUSTOM_TEXT_COLOR = "custom_text_color"
const val SHOW_ACTION_IMAGE = "show_action_image"
const val ENABLE_SOUND = "enable_sound"
const val SOUND_VOLUME = "sound_volume"
const val VIBRATE_ON_KEYPRESS = "vibrate_on_keypress"
const val SHOW_POPUP_ON_KEYPRESS = "show_popup_on_keypress"
const val SENTENCES_CAPITALIZATION = "sentences_capitalization"
const val VOICE_INPUT_METHOD = "voice_input_method"
const val ACCENT_COLOR = "accent_color"
const val HEADER_ICON_COLOR = "header_icon_color"
const val BACKGROUND = "background"
const val DELETE_TINT = "delete_tint"
const val ENTER_TINT = "enter_tint"
const val SHIFT_TINT = "shift_tint"
const val SYMBOLS_TINT = "symbols_tint"
const val HEADER = "header"
const val HEIGHT_PERCENTAGE = "height_percentage"
const val IS_GLOBAL_THEME_ENABLED = "is_global_theme_enabled"
const val IS_SYSTEM_THEME_ENABLED = "is_system_theme_enabled"

// Gift events
const val REWARD_GIFT = "use_reward_gift"
const val DAILY_GIFT = "use_daily_gift"
const val SHARE_GIFT = "use_share_gift"
const val RATE_GIFT = "use_rate_gift"

// Number constant
const val SHOW_KEY_BORDERS = "show_key_borders"
const val SHOW_NUMBERS_ROW = "show_numbers_row"
const val COINS_2500 = 2500
const val COINS_700 = 700
const val LOCAL = "local"
/**
 * The value is in milliseconds (3000L is 3 seconds). It is typed as Long, like
 * MILLISECOND_PER_DAY, so it can be passed to millisecond APIs that take a Long without
 * conversion.
 */
const val SPLASH_DELAY = 3000L

// Other string
const val INPUT_METHOD_SUBTYPE_VOICE = "voice"
const val KB_TAG = "====================Keyboard_tag"
/**
 * These are standard MIME types: message/rfc822 for email messages and text/plain for plain text.
 */
const val TYPE_MESSAGE = "message/rfc822"
const val TYPE_TEXT = "text/plain"
const val EMAIL_RESPONSE = "teammarketing@company.example"
const val OTHER_APP = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"
/**
 * The value ends with "id=", so a package name is appended directly to form a store details link,
 * as base + packageName.
 */
const val BASE_PATH_IN_PLAY_STORE = "https://play.google.com/store/apps/details?id="

const val EMAIL_APP_ID = "com.google.android.gm"

// String file download
const val DOT_ZIP = ".zip"
/**
 * DOT_ZIP and DOT_WEBP both include the leading dot, so they are appended directly; for example,
 * name + DOT_ZIP gives "name.zip".
 */
const val DOT_WEBP = ".webp"

// Intent request code
const val SHARE_APP_REQUEST_CODE = 999

// Delay time
const val MILLISECOND_PER_DAY: Long = 86400000

// --- Buy item ---
const val PRODUCT_ID = "asian_mobile_fonts_keyboard"
/**
 * The three subscription product ids are separate strings, and billing lookups need the exact
 * text. The three BASE_*_COST_ID values differ only in the word for their period.
 */
const val PRODUCT_ID_V37 = "ver_37_asian_mobile_fonts_keyboard"
const val PRODUCT_ID_V40 = "ver_40_asian_mobile_fonts_keyboard"
const val BASE_WEEKLY_COST_ID = "asm-fonts-keyboard-weekly-cost"
const val BASE_MONTHLY_COST_ID = "asm-fonts-keyboard-monthly-cost"
const val BASE_YEARLY_COST_ID = "asm-fonts-keyboard-yearly-cost"
/**
 * Store ids must match character for character. "700_coin" is singular while "2500_coins" is
 * plural, so copy the string rather than build it from the coin count.
 */
const val IN_APP_700_COINS = "700_coin"
const val IN_APP_2500_COINS = "2500_coins"

// Event tracking
const val PREMIUM_PURCHASE_APPLY = "premium_purchase_apply"
/**
 * Events come in purchase and click pairs per feature, such as PREMIUM_PURCHASE_FONTS with
 * PREMIUM_FONT_CLICK. The Kotlin names and the values differ slightly (FONT versus fonts), and it
 * is the value that ends up in the tracked event.
 */
const val PREMIUM_APPLY_CLICK = "premium_apply_click"
const val PREMIUM_PURCHASE_FONTS = "premium_purchase_fonts"
const val PREMIUM_FONT_CLICK = "premium_fonts_click"
const val PREMIUM_PURCHASE_EFFECTS = "premium_purchase_effects"
const val PREMIUM_EFFECT_CLICK = "premium_effects_click"
const val PREMIUM_PURCHASE_SOUNDS = "premium_purchase_sounds"
const val PREMIUM_SOUND_CLICK = "premium_sounds_click"
const val EVENT_CLAIM_NOW_ONE_TIME_DEAL = "click_claim_now_one_time_deal"
const val EVENT_PURCHASED_ONE_TIME_DEAL = "purchased_one_time_deal"
const val FEEDBACK_FEATURE_NOT_WORKING = "feedback_feature_not_working"
const val FEEDBACK_LOW_QUALITY = "feedback_low_quality"
const val FEEDBACK_OTHER = "feedback_other"
const val FEEDBACK_TOO_MANY_ADS = "feedback_too_many_ads"

// Font file paths
const val ORINIGAL_SUFER_400 = "local_fonts/orinigal_sufer_400.ttf"
const val TITL_NEON_400 = "local_fonts/tilt_neon_400.ttf"
const val RIBEYE_400 = "local_fonts/ribeye_400.ttf"
const val VNI_VARI_400 = "local_fonts/vni_vari_400.ttf"
const val DEFAULT_FONT_PATH = "local_fonts/inter_600.ttf"
const val ITIM_400 = "local_fonts/itim_400.ttf"
const val ROCKWELL_400 = "local_fonts/rockwell_400.ttf"
const val PHILOSOPHOR_400 = "local_fonts/philosopher_400.ttf"
const val RISQUE_400 = "local_fonts/risque_400.ttf"
const val TRISPACE_400 = "local_fonts/trispace_400.ttf"

// URL web policy
const val PRIVACY = "https://company.example/privacy"

// Key map
val QWERTY_ORDER: List<Char> = listOf(
	'1', '2', '3', '4', '5',
	'6', '7', '8', '9', '0',
	'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p',
	'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l',
	'z', 'x', 'c', 'v', 'b', 'n', 'm'
)
