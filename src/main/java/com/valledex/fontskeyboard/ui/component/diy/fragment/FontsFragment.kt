/*
 * Shows the DIY font list in a two-column grid and applies the chosen font to the keyboard. The
 * fragment requests fonts in onCreate from the activity-scoped DiyViewModel. Each fonts emission
 * builds the FontsAdapter once and refreshes it after that. A tap applies a free font, or any font
 * for a premium user, straight away; other fonts first go through a reward dialog offering an ad,
 * a purchase or coins. Every success path ends in setFont, which records the choice, saves the
 * font path in config and raises the keyboard.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.FragmentDiyFontBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyTab
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.adapter.FontsAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.showKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeType
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.zenlavo.ads.Utils
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FontsFragment : BaseFragment<DiyViewModel, FragmentDiyFontBinding>() {

    /**
     * Scoped to the activity, so the font list and coin state outlive this fragment's view.
     */
    private val diyViewModel: DiyViewModel by activityViewModels()
    /**
     * Null until the first fonts emission; later emissions reuse this instance instead of
     * rebuilding the grid.
     */
    private var adapter: FontsAdapter? = null
    private var resumeCount: Int = 0

    companion object {
        @JvmStatic
        fun newInstance() = FontsFragment()
    }

    override val viewModel: DiyViewModel get() {
        return diyViewModel
    }
    /**
     * The JvmName avoids a JVM signature clash with the getViewModel getter generated for the
     * viewModel property; getBinding below needs it for the same reason.
     */
    @JvmName("diyViewModel") private fun getViewModel() = viewModel
    @JvmName("fontsBinding") private fun getBinding() = binding

    override fun getViewBinding(): FragmentDiyFontBinding {
        return FragmentDiyFontBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        with(getViewModel()) {
            // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and
            // are added again with a new view.
            fonts.observe(viewLifecycleOwner) {
                addFontsData(it)
            }
            fontsGetByCoins.observe(viewLifecycleOwner) {
                handleFontsGetByCoins(it)
            }
        }
    }

    override fun initListener() {
        with(getBinding()) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so loading starts once per fragment instance; the cast
        // needs the host to be an AppCompatActivity.
        getViewModel().getFonts(requireActivity() as AppCompatActivity)
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
    }

    private fun addFontsData(fonts: List<Any?>) {
        with(getBinding()) {
            // The loader is hidden on every emission, including refreshes.
            pbLoading.toGone()
            if (adapter != null) {
                adapter?.updateData(fonts)
            } else {
                adapter = FontsAdapter(
                    list = fonts as MutableList<Any?>,
                    nativeType = NativeType.SMALL,
                    clickItem = { font ->
                        clickFont(font)
                    }
                )
                rvFonts.apply {
                    layoutManager = GridLayoutManager(requireContext(), 2).apply {
                        // Font entries take one of the two spans (half a row); any other entry
                        // takes both spans and fills a whole row.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (fonts[position] is Font) {
                                    1
                                } else {
                                    2
                                }
                            }
                        }
                    }
                    // With no animator, data updates redraw without change animations.
                    itemAnimator = null
                    adapter = this@FontsFragment.adapter
                }
            }
        }
    }

    private fun clickFont(it: Font) {
        // A font is free only when it is neither premium nor reward; those fonts skip the dialog.
        if (!it.premium && !it.reward) {
            setFont(it)
        } else {
            if (AppPreferences.isPremiumUser()) {
                setFont(it)
            } else {
                // The "maybe later" option is shown only for premium fonts.
                AppDialog.dialogReward(
                    context = requireContext(),
                    position = "font",
                    data = it,
                    isShowMaybeLater = it.premium,
                    reward = {
                        RewardedVideoAdsForDiy.instance
                            .checkShowReward(requireActivity() as AppCompatActivity,
                                DiyTab.FONTS.ordinal,
                                doAction = { setFont(it) },
                                rewardNotAvail = { setFont(it) })
                        Utils.logEventFirebaseRewardedAdView(requireContext(), "diy_fonts")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The DataStore write runs on its own IO scope, not tied to the
                            // fragment, and the purchase screen opens without waiting for it.
                            DataStoreManager.setStartPremiumBy("popup unlock - diy font")
                        }
                        startActivity(requireContext().getPurchaseIntent())
                    },
                    getByCoins = { coins ->
                        getViewModel().checkUseCoins(coins, {
                            // The first callback runs when the coins can be spent and the second
                            // when they cannot.
                            setFont(it)
                        }, {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.not_enough_coins),
                                Toast.LENGTH_SHORT
                            ).show()
                            // CoinsActivity opens only inside the actionShowInter callback, with
                            // do_not_enough set to true.
                            requireActivity().actionShowInter {
                                val intent =
                                    Intent(requireContext(), CoinsActivity::class.java).apply {
                                        putExtra("do_not_enough", true)
                                    }
                                startActivity(intent)
                            }
                        })
                        Utils.logEventFirebaseCoinsPurchase(requireContext(), "diy_fonts")
                    }
                )
            }
        }
    }

    private fun setFont(font: Font) {
        getViewModel().clickFont(font)
        // Called on every apply, including for free fonts and premium users.
        getViewModel().insertFontGetByCoins(font.id)
        // Writes the config only when the path changes, so choosing the current font again stores
        // nothing.
        if (requireContext().getConfig().fontPath != font.path) {
            requireContext().getConfig().fontPath = font.path
        }
        // Focuses the hidden edit field and shows the keyboard so the new font can be tried at
        // once.
        getBinding().edtFocus.showKeyboard(requireContext())
    }
}
