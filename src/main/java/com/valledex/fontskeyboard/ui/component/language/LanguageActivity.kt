/*
 * Lets the user pick an app language from a list observed from the view model, then applies it and
 * moves on. A row tap stores the choice, shows a progress bar that a delayed post later swaps for
 * a tick, and loads a native ad for the selected state. Tapping the tick shows an interstitial
 * before setLanguage saves the keys and navigates. For non-premium users a blurred loading overlay
 * covers the screen until the ad library's callback or the view model's delay hides it. The
 * "set_language" preference decides whether back navigation exists and whether the next screen is
 * the intro or home.
 */
package com.valledex.fontskeyboard.ui.component.language

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.databinding.ActivityLanguageBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.language.adapter.LanguageAdapter
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getIntroIntent
import com.valledex.fontskeyboard.utils.LanguageUtil
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible
import com.valledex.fontskeyboard.utils.startBlur
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.LoadingCallback
import com.zenlavo.ads.NativeAdsLanguageUtil
import com.zenlavo.ads.R
import com.zenlavo.ads.showInterBeforeHomeFirstSession
import java.lang.ref.WeakReference

class LanguageActivity : BaseActivity<LanguageViewModel, ActivityLanguageBinding>() {

    override val viewModel: LanguageViewModel by viewModels()

