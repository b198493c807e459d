package com.valledex.fontskeyboard.ui.component.diy

/**
 * Order matches the icon and name lists built in DiyActivity.
 */
enum class DiyTab {
    BACKGROUNDS,
    KEYBOARDS,
    ICONS,
    FONTS,
    EFFECTS,
    SOUNDS
}
