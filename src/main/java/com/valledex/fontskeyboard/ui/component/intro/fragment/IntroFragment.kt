/*
 * Shows one of three intro pages, chosen by an integer stored in the fragment's arguments.
 * newInstance writes the index into a Bundle, and getViewBinding reads it back to inflate the
 * matching page layout. onViewCreated then checks which binding class it holds and loads that
 * page's drawables into its image views with Glide. The view model comes from the host activity.
 */
package com.valledex.fontskeyboard.ui.component.intro.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.FragmentIntroFirstPageBinding
import com.valledex.fontskeyboard.databinding.FragmentIntroSecondPageBinding
import com.valledex.fontskeyboard.databinding.FragmentIntroThirdPageBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.intro.IntroViewModel
import com.bumptech.glide.Glide

class IntroFragment : BaseFragment<
        IntroViewModel,
        ViewBinding>() {

    companion object {
        /**
         * Key under which newInstance stores the page index and getViewBinding reads it.
         */
        const val INTRO_FRAGMENT_INDEX = "intro_fragment_index"

        @JvmStatic
        fun newInstance(index: Int) =
            IntroFragment().apply {
                arguments = Bundle().apply {
                    putInt(INTRO_FRAGMENT_INDEX, index)
                }
            }
    }

    /**
     * activityViewModels scopes the model to the host activity, so every intro page shares one
     * instance.
     */
    override val viewModel: IntroViewModel by activityViewModels()
    override fun getViewBinding(): ViewBinding {
        // Without arguments the first page is shown
        return when (arguments?.getInt(INTRO_FRAGMENT_INDEX) ?: 0) {
            0 -> FragmentIntroFirstPageBinding.inflate(layoutInflater)
            1 -> FragmentIntroSecondPageBinding.inflate(layoutInflater)
            else -> {
                FragmentIntroThirdPageBinding.inflate(layoutInflater)
            }
        }
    }

    override fun observeViewModel() {

    }

    override fun initListener() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Branches on the binding's concrete class, so these cases must match the types
            // getViewBinding can return. A binding of any other type gets no images.
            when (this) {
                is FragmentIntroFirstPageBinding -> {
                    Glide.with(requireContext())
                        .load(R.drawable.img_intro_first)
                        .into(ivImg)
                }

                is FragmentIntroSecondPageBinding -> {
                    Glide.with(requireContext())
                        .load(R.drawable.img_intro_second)
                        .into(ivImg)
                    // The second and third pages both put the first page's drawable behind their
                    // own image, in ivBgImg.
                    Glide.with(requireContext())
                        .load(R.drawable.img_intro_first)
                        .into(ivBgImg)
                }

                is FragmentIntroThirdPageBinding -> {
                    Glide.with(requireContext())
                        .load(R.drawable.img_intro_multi_lang)
                        .into(ivImg)

                    Glide.with(requireContext())
                        .load(R.drawable.img_intro_first)
                        .into(ivBgImg)
                }
            }
        }

    }
}
