/*
 * Supplies the six pages of a ViewPager2 tab set and creates the fragment for each page position.
 * Positions are matched against DiyTab ordinals, so page order follows the declaration order of
 * that enum.
 */
package com.valledex.fontskeyboard.ui.component.diy.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.diy.DiyTab
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.fragment.BackgroundsFragment
import com.valledex.fontskeyboard.ui.component.diy.fragment.EffectsFragment
import com.valledex.fontskeyboard.ui.component.diy.fragment.FontsFragment
import com.valledex.fontskeyboard.ui.component.diy.fragment.IconsFragment
import com.valledex.fontskeyboard.ui.component.diy.fragment.KeyboardsFragment
import com.valledex.fontskeyboard.ui.component.diy.fragment.SoundsFragment

class DiyTabAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * Hard-coded count; pages past position 5 are never created, so it has to agree with the
     * number of tabs the host shows.
     */
    override fun getItemCount(): Int = 6

    /**
     * FragmentStateAdapter may call this again for a page whose fragment was destroyed, so it must
     * return a fresh fragment on every call.
     */
    override fun createFragment(position: Int): BaseFragment<DiyViewModel, out ViewBinding> {
        return when (position) {
            DiyTab.BACKGROUNDS.ordinal -> {
                BackgroundsFragment.newInstance()
            }

            DiyTab.KEYBOARDS.ordinal -> {
                KeyboardsFragment.newInstance()
            }

            DiyTab.ICONS.ordinal -> {
                IconsFragment.newInstance()
            }

            DiyTab.FONTS.ordinal -> {
                FontsFragment.newInstance()
            }

            DiyTab.EFFECTS.ordinal -> {
                EffectsFragment.newInstance()
            }

            else -> {
                // Any position that matches none of the five ordinals above, the sounds tab
                // included, gets SoundsFragment.
                SoundsFragment.newInstance()
            }
        }
    }
}
