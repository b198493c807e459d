/*
 * Shows a grid of icons from the view model shared with the DIY activity, and applies a tapped
 * icon based on the user's access. onCreate asks the view model for icons, and observeViewModel
 * passes each emitted list to initIcons. initIcons builds the adapter on the first list and
 * afterwards only hands it new data. Premium users and free icons are applied at once. Locked
 * icons open a dialog offering a rewarded ad, a purchase or coins, and the ad and coin routes
 * record the unlock through insertIconGetByCoins.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.databinding.FragmentDiyIconsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyTab
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.adapter.IconAdapter
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.zenlavo.ads.Utils
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IconsFragment : BaseFragment<DiyViewModel, FragmentDiyIconsBinding>() {
    private var adapter: IconAdapter? = null
    /**
     * Counts onResume calls, so the first resume after creation does not reload the native ad and
     * only later returns do.
     */
    private var resumeCount: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): IconsFragment {
            return IconsFragment()
        }
    }

    override fun getViewBinding(): FragmentDiyIconsBinding {
        return FragmentDiyIconsBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * receives this same DiyViewModel instance.
     */
    override val viewModel: DiyViewModel by activityViewModels()
    override fun observeViewModel() {
        viewModel.icons.observe(viewLifecycleOwner) {
            initIcons(it)
        }
        // The fragment does no work on the coin-unlocked icons itself; each emission goes straight
        // back to the view model.
        viewModel.iconsGetByCoins.observe(viewLifecycleOwner) {
            viewModel.handleIconGetByCoins(it)
        }
    }

    private fun initIcons(icons: List<Any?>) {
        binding.apply {
            // Only the first list creates the adapter and layout manager; every later emission
            // just replaces the adapter's data.
            if (adapter != null){
                adapter!!.updateData(icons)
                return
            }

            // The click callback receives the tapped Icon and its adapter position, and the pair
            // is passed on to the reward dialog.
            adapter = IconAdapter(icons as MutableList<Any?>, viewModel.getColors()) { icon, position ->
                if (AppPreferences.isPremiumUser()) {
                    // Premium users get any icon applied directly, with no dialog or unlock
                    // record.
                    viewModel.clickIcon(icon)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.successfuly_applied),
                        0
                    ).show()
                } else if (icon.premium || icon.reward) {
                    // Only shown to non-premium users on a premium or reward icon;
                    // isShowMaybeLater is true just for premium icons. Both the doAction and
                    // rewardNotAvail routes apply and record the icon, so the icon is unlocked
                    // even when no ad is available.
                    AppDialog.dialogReward(
                        requireContext() as AppCompatActivity,
                        "icon",
                        Pair(icon, position),
                        isShowMaybeLater = icon.premium,
                        reward = {
                            RewardedVideoAdsForDiy.instance.checkShowReward(
                                requireActivity() as AppCompatActivity,
                                DiyTab.ICONS.ordinal,
                                doAction = {
                                    viewModel.clickIcon(icon)
                                    viewModel.insertIconGetByCoins(icon.id)
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.successfuly_applied),
                                        0
                                    ).show()
                                },
                                rewardNotAvail = {
                                    viewModel.clickIcon(icon)
                                    viewModel.insertIconGetByCoins(icon.id)
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.successfuly_applied),
                                        0
                                    ).show()
                                }
                            )
                            Utils.logEventFirebaseRewardedAdView(requireContext(), "diy_icons")
                        },
                        premium = {
                            CoroutineScope(Dispatchers.IO).launch {
                                // Runs on the IO dispatcher in its own scope, so the purchase
                                // screen below opens without waiting for the write to finish.
                                DataStoreManager.setStartPremiumBy("popup unlock - diy icon")
                            }
                            startActivity(getPurchaseIntent(requireContext()))
                        },
                        getByCoins = {
                            viewModel.checkUseCoins(it, used = {
                                viewModel.clickIcon(icon)
                                viewModel.insertIconGetByCoins(icon.id)
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.successfuly_applied),
                                    0
                                ).show()
                            }, doNotEnough = {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.not_enough_coins),
                                    0
                                ).show()
                                requireActivity().actionShowInter {
                                    // When coins fall short, the interstitial is run through
                                    // actionShowInter first, and CoinsActivity opens from its
                                    // callback.
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            CoinsActivity::class.java
                                        ).apply {
                                            // Tells CoinsActivity it was opened because the user
                                            // did not have enough coins.
                                            putExtra("do_not_enough", true)
                                        })
                                }
                            })
                            Utils.logEventFirebaseCoinsPurchase(requireContext(), "diy_icons")
                        }
                    )
                } else {
                    // A free icon is applied without insertIconGetByCoins, since nothing needs
                    // unlocking.
                    viewModel.clickIcon(icon)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.successfuly_applied),
                        0
                    ).show()
                }
            }
            // Five columns. For example, with items [header, Icon, Icon], the header gets span 5
            // and fills its row, then the icons take one cell each, so up to five sit on a row.
            rvIcons.layoutManager = GridLayoutManager(requireContext(), 5).apply {
                // Icons take one cell, any other item spans the whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (icons[position] is Icon) {
                            1
                        } else {
                            5
                        }
                    }
                }
            }
            // Without an item animator, lists passed to updateData show up without change
            // animations.
            rvIcons.itemAnimator = null
            rvIcons.adapter = adapter
        }
    }

    override fun initListener() {
        binding.apply {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view. Observers registered against
        // viewLifecycleOwner still receive the current value when the view is recreated.
        viewModel.getIcons(requireActivity() as AppCompatActivity)
    }

    override fun onResume() {
        super.onResume()
        if (resumeCount != 0) {
            // The native ad is reloaded only when the user returns to this fragment.
            viewModel.loadIconNative(requireActivity() as AppCompatActivity)
        }
        resumeCount++
    }
}
