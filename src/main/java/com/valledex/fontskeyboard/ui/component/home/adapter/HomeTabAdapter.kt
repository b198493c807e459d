/*
 * Builds the home pager's fragments by mapping each page position to the HomeTab entry at the same
 * index, so the enum's declaration order alone fixes which fragment sits on which page.
 */
package com.valledex.fontskeyboard.ui.component.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.fontskeyboard.ui.component.home.HomeTab
import com.valledex.fontskeyboard.ui.component.home.fragment.FontsFragment
import com.valledex.fontskeyboard.ui.component.home.fragment.MineFragment
import com.valledex.fontskeyboard.ui.component.home.fragment.SettingsFragment
import com.valledex.fontskeyboard.ui.component.home.fragment.ThemesFragment

/**
 * The four pages of the home screen, one per HomeTab, in its order.
 */
class HomeTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = HomeTab.entries.size

    /**
     * The when has no else branch, so a new HomeTab constant will not compile until it gets its
     * fragment here; positions stay below getItemCount, so the entries lookup stays in range.
     */
    override fun createFragment(position: Int): Fragment = when (HomeTab.entries[position]) {
        HomeTab.THEMES -> ThemesFragment.newInstance()
        HomeTab.FONTS -> FontsFragment.newInstance()
        HomeTab.MINE -> MineFragment.newInstance()
        HomeTab.SETTINGS -> SettingsFragment.newInstance()
    }
}
