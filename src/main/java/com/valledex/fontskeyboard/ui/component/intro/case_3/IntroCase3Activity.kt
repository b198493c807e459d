/*
 * Shows a paged onboarding screen and, from its last page, moves the user on to the next screen.
 * Page data comes from IntroViewModel once the bottom control bar has been measured. A page-change
 * callback keeps currentTab and the button label in step with the pager. The Continue button calls
 * next, which either pages forward or, at maxPageIndex, saves that the intro was seen, opens Home
 * or Permission (plus an optional purchase screen) and finishes.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_3

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityIntroCase3Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.intro.IntroViewModel
import com.valledex.fontskeyboard.ui.component.intro.adapter.IntroViewPagerCase2Adapter
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.utils.ThemeUtil
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.showInterBeforeHomeFirstSession
import com.zenlavo.ads.showPremiumAfterIntro
import com.zenlavo.ads.useDialogForPermission

class IntroCase3Activity :
    BaseActivity<IntroViewModel, ActivityIntroCase3Binding>() {

    /**
     * Set only by the page-change callback; next compares it with maxPageIndex to choose between
     * paging and leaving.
     */
    var currentTab = 0
    override val viewModel: IntroViewModel by viewModels()
    /**
     * Stays 3 until the data arrives, then becomes the list size minus one; with three pages it
     * becomes 2.
     */
    private var maxPageIndex: Int = 3

    override fun getViewBinding() = ActivityIntroCase3Binding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        translucentStatusBar()
        initViewPager()
        Log.i("TAG_intro_case", "onCreate: intro 3 no ads")
    }

    override fun observeViewModel() {

    }

    private fun translucentStatusBar() {
        ThemeUtil.setStatusBarGradiant(this, window, true)
    }

    private fun initViewPager() {
        // Wait for layout so the control bar height is known
        binding.llControl.post {
            // The bar's height plus a 15sdp gap is handed to the view model so page content stays
            // clear of the controls.
            val padding =
                binding.llControl.height + resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._15sdp)
            viewModel.getIntroCase2Data(this, padding) { list ->
                maxPageIndex = list.size - 1

                with(binding) {
                    vpIntro.adapter = IntroViewPagerCase2Adapter(list.toMutableList())
                    vpIntro.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Pages 0 and 1 show Continue and every later page shows Start,
                            // whatever the list size.
                            tvContinue.text = when (position) {
                                0 -> getString(R.string.continue_)
                                1 -> getString(R.string.continue_)
                                else -> getString(R.string.start)
                            }

                            currentTab = position
                        }
                    })
                    dotsIndicator.attachTo(vpIntro)
                }
            }
        }
    }

    override fun initListener() {
        binding.tvContinue.setOnClickListener {
            next()
        }
    }

    internal fun next() {
        if (currentTab == maxPageIndex) {
            // The intro flag is saved before either screen starts. In both branches a purchase
            // screen started second sits above the next screen, and finish then removes this
            // activity.
            actionShowInter(this, showInterBeforeHomeFirstSession()) {
                AppPreferences.putData("set_intro", true)
                if (useDialogForPermission()) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    if (showPremiumAfterIntro() && !AppPreferences.isPremiumUser)
                        startActivity(getPurchaseIntent(this).apply {
                            putExtra("start_purchase_from_intro", true)
                        })
                    finish()
                } else {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    if (showPremiumAfterIntro() && !AppPreferences.isPremiumUser)
                        startActivity(getPurchaseIntent(this).apply {
                            putExtra("start_purchase_from_intro", true)
                        })
                    finish()
                }
            }
        } else {
            // Not on the last page, so move ahead one page; the callback then updates currentTab
            // and the label.
            binding.vpIntro.setCurrentItem(binding.vpIntro.currentItem + 1)
        }
    }
}
