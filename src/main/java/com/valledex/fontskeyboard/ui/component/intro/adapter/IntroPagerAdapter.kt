/*
 * Supplies the pages of an intro ViewPager2 from a list of fragment factories that is chosen once,
 * when the adapter is built. getItemCount reports the list size, and createFragment runs the
 * factory at the requested position, so every call builds a new fragment.
 */
package com.valledex.fontskeyboard.ui.component.intro.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.intro.IntroViewModel
import com.valledex.fontskeyboard.ui.component.intro.fragment.IntroFragment
import com.valledex.fontskeyboard.ui.component.intro.fragment.IntroNativeFullFragment

class IntroPagerAdapter(
    fragmentActivity: FragmentActivity,
    isShowNativeFull: Boolean
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * With isShowNativeFull on, positions 0 to 3 hold intro page 0, the native-full page, then
     * intro pages 1 and 2; with it off, positions 0 to 2 hold intro pages 0, 1 and 2.
     */
    private val fragments = if (isShowNativeFull) {
        mutableListOf<() -> BaseFragment<IntroViewModel, out ViewBinding>>(
            { IntroFragment.newInstance(0) },
            { IntroNativeFullFragment.newInstance() },
            { IntroFragment.newInstance(1) },
            { IntroFragment.newInstance(2) }
        )
    } else {
        mutableListOf<() -> BaseFragment<IntroViewModel, out ViewBinding>>(
            { IntroFragment.newInstance(0) },
            { IntroFragment.newInstance(1) },
            { IntroFragment.newInstance(2) }
        )
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): BaseFragment<IntroViewModel, out ViewBinding>  = fragments[position]()
}
