package com.zenlavo.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cbivBottomRightRadius = 2130968740;
        public static int cbivLeftBottomRadius = 2130968741;
        public static int cbivLeftTopRadius = 2130968742;
        public static int cbivRadius = 2130968743;
        public static int cbivRatio = 2130968744;
        public static int cbivTopRightRadius = 2130968745;
        public static int ccv_bottomRightRadius = 2130968746;
        public static int ccv_cornerRadius = 2130968747;
        public static int ccv_endColor = 2130968748;
        public static int ccv_startColor = 2130968749;
        public static int ccv_topLeftRadius = 2130968750;
        public static int centerColor = 2130968751;
        public static int defaultColor = 2130968944;
        public static int endColor = 2130969007;
        public static int selected = 2130969560;
        public static int startColor = 2130969626;

        private attr() {
        }
    }

    public static final class color {
        public static int background_gray = 2131099701;
        public static int background_main = 2131099702;
        public static int black = 2131099705;
        public static int black_0D = 2131099706;
        public static int black_141414 = 2131099709;
        public static int black_45 = 2131099711;
        public static int black_50 = 2131099713;
        public static int br_content_load_ads = 2131099721;
        public static int colorAccent = 2131099741;
        public static int colorPrimary = 2131099742;
        public static int colorPrimaryDark = 2131099743;
        public static int color_gray_ad = 2131099744;
        public static int cta_button = 2131099769;
        public static int dark_midnight = 2131099770;
        public static int dark_purple = 2131099771;
        public static int dark_transparent = 2131099772;
        public static int ghost_white = 2131099820;
        public static int gnt_ad_green = 2131099821;
        public static int gnt_black = 2131099822;
        public static int gnt_blue = 2131099823;
        public static int gnt_gray = 2131099824;
        public static int gnt_green = 2131099825;
        public static int gnt_outline = 2131099826;
        public static int gnt_red = 2131099827;
        public static int gnt_red_sd = 2131099828;
        public static int gnt_test_background_color = 2131099829;
        public static int gnt_test_background_color_2 = 2131099830;
        public static int gnt_white = 2131099831;
        public static int light_transparent = 2131099856;
        public static int lighter_transparent = 2131099857;
        public static int purple_fog = 2131100436;
        public static int reddish_orange = 2131100439;
        public static int test_color = 2131100463;
        public static int transparent = 2131100468;
        public static int white = 2131100485;
        public static int windsor_tan = 2131100489;

        private color() {
        }
    }

    public static final class dimen {
        public static int gnt_ad_indicator_bar_height = 2131166033;
        public static int gnt_ad_indicator_bottom_margin = 2131166034;
        public static int gnt_ad_indicator_height = 2131166035;
        public static int gnt_ad_indicator_text_size = 2131166036;
        public static int gnt_ad_indicator_top_margin = 2131166037;
        public static int gnt_ad_indicator_width = 2131166038;
        public static int gnt_default_margin = 2131166039;
        public static int gnt_media_view_weight = 2131166040;
        public static int gnt_medium_cta_button_height = 2131166041;
        public static int gnt_medium_template_bottom_weight = 2131166042;
        public static int gnt_medium_template_top_weight = 2131166043;
        public static int gnt_no_margin = 2131166044;
        public static int gnt_no_size = 2131166045;
        public static int gnt_small_cta_button_height = 2131166046;
        public static int gnt_text_row_weight = 2131166047;
        public static int gnt_text_size_large = 2131166048;
        public static int gnt_text_size_small = 2131166049;
        public static int native_language_cta_text_size = 2131166479;
        public static int native_language_media_height = 2131166480;
        public static int native_language_title_size = 2131166482;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ads_icon = 2131230995;
        public static int bg_ad_icon_intro = 2131231049;
        public static int bg_ad_icon_item_info_native = 2131231050;
        public static int bg_ad_icon_item_native = 2131231051;
        public static int bg_ad_icon_item_native_black = 2131231052;
        public static int bg_ad_icon_item_native_black_intro_new = 2131231053;
        public static int bg_ad_icon_item_native_intro = 2131231054;
        public static int bg_ad_icon_language = 2131231055;
        public static int bg_ad_icon_permission = 2131231056;
        public static int bg_ad_theme_country = 2131231057;
        public static int bg_ad_theme_dark = 2131231058;
        public static int bg_ad_theme_default = 2131231059;
        public static int bg_ad_theme_lofi = 2131231060;
        public static int bg_ad_theme_peaceful_meadow = 2131231061;
        public static int bg_ad_theme_pine_hill = 2131231062;
        public static int bg_ad_theme_starry_night = 2131231063;
        public static int bg_ad_theme_sunny = 2131231064;
        public static int bg_ad_theme_tropical_beach = 2131231065;
        public static int bg_ads_icon_default = 2131231066;
        public static int bg_border_ads_intro = 2131231067;
        public static int bg_border_ads_theme_country = 2131231068;
        public static int bg_border_ads_theme_country_for_transparent = 2131231069;
        public static int bg_border_ads_theme_default = 2131231070;
        public static int bg_border_ads_theme_default_transparent = 2131231071;
        public static int bg_border_ads_theme_drark = 2131231072;
        public static int bg_border_ads_theme_lofi = 2131231073;
        public static int bg_border_ads_theme_lofi_for_transparent = 2131231074;
        public static int bg_border_ads_theme_peaceful_meadow = 2131231075;
        public static int bg_border_ads_theme_peaceful_meadow_for_transparent = 2131231076;
        public static int bg_border_ads_theme_pine_hill = 2131231077;
        public static int bg_border_ads_theme_pine_hill_for_transparent = 2131231078;
        public static int bg_border_ads_theme_starry_night = 2131231079;
        public static int bg_border_ads_theme_starry_night_for_transparent = 2131231080;
        public static int bg_border_ads_theme_sunny = 2131231081;
        public static int bg_border_ads_theme_sunny_for_transparent = 2131231082;
        public static int bg_border_ads_theme_tropical_beach = 2131231083;
        public static int bg_border_ads_theme_tropical_beach_for_transparent = 2131231084;
        public static int bg_border_ads_white60 = 2131231085;
        public static int bg_border_permission = 2131231086;
        public static int bg_button_open_ads = 2131231091;
        public static int bg_button_open_ads_intro = 2131231092;
        public static int bg_button_open_ads_intro_case_2 = 2131231093;
        public static int bg_button_open_ads_pink = 2131231094;
        public static int bg_button_open_ads_theme_country = 2131231095;
        public static int bg_button_open_ads_theme_dark = 2131231096;
        public static int bg_button_open_ads_theme_default = 2131231097;
        public static int bg_button_open_ads_theme_lofi = 2131231098;
        public static int bg_button_open_ads_theme_peaceful_meadow = 2131231099;
        public static int bg_button_open_ads_theme_pine_hill = 2131231100;
        public static int bg_button_open_ads_theme_starry_night = 2131231101;
        public static int bg_button_open_ads_theme_sunny = 2131231102;
        public static int bg_button_open_ads_theme_tropical_beach = 2131231103;
        public static int bg_cta_button = 2131231113;
        public static int bg_dialog = 2131231114;
        public static int bg_dialog_update = 2131231117;
        public static int bg_gradient_radius_100 = 2131231125;
        public static int bg_in_loading_ads_content = 2131231127;
        public static int bg_label_ads_circle = 2131231148;
        public static int bg_load_holder_open_home_screen = 2131231149;
        public static int bg_native_fake_banner = 2131231151;
        public static int bg_native_filter_screen = 2131231152;
        public static int bg_native_intro_screen = 2131231153;
        public static int bg_native_intro_screen_case_2 = 2131231154;
        public static int bg_purchase_trial_blue = 2131231157;
        public static int bg_view_scan_result = 2131231181;
        public static int bg_view_scan_result_item_native = 2131231182;
        public static int bg_view_scan_result_item_native_small_bot = 2131231183;
        public static int bg_view_scan_result_language = 2131231184;
        public static int border_nav_ads = 2131231188;
        public static int br_border_ads = 2131231189;
        public static int br_border_ads_language = 2131231190;
        public static int br_border_ads_language_blue = 2131231191;
        public static int br_border_ads_success = 2131231192;
        public static int br_border_ads_white = 2131231193;
        public static int fonts_new_logo = 2131231259;
        public static int gnt_outline_shape = 2131231260;
        public static int gnt_rounded_corners_shape = 2131231261;
        public static int ic_ad_native = 2131231266;
        public static int ic_ad_native_collapable = 2131231267;
        public static int ic_close_native_full = 2131231330;
        public static int ic_close_update_dialog = 2131231334;
        public static int ic_coins_20dp = 2131231336;
        public static int ic_collapable_native_collapable = 2131231342;
        public static int ic_download_update_dialog = 2131231353;
        public static int ic_launcher_background = 2131231436;
        public static int ic_launcher_foreground = 2131231437;
        public static int ic_reward_20dp = 2131231479;
        public static int ic_reward_39dp = 2131231480;
        public static int ic_text_ad = 2131231519;
        public static int nativeborder = 2131231819;
        public static int thumb_banner_ad = 2131231864;

        private drawable() {
        }
    }

    public static final class font {
        public static int ballo_2_700 = 2131296257;
        public static int baloo_2_800 = 2131296260;
        public static int inter_400 = 2131296269;
        public static int inter_600 = 2131296270;
        public static int inter_700 = 2131296271;
        public static int muli_bold = 2131296273;
        public static int nerko_one_400 = 2131296274;
        public static int nunito_bold = 2131296275;
        public static int nunito_medium = 2131296276;
        public static int nunito_regular = 2131296277;
        public static int nunito_semi_bold = 2131296278;
        public static int roboto_bold_700 = 2131296282;
        public static int roboto_medium = 2131296283;
        public static int roboto_regular_400 = 2131296285;
        public static int sf_pro_text = 2131296290;

        private font() {
        }
    }

    public static final class id {
        public static int banner_container = 2131361917;
        public static int barrierTopMedia = 2131361927;
        public static int clRoot = 2131361980;
        public static int flLoading = 2131362130;
        public static int guideCenter = 2131362179;
        public static int imgIcon = 2131362202;
        public static int ivClose = 2131362246;
        public static int ivIcon = 2131362273;
        public static int lottieAnimationView = 2131362373;
        public static int mediaView = 2131362591;
        public static int shimmerContainer = 2131362767;
        public static int shimmer_container = 2131362768;
        public static int tag_banner_ad = 2131362841;
        public static int tag_native_ad = 2131362842;
        public static int tvAds = 2131362900;
        public static int tvDoLater = 2131362940;
        public static int tvMessageAds = 2131362989;
        public static int tvMsg = 2131362994;
        public static int tvOpenAds = 2131363001;
        public static int tvTitleAds = 2131363047;
        public static int tvUpdate = 2131363052;
        public static int unifiedAdView = 2131363062;
        public static int viewStart = 2131363078;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_before_show_inter = 2131558490;
        public static int dialog_loading_before_showing_ad = 2131558502;
        public static int dialog_loading_before_showing_open = 2131558503;
        public static int dialog_update = 2131558522;
        public static int holder_load_banner = 2131558552;
        public static int holder_load_item_native_home_ = 2131558553;
        public static int holder_load_native_banner = 2131558554;
        public static int holder_load_native_collab = 2131558555;
        public static int holder_load_native_full = 2131558556;
        public static int holder_load_native_full_after_inter = 2131558557;
        public static int holder_load_native_full_intro = 2131558558;
        public static int holder_load_native_full_preview = 2131558559;
        public static int holder_load_native_medium_bot = 2131558560;
        public static int holder_load_native_medium_bot_horizontal = 2131558561;
        public static int holder_load_native_medium_bot_without_icon = 2131558562;
        public static int holder_load_native_medium_bot_without_icon_small_cta = 2131558563;
        public static int holder_load_native_regular_bot = 2131558564;
        public static int holder_load_native_regular_bot_160dp = 2131558565;
        public static int holder_load_native_regular_bot_200dp = 2131558566;
        public static int holder_load_native_regular_bot_blue = 2131558567;
        public static int holder_load_native_regular_bot_coins = 2131558568;
        public static int holder_load_native_regular_bot_for_dialog = 2131558569;
        public static int holder_load_native_regular_bot_pink = 2131558570;
        public static int holder_load_native_regular_bot_small_cta_blue = 2131558571;
        public static int holder_load_native_regular_bot_small_cta_pink = 2131558572;
        public static int holder_load_native_regular_bot_sucess = 2131558573;
        public static int holder_load_native_small_bot = 2131558574;
        public static int layout_ad_banner = 2131558630;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int anim_progress_splash = 2131820552;
        public static int anim_splash = 2131820555;
        public static int anim_wellcomeback = 2131820559;
        public static int loading = 2131820571;
        public static int loading_circle_animation_green = 2131820572;

        private raw() {
        }
    }

    public static final class string {
        public static int ad_attribution = 2131886114;
        public static int app_name = 2131886131;
        public static int id_admob_banner = 2131886377;
        public static int id_admob_banner_colappase = 2131886378;
        public static int id_admob_banner_test = 2131886379;
        public static int id_admob_full = 2131886380;
        public static int id_admob_full_2 = 2131886381;
        public static int id_admob_full_launcher = 2131886382;
        public static int id_admob_full_launcher_2 = 2131886383;
        public static int id_admob_full_test = 2131886384;
        public static int id_admob_inter_special_theme = 2131886385;
        public static int id_admob_native_collab_setup_theme = 2131886386;
        public static int id_admob_native_dialog_permission = 2131886387;
        public static int id_admob_native_diy_backgrounds = 2131886388;
        public static int id_admob_native_diy_effects = 2131886389;
        public static int id_admob_native_diy_fonts = 2131886390;
        public static int id_admob_native_diy_icons = 2131886391;
        public static int id_admob_native_diy_keyboard = 2131886392;
        public static int id_admob_native_diy_sounds = 2131886393;
        public static int id_admob_native_exit = 2131886394;
        public static int id_admob_native_fonts = 2131886395;
        public static int id_admob_native_fonts_home = 2131886396;
        public static int id_admob_native_full_after_inter = 2131886397;
        public static int id_admob_native_full_intro = 2131886398;
        public static int id_admob_native_full_preview = 2131886399;
        public static int id_admob_native_intro = 2131886400;
        public static int id_admob_native_intro_1 = 2131886401;
        public static int id_admob_native_intro_3 = 2131886402;
        public static int id_admob_native_item_home_row_3 = 2131886403;
        public static int id_admob_native_item_home_row_7 = 2131886404;
        public static int id_admob_native_language = 2131886405;
        public static int id_admob_native_language_1_1 = 2131886406;
        public static int id_admob_native_language_1_2 = 2131886407;
        public static int id_admob_native_language_2_1 = 2131886408;
        public static int id_admob_native_language_2_2 = 2131886409;
        public static int id_admob_native_language_selected = 2131886410;
        public static int id_admob_native_permission = 2131886411;
        public static int id_admob_native_preview_theme = 2131886412;
        public static int id_admob_native_set_up_theme = 2131886413;
        public static int id_admob_native_test = 2131886414;
        public static int id_admob_native_theme_success = 2131886415;
        public static int id_admob_native_tutorial = 2131886416;
        public static int id_admob_open_ads = 2131886417;
        public static int id_admob_open_ads_test = 2131886418;
        public static int id_admob_rewarded = 2131886419;
        public static int id_admob_rewarded_1 = 2131886420;
        public static int id_admob_rewarded_diy_backgrounds = 2131886421;
        public static int id_admob_rewarded_diy_efects = 2131886422;
        public static int id_admob_rewarded_diy_fonts = 2131886423;
        public static int id_admob_rewarded_diy_icons = 2131886424;
        public static int id_admob_rewarded_diy_sounds = 2131886425;
        public static int id_admob_rewarded_test = 2131886426;
        public static int id_fontskeyboard_native_coins = 2131886427;
        public static int id_pub = 2131886428;
        public static int loading_ads = 2131886458;
        public static int loading_ads_inter = 2131886459;
        public static int welcome_back = 2131886973;

        private string() {
        }
    }

    public static final class style {
        public static int AdsAppTheme = 2131951616;
        public static int AdsCardViewStyle = 2131951617;
        public static int AppTheme = 2131951627;
        public static int AppTheme_Ads = 2131951628;
        public static int AppTheme_AdsHomeAdmob = 2131951629;
        public static int AppTheme_AdsIntroNativeAdmob = 2131951630;
        public static int AppTheme_AdsItemNativeAdmob = 2131951631;
        public static int AppTheme_AdsItemNativeAdmobBlack = 2131951632;
        public static int AppTheme_AdsLanguageNativeAdmob = 2131951633;
        public static int AppTheme_AdsPermissionAdmob = 2131951634;

        private style() {
        }
    }

    public static final class styleable {
        public static int CurvedCornerView_ccv_bottomRightRadius = 0;
        public static int CurvedCornerView_ccv_cornerRadius = 1;
        public static int CurvedCornerView_ccv_endColor = 2;
        public static int CurvedCornerView_ccv_startColor = 3;
        public static int CurvedCornerView_ccv_topLeftRadius = 4;
        public static int CustomBorderImageView_cbivBottomRightRadius = 0;
        public static int CustomBorderImageView_cbivLeftBottomRadius = 1;
        public static int CustomBorderImageView_cbivLeftTopRadius = 2;
        public static int CustomBorderImageView_cbivRadius = 3;
        public static int CustomBorderImageView_cbivRatio = 4;
        public static int CustomBorderImageView_cbivTopRightRadius = 5;
        public static int HorizontalGradientTextView_centerColor = 0;
        public static int HorizontalGradientTextView_defaultColor = 1;
        public static int HorizontalGradientTextView_endColor = 2;
        public static int HorizontalGradientTextView_selected = 3;
        public static int HorizontalGradientTextView_startColor = 4;
        public static int[] CurvedCornerView = {R.attr.ccv_bottomRightRadius, R.attr.ccv_cornerRadius, R.attr.ccv_endColor, R.attr.ccv_startColor, R.attr.ccv_topLeftRadius};
        public static int[] CustomBorderImageView = {R.attr.cbivBottomRightRadius, R.attr.cbivLeftBottomRadius, R.attr.cbivLeftTopRadius, R.attr.cbivRadius, R.attr.cbivRatio, R.attr.cbivTopRightRadius};
        public static int[] HorizontalGradientTextView = {R.attr.centerColor, R.attr.defaultColor, R.attr.endColor, R.attr.selected, R.attr.startColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082727;
        public static int remote_config_defaults = 2132082728;

        private xml() {
        }
    }
}
