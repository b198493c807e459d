/*
 * Shows keyboard sounds in a grid from the view model shared with the host activity, lets the user
 * set the sound volume, and applies a tapped sound. Loading starts in onCreate, and results come
 * back through the sounds observer into addSoundsData, which builds the grid once and only
 * refreshes it afterwards. A tap goes to setSound, which applies free sounds at once, applies any
 * sound for premium users, and otherwise opens a reward dialog. That dialog offers a rewarded ad,
 * a purchase screen or coins. Its binding is kept so the soundPlaying observer can toggle its play
 * icon.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.DialogWatchVideoBinding
import com.valledex.fontskeyboard.databinding.FragmentDiySoundsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyTab
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.adapter.SoundsAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.zenlavo.ads.Utils

import data.DataStoreManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundsFragment :
    BaseFragment<DiyViewModel, FragmentDiySoundsBinding>() {
    /**
     * Scoped to the activity, so the same DiyViewModel instance and its LiveData are shared with
     * anything else in that activity using activityViewModels.
     */
    override val viewModel: DiyViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = SoundsFragment()
    }

    override fun getViewBinding(): FragmentDiySoundsBinding =
        FragmentDiySoundsBinding.inflate(layoutInflater)

    /**
     * Created on the first sounds emission and kept; later emissions reuse it through updateData
     * instead of replacing the layout manager and span lookup.
     */
    private var adapter: SoundsAdapter? = null
    /**
     * Binding of the most recently opened reward dialog; it stays null until a locked sound is
     * tapped by a non-premium user.
     */
    private var dialogRewardBinding: DialogWatchVideoBinding? = null

    override fun observeViewModel() {
        viewModel.apply {
            // Each emission hides the loading spinner and fills or refreshes the grid.
            sounds.observe(viewLifecycleOwner) { sounds ->
                addSoundsData(sounds)
            }
            // The play icon is hidden while a sound plays and shown again when playback stops;
            // nothing happens if no dialog has been opened.
            soundPlaying.observe(viewLifecycleOwner) { playing ->
                dialogRewardBinding?.ivPlaySound?.isVisible = playing.not()
            }
            // The fragment does not use the emitted value itself; it only passes it back to
            // handleSoundsGetByCoins.
            soundGetByCoins.observe(viewLifecycleOwner) { coins ->
                viewModel.handleSoundsGetByCoins(coins)
            }
        }
    }

    override fun initListener() {
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Volume is saved only when the drag ends, not on every progress tick. Float division
            // keeps fractions: a progress of 75 becomes 0.75f. The same value goes to the stored
            // config and to the view model.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    requireContext().getConfig().soundVolume = (it.progress / 100.0f)
                    viewModel.setVolume(it.progress / 100.0f)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the result cannot touch the binding here; it arrives
        // later through the sounds observer.
        viewModel.getSounds(requireActivity() as AppCompatActivity)
    }

    private var resumeCount = 0
    override fun onResume() {
        super.onResume()
        resumeCount += 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding.apply {
            // Inverse of the save step: a stored 0.75f shows as 75, and toInt truncates, so 0.333f
            // shows as 33.
            sbVolume.progress = (requireContext().getConfig().soundVolume * 100).toInt()
        }
    }

    /**
     * The list is cast unchecked to MutableList for the adapter. The span lookup below reads item
     * types from this first list by position.
     */
    private fun addSoundsData(sounds: List<Any?>) {
        binding.pbLoading.toGone()
        if (adapter != null) {
            adapter?.updateData(sounds)
        } else {
            binding.apply {
                adapter = SoundsAdapter(sounds as MutableList<Any?>) { data ->
                    setSound(data)
                }
                // Four columns. For example, a non-Sound item at position 0 fills row one, and the
                // next four Sound items share row two.
                val gridLayoutManager =
                    GridLayoutManager(requireContext(), 4)
                // Sounds take one cell; any other item spans the whole row
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (sounds[position]) {
                                is Sound -> 1
                                else -> 4
                            }
                        }
                    }

                rvSounds.layoutManager = gridLayoutManager
                // With no item animator, updateData refreshes redraw items directly without change
                // animations.
                rvSounds.itemAnimator = null
                rvSounds.adapter = adapter
            }
        }
    }

    /**
     * Applying a sound always means the same three steps: call clickSound, save soundPath to the
     * config, and show a success toast. Free sounds, meaning neither premium nor reward, skip
     * every unlock path.
     */
    private fun setSound(sound: Sound) {
        if (!sound.premium && !sound.reward) {
            viewModel.clickSound(sound)
            requireContext().getConfig().soundPath = sound.soundPath
            Toast.makeText(
                requireContext(),
                getString(R.string.successfuly_applied),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (AppPreferences.isPremiumUser) {
                viewModel.clickSound(sound)
                requireContext().getConfig().soundPath = sound.soundPath
                Toast.makeText(
                    requireContext(),
                    getString(R.string.successfuly_applied),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The Maybe Later option is shown only for premium sounds. In the reward path,
                // both doAction and rewardNotAvail apply the sound and record its id with
                // insertSoundGetByCoins, so the sound is unlocked even when no ad can be shown.
                // The rewarded-ad analytics event is logged right after checkShowReward is called,
                // without waiting for either callback.
                dialogRewardBinding = AppDialog.dialogReward(
                    requireContext(),
                    "sound",
                    sound,
                    isShowMaybeLater = sound.premium,
                    reward = {
                        RewardedVideoAdsForDiy.instance.checkShowReward(
                            requireActivity() as AppCompatActivity,
                            DiyTab.SOUNDS.ordinal,
                            doAction = {
                                viewModel.clickSound(sound)
                                requireContext().getConfig().soundPath = sound.soundPath
                                viewModel.insertSoundGetByCoins(sound.id)
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.successfuly_applied),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            rewardNotAvail = {
                                viewModel.clickSound(sound)
                                requireContext().getConfig().soundPath = sound.soundPath
                                viewModel.insertSoundGetByCoins(sound.id)
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.successfuly_applied),
                                    Toast.LENGTH_SHORT
                                ).show()
                            })
                        Utils.logEventFirebaseRewardedAdView(requireContext(), "diy_sounds")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // This write runs on a new IO scope that is not tied to the fragment
                            // lifecycle, and the purchase screen opens without waiting for it to
                            // finish.
                            DataStoreManager.setStartPremiumBy("popup unlock - diy sound")
                        }
                        startActivity(requireContext().getPurchaseIntent())
                    },
                    getByCoins = { coins ->
                        viewModel.checkUseCoins(
                            coins,
                            used = {
                                viewModel.clickSound(sound)
                                requireContext().getConfig().soundPath = sound.soundPath
                                viewModel.insertSoundGetByCoins(sound.id)
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.successfuly_applied),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            doNotEnough = {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.not_enough_coins),
                                    Toast.LENGTH_SHORT
                                ).show()
                                requireActivity().actionShowInter {
                                    // Reached only when checkUseCoins reports too few coins. After
                                    // the not-enough toast, CoinsActivity opens inside the
                                    // actionShowInter callback with the do_not_enough flag set.
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            CoinsActivity::class.java
                                        ).putExtra(
                                            "do_not_enough", true
                                        )
                                    )
                                }
                            })
                        Utils.logEventFirebaseCoinsPurchase(requireContext(), "diy_sounds")
                    },
                    playSound = { path ->
                        viewModel.playSound(requireContext(), path)
                    }
                )
            }
        }
    }
}
