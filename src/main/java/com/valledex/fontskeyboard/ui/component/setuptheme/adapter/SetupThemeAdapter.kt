/*
 * Supplies ViewPager2 with one page per setup tab, building a new fragment from the matching
 * factory whenever a page is created. The page count is the map size, three. Each position maps to
 * a factory by the map's insertion order.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeViewModel
import com.valledex.fontskeyboard.ui.component.setuptheme.SetupTab
import com.valledex.fontskeyboard.ui.component.setuptheme.fragment.SetupEffectsFragment
import com.valledex.fontskeyboard.ui.component.setuptheme.fragment.SetupFontsFragment
import com.valledex.fontskeyboard.ui.component.setuptheme.fragment.SetupSoundsFragment

class SetupThemeAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Stores factories rather than fragments, so every createFragment call returns a fresh
     * instance. mapOf keeps insertion order, so position 0 is fonts, 1 effects and 2 sounds.
     */
    private val fragments: Map<SetupTab, () -> BaseFragment<SetUpThemeViewModel, out ViewBinding>> = mapOf(
        SetupTab.FONTS to { SetupFontsFragment.newInstance() },
        SetupTab.EFFECTS to { SetupEffectsFragment.newInstance() },
        SetupTab.SOUNDS to { SetupSoundsFragment.newInstance() },
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): BaseFragment<SetUpThemeViewModel, out ViewBinding> {
        // An out-of-range position, such as 3 or -1, yields a fonts page instead of throwing.
        return fragments.values.elementAtOrNull(position)?.invoke() ?: SetupFontsFragment.newInstance()
    }
}
