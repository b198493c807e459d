/*
 * Supplies the three intro pages to a ViewPager2 through FragmentStateAdapter, which asks for each
 * fragment by position when it is needed. Position 0 and 1 map to the first two tab fragments, and
 * any other position falls through to the third.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.fontskeyboard.ui.base.BaseSimpleFragment
import com.valledex.fontskeyboard.ui.component.intro.case_4.tab.IntroCase4Tab1Fragment
import com.valledex.fontskeyboard.ui.component.intro.case_4.tab.IntroCase4Tab2Fragment
import com.valledex.fontskeyboard.ui.component.intro.case_4.tab.IntroCase4Tab3Fragment

class TabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): BaseSimpleFragment<out ViewBinding> {
        return when (position) {
            0 -> IntroCase4Tab1Fragment.newInstance()
            1 -> IntroCase4Tab2Fragment.newInstance()
            else -> IntroCase4Tab3Fragment.newInstance()
        }
    }

    /**
     * Fixed at 3 to match the branches in createFragment; raising it without adding a branch would
     * show the third tab again.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
