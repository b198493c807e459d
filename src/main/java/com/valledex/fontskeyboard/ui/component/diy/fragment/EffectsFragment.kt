/*
 * Shows the DIY keyboard effects in a grid and applies the one the user taps, putting reward or
 * premium effects behind an unlock dialog when ads are enabled. The DiyViewModel is shared across
 * the activity and starts loading in onCreate. observeViewModel passes each emitted list to
 * addData, which builds the adapter and grid once and later only updates them. A tap goes through
 * setEffect, which picks the unlock path: rewarded ad, purchase screen or coins. Each successful
 * path ends in setUseEffect, which informs the view model and stores the effect path in the
 * keyboard config.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.databinding.FragmentDiyEffectBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyTab
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.adapter.EffectsAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.zenlavo.ads.Utils
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectsFragment : BaseFragment<DiyViewModel, FragmentDiyEffectBinding>() {
    /**
     * activityViewModels gives every fragment in the same activity this one instance, so they
     * share its LiveData.
     */
    override val viewModel: DiyViewModel by activityViewModels()
    private var adapter: EffectsAdapter? = null
    private var resumeCount: Int = 0

    override fun getViewBinding(): FragmentDiyEffectBinding {
        return FragmentDiyEffectBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists; the results arrive through the effects observer
        // that observeViewModel registers on the view lifecycle.
        viewModel.getEffects(requireActivity() as AppCompatActivity)
    }

    override fun observeViewModel() {
        viewModel.run {
            effects.observe(viewLifecycleOwner) {
                addData(it)
            }
            effectsGetByCoins.observe(viewLifecycleOwner) {
                // Each emission of coin-unlocked effects is handed back to the view model to
                // process.
                viewModel.handleEffectsGetByCoins(it)
            }
        }
    }

    override fun initListener() {
        binding.run {

        }
    }

    private fun addData(list: List<Any?>) {
        // The spinner is hidden on every emission, including later updates.
        binding.pbLoading.toGone()
        // The first emission builds the adapter and grid. Later emissions go through updateData,
        // so the layout manager and adapter are not replaced.
        if (adapter == null) {
            binding.run {
                adapter = EffectsAdapter(list = list as MutableList<Any?>, colors = viewModel.getColors()) {
                    setEffect(it)
                }
                rvEffects.run {
                    val gridLayoutManager =
                        GridLayoutManager(requireContext(), 4)
                    // Effects take one column, any other row spans the full width
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // With 4 spans, four Effect items fill one row at 1 column each. Any other
                        // entry, such as a header, takes all 4 columns and sits on its own row.
                        override fun getSpanSize(position: Int) =
                            when (list[position]) {
                                is Effect -> 1
                                else -> 4
                            }
                    }
                    layoutManager = gridLayoutManager
                    // A null animator turns off RecyclerView's item change animations when
                    // updateData refreshes the list.
                    itemAnimator = null
                    // The qualified this is needed because, inside rvEffects.run, a bare adapter
                    // would refer to the RecyclerView's own property.
                    adapter = this@EffectsFragment.adapter
                }
            }
        } else {
            adapter!!.updateData(list)
        }
    }

    private fun setEffect(effect: Effect) {
        // When ads are disabled, every effect is applied directly without any unlock step.
        if (!AdsSharedManager.getIsEnableAds()) {
            setUseEffect(effect)
        } else {
            // Only reward or premium effects open the dialog; the "Maybe later" option is shown
            // only for premium ones.
            if (effect.reward || effect.premium) {
                AppDialog.dialogReward(
                    context = requireContext(),
                    position = "effect",
                    data = effect,
                    isShowMaybeLater = effect.premium,
                    reward = {
                        if (RewardedVideoAdsForDiy.instance
                                .isReady(DiyTab.EFFECTS.ordinal)
                        ) {
                            // If a rewarded ad is ready for the EFFECTS tab slot, the effect is
                            // applied in the ad's completion callback. Otherwise it is applied at
                            // once without an ad.
                            RewardedVideoAdsForDiy.instance.showRewardedAd(
                                requireActivity(),
                                DiyTab.EFFECTS.ordinal
                            ) {
                                setUseEffect(effect)
                            }
                        } else {
                            setUseEffect(effect)
                        }
                        Utils.logEventFirebaseRewardedAdView(requireContext(), "diy_effects")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The premium entry point is recorded on an IO coroutine, while the
                            // purchase screen is started right away without waiting for that
                            // write.
                            DataStoreManager.setStartPremiumBy(
                                "popup unlock - diy effect"
                            )
                        }
                        startActivity(getPurchaseIntent(requireContext()))
                    },
                    getByCoins = {
                        viewModel.checkUseCoins(
                            coinsNeed = it,
                            used = {
                                setUseEffect(effect)
                            },
                            doNotEnough = {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.not_enough_coins),
                                    Toast.LENGTH_SHORT
                                ).show()
                                requireActivity().actionShowInter {
                                    // When coins are short, the toast shows first, and
                                    // CoinsActivity opens inside the actionShowInter callback.
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            CoinsActivity::class.java
                                        ).run {
                                            // putExtra returns the same Intent, so run yields the
                                            // intent that startActivity receives.
                                            putExtra("do_not_enough", true)
                                        }
                                    )
                                }
                            }
                        )
                        Utils.logEventFirebaseCoinsPurchase(requireContext(), "diy_effects")
                    }
                )
            } else setUseEffect(effect)
        }
    }

    private fun setUseEffect(effect: Effect) {
        viewModel.clickEffect(effect)
        // The effect id is recorded through insertEffectGetByCoins on every apply path, including
        // free and ad-unlocked effects.
        viewModel.insertEffectGetByCoins(effect.id)
        // The config is written only when the path differs, so tapping the current effect again
        // stores nothing.
        if (requireContext().config.effectPath != effect.path) {
            requireContext().config.effectPath = effect.path
        }
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
    }

    companion object {
        /**
         * JvmStatic lets Java code call EffectsFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = EffectsFragment()
    }
}
