/*
 * Runs a paged intro screen on a ViewPager2 and, after its last page, sends the user on to the
 * home or permission screen, optionally with a purchase screen. onCreate styles the status bar,
 * wires the pager and then queues two native ad loads. Each page selection resets which ad
 * container, button and indicator position is shown and records the page in currentTab. Both the
 * ad callbacks and next() read currentTab, so it must be updated on every selection for late ads
 * to be hidden and for the final step to trigger.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityIntroCase4Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.intro.IntroViewModel
import com.valledex.fontskeyboard.ui.component.intro.case_4.adapter.TabAdapter
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.utils.ThemeUtil
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.showInterBeforeHomeFirstSession
import com.zenlavo.ads.showPremiumAfterIntro
import com.zenlavo.ads.useDialogForPermission

class IntroCase4Activity : BaseActivity<IntroViewModel, ActivityIntroCase4Binding>() {
    override val viewModel: IntroViewModel by viewModels()
    override fun getViewBinding(): ActivityIntroCase4Binding =
        ActivityIntroCase4Binding.inflate(layoutInflater)

    /**
     * Starts at 0 to match the pager's first page and is only changed from onPageSelected.
     */
    var currentTab = 0
    /**
     * next() treats this index as the final page, finishing the intro instead of advancing.
     */
    private var maxPageIndex = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translucentStatusBar()
        initViewPager()
        initNative()
    }

    private fun initNative() {
        // Queues the ad requests on the UI thread so they run after onCreate has finished setting
        // up the pager.
        binding.root.post {
            NativeAdsUtil.getInstance().showNativeAdNew(
                this,
                binding.nativeContainer1,
                "screen_intro_case_4_tab_1"
            ) {
                // The callback checks the page at the time it runs, so if the user is already on
                // page 1 it hides container 1 rather than showing an ad for a page no longer on
                // screen.
                if (currentTab != 0) {
                    binding.nativeContainer1.toGone()
                }
            }

            NativeAdsUtil.getInstance().showNativeAdNew(
                this,
                binding.nativeContainer3,
                "screen_intro_case_4_tab_3"
            ) {
                if (currentTab != 2) {
                    binding.nativeContainer3.toGone()
                }
            }
        }
    }

    private fun translucentStatusBar() {
        ThemeUtil.setStatusBarGradiant(this, window, true)
    }

    private fun initViewPager() {
        enableEdgeToEdge()
        // Returns the insets untouched and applies no padding, so with edge-to-edge enabled the
        // content draws under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        val viewPager = binding.vpContent
        viewPager.adapter = TabAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each branch sets every control it touches, so the layout is correct whichever
                // page the user came from.
                when (position) {
                    0 -> {
                        binding.nativeContainer1.toVisible()
                        binding.nativeContainer3.toGone()
                        binding.tvNext.toVisible()
                        binding.tvContinue.toGone()

                        val params =
                            binding.dotIndicator.layoutParams as ConstraintLayout.LayoutParams
                        // A bias of 0 pins the indicator to the start of its constraints, while
                        // page 1 uses 0.5 to centre it.
                        params.horizontalBias = 0F
                        binding.dotIndicator.layoutParams = params

                        binding.tvNext.text = getString(R.string.next)
                    }

                    1 -> {
                        binding.nativeContainer1.toGone()
                        binding.nativeContainer3.toGone()
                        // On the middle page the continue button replaces next, and both call
                        // next().
                        binding.tvNext.toInvisible()
                        binding.tvContinue.toVisible()

                        val params =
                            binding.dotIndicator.layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = 0.5F
                        binding.dotIndicator.layoutParams = params
                    }

                    2 -> {
                        binding.nativeContainer1.toGone()
                        binding.nativeContainer3.toVisible()
                        binding.tvNext.toVisible()
                        binding.tvContinue.toGone()

                        val params =
                            binding.dotIndicator.layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = 0F
                        binding.dotIndicator.layoutParams = params

                        // On the last page the same button shows the start label, because pressing
                        // it leaves the intro.
                        binding.tvNext.text = getString(R.string.start)
                    }
                }

                // Recorded after the views change, and positions with no branch are still stored.
                currentTab = position
            }
        })
        // Attached after the adapter is set.
        binding.dotIndicator.attachTo(viewPager)
    }


    override fun initListener() {
        binding.tvNext.setOnClickListener {
            next()
        }
        binding.tvContinue.setOnClickListener {
            next()
        }
    }

    /**
     * Example: on page 1, currentItem becomes 2, and onPageSelected then sets currentTab to 2, so
     * the next press takes the exit path.
     */
    internal fun next() {
        if (currentTab == maxPageIndex) {
            actionShowInter(this, showInterBeforeHomeFirstSession()) {
                // Marks the intro as seen before any screen is launched.
                AppPreferences.putData("set_intro", true)
                // Goes to HomeActivity or PermissionActivity depending on this flag.
                if (useDialogForPermission()) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    if (showPremiumAfterIntro()
                        && !AppPreferences.isPremiumUser()
                    ) {
                        // Started after the target screen, so the purchase screen opens above it,
                        // and only for non-premium users.
                        startActivity(getPurchaseIntent(this).apply {
                            putExtra("start_purchase_from_intro", true)
                        })
                    }
                    // Removes the intro from the back stack.
                    finish()
                } else {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    if (showPremiumAfterIntro()
                        && !AppPreferences.isPremiumUser()
                    ) {
                        startActivity(getPurchaseIntent(this).apply {
                            putExtra("start_purchase_from_intro", true)
                        })
                    }
                    finish()
                }
            }
        } else {
            binding.vpContent.currentItem = binding.vpContent.currentItem + 1
        }
    }

    /**
     * Left empty because this screen reads no view model data.
     */
    override fun observeViewModel() {
    }
}
