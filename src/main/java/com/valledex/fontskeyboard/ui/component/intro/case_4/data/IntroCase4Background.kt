/*
 * Holds the asset URIs, in page order, that BackgroundAdapter loads with Glide; the order of the
 * entries sets the order of the pages.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.data

enum class IntroCase4Background(val path: String) {
    Tab1("file:///android_asset/intro/case_4/bg_intro_case_4_tab_1.webp"),
    Tab2("file:///android_asset/intro/case_4/bg_intro_case_4_tab_3.webp"),
    Tab3("file:///android_asset/intro/case_4/bg_intro_case_4_tab_2_1.webp");
}