    override fun getViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    /**
     * Built on the first list emission and reused afterwards so later emissions only refresh its
     * data.
     */
    private var adapter: LanguageAdapter? = null
    /**
     * The last tapped language; while it is null setLanguage does nothing, so the tick has no
     * effect.
     */
    private var language: Language? = null
    /**
     * Bound to the main looper so the delayed progress-to-tick swap touches views on the UI
     * thread.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    override fun observeViewModel() {
        with(viewModel) {
            // The first emission creates the adapter and configures the RecyclerView; each later
            // emission goes to update on the existing adapter.
            languages.observe(this@LanguageActivity) {
                if (adapter != null)
                    adapter?.update(it)
                else {
                    // Taps are ignored while the loading overlay is visible, so no selection or ad
                    // request starts before loading ends.
                    adapter = LanguageAdapter(it) { language ->
                        if (binding.flLoading.isVisible) return@LanguageAdapter
                        binding.pbSelectLanguage.toVisible()
                        binding.ivTick.toGone()
                        // For example, a premium user sees the tick after 250 ms, and any other
                        // user waits 2500 ms.
                        val timeLoading = if (AppPreferences.isPremiumUser) 250L else 2500L
                        // Cancelling pending posts first means rapid re-selection restarts the
                        // timer, and only the latest tap's swap runs.
                        tickHandler.removeCallbacksAndMessages(null)
                        tickHandler.postDelayed({
                            binding.pbSelectLanguage.toGone()
                            binding.ivTick.toVisible()
                        }, timeLoading)
                        this@LanguageActivity.language = language
                        viewModel.clickLanguage(language)
                        // show selected native
                        with(binding) {
                            // Clears the list-screen ad and shows the selected-screen container so
                            // the ad for the selected state replaces it.
                            containerNative.removeAllViews()
                            containerNativeSelected.toVisible()
                            val nativeUtil = NativeAdsLanguageUtil.getInstance()
                            nativeUtil.showNativeAd(
                                activity = this@LanguageActivity,
                                screenCode = "screen_language_selected",
                                containerFirst = containerNativeSelected,
                                containerSecond = null,
                                onLoadFailed = {
                                    nativeUtil.showNativeAdIfLoadFailed(
                                        activity = this@LanguageActivity,
                                        screenCode = "screen_language_selected",
                                        containerFirst = containerNativeSelected,
                                        containerSecond = null
                                    )
                                }
                            )
                        }
                    }
                    with(binding.rvLanguage) {
                        layoutManager =
                            LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false)
                        // With no item animator, adapter updates redraw rows without change
                        // animations.
                        itemAnimator = null
                        adapter = this@LanguageActivity.adapter ?: throw UninitializedPropertyAccessException(
                            "adapter"
                        )
                    }
                }
            }
        }
    }

    override fun initListener() {
        with(binding) {
            tvTitle.text = viewModel.getTitle(this@LanguageActivity)
            ivTick.setOnClickListener {
                // setLanguage only runs from the callback, after actionShowInter has dealt with
                // the interstitial.
                this@LanguageActivity.actionShowInter(showInterBeforeHomeFirstSession()) {
                    setLanguage()
                }
            }
            // Back navigation is wired only once a language has been saved before; on first run
            // onCreate also removes the navigation icon.
            if (AppPreferences.getData("set_language", false)) {
                toolbar.setNavigationOnClickListener {
                    this@LanguageActivity.actionShowInter {
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first-run user has no saved language, so the toolbar offers no way back.
        if (!AppPreferences.getData("set_language", false))
            binding.toolbar.navigationIcon = null
        initLoading()
    }

    private fun initLoading() {
        // Premium users skip the blur, the loading overlay and the ad callback entirely.
        if (!AppPreferences.isPremiumUser) {
            with(binding) {
                blurView.startBlur(
                    root = root,
                    color = ResourcesCompat.getColor(resources, R.color.black_45, theme),
                    radius = 5f
                )
            }
            // Resets the ad helper's selected-language loading state before the new callback is
            // registered.
            NativeAdsLanguageUtil.getInstance().resetLoadSelectedLanguage()
            NativeAdsLanguageUtil.getInstance().setCallback(object : LoadingCallback {
                override fun hideLoading() {
                    binding.flLoading.toGone()
                }
            })
            binding.flLoading.toVisible()
            // The delayed hide holds only a weak reference, so the pending delay does not keep the
            // overlay view strongly reachable, and nothing happens if it has been collected.
            val loadingRef = WeakReference(binding.flLoading)
            // The overlay hides on whichever comes first, this delay or the ad library's
            // hideLoading callback.
            viewModel.delayLoading {
                loadingRef.get()?.toGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again when the user comes back, for
        // example after an interstitial.
        initAds()
    }

    private fun initAds() {
        with(binding) {
            val nativeUtil = NativeAdsLanguageUtil.getInstance()
            // Tick visibility marks a finished selection: once it is visible the selected-screen
            // ad is shown, otherwise the list-screen ad. The unused container is made invisible
            // rather than gone.
            if(ivTick.visibility == View.VISIBLE) {
                containerNativeSelected.toVisible()
                containerNative.toInvisible()
                nativeUtil.showNativeAd(
                    activity = this@LanguageActivity,
                    screenCode = "screen_language_selected",
                    containerFirst = containerNativeSelected,
                    containerSecond = null,
                    onLoadFailed = {
                        nativeUtil.showNativeAdIfLoadFailed(
                            activity = this@LanguageActivity,
                            screenCode = "screen_language_selected",
                            containerFirst = containerNativeSelected,
                            containerSecond = null
                        )
                    }
                )
            } else {
                containerNativeSelected.toInvisible()
                containerNative.toVisible()
                nativeUtil.showNativeAd(
                    activity = this@LanguageActivity,
                    screenCode = "screen_language",
                    containerFirst = containerNative,
                    containerSecond = null,
                    onLoadFailed = {
                        nativeUtil.showNativeAdIfLoadFailed(
                            activity = this@LanguageActivity,
                            screenCode = "screen_language",
                            containerFirst = containerNative,
                            containerSecond = null
                        )
                    }
                )
            }
        }
    }

    private fun setLanguage() {
        language?.let {
            // Saves the language and region keys and applies the locale to the app before any
            // navigation.
            AppPreferences.putData("language_key", it.key)
            LanguageUtil.setLocaleApp(this, it.key, it.country)
            AppPreferences.putData("region_key", it.country)
            // On first run the flag is set and the intro opens; only this activity finishes,
            // because nothing earlier needs clearing.
            if (AppPreferences.getData("set_language", false).not()) {
                AppPreferences.putData("set_language", true)
                startActivity(getIntroIntent(this))
                finish()
            } else {
                // On a later change, home restarts in a fresh task with is_new_session false, and
                // finishAffinity closes the remaining activities so screens in the old locale are
                // dropped.
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("is_new_session", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finishAffinity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
