/*
 * Intro page that shows a full-screen native ad with a close button that advances the host
 * IntroActivity. onViewCreated asks NativeAdsUtil to fill the ad container under the
 * "screen_intro" name, then wires the close listener. onResume sets isShowing and starts two
 * delayed callbacks on the shared view model. onPause clears isShowing and hides the button, so
 * callbacks that fire after the page is left do nothing.
 */
package com.valledex.fontskeyboard.ui.component.intro.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.valledex.fontskeyboard.databinding.FragmentIntroNativeFullBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.intro.IntroActivity
import com.valledex.fontskeyboard.ui.component.intro.IntroViewModel
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.NativeAdsUtil

class IntroNativeFullFragment : BaseFragment<
        IntroViewModel,
        FragmentIntroNativeFullBinding>() {

    /**
     * True between onResume and onPause; the delayed callbacks read it.
     */
    private var isShowing = true

    companion object {
        @JvmStatic
        fun newInstance() =
            IntroNativeFullFragment()
    }

    override val viewModel: IntroViewModel by activityViewModels()
    override fun getViewBinding(): FragmentIntroNativeFullBinding {
        return FragmentIntroNativeFullBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
    }

    override fun initListener() {
        // If the host is not an IntroActivity, the click does nothing.
        binding?.ivClose?.setOnClickListener {
            (activity as? IntroActivity)?.next()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            NativeAdsUtil.instance.showNativeAd(
                requireActivity(),
                it.nativeContainer,
                "screen_intro"
            )
        }

        initListener()
    }

    override fun onPause() {
        super.onPause()
        isShowing = false
        // Hiding the button here means it reappears only after the delay that starts on the next
        // resume.
        binding?.ivClose?.toInvisible()
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
        // Swiping to the next page is re-enabled after a delay
        viewModel.delayNativeFullSwipe {
            if((!isShowing)) return@delayNativeFullSwipe

            (activity as? IntroActivity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                it.enableViewpageUserInput(true)
            }
        }

        // The close button appears after a delay
        viewModel.delayNativeFullCloseButton {
            if((!isShowing)) return@delayNativeFullCloseButton
            // isAdded is checked because the fragment may have been detached before the delay
            // ends.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed && isAdded }?.run {
                binding?.ivClose?.toVisible()
            }
        }
    }
}
