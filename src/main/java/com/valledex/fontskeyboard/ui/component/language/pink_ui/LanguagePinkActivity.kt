/*
 * Lets the user pick an app language from a vertical list, shows native ads around the choice, and
 * saves it. The first emission of the view model's language list builds the adapter, and later
 * emissions only update it. Picking an item stores it in `language`, shows a progress bar that
 * turns into the confirm tick after a delay, and swaps in the "selected" ad placement. Tapping the
 * tick runs an interstitial and then `setLanguage`, which saves the choice and opens the intro or
 * the home screen. The "set_language" preference decides whether back navigation exists and where
 * confirmation leads.
 */
package com.valledex.fontskeyboard.ui.component.language.pink_ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.databinding.ActivityLanguagePinkBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.language.LanguageViewModel
import com.valledex.fontskeyboard.ui.component.language.adapter.LanguagePinkAdapter
import com.valledex.fontskeyboard.utils.LanguageUtil
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getIntroIntent
import com.valledex.fontskeyboard.utils.startBlur
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.LoadingCallback
import com.zenlavo.ads.NativeAdsLanguageUtil
import com.zenlavo.ads.R
import com.zenlavo.ads.showInterBeforeHomeFirstSession
import java.lang.ref.WeakReference

class LanguagePinkActivity :
    BaseActivity<LanguageViewModel, ActivityLanguagePinkBinding>() {

    override val viewModel by viewModels<LanguageViewModel>()
    /**
     * The last picked item, or null until the user picks one; `setLanguage` does nothing while it
     * is null.
     */
    private var language: Language? = null
    /**
     * Posts to the main looper so the delayed view changes run on the UI thread; one handler is
     * shared by every selection.
     */
    private val tickHandler = Handler(Looper.getMainLooper())
    private var adapter: LanguagePinkAdapter? = null
    override fun getViewBinding() = ActivityLanguagePinkBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        viewModel.languages.observe(this) { languages ->
            if (adapter != null) adapter?.update(languages) else {
                adapter = LanguagePinkAdapter(languages) {
                    // Ignore selection while the loading overlay is shown
                    if (binding.flLoading.isVisible) return@LanguagePinkAdapter
                    binding.pbSelectLanguage.toVisible()
                    binding.ivTick.toGone()
                    // The confirm tick stays hidden until this delay ends: 350 ms for premium
                    // users and 3500 ms for everyone else.
                    val delay = if (AppPreferences.isPremiumUser()) 350L else 3500L
                    // Drops the timer of an earlier pick, so a quick second pick restarts the full
                    // delay instead of showing the tick early.
                    tickHandler.removeCallbacksAndMessages(null)
                    tickHandler.postDelayed({
                        binding.pbSelectLanguage.toGone()
                        binding.ivTick.toVisible()
                    }, delay)
                    language = it
                    viewModel.clickLanguage(it)
                    // Empties the unselected ad slot and shows the slot for the selected state.
                    binding.containerNative.removeAllViews()
                    binding.containerNativeSelected.toVisible()
                    val nativeAdsUtilSelected = NativeAdsLanguageUtil.getInstance()
                    nativeAdsUtilSelected.showNativeAd(
                        this,
                        "screen_language_selected_pink",
                        binding.containerNativeSelected,
                        null
                    ) {
                        // This is the trailing callback given to `showNativeAd`; it calls
                        // `showNativeAdIfLoadFailed` with the same placement and container.
                        nativeAdsUtilSelected.showNativeAdIfLoadFailed(
                            this,
                            "screen_language_selected_pink",
                            binding.containerNativeSelected,
                            null
                        )
                    }
                }
                binding.rvLanguage.run {
                    layoutManager = LinearLayoutManager(
                        this@LanguagePinkActivity,
                        RecyclerView.VERTICAL,
                        false
                    )
                    // With no item animator, rebinding rows after `update` runs without change
                    // animations.
                    itemAnimator = null
                    adapter = this@LanguagePinkActivity.adapter
                }
            }
        }
    }

    override fun initListener() {
        binding.tvTitle.text = viewModel.getTitle(this@LanguagePinkActivity)
        binding.ivTick.setOnClickListener {
            // The interstitial is gated by `showInterBeforeHomeFirstSession()`, and `setLanguage`
            // runs in its completion block.
            actionShowInter(showInterBeforeHomeFirstSession()) {
                setLanguage()
            }
        }
        // Back navigation is wired only after a language has been saved once; on first run
        // `onCreate` also removes the icon, so the user must confirm a choice.
        if (AppPreferences.getData("set_language", false)) {
            binding.toolbar.setNavigationOnClickListener {
                actionShowInter {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppPreferences.getData("set_language", false)) binding.toolbar.navigationIcon =
            null
        initLoading()
    }

    private fun initLoading() {
        // Premium users get no blur, no loading overlay and no ad-loading callback.
        if (!AppPreferences.isPremiumUser()) {
            binding.blurView.startBlur(
                binding.root,
                ResourcesCompat.getColor(resources, R.color.black_45, theme),
                5F
            )
            // The reset and the callback are set up before the overlay appears, so `hideLoading`
            // can clear it as soon as the ad utility calls it.
            NativeAdsLanguageUtil.getInstance().resetLoadSelectedLanguage()
            NativeAdsLanguageUtil.getInstance().setCallback(object : LoadingCallback {
                override fun hideLoading() {
                    binding.flLoading.toGone()
                }
            })
            binding.flLoading.toVisible()
            // The overlay is hidden by whichever runs first, the ad callback or `delayLoading`;
            // the weak reference keeps the delayed block from holding the view after the activity
            // is gone.
            val loadingRef = WeakReference(binding.flLoading)
            viewModel.delayLoading {
                loadingRef.get()?.toGone()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen shows an ad again for the current
        // state.
        initAds()
    }

    private fun initAds() {
        val nativeAdsUtil = NativeAdsLanguageUtil.getInstance()
        // A visible tick means a language was already picked, so the selected placement is used;
        // otherwise the unselected one is.
        if (binding.ivTick.isVisible) {
            binding.containerNativeSelected.toVisible()
            binding.containerNative.toInvisible()
            nativeAdsUtil.showNativeAd(
                this,
                "screen_language_selected_pink",
                binding.containerNativeSelected,
                null
            ) {
                nativeAdsUtil.showNativeAdIfLoadFailed(
                    this,
                    "screen_language_selected_pink",
                    binding.containerNativeSelected,
                    null
                )
            }
        } else {
            binding.containerNativeSelected.toInvisible()
            binding.containerNative.toVisible()
            nativeAdsUtil.showNativeAd(
                this,
                "screen_language_pink",
                binding.containerNative,
                null
            ) {
                nativeAdsUtil.showNativeAdIfLoadFailed(
                    this,
                    "screen_language_pink",
                    binding.containerNative,
                    null
                )
            }
        }
    }

    private fun setLanguage() {
        // Nothing happens if no language has been picked.
        language?.apply {
            AppPreferences.putData("language_key", key)
            LanguageUtil.setLocaleApp(this@LanguagePinkActivity, key, country)
            AppPreferences.putData("region_key", country)
            // On first run, this marks the language as set and continues to the intro; later runs
            // go straight to home.
            if (!AppPreferences.getData("set_language", false)) {
                AppPreferences.putData("set_language", true)
                startActivity(getIntroIntent(this@LanguagePinkActivity))
                finish()
            } else {
                startActivity(
                    Intent(
                        this@LanguagePinkActivity,
                        HomeActivity::class.java
                    ).also {
                        it.putExtra("is_new_session", false)
                        // NEW_TASK with CLEAR_TASK makes home the only activity in a new task, and
                        // `finishAffinity` then closes whatever is left in this task.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
                finishAffinity()
            }
        }
    }
}
