package com.valledex.fontskeyboard.ui.component.diy

/**
 * Order matches the icon and name lists built in DiyActivity. adIndex is the tab's rewarded-ad
 * slot in RewardedVideoAdsForDiy (0 backgrounds to 4 sounds); the keyboards tab has none.
 */
enum class DiyTab(val adIndex: Int) {
    BACKGROUNDS(0),
    KEYBOARDS(-1),
    ICONS(1),
    FONTS(2),
    EFFECTS(3),
    SOUNDS(4)
}
