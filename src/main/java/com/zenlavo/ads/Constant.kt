/*
 * Holds the ads module's compile-time constants: Int item-type codes, Long delays and mode codes,
 * stored-entry and event strings, and most of all the string keys that code here passes to
 * Firebase Remote Config, such as IS_SHOW_INTER_ADS in CheckShowAdsUtil and CURRENT_VERSION in
 * DialogUpdateVersion. Because each value is a const, callers inline it. Changing a string changes
 * which parameter or stored entry is read, while renaming only the Kotlin identifier changes
 * nothing at runtime. Some identifiers differ from their values, so match keys to the console by
 * the string itself.
 */
package com.zenlavo.ads

/**
 * Four Int codes from 0 to 3; each must stay distinct, because code comparing against them can
 * tell the cases apart only by value.
 */
const val NONE_ITEM = 0
const val NATIVE_ITEM = 1
const val ITEM_ITEM = 2
const val CHOOSE_PHOTO = 3

const val MY_PREFERENCES = "Ads_Open"
/**
 * Two Long delays, 500 and 5000; no unit is fixed here, so keep any new value in the same unit the
 * calling code expects.
 */
const val DELAY_OPEN_ADS = 500L
const val SPLASH_DELAY_LOAD_ADS = 5000L
const val APP_AD_IMPRESSION = "c01h34"

const val APP_PREFS = "app_prefs"

const val ADMOD_AD_CLICK = "admob_ad_click"


/****** Firebase Remote Config *************************:*/

/**
 * App control
 */
const val MINIMUM_VERSION = "minimum_version"
/**
 * DialogUpdateVersion reads this key and MINIMUM_VERSION above with getLong and compares them
 * against the app's Int version code, so the Remote Config values must be whole numbers on the
 * same scale as that code.
 */
const val CURRENT_VERSION = "current_version"
const val MINIMUM_VERSION_TEST = "minimum_version_test"
const val CURRENT_VERSION_TEST = "current_version_test"
const val SHOW_DIALOG_UPDATE = "show_dialog_update"
const val SHOW_PREMIUM_AFTER_INTRO = "show_premium_after_intro"
const val SHOW_OPEN_IN_NEXT_TIME = "show_open_in_next_time"

/**
 * These three keys name gaps between ad shows; their value type and unit are decided by the code
 * that reads them, not here.
 */
const val DISTANCE_TIME_SHOW_OTHER_ADS = "distance_time_show_other_ads"
const val DISTANCE_TIME_SHOW_SAME_ADS = "distance_time_show_same_ads"
const val DISTANCE_TIME_SHOW_NATIVE = "distance_time_show_native"

/**
 * Ads position setting
 */
const val IS_SHOW_NATIVE_AT_INTRO = "is_show_native_at_intro"
const val IS_SHOW_NATIVE_FULL_AT_INTRO = "is_show_native_full_at_intro"
const val IS_SHOW_NATIVE_AT_INTRO_1 = "is_show_native_at_intro_1"
const val IS_SHOW_NATIVE_AT_INTRO_3 = "is_show_native_at_intro_3"
const val IS_SHOW_NATIVE_AT_LANGUAGE = "is_show_native_at_language"
const val IS_SHOW_NATIVE_AT_PERMISSION = "is_show_native_at_permission"
const val SCREEN_INTRO = "screen_intro"
const val SCREEN_INTRO_CASE_4_TAB_1 = "screen_intro_case_4_tab_1"
const val SCREEN_INTRO_CASE_4_TAB_3 = "screen_intro_case_4_tab_3"
const val SCREEN_INTRO_CASE_2_1 = "screen_intro_case_2_1"
const val SCREEN_INTRO_CASE_2_3 = "screen_intro_case_2_3"
const val SCREEN_INTRO_1 = "screen_intro_1"
const val SCREEN_INTRO_3 = "screen_intro_3"
const val SCREEN_LANGUAGE = "screen_language"
const val SCREEN_LANGUAGE_SELECTED = "screen_language_selected"
const val SCREEN_PERMISSION = "screen_permission"

