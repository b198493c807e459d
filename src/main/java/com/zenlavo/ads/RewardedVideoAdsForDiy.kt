package com.zenlavo.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

class RewardedVideoAdsForDiy {


    companion object {
        val instance: RewardedVideoAdsForDiy get() = Holder.INSTANCE
        private const val TAG = "RewardedVideoAdsForDiy"
    }

    object Holder {
        val INSTANCE = RewardedVideoAdsForDiy()
    }

    private var rewardReceived = false

    /**
     * One slot per index 0 to 4; an index outside that range throws ArrayIndexOutOfBoundsException
     * in isReady.
     */
    private val arrRewardAd: Array<RewardedAd?> = Array(5) { null }

    fun interface RewardedCloseListener {
        fun onAdClosed()
    }

    private var adCloseListener: RewardedCloseListener? = null

    private var _isShowing = false
    val isShowing: Boolean get() = _isShowing

    fun isReady(index: Int): Boolean {
        return arrRewardAd[index] != null
    }

    fun loadRewardedVideo(context: Context, index: Int) {
        // Skipped when the ad limit is reached or ads are disabled in AdsSharedManager.
        if (Utils.checkLimitAd(context) || !AdsSharedManager.getIsEnableAds()) {
            return
        }

        val adRequest = AdRequest.Builder("").build()
        // 0 backgrounds, 1 icons, 2 fonts, 3 efects; any other index, negative included, maps to
        // the sounds unit.
        val idID = when (index) {
            0 -> {
                context.getString(R.string.id_admob_rewarded_diy_backgrounds)
            }

            1 -> {
                context.getString(R.string.id_admob_rewarded_diy_icons)
            }

            2 -> {
                context.getString(R.string.id_admob_rewarded_diy_fonts)
            }

            3 -> {
                context.getString(R.string.id_admob_rewarded_diy_efects)

            }

            else -> {
                context.getString(R.string.id_admob_rewarded_diy_sounds)
            }
        }

        Log.e(TAG, "loadRewardedVideo: index = $index")
    }

    fun showRewardedAd(activity: Activity, index: Int,listener: RewardedCloseListener) {

    }

    /**
     * Premium users get doAction with no ad; otherwise the outcome depends on the slot for index.
     */
    fun checkShowReward(
        activity: AppCompatActivity,
        index: Int,
        doAction: () -> Unit,
        rewardNotAvail: () -> Unit

    ) {
        if (AppPreferences.isPremiumUser()) {
            doAction.invoke()
            return
        }
        if (isReady(index)) {
            showRewardedAd(activity, index) {
                doAction.invoke()
            }
        } else {
            rewardNotAvail.invoke()
        }
    }

}
