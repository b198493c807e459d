package com.valledex.fontskeyboard.ui.component.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityIntroBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.intro.adapter.IntroPagerAdapter
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.showInterBeforeHomeFirstSession
import com.zenlavo.ads.showPremiumAfterIntro
import com.zenlavo.ads.useDialogForPermission

/**
 * The default intro (intro_case 1): three pages, and a native full page second when Remote Config
 * shows it. That page is swiped past only once IntroNativeFullFragment allows it, and its close
 * button calls next(). The first and last pages carry their own native ad under the button (the
 * first page's is asked for in onCreate).
 */
class IntroActivity : BaseActivity<IntroViewModel, ActivityIntroBinding>() {

    override val viewModel: IntroViewModel by viewModels()
    private var isShowNativeFull = false

    override fun getViewBinding() = ActivityIntroBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowNativeFull = NativeAdsUtil.getInstance().getShowNativeFullIntro(this)
        with(binding) {
            vpIntro.adapter = IntroPagerAdapter(this@IntroActivity, isShowNativeFull)
            vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val onNativeFull = isShowNativeFull && position == 1
                    enableViewpageUserInput(!onNativeFull)
                    tvNext.isVisible = !onNativeFull
                    dotsIndicator.isVisible = !onNativeFull
                    tvNext.text = getString(if (position == lastPage()) R.string.start else R.string.next)
                    // The first call, during the pager's first layout, keeps the ad onCreate asked for.
                    if (position == 0 && containerNativeAd.childCount > 0) return
                    containerNativeAd.removeAllViews()
                    when (position) {
                        0 -> "screen_intro_1"
                        lastPage() -> "screen_intro_3"
                        else -> null
                    }?.let { NativeAdsUtil.getInstance().showNativeAd(this@IntroActivity, containerNativeAd, it) }
                }
            })
            dotsIndicator.attachTo(vpIntro)
            // Asked for here, as the other intros do: an ad added during the first layout stays 0 px high.
            NativeAdsUtil.getInstance().showNativeAd(this@IntroActivity, containerNativeAd, "screen_intro_1")
        }
    }

    override fun initListener() {
        binding.tvNext.setOnClickListener { next() }
    }

    override fun observeViewModel() {}

    private fun lastPage() = (binding.vpIntro.adapter?.itemCount ?: 1) - 1

    internal fun enableViewpageUserInput(enable: Boolean) {
        binding.vpIntro.isUserInputEnabled = enable
    }

    /** The next page, or after the last one the end of the intro, as in the other intro cases. */
    internal fun next() {
        if (binding.vpIntro.currentItem < lastPage()) {
            binding.vpIntro.currentItem += 1
            return
        }
        actionShowInter(this, showInterBeforeHomeFirstSession()) {
            AppPreferences.putData("set_intro", true)
            val next = if (useDialogForPermission()) HomeActivity::class.java else PermissionActivity::class.java
            startActivity(Intent(this, next))
            if (showPremiumAfterIntro() && !AppPreferences.isPremiumUser())
                startActivity(getPurchaseIntent(this).putExtra("start_purchase_from_intro", true))
            finish()
        }
    }
}
