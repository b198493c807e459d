/*
 * Runs the language picker: it lists languages, remembers the tapped one, and when the tick is
 * pressed saves it and opens either the intro screen (first run) or the home screen. The field
 * language links the adapter's click handler to setLanguage, and the "set_language" preference
 * decides the toolbar back button and the destination. For non-premium users a blurred loading
 * overlay covers the list until the native-ad callback or the view model's delay hides it. Native
 * ads switch between an unselected container and a selected container, driven by taps and by
 * whether the tick is visible on resume.
 */
package com.valledex.fontskeyboard.ui.component.language.blue_ui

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
import com.valledex.fontskeyboard.databinding.ActivityLanguageBlueBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.language.LanguageViewModel
import com.valledex.fontskeyboard.ui.component.language.adapter.LanguageBlueAdapter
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

class LanguageBlueActivity : BaseActivity<LanguageViewModel, ActivityLanguageBlueBinding>() {
    /**
     * Created on the first languages emission and reused after that through update, so the
     * RecyclerView is set up only once.
     */
    private var adapter: LanguageBlueAdapter? = null
    /**
     * Holds the last tapped item; while it is null, setLanguage does nothing.
     */
    private var language: Language? = null
    /**
     * Runs on the main looper so the delayed tick reveal can touch views; each tap clears its
     * pending callbacks before posting a new one.
     */
    private val tickHandler = Handler(Looper.getMainLooper())

    override fun initListener() {
        binding.tvTitle.text = viewModel.getTitle(this)

        binding.ivTick.setOnClickListener {
            // Passes the result of showInterBeforeHomeFirstSession() to actionShowInter, and the
            // language is saved only inside the callback.
            actionShowInter(showInterBeforeHomeFirstSession()) {
                setLanguage()
            }
        }

        // A back listener is attached only after a language has been saved once, which matches the
        // icon being cleared in onCreate on first run.
        if (AppPreferences.getData("set_language", false)) {
            binding.toolbar.setNavigationOnClickListener {
                actionShowInter { finish() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hide back icon until a language has been set once
        if (!AppPreferences.getData("set_language", false)) {
            binding.toolbar.navigationIcon = null
        }

        initLoading()
    }

    private fun initLoading() {
        // Premium users skip the blur, the overlay and the ad callback.
        if (AppPreferences.isPremiumUser()) {
            return
        }

        val color = ResourcesCompat.getColor(resources, R.color.black_45, theme)
        binding.blurView.startBlur(
            binding.root,
            color,
            5f
        )
        // The selection state is reset before the callback is registered, and that callback hides
        // the overlay.
        NativeAdsLanguageUtil.getInstance().resetLoadSelectedLanguage()
        NativeAdsLanguageUtil.getInstance().setCallback(object : LoadingCallback {
            override fun hideLoading() {
                binding.flLoading.toGone()
            }
        })

        binding.flLoading.toVisible()
        // The weak reference lets the delayed lambda do nothing if the view is gone; whichever of
        // the two paths runs first hides the overlay.
        val loadingRef = WeakReference(binding.flLoading)
        viewModel.delayLoading {
            loadingRef.get()?.toGone()
        }
    }

    override fun onResume() {
        super.onResume()
        initAds()
    }

    private fun initAds() {
        with(binding) {
            NativeAdsLanguageUtil.getInstance().run {
                // ivTick stands in for a finished selection; it is gone while pbSelectLanguage
                // spins, so resuming during that wait takes this branch and shows the unselected
                // ad.
                if (ivTick.visibility != View.VISIBLE) {
                    containerNativeSelected.toInvisible()
                    containerNative.toVisible()
                    // The trailing lambda repeats the request through showNativeAdIfLoadFailed
                    // with the same placement key and container.
                    showNativeAd(
                        this@LanguageBlueActivity,
                        "screen_language_blue",
                        containerNative,
                        null
                    ) {
                        showNativeAdIfLoadFailed(
                            this@LanguageBlueActivity,
                            "screen_language_blue",
                            containerNative,
                            null
                        )
                    }
                } else {
                    containerNativeSelected.toVisible()
                    containerNative.toInvisible()
                    showNativeAd(
                        this@LanguageBlueActivity,
                        "screen_language_selected_blue",
                        containerNativeSelected,
                        null
                    ) {
                        showNativeAdIfLoadFailed(
                            this@LanguageBlueActivity,
                            "screen_language_selected_blue",
                            containerNativeSelected,
                            null
                        )
                    }
                }
            }
        }
    }

    private fun setLanguage() {
        language?.let {
            // Stores the language key, applies it as the app locale, then stores the country as
            // the region.
            AppPreferences.putData("language_key", it.key)
            LanguageUtil.setLocaleApp(this, it.key, it.country)
            AppPreferences.putData("region_key", it.country)

            // go to intro screen
            if (!AppPreferences.getData("set_language", false)) {
                AppPreferences.putData("set_language", true)
                startActivity(getIntroIntent())
                finish()
                return
            }

            // go to home screen
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("is_new_session", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finishAffinity()
        }
    }

    override fun observeViewModel() {
        viewModel.languages.observe(this) {
            adapter?.update(it) ?: run {
                // The click handler ignores taps while the loading overlay is visible.
                adapter = LanguageBlueAdapter(it) { item ->
                    if (binding.flLoading.isVisible) return@LanguageBlueAdapter

                    binding.pbSelectLanguage.toVisible()
                    binding.ivTick.toGone()
                    tickHandler.removeCallbacksAndMessages(null)
                    // Example: a non-premium user taps twice, one second apart; the first timer is
                    // removed, so the tick appears 3500 ms after the second tap (350 ms for
                    // premium).
                    tickHandler.postDelayed({
                        binding.pbSelectLanguage.toGone()
                        binding.ivTick.toVisible()
                    }, if (AppPreferences.isPremiumUser()) 350L else 3500L)

                    language = item
                    viewModel.clickLanguage(item)

                    // The unselected ad is removed and the selected placement is loaded into its
                    // own container.
                    binding.containerNative.removeAllViews()
                    binding.containerNativeSelected.toVisible()
                    NativeAdsLanguageUtil.getInstance().run {
                        showNativeAd(
                            this@LanguageBlueActivity,
                            "screen_language_selected_blue",
                            binding.containerNativeSelected,
                            null
                        ) {
                            showNativeAdIfLoadFailed(
                                this@LanguageBlueActivity,
                                "screen_language_selected_blue",
                                binding.containerNativeSelected,
                                null
                            )
                        }
                    }
                }

                // A vertical layout with no item animator is set only when the adapter is first
                // built.
                binding.rvLanguage.apply {
                    layoutManager = LinearLayoutManager(
                        this@LanguageBlueActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // disable recycler change animation
                    itemAnimator = null
                    adapter = this@LanguageBlueActivity.adapter
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityLanguageBlueBinding =
        ActivityLanguageBlueBinding.inflate(layoutInflater)

    /**
     * Obtained through the viewModels() delegate, so it is scoped to this activity and created on
     * first access.
     */
    override val viewModel: LanguageViewModel by viewModels()
}
