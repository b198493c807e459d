/*
 * Shows the third intro tab, which needs no animation. Once the view is created, Glide loads a
 * content image into ivImage and a background into ivBg from the app's assets. Neither load has a
 * listener, so nothing waits on them.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.tab

import android.os.Bundle
import android.view.View
import com.valledex.fontskeyboard.databinding.FragmentIntroCase4Tab3Binding
import com.valledex.fontskeyboard.ui.base.BaseSimpleFragment
import com.bumptech.glide.Glide

class IntroCase4Tab3Fragment : BaseSimpleFragment<FragmentIntroCase4Tab3Binding>() {
    override fun getViewBinding(): FragmentIntroCase4Tab3Binding {
        return FragmentIntroCase4Tab3Binding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initListener() = Unit

    private fun initData() {
        binding.apply {
            val glide = Glide.with(root)
            val url = "file:///android_asset/intro/case_4/content/img_tab_3.webp"
            // Each image appears whenever its load finishes; the two loads need no set order.
            glide.load(url).into(ivImage)
            val urlResTab3 = "file:///android_asset/intro/case_4/bg_intro_case_4_tab_3.webp"
            glide.load(urlResTab3).into(ivBg)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment is created without a Bundle.
         */
        @JvmStatic
        fun newInstance(): IntroCase4Tab3Fragment {
            return IntroCase4Tab3Fragment()
        }
    }
}
