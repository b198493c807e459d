/*
 * Shows the effects step of a theme setup flow as a four-column grid, fed by LiveData from a view
 * model shared with the host activity. The first effects list builds the adapter and grid, and
 * later lists only refresh that adapter. Taps on an effect go to the view model's onClickEffect.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.fragment

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.databinding.FragmentSetupEffectsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.effects.EffectsAdapter
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeViewModel
import kotlin.jvm.JvmStatic

class SetupEffectsFragment : BaseFragment<SetUpThemeViewModel, FragmentSetupEffectsBinding>() {

    /**
     * Created on the first effects emission; addData checks isInitialized to choose between
     * creating and updating it.
     */
    private lateinit var adapter: EffectsAdapter

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * selection state.
     */
    override val viewModel: SetUpThemeViewModel by activityViewModels()

    override fun getViewBinding(): FragmentSetupEffectsBinding {
        return FragmentSetupEffectsBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.run {

        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            // Observers are bound to the view lifecycle, so they stop delivering once the
            // fragment's view is destroyed.
            effects.observe(viewLifecycleOwner) {
                addData(it)
            }
            effectsGetByCoins.observe(viewLifecycleOwner) {
                handleEffectsGetByCoins(it)
            }
        }
    }

    private fun addData(items: List<Any?>) {
        // Later emissions reuse the adapter instead of rebuilding the layout manager and span
        // lookup.
        if (::adapter.isInitialized) {
            adapter.updateData(items)
            return
        }
        binding.run {
            EffectsAdapter(
                items as MutableList<Any?>,
                viewModel.getColors()
            ) { effect ->
                viewModel.onClickEffect(effect)
            }.apply {
                this@SetupEffectsFragment.adapter = this
                // For example, a non-Effect item at position 0 spans all 4 columns, and the Effect
                // items after it fill four per row.
                rvEffects.layoutManager = GridLayoutManager(
                    requireContext(), 4
                ).apply {
                    // Effects take one column; any other item spans the whole row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (items[position] is Effect) {
                                1
                            } else {
                                4
                            }
                        }
                    }
                }
                // With no item animator, adapter updates redraw without animation.
                rvEffects.itemAnimator = null
                rvEffects.adapter = this
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SetupEffectsFragment {
            return SetupEffectsFragment()
        }
    }

}
