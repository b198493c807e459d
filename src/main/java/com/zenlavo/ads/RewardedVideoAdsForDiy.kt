/*
 * Manages one rewarded ad slot per DIY tab index, each loaded from its own ad unit and shown on
 * request. loadRewardedVideo fills slot index asynchronously, showRewardedAd shows that slot's ad,
 * and closed clears and reloads the slot after dismissal or a failed show. One listener and the
 * isShowing flag are shared by all slots on the singleton.
 */
package com.zenlavo.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback

class RewardedVideoAdsForDiy {


    companion object {
        val instance: RewardedVideoAdsForDiy get() = Holder.INSTANCE
        @JvmName("getInstanceValue")
        fun getInstance(): RewardedVideoAdsForDiy = Holder.INSTANCE
        private const val TAG = "RewardedVideoAdsForDiy"
    }

    object Holder {
        val INSTANCE = RewardedVideoAdsForDiy()
    }

    private var rewardReceived = false

    /**
     * One slot per DIY tab index 0 to 5 (the DiyTab order the DIY screens pass); an index outside
     * that range throws ArrayIndexOutOfBoundsException in isReady.
     */
    private val arrRewardAd: Array<RewardedAd?> = Array(6) { null }

    fun interface RewardedCloseListener {
        fun onAdClosed()
    }

    /**
     * Shared by all indexes; the last showRewardedAd call decides which listener a closing ad
     * notifies.
     */
    private var adCloseListener: RewardedCloseListener? = null

    private var _isShowing = false
    val isShowing: Boolean get() = _isShowing

    /**
     * True only after a load for this index has succeeded and before the ad is closed.
     */
    fun isReady(index: Int): Boolean {
        return arrRewardAd[index] != null
    }

    fun loadRewardedVideo(context: Context, index: Int) {
        // Unlike RewardedVideoAds, this does not check whether MobileAds is initialized.
        if (Utils.checkLimitAd(context) || !AdsSharedManager.getIsEnableAds()) {
            return
        }

        // 0 backgrounds, 2 icons, 3 fonts, 4 efects; any other index, negative included, maps to
        // the sounds unit.
        val idID = when (index) {
            0 -> {
                context.getString(R.string.id_admob_rewarded_diy_backgrounds)
            }

            2 -> {
                context.getString(R.string.id_admob_rewarded_diy_icons)
            }

            3 -> {
                context.getString(R.string.id_admob_rewarded_diy_fonts)
            }

            4 -> {
                context.getString(R.string.id_admob_rewarded_diy_efects)

            }

            else -> {
                context.getString(R.string.id_admob_rewarded_diy_sounds)
            }
        }

        val adRequest = AdRequest.Builder(idID).build()
        Log.e(TAG, "loadRewardedVideo: index = $index")
        RewardedAd.load(adRequest, object : AdLoadCallback<RewardedAd> {
            override fun onAdLoaded(ad: RewardedAd) {
                // A late load overwrites the slot even if another load for the same index already
                // filled it.
                arrRewardAd[index] = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i(TAG, "onAdFailedToLoad: $adError")
                arrRewardAd[index] = null
            }
        })
    }

    /**
     * As RewardedVideoAds.showRewardedAd with one ad per DIY index: the listener is called when the
     * ad closes or fails to show, or at once when the ad limit is reached; the used slot is loaded
     * again.
     */
    fun showRewardedAd(activity: Activity, index: Int,listener: RewardedCloseListener) {
        adCloseListener = listener
        if (Utils.checkLimitAd(activity)) {
            adCloseListener?.onAdClosed()
            return
        }
        // An empty slot returns here without calling the listener.
        val rewardedAd = arrRewardAd[index] ?: return
        rewardedAd.adEventCallback = object : RewardedAdEventCallback {
            override fun onAdShowedFullScreenContent() {
                _isShowing = true
            }

            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                Log.i(TAG, "onAdFailedToShowFullScreenContent: $fullScreenContentError")
                closed(activity, index)
            }

            override fun onAdPaid(value: AdValue) {
                Utils.setTrackRevenueByAdjust(value.valueMicros, value.currencyCode)
            }

            override fun onAdClicked() {
                Utils.logAdClickEvent(activity)
            }

            override fun onAdDismissedFullScreenContent() {
                closed(activity, index)
            }
        }
        rewardedAd.setImmersiveMode(true)
        // Set before show so isShowing reads true before the SDK's showed callback arrives.
        _isShowing = true
        rewardedAd.show(activity) { rewardItem ->
            Log.d(TAG, "Earn ${rewardItem.type} and ${rewardItem.amount}")
        }
    }

    /**
     * The slot is cleared first, so isReady(index) is false until the reload succeeds; if loading
     * is skipped because of the limit or disabled ads, the slot stays empty.
     */
    private fun closed(activity: Activity, index: Int) {
        arrRewardAd[index] = null
        loadRewardedVideo(activity, index)
        checkRunOnMainThread(activity) {
            adCloseListener?.onAdClosed()
        }
        _isShowing = false
    }

    /**
     * Like RewardedVideoAds.checkShowReward but per index; doAction also runs after a failed show,
     * because both paths end in closed.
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
