/*
 * Lists the three setup tabs that SetupThemeAdapter uses as keys for its pages.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme

enum class SetupTab {
    FONTS, EFFECTS, SOUNDS
}
