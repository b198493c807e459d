package com.valledex.fontskeyboard.ui.component.diy

/**
 * Order matches the icon and name lists built in DiyActivity. The ordinal is also the tab's
 * rewarded-ad slot in RewardedVideoAdsForDiy (the keyboards tab has none).
 */
enum class DiyTab {
    BACKGROUNDS,
    KEYBOARDS,
    ICONS,
    FONTS,
    EFFECTS,
    SOUNDS
}
