package com.valledex.fontskeyboard.ui.component.home

/**
 * Declared in the same order as the pages built by HomeTabAdapter and the bottom navigation items.
 */
enum class HomeTab {
    THEMES, FONTS, MINE, SETTINGS
}
