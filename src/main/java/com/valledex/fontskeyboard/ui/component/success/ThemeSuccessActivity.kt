package com.valledex.fontskeyboard.ui.component.success

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.databinding.ActivityThemeSuccessBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyActivity
import com.valledex.fontskeyboard.ui.component.home.adapter.ThemeAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getRealUrl
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.bumptech.glide.Glide

/**
 * Shown once a theme is applied (from Mine, preview, set-up and DIY), with the theme's thumb in the
 * "theme" extra (DIY sends none: the keyboard's background stands in). Each way out lands on Home:
 * Try now makes it open the Mine tab, a related theme makes it open that theme's preview.
 */
class ThemeSuccessActivity : BaseActivity<ThemeSuccessViewModel, ActivityThemeSuccessBinding>() {

    override val viewModel: ThemeSuccessViewModel by viewModels()

    override fun getViewBinding() = ActivityThemeSuccessBinding.inflate(layoutInflater)

    override fun initListener() {
        val thumb = intent.getStringExtra("theme")
        Glide.with(this).load((thumb ?: config.backgroundUrl).getRealUrl()).into(binding.ivImage)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivHome.setOnClickListener { finish() }
        binding.tvTryNow.setOnClickListener {
            AppPreferences.tryNowSuccess = true
            finish()
        }
        binding.tvEditMore.setOnClickListener {
            actionShowInter {
                startActivity(Intent(this, DiyActivity::class.java))
                finish()
            }
        }
        binding.lottieShare.setOnClickListener { FeedbackUtils.shareApp(this) }
        binding.rvTheme.layoutManager = GridLayoutManager(this, 2)
        viewModel.getThemeByCate(this, thumb) { themes ->
            runOnUiThread {
                binding.rvTheme.adapter = ThemeAdapter(themes.toMutableList<Any?>()) {
                    AppPreferences.relatedThemeId = it.id
                    finish()
                }
            }
        }
        NativeAdsUtil.getInstance().showNativeAd(this, binding.containerNativeAd, "screen_theme_success")
    }

    override fun observeViewModel() {}
}
