/*
 * Lets the user choose a keyboard sound and set its volume during theme setup. Sound lists arrive
 * from the activity-scoped view model. The first list builds the adapter and grid, and later lists
 * only refresh the adapter's data. Tapping a sound forwards it to the view model. The volume bar
 * starts from the stored config value and is saved back only when the user releases it.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.FragmentSetupSoundsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeViewModel
import com.valledex.fontskeyboard.ui.component.sounds.SoundsAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.config

class SetupSoundsFragment :
    BaseFragment<SetUpThemeViewModel, FragmentSetupSoundsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = SetupSoundsFragment()
    }

    /**
     * Obtained from the host activity, so this state belongs to the activity rather than to this
     * fragment's lifetime.
     */
    override val viewModel: SetUpThemeViewModel by activityViewModels()
    /**
     * Stays null until the first sounds emission, and addSoundsData checks it to choose between
     * building the adapter and updating it.
     */
    private var adapter: SoundsAdapter? = null

    override fun getViewBinding(): FragmentSetupSoundsBinding =
        FragmentSetupSoundsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    override fun observeViewModel() {
        with(viewModel) {
            sounds.observe(viewLifecycleOwner) { soundList ->
                addSoundsData(soundList)
            }

            soundGetByCoins.observe(viewLifecycleOwner) { purchase ->
                handleSoundsGetByCoins(purchase)
            }
        }
    }

    override fun initListener() = binding.run {
        sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Saving happens only on release, not in onProgressChanged, so dragging stores only
            // the final value, and progress 75 becomes 0.75f in both config and view model.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { barInfo ->
                    requireContext().config.soundVolume = barInfo.progress / 100f
                    viewModel.setVolume(barInfo.progress / 100f)
                    viewModel.showKeyboard(true)
                }
            }
        })
    }

    private fun initUi() = binding.run {
        // Reverses the save scaling, so a stored 0.75f shows as 75, and toInt truncates any
        // fraction.
        sbVolume.progress = (requireContext().config.soundVolume * 100).toInt()
    }

    private fun addSoundsData(listSounds: List<Any?>) = binding.run {
        adapter?.let {
            it.updateData(listSounds)
        } ?: run {
            adapter = SoundsAdapter(
                list = listSounds as MutableList<Any?>,
                clickItem = { sound ->
                    viewModel.onClickSound(sound)
                }
            )
            rvSounds.apply {
                val columnCount = 4
                layoutManager = GridLayoutManager(requireContext(), columnCount).apply {
                    // Sounds take one cell, any other row spans the full width
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // With 4 columns, each Sound takes one cell, four per row, while any
                            // other item takes all 4 spans.
                            return when (listSounds[position]) {
                                is Sound -> {
                                    1
                                }

                                else -> {
                                    columnCount
                                }
                            }
                        }
                    }
                }
                // With a null animator, no change animations run when data updates arrive.
                setItemAnimator(null)
                // Qualified so the fragment's field is used instead of the RecyclerView's own
                // adapter property inside apply.
                adapter = this@SetupSoundsFragment.adapter
            }
        }
    }
}
