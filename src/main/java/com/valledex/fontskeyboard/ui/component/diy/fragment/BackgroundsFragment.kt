/*
 * Shows a categorized grid of keyboard backgrounds from the activity-scoped DiyViewModel, and
 * applies the chosen one to the keyboard config. onViewCreated asks the view model to load. The
 * categories LiveData then builds the TabLayout, and the backgrounds LiveData builds or refreshes
 * the grid adapter. Tabs and grid stay in sync both ways: a selected tab scrolls the grid, and a
 * user scroll moves the tab indicator. isSmoothScroll keeps a tab-driven scroll from moving the
 * indicator back. Taps on reward or premium items go through a dialog when ads are enabled. An
 * image picked from the gallery reaches the view model, and the pickerBackground emission stores
 * its url.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.data.model.BackgroundCategory
import com.valledex.fontskeyboard.databinding.FragmentDiyBackgroundBinding
import com.valledex.fontskeyboard.databinding.ItemTabBackgroundCategoryBinding
import com.valledex.fontskeyboard.ui.base.BaseFragment
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyTab
import com.valledex.fontskeyboard.ui.component.diy.DiyViewModel
import com.valledex.fontskeyboard.ui.component.diy.adapter.BackgroundAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.zenlavo.ads.Utils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundsFragment :
    BaseFragment<DiyViewModel, FragmentDiyBackgroundBinding>() {

    /**
     * activityViewModels scopes the instance to the host activity, so fragments in that activity
     * share one DiyViewModel and its LiveData.
     */
    private val diyViewModel: DiyViewModel by activityViewModels()
    override val viewModel: DiyViewModel get() = diyViewModel
    @JvmName("backgroundsViewModel") private fun getViewModel() = viewModel

    override fun getViewBinding(): FragmentDiyBackgroundBinding {
        return FragmentDiyBackgroundBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        getViewModel().apply {
            // Each emission goes to addTabData, which appends one tab per category and registers a
            // selection listener.
            backgroundCategories.observe(viewLifecycleOwner) {
                addTabData(it)
            }
            // The first emission creates the adapter and layout manager; later emissions only call
            // updateData.
            backgrounds.observe(viewLifecycleOwner) {
                addBackgroundData(it)
            }
            backgroundGetByCoins.observe(viewLifecycleOwner) {
                getViewModel().handleBackgroundGetByCoins(it)
            }
            // The emitted value becomes the stored background url. showOpenInNextTime(true) undoes
            // the false that was set just before the picker was launched.
            pickerBackground.observe(viewLifecycleOwner) {
                requireContext().config.backgroundUrl = it
                Toast.makeText(
                    requireContext(),
                    getString(R.string.successfuly_applied),
                    Toast.LENGTH_SHORT
                ).show()
                AdsSharedManager.showOpenInNextTime(true)
            }
        }
    }

    override fun initListener() {
        binding.apply { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // initUi runs first so the title is set before loading starts the LiveData emissions
        // observed above.
        getViewModel().getBackgrounds(requireActivity() as AppCompatActivity)
    }

    /**
     * Counts resumes so the first onResume, which directly follows view creation, is skipped. For
     * example, the first resume sees 0 and only bumps the count to 1; each later resume sees a
     * non-zero count and reloads the native content.
     */
    private var resumeCount = 0
    override fun onResume() {
        super.onResume()
        if (resumeCount != 0) {
            getViewModel().loadBackgroundNative(requireActivity() as AppCompatActivity)
        }
        resumeCount++
    }

    private fun initUi() = binding.run {
        tvTitle.text = getString(R.string.choose_a_background_for_your_keyboard)
    }

    private fun addTabData(list: List<BackgroundCategory>) = binding.run {
        for (backgroundCategory in list) {
            val tab = tlBackgroundCategory.newTab()
            val itemTabBackgroundCategoryBinding =
                ItemTabBackgroundCategoryBinding.inflate(layoutInflater)
            // A numeric icon string is handed to Glide as an Int; any other string is loaded
            // as-is. For example, "123" becomes 123, while a url string throws
            // NumberFormatException and stays a String.
            val icon = try {
                backgroundCategory.icon.toInt()
            } catch (e: NumberFormatException) {
                backgroundCategory.icon
            }
            Glide.with(itemTabBackgroundCategoryBinding.root)
                .load(icon)
                .into(itemTabBackgroundCategoryBinding.ivIcon)
            itemTabBackgroundCategoryBinding.tvName.text = backgroundCategory.category
            tab.customView = itemTabBackgroundCategoryBinding.root
            tab.tag = backgroundCategory.category // used to look up the category position
            tlBackgroundCategory.addTab(tab)
        }

        tlBackgroundCategory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are tagged with their category name. The tab at position 0 reshuffles the
                // hot category and jumps to the top without setting isSmoothScroll. Every other
                // tab sets isSmoothScroll so onScrolled does not move the indicator during the
                // scroll.
                tab?.tag?.let { categoryTag ->
                    if (tab.position == 0) {
                        getViewModel().shuffleHotCate(getString(R.string.hot))
                        rvBackground.smoothScrollToPosition(0)
                    } else {
                        getViewModel().findBackgroundPos(categoryTag as String) { position ->
                            isSmoothScroll = true
                            rvBackground.smoothScrollToPosition(position)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting any tab, position 0 included, scrolls to that category's position
            // instead of reshuffling.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.tag?.let { categoryTag ->
                    getViewModel().findBackgroundPos(categoryTag as String) { position ->
                        isSmoothScroll = true
                        rvBackground.smoothScrollToPosition(position)
                    }
                }
            }
        })
    }

    /**
     * True from a tab-started scroll until the user drags the list; while true, onScrolled leaves
     * the tab indicator alone.
     */
    private var isSmoothScroll = false
    /**
     * Created once on the first backgrounds emission and kept for the fragment's lifetime so later
     * lists reuse it.
     */
    private var adapter: BackgroundAdapter? = null
    private fun addBackgroundData(list: List<Any?>) = binding.run {
        if (adapter != null) {
            adapter?.updateData(list)
        } else {
            // The first lambda receives a tapped Background. The second is the add tile: it
            // disables the next open ad, then launches the photo picker.
            adapter = BackgroundAdapter(list as MutableList<Any?>, {
                //click background
                clickBackground(it)
            }) {
                //click add background
                AdsSharedManager.showOpenInNextTime(false)
                pickMedia.launch(PickVisualMediaRequest(ImageOnly))
            }
            rvBackground.apply {
                // Two spans per row. A Background takes one span and any other list item takes the
                // full width. For example, [header, bg, bg, bg] lays out as a header row, a row of
                // two, and a row with one half-width item.
                val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (list[position]) {
                            is Background -> 1
                            else -> 2
                        }
                    }
                }
                layoutManager = gridLayoutManager
                itemAnimator = null
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // a user drag ends the scroll started from a tab
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isSmoothScroll = false
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only a user-driven scroll reaches this branch. The visible range is
                        // mapped to a category index, and setScrollPosition moves the indicator
                        // without selecting the tab, so no onTabSelected fires to scroll the grid
                        // back.
                        when (isSmoothScroll) {
                            true -> Unit
                            false -> {
                                when (val layoutManager = recyclerView.layoutManager) {
                                    is GridLayoutManager -> {
                                        val firstItemPosition =
                                            layoutManager.findFirstVisibleItemPosition()
                                        val lastItemPosition =
                                            layoutManager.findLastVisibleItemPosition()
                                        getViewModel().findBackgroundCategoryPos(
                                            firstItemPosition,
                                            lastItemPosition
                                        ) {
                                            // post defers the indicator move until after the
                                            // current scroll callback has returned.
                                            tlBackgroundCategory.post {
                                                tlBackgroundCategory.setScrollPosition(it, 0f, false)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                adapter = this@BackgroundsFragment.adapter
            }
        }
    }

    /**
     * When ads are disabled, every background is applied at once, whatever its reward or premium
     * flags. Otherwise reward or premium items open a dialog, which offers "maybe later" only for
     * premium ones.
     */
    private fun clickBackground(theme: Background) {
        if (!AdsSharedManager.getIsEnableAds()) {
            setBackground(theme)
            return
        }

        // The reward path applies the background after the rewarded ad completes. If no ad is
        // ready it applies the background right away, and it logs the event in both cases. The
        // premium path records its entry source on the IO dispatcher and opens the purchase screen
        // without applying anything. The coins path applies the background on success. Otherwise
        // it shows a toast and opens CoinsActivity after the interstitial action.
        if (theme.reward || theme.premium) {
            AppDialog.dialogReward(
                requireContext(),
                "background",
                theme,
                isShowMaybeLater = theme.premium,
                reward = {
                    if (RewardedVideoAdsForDiy.Companion.instance.isReady(DiyTab.BACKGROUNDS.ordinal)) {
                        RewardedVideoAdsForDiy.Companion.instance.showRewardedAd(
                            requireActivity(),
                            DiyTab.BACKGROUNDS.ordinal,
                        ) {
                            setBackground(theme)
                        }
                    } else {
                        setBackground(theme)
                    }
                    Utils.logEventFirebaseRewardedAdView(requireContext(), "diy_background")
                }, premium = {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("popup unlock - diy background")
                    }
                    startActivity(requireContext().getPurchaseIntent())
                }, getByCoins = {
                    getViewModel().checkUseCoins(it, {
                        setBackground(theme)
                    }) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.not_enough_coins),
                            Toast.LENGTH_SHORT
                        ).show()
                        requireActivity().actionShowInter {
                            startActivity(
                                Intent(requireContext(), CoinsActivity::class.java)
                                    .putExtra("do_not_enough", true)
                            )
                        }
                    }
                    Utils.logEventFirebaseCoinsPurchase(requireContext(), "diy_background")
                }
            )
        } else {
            setBackground(theme)
        }
    }

    /**
     * Called for every applied background, not only coin purchases. It notifies the view model,
     * records the id through insertBackgroundGetByCoins, and shows the toast even when the url is
     * left unchanged.
     */
    private fun setBackground(background: Background) {
        getViewModel().clickBackground(background)
        getViewModel().insertBackgroundGetByCoins(background.id)
        val oldBackgroundUrl = requireContext().config.backgroundUrl
        // only replace an existing background url that differs
        if (oldBackgroundUrl != null && oldBackgroundUrl != background.url) {
            requireContext().config.backgroundUrl = background.url
        }
        Toast.makeText(
            requireContext(),
            getString(R.string.successfuly_applied),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. The picker returns a null uri when the user cancels, so
     * nothing happens in that case.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A picked image becomes a Background with id -1 and the content uri string as its
                // url. The stored setting is written when pickerBackground emits.
                getViewModel().clickBackground(
                    Background(
                        -1,
                        uri.toString(),
                        ""
                    )
                )
                getViewModel().getPickerBackground(uri)
            }
        }

    companion object {
        @JvmStatic
        fun newInstance() = BackgroundsFragment()
    }
}