/**
 * Global switch for ads
 */
const val IS_ENABLE_AD = "is_enable_ads"

/**
 * Switch For ADS
 */
const val IS_SHOW_INTER_ADS = "is_show_inter_ads"
/**
 * This key and IS_SHOW_INTER_ADS above are read with getBoolean in CheckShowAdsUtil;
 * IS_SHOW_OPEN_ADS gates checkShowOpenAd only, and checkLoadOpenAd ignores it.
 */
const val IS_SHOW_OPEN_ADS = "is_show_open_ads"
const val IS_SHOW_BANNER_AT_HOME = "is_show_banner_at_home"
const val IS_SHOW_ITEM_NATIVE_AT_HOME = "is_show_item_native_at_home"
const val IS_SHOW_NATIVE_AT_SET_UP_THEME = "is_show_native_at_set_up_theme"
const val IS_SHOW_NATIVE_AT_THEME_SUCCESS = "is_show_native_at_theme_success"
const val IS_SHOW_NATIVE_AT_TUTORIAL = "is_show_native_at_tutorial"
const val IS_SHOW_NATIVE_AT_PREVIEW_THEME = "is_show_native_at_preview_theme"
const val IS_SHOW_NATIVE_FULL_AT_PREVIEW_THEME = "is_show_native_full_at_preview_theme"
const val IS_SHOW_NATIVE_AT_FONTS_HOME = "is_show_native_at_fonts_home"
const val IS_SHOW_NATIVE_EXIT_DIALOG = "is_show_native_exit_dialog"
/**
 * IS_SHOW_NATIVE is the general native switch read by both checkShowNativeAd overloads; the
 * per-screen native keys around it are separate parameters and are not consulted by those checks.
 */
const val IS_SHOW_NATIVE = "is_show_native"
const val IS_SHOW_NATIVE_AT_FONTS = "is_show_native_at_fonts"
const val IS_SHOW_NATIVE_AT_DIY_KEYBOARD = "is_show_native_at_diy_keyboard"
const val IS_SHOW_NATIVE_AT_COINS = "is_show_native_at_coins"
/**
 * The Kotlin name says AP but the string says at; Remote Config sees only the string.
 */
const val IS_SHOW_INTER_AP_SPLASH = "is_show_inter_at_splash"

const val IS_SHOW_NATIVE_AFTER_INTER = "is_show_native_after_inter"

/** SCREEN ****/
const val SCREEN_TUTORIAL = "screen_tutorial"
const val SCREEN_THEME_SUCCESS = "screen_theme_success"
const val SCREEN_SET_UP_THEME = "screen_set_up_theme"
const val SCREEN_PREVIEW_THEME = "screen_preview_theme"
const val SCREEN_NATIVE_FULL_PREVIEW = "screen_native_full_preview"
const val SCREEN_LANGUAGE_BLUE = "screen_language_blue"
const val SCREEN_LANGUAGE_PINK = "screen_language_pink"
const val SCREEN_LANGUAGE_SELECTED_BLUE = "screen_language_selected_blue"
const val SCREEN_LANGUAGE_SELECTED_PINK = "screen_language_selected_pink"
const val SCREEN_DIY_KEYBOARD = "screen_diy_keyboard"
const val SCREEN_FONTS_HOME = "screen_fonts_home"
const val SCREEN_FONTS = "screen_fonts"
const val SCREEN_COINS = "screen_coins"


/** NATIVE POSITION */
const val FONTS_NATIVE_POSITION = "fonts_native_position"
const val HOME_FONTS_NATIVE_POSITION = "home_fonts_native_position"

/** INtER RULE AT KEYBOARD DIY */
const val TIME_CLICK_NAV_BAR = "time_click_nav_bar"
const val TIME_CLICK_ACTION = "time_click_action"
const val RULE_SHOW_INTER_DIY_NAV_BAR = "rule_show_inter_diy_nav_bar"

/**
 * Type show Ads
 */
const val COLLAPSIBLE_BANNER_ADS = "collapsible"


