package com.zenlavo.ads.enum_

enum class InterNavCase {
    /**
     * Not Show Interstitial Ads at the app start and not show Ads by Click event
     */
    NOT_SHOW_ADS,
    /**
     * Show Interstitial Ads at the app start after a delay
     */
    SHOW_ADS_BY_TIME,
    /**
     * Show Interstitial Ads by Click Event only
     */
    SHOW_ADS_BY_CLICK,
    /**
     * Show Interstitial Ads at the app start after a delay and by Click Event
     */
    SHOW_ADS_BY_TIME_AND_CLICK;

    companion object{
        /**
         * Matches by ordinal, so reordering entries changes the mapping; an out-of-range value
         * throws NoSuchElementException.
         */
        fun fromInt(value: Int) = entries.first { it.ordinal == value }
    }
}
