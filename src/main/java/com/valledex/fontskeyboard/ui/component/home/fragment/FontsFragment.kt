/*
 * Shows fonts from the shared HomeViewModel in a two-column grid and applies a chosen font to the
 * keyboard config. Loading starts in onCreate. Each list the fonts LiveData emits goes to
 * addFontsData, which builds the adapter on the first emission and updates it after that. A click
 * goes through clickFont: the keyboard must be enabled and in use, and premium or reward fonts are
 * gated behind premium status, a rewarded ad, a purchase or coins before setFont runs. fontItems
 * is shared between addFontsData and the span lookup.
 */
package com.valledex.fontskeyboard.ui.component.home.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.FragmentFontsBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.adapter.FontsAdapter
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.isAlive
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.saveCurrentTheme
import com.valledex.fontskeyboard.utils.showKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeType
import com.zenlavo.ads.RewardedVideoAds
import com.zenlavo.ads.Utils
import com.zenlavo.ads.useDialogForPermission
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FontsFragment : BaseFragment<HomeViewModel, FragmentFontsBinding>() {

    /**
     * activityViewModels gives this fragment the same HomeViewModel instance as its host activity.
     */
    override val viewModel: HomeViewModel by activityViewModels()

    /**
     * Only whether this is still zero is read, so the first onResume can be told apart from later
     * ones.
     */
    private var resumeCount = 0

    /**
     * Created on the first fonts emission; the isInitialized check in addFontsData picks between
     * creating it and updating it.
     */
    private lateinit var adapter: FontsAdapter

    /** The list last shown, read by the grid's span lookup. */
    private var fontItems: List<Any?> = emptyList()

    override fun getViewBinding(): FragmentFontsBinding =
        FragmentFontsBinding.inflate(layoutInflater)


    override fun initListener() {
    }

    override fun observeViewModel() {
        viewModel.apply {
            fonts.observe(viewLifecycleOwner) {
                addFontsData(it)
            }
            fontsGetByCoins.observe(viewLifecycleOwner) {
                // Each emission is passed straight back to the view model's handler.
                viewModel.handleFontsGetByCoins(it)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists, and the cast requires the host to be an
        // AppCompatActivity.
        viewModel.getFonts(requireActivity() as AppCompatActivity)
    }

    override fun onResume() {
        super.onResume()
        // Skip the first resume; native ads are reloaded only when returning to the screen
        if (resumeCount != 0) {
            viewModel.loadFontsNative(requireActivity() as AppCompatActivity)
        }
        resumeCount++
    }

    @Suppress("UNCHECKED_CAST") // FontsAdapter holds the ad slots, null while loading, as Any
    private fun addFontsData(fonts: List<Any?>) {
        fontItems = fonts
        // The progress bar is hidden on every emission, including an empty list.
        binding.pbLoading.toGone()
        if (this::adapter.isInitialized) {
            adapter.updateData(fonts as List<Any>)
        } else {
            // The adapter gets a mutable copy of the first list; later lists reach it only through
            // updateData.
            adapter = FontsAdapter((fonts as List<Any>).toMutableList(), NativeType.MEDIUM) { it ->
                clickFont(it)
            }
            binding.rvFonts.apply {
                val layoutManager = GridLayoutManager(requireContext(), 2)
                layoutManager.spanSizeLookup = object :
                    GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // For items [Font, Font, null, Font], positions 0 and 1 take one span each
                        // and share a row, and position 2 fills the whole row. An out-of-range
                        // position gives null from getOrNull, so it also gets 2.
                        return when (fontItems.getOrNull(position)) {
                            is Font -> 1
                            else -> 2
                        }
                    }
                }
                this.layoutManager = layoutManager
                // With no animator, rows refresh without change animations.
                itemAnimator = null
                adapter = this@FontsFragment.adapter
            }
        }
    }


    private fun clickFont(font: Font) {
        // The requireContext and requireActivity calls below throw when the fragment is detached.
        // This guard also covers the retry from the permission dialog callback.
        if (!isAdded || activity == null || activity?.isAlive() == false) return

        // If either check fails, this click never applies the font; the user is first sent to
        // enable the keyboard.
        if (!requireContext().isUsingKeyboard() || !requireContext().isKeyboardEnabled()) {
            // Picks between opening PermissionActivity after an interstitial and showing a dialog
            // inside HomeActivity.
            if (!useDialogForPermission()) {
                val intent = Intent(requireActivity(), PermissionActivity::class.java)
                intent.putExtra("action", "for_use_feature")

                requireActivity().actionShowInter {
                    startActivity(intent)
                }

                return
            } else {
                if (isAdded) {
                    val activity = activity
                    if (activity != null && activity is HomeActivity) {
                        activity.showDialogPermission {
                            // The callback calls clickFont again with the same font, so every
                            // check runs again.
                            clickFont(font)
                        }
                    }
                }
            }

            return
        }

        // Fonts with neither flag are applied directly, and premium users get any font without the
        // dialog.
        if (!font.premium && !font.reward) {
            setFont(font)
        } else {
            if (AppPreferences.isPremiumUser()) {
                setFont(font)
            } else {
                AppDialog.dialogReward(
                    context = requireContext(),
                    position = "font",
                    data = font,
                    isShowMaybeLater = font.premium,
                    reward = {
                        val rewardedAds = RewardedVideoAds.getInstance()
                        if (rewardedAds.isReady(requireContext())) {
                            // The ad-view event is logged only when an ad is ready.
                            Utils.logEventFirebaseRewardedAdView(
                                requireContext(),
                                "home_fonts"
                            )
                        }

                        rewardedAds.checkShowReward(
                            activity = requireActivity() as AppCompatActivity,
                            doAction = {
                                setFont(font)
                            },
                            rewardNotAvail = {
                                setFont(font)
                            }
                        )
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // This runs on the IO dispatcher in a new scope that is not tied to
                            // the fragment, and the purchase screen opens without waiting for it.
                            DataStoreManager.setStartPremiumBy("popup unlock - home font")
                        }
                        startActivity(requireContext().getPurchaseIntent())
                    },
                    getByCoins = { coins ->
                        viewModel.checkUseCoins(coinsNeed = coins, used = {
                            setFont(font)
                        }, doNotEnough = {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.not_enough_coins),
                                Toast.LENGTH_SHORT
                            ).show()
                            requireActivity().actionShowInter {
                                val intent = Intent(requireContext(), CoinsActivity::class.java)
                                // The extra marks that CoinsActivity was opened because the user
                                // has too few coins.
                                intent.putExtra("do_not_enough", true)
                                startActivity(intent)
                            }
                        })
                        Utils.logEventFirebaseCoinsPurchase(
                            requireContext(),
                            "home_fonts",
                        )
                    }
                )
            }
        }
    }

    private fun setFont(font: Font) {
        viewModel.clickFont(font)
        // The font id is recorded here for every font set, free ones included.
        viewModel.insertFontGetByCoins(font.id)
        // fontPath is written only when it differs, but the current theme is saved every time.
        if (requireContext().config.fontPath != font.path) {
            requireContext().config.fontPath = font.path
        }
        requireContext().saveCurrentTheme()

        // Shows the keyboard for edtFocus right after the font is set.
        binding.edtFocus.showKeyboard(requireContext())
    }


    companion object {
        @JvmStatic
        fun newInstance(): FontsFragment {
            return FontsFragment()
        }
    }
}
