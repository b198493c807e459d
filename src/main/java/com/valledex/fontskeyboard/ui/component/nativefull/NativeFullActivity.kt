/*
 * Shows a full-screen native ad that NativeFullAdsUtil holds as a shared instance, with a shimmer
 * placeholder until the ad is bound. On create it either binds the ad that has already loaded or
 * registers a load callback that binds it later. Both the close icon and system back go through
 * one back callback, which clears the stored ad and finishes. onDestroy resets the session flag
 * nativeFullInterShowing.
 */
package com.valledex.fontskeyboard.ui.component.nativefull

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.utils.FullScreenUtils
import com.zenlavo.ads.NativeFullAdsUtil
import com.zenlavo.ads.NativeFullAfterInterCallback
import com.zenlavo.ads.databinding.HolderLoadNativeFullAfterInterBinding

class NativeFullActivity : AppCompatActivity() {
    private val binding by lazy {
        HolderLoadNativeFullAfterInterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(FullScreenUtils) { hideBottomNavigation() }
        FullScreenUtils.checkBuild(window)
        initListener()
        initLoadNative()
        initBackPress()
    }

    private fun initBackPress() {
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    NativeFullAdsUtil.getInstance().clearNativeFullAfterInter()
                    finish()
                }
            })
    }

    private fun initLoadNative() {
        if (NativeFullAdsUtil.getInstance().nativeFullAfterInter == null) {
            // Wait for the ad to finish loading before binding it
            NativeFullAdsUtil.getInstance().setNativeFullAfterInterCallback(
                object : NativeFullAfterInterCallback {
                    override fun onLoaded() {
                        bindNative()
                    }

                    // A failed load takes no action, so the shimmer keeps running until the user
                    // closes the screen.
                    override fun onFailed() {

                    }
                })
        } else {
            bindNative()
        }
    }

    private fun bindNative() {
        binding.apply {
            // The load callback can fire after the activity has closed, so binding stops here for
            // a finishing or destroyed activity.
            if (isDestroyed || isFinishing) return
            NativeFullAdsUtil.getInstance().nativeFullAfterInter?.let {
                NativeFullAdsUtil.getInstance().displayNativeAd(it, unifiedAdView)
                shimmerContainer.apply {
                    stopShimmer()
                    hideShimmer()
                    setShimmer(null)
                }
            }
        }
    }

    private fun initListener() {
        binding.apply {
            ivClose.setOnClickListener {
                // Routing through the dispatcher makes the close icon clear the stored ad exactly
                // as system back does.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSessionData.nativeFullInterShowing = false
    }
}
