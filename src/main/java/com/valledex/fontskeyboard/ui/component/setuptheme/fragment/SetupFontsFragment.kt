/*
 * Shows a grid of fonts and two sliders, one for keyboard height and one for font size, using the
 * SetUpThemeViewModel scoped to the host activity. Each list from the view model's fonts LiveData
 * goes to addFontsData, which builds the adapter and grid on the first list and afterwards only
 * passes new lists to the adapter. The sliders write straight to the context's config and then
 * call showKeyboard(true) on the view model. Taps on a font are passed to the view model's
 * onClickFont.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.FragmentSetupFontsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeViewModel
import com.valledex.fontskeyboard.ui.component.setuptheme.adapter.SetupFontsAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.zenlavo.ads.NativeType
import kotlin.jvm.JvmStatic

class SetupFontsFragment :
    BaseFragment<SetUpThemeViewModel, FragmentSetupFontsBinding>() {

    /**
     * Stays null until the first fonts list arrives; once it is set, later lists update this
     * adapter instead of building a new one.
     */
    private var adapter: SetupFontsAdapter? = null

    /**
     * Because the view model belongs to the activity, this fragment shares one instance with the
     * activity and any other fragment that asks for it the same way.
     */
    override val viewModel: SetUpThemeViewModel by activityViewModels()

    override fun getViewBinding(): FragmentSetupFontsBinding {
        return FragmentSetupFontsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding?.run {
            sbKeyboardSize.progress = requireContext().config.keyboardHeightPercentage
            // The config stores font size as a Float, so it is cut to an Int here to set the
            // slider's progress.
            sbFontSize.progress = requireContext().config.fontSize.toInt()
        }
    }

    override fun observeViewModel() {
        viewModel.fonts.observe(viewLifecycleOwner) { fonts ->
            addFontsData(fonts)
        }

        viewModel.fontsGetByCoins.observe(viewLifecycleOwner) { fonts ->
            viewModel.handleFontsGetByCoins(fonts)
        }
    }

    private fun addFontsData(fonts: List<Any?>) {
        // Update data in adapter if it already initialized
        if (adapter != null) {
            adapter?.updateData(fonts)
            return
        }

        binding?.run {
            // The cast requires the list from the view model to be a MutableList at runtime.
            adapter = SetupFontsAdapter(fonts as MutableList<Any?>, NativeType.MEDIUM, clickItem = { font ->
                viewModel.onClickFont(font)
            })

            rvFonts.run {
                val layoutManager = GridLayoutManager(requireContext(), 2)

                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A Font fills one of the two columns and any other entry fills the whole
                        // row, so the list [Font, Font, other, Font] gives three rows: two fonts,
                        // then the other entry alone, then one font.
                        return when (fonts[position]) {
                            is Font -> 1
                            else -> 2
                        }
                    }
                }
                rvFonts.layoutManager = layoutManager

                // With no item animator, updated items are redrawn without change animations.
                itemAnimator = null

                rvFonts.adapter = adapter
            }
        }
    }

    override fun initListener() {
        binding?.run {
            sbKeyboardSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {}

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    // The keyboard height is saved only when the drag ends.
                    requireContext().config.keyboardHeightPercentage = sbKeyboardSize.desiredValue
                    viewModel.showKeyboard(true)
                }
            })

            sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    // The font size is saved on every progress change, but the keyboard is shown
                    // only when the drag ends.
                    requireContext().config.fontSize = sbFontSize.desiredValue.toFloat()
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    viewModel.showKeyboard(true)
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
        ): SetupFontsFragment {
            return SetupFontsFragment()
        }
    }
}
