/*
 * Runs a paged intro that shows native ads and switches which controls and ad slot are visible on
 * each page, then leaves for the home or permission screen after the last page. onCreate builds
 * the pager once the view model returns the page list, and starts loading two native ads. The
 * page-change callback records the selected page in currentTab. next() compares currentTab with
 * maxPageIndex to decide between moving one page forward and leaving the intro. A layout listener
 * on flNative, added when the pager is built and removed in onDestroy, keeps the current page's
 * bottom padding in step with the ad height.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityIntroCase2Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.intro.IntroViewModel
import com.valledex.fontskeyboard.ui.component.intro.adapter.IntroViewPagerCase2Adapter
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.ThemeUtil
import com.valledex.fontskeyboard.utils.toCenterFrameLayout
import com.valledex.fontskeyboard.utils.toCenterVerticalFrameLayout
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.showInterBeforeHomeFirstSession
import com.zenlavo.ads.useDialogForPermission
import com.zenlavo.ads.showPremiumAfterIntro

class IntroCase2Activity : BaseActivity<IntroViewModel, ActivityIntroCase2Binding>() {

    override val viewModel: IntroViewModel by viewModels()

    /**
     * Only the page-change callback writes this, and next() reads it to tell whether the last page
     * is showing.
     */
    private var currentTab = 0

    /**
     * Set to pageData.size - 1 when the data arrives, so a 3-page list gives 2.
     */
    private var maxPageIndex = 0

    // Keeps the current page padded by the native ad container height plus the control bar height
    private val listenerNative1HeightChange = View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
        val flNativeHeight = bottom - top
        val totalHeight = flNativeHeight + binding.flControl.height
        (binding.vpIntro.adapter as? IntroViewPagerCase2Adapter)?.setPadding(
            binding.vpIntro.currentItem,
            totalHeight
        )
    }

    override fun getViewBinding(): ActivityIntroCase2Binding =
        ActivityIntroCase2Binding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translucentStatusBar()
        initViewPager()
        //show native ad
        NativeAdsUtil.getInstance().showNativeAd(this, binding.containerNativeAd1, "screen_intro_case_2_1")
        // Hidden before loading so that this ad appears only once the last page is selected.
        binding.containerNativeAd3.toGone()
        NativeAdsUtil.getInstance().showNativeAd(this, binding.containerNativeAd3, "screen_intro_case_2_3")
        Log.i("TAG_intro_case", "onCreate: intro 2")
    }

    private fun translucentStatusBar() {
        ThemeUtil.setStatusBarGradiant(this, this.window, true)
    }

    private fun initViewPager() {
        // Everything that depends on the pager is set up inside this callback, after the page list
        // has arrived.
        viewModel.getIntroCase3Data(this) { pageData ->
            maxPageIndex = pageData.size - 1
            with(binding) {
                val adapter = IntroViewPagerCase2Adapter(pageData.toMutableList())
                vpIntro.adapter = adapter
                vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Page 0 shows Next with the first ad, page 1 hides both ads and shows
                        // Continue with extra bottom padding, and every later page shows Start
                        // with the third ad.
                        when (position) {
                            0 -> {
                                tvNext.text = getString(R.string.next)
                                tvNext.toVisible()
                                tvContinue.toGone()
                                containerNativeAd3.toGone()
                                containerNativeAd1.toVisible()
                                dotsIndicator.toCenterVerticalFrameLayout()
                                flControl.setPadding(0, 0, 0, 0)
                            }

                            1 -> {
                                tvNext.text = getString(R.string.next)
                                tvNext.toGone()
                                tvContinue.toVisible()
                                containerNativeAd3.toGone()
                                containerNativeAd1.toGone()
                                dotsIndicator.toCenterFrameLayout()
                                val padding = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._25sdp)
                                // With _25sdp resolving to 100 px, the top padding is 25 and the
                                // bottom padding is 100, because the division is integer division.
                                flControl.setPadding(0, padding / 4, 0, padding)
                            }

                            else -> {
                                tvNext.text = getString(R.string.start)
                                tvNext.toVisible()
                                tvContinue.toGone()
                                containerNativeAd3.toVisible()
                                containerNativeAd1.toGone()
                                dotsIndicator.toCenterVerticalFrameLayout()
                                flControl.setPadding(0, 0, 0, 0)
                            }
                        }
                        currentTab = position
                    }
                })
                flNative.addOnLayoutChangeListener(listenerNative1HeightChange)
                // Sets a first padding from the current heights, which can be 0 before layout; the
                // listener updates it once flNative is measured.
                val totalHeight = flNative.height + flControl.height
                adapter.setPadding(vpIntro.currentItem, totalHeight)
                // Attached after the adapter is set, so the indicator finds the pages.
                dotsIndicator.attachTo(vpIntro)
            }
        }
    }

    override fun initListener() {
        with(binding) {
            tvNext.setOnClickListener {
                next()
            }
            tvContinue.setOnClickListener {
                next()
            }
        }
    }

    internal fun next() {
        if (currentTab == maxPageIndex) {
            // "set_intro" is stored as true inside the callback, before any screen is started.
            actionShowInter(this, showInterBeforeHomeFirstSession()) {
                AppPreferences.putData("set_intro", true)
                // Each branch starts its next screen and, when enabled for non-premium users, a
                // purchase screen on top carrying the intro extra, then finishes so Back does not
                // return here.
                if (useDialogForPermission()) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    if (showPremiumAfterIntro() && !AppPreferences.isPremiumUser()) {
                        val intent = getPurchaseIntent(this).apply {
                            putExtra("start_purchase_from_intro", true)
                        }
                        this.startActivity(intent)
                    }
                    this.finish()
                } else {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    if (showPremiumAfterIntro() && !AppPreferences.isPremiumUser()) {
                        val intent = getPurchaseIntent(this).apply {
                            putExtra("start_purchase_from_intro", true)
                        }
                        this.startActivity(intent)
                    }
                    this.finish()
                }
            }
        } else {
            // Moves forward one page, and onPageSelected then updates currentTab and the controls.
            binding.vpIntro.setCurrentItem(binding.vpIntro.currentItem + 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that initViewPager added on flNative.
        binding.flNative.removeOnLayoutChangeListener(listenerNative1HeightChange)
    }

    /**
     * Left empty because the intro data comes through the callback in initViewPager.
     */
    override fun observeViewModel() {
    }
}