/**
 * val native position
 */
const val TOP_POSITION = "top"
/**
 * A position value must equal one of these two lowercase strings exactly to match.
 */
const val BOTTOM_POSITION = "bottom"


/**
 * Type show ads
 */
const val SHOW_DISTANCE_TIME = 1L
/**
 * The three mode codes are Long, 1 to 3, which matches the Long type that Remote Config getLong
 * returns; the third mode's name combines the first two.
 */
const val SHOW_BY_CLICK = 2L
const val SHOW_BY_TIME_AND_CLICK = 3L

const val DISTANCE_ADS_ITEM_SCREEN_HOME = "distance_ads_item_screen_home"

const val DIALOG_EXIT_APP = "dialog_exit_app"
const val NUMBER_CLICK_ADS_TO_LIMIT = "number_click_ads_to_limit"

/**
 * Language
 */
const val KEYBOARD_LANGUAGE_ = "keyboard_language_"
/**
 * Both values end in an underscore, so they read as prefixes that are joined with a further value
 * to form a full key.
 */
const val EC_KEYBOARD_ = "EC_keyboard_"

/**
 * Notify
 */
const val SHOW_NOTIFY = "show_notify"
const val CLICK_NOTIFY = "click_notify"

/**
 * Permissions
 */
const val DIALOG_PERMISSION = "dialog_permission"
const val USE_DIALOG_FOR_PERMISSION = "use_dialog_for_permission"


/**
 * Test device id
 */
const val TEST_DEVICE_ADMOB = "A209475606B05E2BDF988495DD250BE6"


/**
 * Fetch remote config time
 */
const val FETCH_TIME = 0L


const val DISTANCE_APPLY_THEME_BY_REWARD = "distance_apply_theme_by_reward"
const val APPLY_SPECIAL_THEME = "apply_special_theme"
const val KEY_ID_THEME = "key_id_theme"

/** Support keyboard theme save*/
const val SAVE_KEYBOARD_THEME_ID_ = "save_"
/**
 * Like the language prefixes, these end in an underscore; the category prefix also begins with the
 * id prefix's text, so a search by prefix for the id entries would match category entries too.
 */
const val SAVE_KEYBOARD_THEME_CATEGORY_ = "save_category_"


/** Diy Keyboard */
const val SCREEN_DIY_FONTS = "screen_diy_fonts"
const val SCREEN_DIY_EFFECTS = "screen_diy_effects"
const val SCREEN_DIY_SOUNDS = "screen_diy_sounds"
const val SCREEN_DIY_ICONS = "screen_diy_icons"
const val SCREEN_DIY_BACKGROUNDS = "screen_diy_backgrounds"

const val DIY_FONTS_NATIVE_POSITION = "diy_fonts_native_position"
const val DIY_EFFECTS_NATIVE_POSITION = "diy_effects_native_position"
const val DIY_SOUNDS_NATIVE_POSITION = "diy_sounds_native_position"
const val DIY_ICONS_NATIVE_POSITION = "diy_icons_native_position"
const val DIY_BACKGROUNDS_NATIVE_POSITION = "diy_backgrounds_native_position"


const val NATIVE_HOME_ROW_3 = "native_home_row_3"
const val NATIVE_HOME_ROW_7 = "native_home_row_7"

const val IS_SHOW_ITEM_NATIVE_DIY_FONTS = "is_show_item_native_diy_fonts"
const val IS_SHOW_ITEM_NATIVE_DIY_EFFECTS = "is_show_item_native_diy_effects"
const val IS_SHOW_ITEM_NATIVE_DIY_SOUNDS = "is_show_item_native_diy_sounds"
const val IS_SHOW_ITEM_NATIVE_DIY_ICONS = "is_show_item_native_diy_icons"
const val IS_SHOW_ITEM_NATIVE_DIY_BACKGROUNDS = "is_show_item_native_diy_backgrounds"
const val RULE_INTER_NAV_BAR = "rule_inter_nav_bar"
const val RULE_SHOW_INTER = "rule_show_inter"
