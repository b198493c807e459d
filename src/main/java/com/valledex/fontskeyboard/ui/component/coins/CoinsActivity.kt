/*
 * Runs the coins screen, where the user earns coins from a daily gift, rewarded ads, rating,
 * sharing and a surprise theme, or buys coin packs through Google Play Billing. The activity wires
 * views to CoinsViewModel: the ViewModel holds coin count, prices, cooldown state and product
 * details, and the activity reacts to its LiveData and calls back into it to credit coins. A
 * BillingClient is built in onCreate before anything reads it, then queried for two in-app
 * products. A purchase is only credited once, through a DataStoreManager token check, and then
 * consumed so the pack can be bought again. Ad gating repeats one pattern: show the rewarded ad if
 * it is ready, otherwise wait behind a loading dialog or show a toast.
 */
package com.valledex.fontskeyboard.ui.component.coins

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityCoinsBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.drawableListener
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.startScaleAnim
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.LoadRewardAdCase
import com.zenlavo.ads.NativeCollabAdsUtil
import com.zenlavo.ads.RewardedVideoAds
import com.zenlavo.ads.Utils
import com.zenlavo.ads.backCoinsScreenRewardCoins
import com.zenlavo.ads.dailyCoins
import com.zenlavo.ads.loadRewardAdCase
import com.zenlavo.ads.logGetCoinsSpecialThemeEvent
import com.zenlavo.ads.logPopupBackCoinsEvent
import com.zenlavo.ads.logShareCoinsEvent
import com.zenlavo.ads.logWatchVideoCoinsEvent
import com.zenlavo.ads.rateCoins
import com.zenlavo.ads.rewardCoins
import com.zenlavo.ads.shareCoins
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.common.collect.ImmutableList
import com.valledex.fontskeyboard.utils.AppDialog
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CoinsActivity : BaseActivity<CoinsViewModel, ActivityCoinsBinding>() {
    /**
     * Built in initBillClient from onCreate; onResume and the purchase paths read it without an
     * initialization check, so they rely on onCreate having run first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Set to true in onStop and cleared 1250 ms after each onResume, so for a short window after
     * returning it shows that the user really left the screen; shareLauncher reads it.
     */
    private var leavedApp = false
    /**
     * True when the screen was opened with the "do_not_enough" extra; it changes what the toolbar
     * back button does.
     */
    private var startByDoNotEnough = false
    private val viewModelDelegate: CoinsViewModel by viewModels()

    override val viewModel: CoinsViewModel get() = viewModelDelegate
    /**
     * Runs a block with the view binding as its receiver, so view ids can be used without the
     * binding prefix.
     */
    private fun getBinding(block: ActivityCoinsBinding.() -> Unit) = binding.block()

    override fun getViewBinding(): ActivityCoinsBinding =
        ActivityCoinsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the ViewModel for a surprise theme; surpriseTheme reveals llSurprise once it is
        // set.
        viewModel.getSurpriseTheme(this@CoinsActivity)
        initUi()
        // Billing must be initialized before onResume, which queries purchases through
        // billingClient right after onCreate.
        initBillClient()
        initStartByNoEnough()
    }

    private fun initStartByNoEnough() {
        // The extra defaults to false, so a plain launch skips the popup.
        startByDoNotEnough = intent.getBooleanExtra("do_not_enough", false)
        if (startByDoNotEnough) {
            // Shows the back-coins popup at once when opened for lack of coins; close does
            // nothing, so the user simply stays on the screen.
            AppDialog.dialogBackCoinsScreen(this, get = {
                if (loadRewardAdCase() == LoadRewardAdCase.PreLoadByGG) {
                    showDoNotEnoughReward()
                    Utils.logEventFirebase(this, "popup_75coins_ok_click")
                } else {
                    val rewarded = RewardedVideoAds.getInstance()
                    if (rewarded.isReady(this)) {
                        showDoNotEnoughReward()
                        Utils.logEventFirebase(this, "popup_75coins_ok_click")
                    } else {
                        // No ad yet: a loading dialog is shown and its callback makes the attempt
                        // after it.
                        AppDialog.dialogLoadingReward(this) {
                            showDoNotEnoughReward()
                            Utils.logEventFirebase(this, "popup_75coins_ok_click")
                        }
                    }
                }
            }, close = { })
        }
    }

    private fun initNativeCollab() {
        getBinding {
            // Starts with the preloaded native ad (isPreLoad = true).
            NativeCollabAdsUtil.getInstance().showNativeAdCoins(
                this@CoinsActivity,
                nativeCollabContainer,
                nativeBannerContainer,
                isPreLoad = true,
            ) {
                // The completion lambda of the preloaded attempt issues a second call with
                // isPreLoad = false, into the same two containers.
                NativeCollabAdsUtil.getInstance().showNativeAdCoins(
                    this@CoinsActivity,
                    nativeCollabContainer,
                    nativeBannerContainer,
                    isPreLoad = false,
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks that the activity went fully out of view, for example into a share target.
        leavedApp = true
    }

    private fun initUi() {
        getBinding {
            // The background image is decoded with no disk cache and set on root only from the
            // success listener; on failure root keeps its current background.
            Glide
                .with(root)
                .asDrawable()
                .load(R.drawable.img_coin_bg)
                .listener(drawableListener(onSuccess = { resource ->
                    root.background = resource
                }, onFail = {}))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit()
            with(Glide.with(root)) {
                load(R.drawable.img_bundle_of_coins).into(ivBundleOfCoins)
                load(R.drawable.img_coins_chest).into(ivCoinsChest)
            }
            // Each reward label formats its amount through the same add_n string, with the amount
            // from the ads helpers.
            tvDailyGiftCoins.text = getString(R.string.add_n, dailyCoins())
            tvWatchVideoCoins.text = getString(R.string.add_n, rewardCoins())
            tvRateUsCoins.text = getString(R.string.add_n, rateCoins())
            tvShareCoins.text = getString(R.string.add_n, shareCoins())
            // Drops the first character of the formatted text for the two purchase packs, whose
            // amounts are the fixed values 700 and 2500.
            tvBundleOfCoinsAmount.text = getString(R.string.add_n_coins, 700).substring(1)
            tvCoinsChestAmount.text = getString(R.string.add_n_coins, 2500).substring(1)
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            // Any emitted theme makes the surprise row visible; the value itself is read later by
            // the tvGet click.
            surpriseTheme.observe(this@CoinsActivity){
                getBinding {
                    llSurprise.toVisible()
                }
            }
            coinsCount.observe(this@CoinsActivity) { coins ->
                getBinding {
                    tvCoins.apply {
                        text = coins.toString()
                        // Each coin change replays the scale animation on the counter.
                        startScaleAnim()
                    }
                }
            }

            price700Coins.observe(this@CoinsActivity) { priceStr ->
                getBinding {
                    tvBundleOfCoinsPrice.text = priceStr
                }
            }

            price2500Coins.observe(this@CoinsActivity) { priceStr ->
                getBinding {
                    tvCoinsChestPrice.text = priceStr
                }
            }

            // Loading stays visible until purchasesUpdatedListener reports cancel or error, or
            // consumePurchase finishes.
            launchPurchaseFlow.observe(this@CoinsActivity) { productDetails ->
                this@CoinsActivity.apply {
                    showLoading()
                    launchPurchaseFlowInApp(productDetails)
                }
            }

            // With a network the loading overlay is shown ahead of the purchase; without one it is
            // hidden and the user gets a toast.
            isCheckInternet.observe(this@CoinsActivity) { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    showLoading()
                } else {
                    hideLoading()
                    Toast.makeText(
                        this@CoinsActivity,
                        getString(R.string.no_internet_mesage),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            dailyTime.observe(this@CoinsActivity) { lastTime ->
                handleDailyState(lastTime)
            }

            rated.observe(this@CoinsActivity) { isRated ->
                getBinding {
                    // Once the rate reward was taken the row is disabled and dimmed to 0.6 alpha;
                    // shared below uses the same rule.
                    flRateUsCoins.apply {
                        isEnabled = !isRated
                        alpha = if (!isRated) 1.0f else 0.6f
                    }
                }
            }

            shared.observe(this@CoinsActivity) { isShared ->
                getBinding {
                    flShareCoins.apply {
                        isEnabled = !isShared
                        alpha = if (!isShared) 1.0f else 0.6f
                    }
                }
            }
        }
    }

    /**
     * Enables the daily gift only when at least 86,000,000 ms (about 23.9 hours) have passed since
     * lastTime; for example, a claim 20 hours ago leaves the row disabled at 0.6 alpha.
     */
    private fun handleDailyState(lastTime: Long) {
        getBinding {
            val isAvailable = System.currentTimeMillis() - lastTime >= 86000000L
            flDailyGiftCoins.apply {
                isEnabled = isAvailable
                alpha = if (isAvailable) 1.0f else 0.6f
            }
        }
    }

    override fun initListener() {
        getBinding {
            // Same three-way ad gating as elsewhere: handle directly for PreLoadByGG, directly if
            // the ad is ready, otherwise behind a loading dialog.
            tvX2.setOnClickListener {
                if (loadRewardAdCase() == LoadRewardAdCase.PreLoadByGG) {
                    handleRewardX2()
                    Utils.logEventFirebase(this@CoinsActivity, "coins_surprise_x2_click")
                    logGetCoinsSpecialThemeEvent()
                } else {
                    val rewarded = RewardedVideoAds.getInstance()
                    if (rewarded.isReady(this@CoinsActivity)) {
                        handleRewardX2()
                        Utils.logEventFirebase(this@CoinsActivity, "coins_surprise_x2_click")
                        logGetCoinsSpecialThemeEvent()
                    } else {
                        AppDialog.dialogLoadingReward(this@CoinsActivity) {
                            handleRewardX2()
                            Utils.logEventFirebase(this@CoinsActivity, "coins_surprise_x2_click")
                            logGetCoinsSpecialThemeEvent()
                        }
                    }
                }
            }

            tvGet.setOnClickListener {
                // Only acts when a surprise theme has been loaded; the click event is logged
                // either way.
                viewModel.surpriseTheme.value?.let {
                    val intent = Intent(this@CoinsActivity, PreviewThemeActivity::class.java)
                    val bundle = Bundle()
                    // Mutates the theme object held in the LiveData before parcelling it, so the
                    // preview screen gets alwaysShowReward = true.
                    it.apply {
                        alwaysShowReward = true
                    }
                    bundle.putParcelable("surprise_theme", it)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    // Hides the surprise row after hand-off, so the same theme is not offered
                    // again on this screen instance.
                    llSurprise.toGone()
                }
                Utils.logEventFirebase(this@CoinsActivity, "coins_surprise_get_click")
            }

            flDailyGiftCoins.setOnClickListener {
                viewModel.apply {
                    // Stores the claim time first; dailyTime then drives handleDailyState, which
                    // disables the row.
                    setDailyTime()
                    increaseCoins(dailyCoins())
                    setDailyStreak { streak ->
                        runOnUiThread {
                            AppDialog.dialogDailyGift(this@CoinsActivity, streak)
                        }
                    }
                }
                Utils.logEventFirebase(this@CoinsActivity, "use_daily_gift")
            }

            flWatchVideoCoins.setOnClickListener {
                // For PreLoadByGG, handleReward is called even when no ad is ready; it then shows
                // a toast.
                if (loadRewardAdCase() == LoadRewardAdCase.PreLoadByGG) {
                    handleReward()
                } else {
                    val rewarded = RewardedVideoAds.getInstance()
                    if (rewarded.isReady(this@CoinsActivity)) {
                        handleReward()
                    } else {
                        AppDialog.dialogLoadingReward(this@CoinsActivity) {
                            handleReward()
                        }
                    }
                }
            }

            flRateUsCoins.setOnClickListener { handleRate() }

            flShareCoins.setOnClickListener { handleShare() }

            // Both packs go through the ViewModel with their own product details list, which is
            // filled by showProducts; launchPurchaseFlow then starts billing.
            llBundleOfCoins.setOnClickListener {
                this@CoinsActivity.apply {
                    viewModel.onClickBuyPremium(
                        this@CoinsActivity,
                        viewModel.inAppDetailList700
                    )
                }
            }

            llCoinsChest.setOnClickListener {
                this@CoinsActivity.apply {
                    viewModel.onClickBuyPremium(
                        this@CoinsActivity,
                        viewModel.inAppDetailList2500
                    )
                }
            }

            toolbar.setNavigationOnClickListener {
                // When opened for lack of coins, back shows an interstitial and leaves without the
                // coins popup.
                if (startByDoNotEnough) {
                    this@CoinsActivity.actionShowInter {
                        finish()
                    }
                } else {
                    // For PreLoadByGG the popup is offered only if a rewarded ad is ready; in
                    // every other case it is always offered.
                    if (loadRewardAdCase() == LoadRewardAdCase.PreLoadByGG) {
                        if (RewardedVideoAds.getInstance().isReady(this@CoinsActivity)) {
                            handleBackToolbar()
                        } else {
                            this@CoinsActivity.actionShowInter {
                                finish()
                            }
                        }
                    } else {
                        handleBackToolbar()
                    }
                }
            }

            ivBanner.setOnClickListener {
                // Records the premium entry source on a background coroutine that is not awaited
                // before the purchase screen starts.
                CoroutineScope(Dispatchers.IO).launch {
                    DataStoreManager.setStartPremiumBy("coin - banner premium")
                }
                startActivity(getPurchaseIntent(this@CoinsActivity))
            }
        }
    }

    private fun handleBackToolbar() {
        // Accepting runs the reward flow; closing shows an interstitial and then finishes.
        AppDialog.dialogBackCoinsScreen(this@CoinsActivity, get = {
            if (loadRewardAdCase() == LoadRewardAdCase.PreLoadByGG) {
                showBackButtonReward()
                Utils.logEventFirebase(this@CoinsActivity, "popup_75coins_ok_click")
            } else {
                val rewarded = RewardedVideoAds.getInstance()
                if (rewarded.isReady(this@CoinsActivity)) {
                    showBackButtonReward()
                    Utils.logEventFirebase(this@CoinsActivity, "popup_75coins_ok_click")
                } else {
                    AppDialog.dialogLoadingReward(this@CoinsActivity) {
                        showBackButtonReward()
                        Utils.logEventFirebase(this@CoinsActivity, "popup_75coins_ok_click")
                    }
                }
            }
        }, close = {
            this@CoinsActivity.actionShowInter {
                finish()
            }
        })
    }

    /**
     * When the ad is ready, coins are granted in the reward callback and the screen finishes.
     * Without an ad and with gotCoinsLastTime false (the default), the coins are granted at once
     * and the screen stays open; with true, only a toast is shown.
     */
    private fun showBackButtonReward(gotCoinsLastTime: Boolean = false) {
        val rewarded = RewardedVideoAds.getInstance()
        val rewardCoins = backCoinsScreenRewardCoins()
        // The amount is read once, before the ad, so the credit and the log use the same value.
        if (rewarded.isReady(this@CoinsActivity)) {
            Utils.logEventFirebaseRewardedAdView(this@CoinsActivity, "coins_popupreturn")
            rewarded.showRewardedAd(this@CoinsActivity) {
                viewModel.increaseCoins(rewardCoins)
                logPopupBackCoinsEvent(rewardCoins)
                Utils.logEventFirebase(this@CoinsActivity, "use_reward_gift")
                finish()
            }
        } else {
            if (!gotCoinsLastTime) {
                viewModel.increaseCoins(rewardCoins)
                Utils.logEventFirebase(this@CoinsActivity, "use_reward_gift")
                logPopupBackCoinsEvent(rewardCoins)
            } else {
                Toast.makeText(
                    this@CoinsActivity,
                    getString(R.string.preparing_ads_please_wait),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Unlike the back-button variant, this never finishes the activity and never grants coins
     * without an ad.
     */
    private fun showDoNotEnoughReward() {
        val rewarded = RewardedVideoAds.getInstance()
        val rewardCoins = backCoinsScreenRewardCoins()
        if (rewarded.isReady(this@CoinsActivity)) {
            Utils.logEventFirebaseRewardedAdView(this@CoinsActivity, "coins_popupreturn")
            rewarded.showRewardedAd(this@CoinsActivity) {
                viewModel.increaseCoins(rewardCoins)
                logPopupBackCoinsEvent(rewardCoins)
                Utils.logEventFirebase(this@CoinsActivity, "use_reward_gift")
            }
        } else {
            Toast.makeText(
                this@CoinsActivity,
                getString(R.string.preparing_ads_please_wait),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleShare() {
        // Sharing needs a network; without one only a toast appears and no coins are given.
        if (Utils.isNetworkAvailable(this)) {
            shareApp()
        } else {
            Toast.makeText(
                this,
                getString(R.string.please_connect_to_the_internet_to_use_this_feature),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun shareApp() {
        // Shares a Play Store link built from this app's package name as plain text.
        val intent = Intent(Intent.ACTION_SEND).apply {
            val storeLink =
                "https://play.google.com/store/apps/details?id=" + this@CoinsActivity.packageName
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_app_message, storeLink)
            )
            type = "text/plain"
        }
        try {
            // The chooser has no title; the result comes back through shareLauncher, which decides
            // the reward.
            val shareIntent = Intent.createChooser(intent, null)
            shareLauncher.launch(shareIntent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this@CoinsActivity,
                getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Example: a 3-star rating leads to the feedback dialog, and coins are granted only when
     * feedback is sent; 4 or 5 stars open the store, and rateLauncher grants coins when the user
     * returns.
     */
    private fun handleRate() {
        if (Utils.isNetworkAvailable(this)) {
            AppDialog.dialogRateWithEmoji(
                context = this@CoinsActivity,
                source = "screen coins"
            ) { numberStar ->
                if (numberStar < 4) {
                    AppDialog.dialogRateFeedback(
                        this@CoinsActivity,
                        onFeedback = { selectFeedback, messageText ->
                            Utils.logEventsFirebase(this@CoinsActivity, selectFeedback)
                            AppDialog.dialogThanksFeedback(this@CoinsActivity)
                            viewModel.sendFeedback(
                                this@CoinsActivity,
                                selectFeedback,
                                messageText,
                                numberStar
                            )
                            viewModel.increaseCoins(rateCoins())
                            Utils.logEventFirebase(this@CoinsActivity, "use_rate_gift")
                            viewModel.setRatedGetCoins()
                        })
                } else {
                    openAppStore()
                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.please_connect_to_the_internet_to_use_this_feature),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openAppStore() {
        try {
            // A web URI is used, so any app that handles Play Store links or a browser can open
            // it; with no handler at all, a toast is shown.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            rateLauncher.launch(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this@CoinsActivity,
                getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Coins are credited only in the ad's reward callback; showSuccessDialog defaults to false, so
     * the success dialog is shown only when a caller asks for it.
     */
    private fun handleReward(showSuccessDialog: Boolean = false) {
        val rewarded = RewardedVideoAds.getInstance()
        if (rewarded.isReady(this)) {
            Utils.logEventFirebaseRewardedAdView(this@CoinsActivity, "coins_video")
            rewarded.showRewardedAd(this@CoinsActivity) {
                viewModel.increaseCoins(rewardCoins())
                Utils.logEventFirebase(this@CoinsActivity, "use_reward_gift")
                logWatchVideoCoinsEvent("watch reward at Coins", rewardCoins())
                if (showSuccessDialog) {
                    AppDialog.dialogAfterGetRewardCoins(this@CoinsActivity) {}
                }
            }
        } else {
            // With no ad ready, the toast tells a missing connection apart from an ad that is
            // still loading.
            if (Utils.isNetworkAvailable(this)) {
                Toast.makeText(
                    this,
                    getString(R.string.preparing_ads_please_wait),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_connect_to_the_ads_and_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The first ad grants no coins here; it opens dialogKeepWatchingAds with the same rewarded
     * instance, and only that dialog's callback swaps the x2 button for Get.
     */
    private fun handleRewardX2() {
        val rewarded = RewardedVideoAds.getInstance()
        if (rewarded.isReady(this@CoinsActivity)) {
            rewarded.showRewardedAd(this) {
                AppDialog.dialogKeepWatchingAds(this, rewarded) {
                    getBinding {
                        tvX2.toGone()
                        tvGet.toVisible()
                    }
                }
            }
        } else {
            if (Utils.isNetworkAvailable(this)) {
                Toast.makeText(
                    this,
                    getString(R.string.preparing_ads_please_wait),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_connect_to_the_ads_and_try_again),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After a successful try-now the screen closes at once; the early return skips the
        // purchase query and ad loading.
        if (AppPreferences.getTryNowSuccess()) {
            billingClient.endConnection()
            finish()
            return
        }
        // Pick up purchases that completed while the screen was not in front
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Purchases filtered here pass the same checks again in handlePurchase; the credit
                // itself is guarded by the purchase token.
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        handlePurchase(purchase)
                    }
                }
            }
        }
        // Clears leavedApp after 1250 ms, so a share result that arrives on return still sees it
        // as true.
        Handler(Looper.getMainLooper()).postDelayed({
            leavedApp = false
        }, 1250)
        // The native ad is requested again on every resume.
        initNativeCollab()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers an onDestroy with no prior onCreate-built client.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
        NativeCollabAdsUtil.getInstance().clearNativeCollab()
    }

    private fun initBillClient() {
        // Pending one-time purchases are enabled, so a purchase can reach the listener in PENDING
        // state; handlePurchase ignores those until they become PURCHASED.
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        // The listener is given at build time, so every purchase update for this client goes to
        // purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .setListener(purchasesUpdatedListener)
            .enableAutoServiceReconnection()
            .build()

        establishConnection()
    }

    /**
     * Product details are only queried after a successful setup; a failed setup leaves the prices
     * unset.
     */
    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Retries every 3000 ms while the activity is alive, on top of the client's own
                // auto reconnection.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isDestroyed && !isFinishing) {
                        establishConnection()
                    }
                }, 3000)
            }
        })
    }

    /**
     * Two separate queries, one per product id; each ID string must match the Play Console product
     * exactly, or that pack gets no details.
     */
    private fun showProducts() {
        val queryProductDetailsParams2500 = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("2500_coins")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()

        // The list is passed on whatever the response code is.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams2500) { _, prodDetailsList ->
            viewModel.setInAppProducts2500(prodDetailsList.productDetailsList)
        }

        val queryProductDetailsParams700 = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("700_coin")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams700) { _, prodDetailsList ->
            viewModel.setInAppProducts700(prodDetailsList.productDetailsList)
        }
    }

    /**
     * Builds billing params for a single product; the outcome arrives in purchasesUpdatedListener,
     * not here.
     */
    private fun launchPurchaseFlowInApp(productDetails: ProductDetails) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A cancel only hides loading, with no message.
                hideLoading()
            } else {
                Toast.makeText(
                    this@CoinsActivity,
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                hideLoading()
            }
        }

    val TAG = "=-==-=-=-==-=-=-=-=-==-=-="

    /**
     * Only PURCHASED and not-yet-acknowledged purchases go on; PENDING or acknowledged ones return
     * without any change, and loading stays as it was.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.i(TAG, "handlePurchase: 1")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.i(TAG, "handlePurchase: 2")
            if (!purchase.isAcknowledged) {
                Log.i(TAG, "handlePurchase: 3")
                // Runs on the main coroutine dispatcher so the ViewModel update happens on the UI
                // thread after the suspend token check.
                GlobalScope.launch(Dispatchers.Main) {
                    // Coins are granted only once per purchase token
                    val canFulfill =
                        DataStoreManager.tryFulfillPurchase(token = purchase.purchaseToken)
                    // When the token was already fulfilled no coins are added, but the purchase is
                    // still consumed so it can be bought again.
                    if (canFulfill) {
                        // A purchase with no product id ends the coroutine here, before
                        // consumePurchase.
                        val productId = purchase.products.firstOrNull() ?: return@launch
                        // The ViewModel maps the product id and quantity to a coin amount.
                        val coins = viewModel.getCoinsForProduct(productId, purchase.quantity)
                        viewModel.increaseCoins(coins)
                    }
                    consumePurchase(purchase)
                }
            }
        }
    }

    /**
     * Consuming clears ownership of the one-time product, so the same pack can be bought again.
     */
    private fun consumePurchase(purchase: Purchase) {
        Log.i(TAG, "consumePurchase: 4")
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        Log.i(TAG, "consumePurchase: 5")

        // Loading is hidden whether or not the consume succeeded.
        billingClient.consumeAsync(params) { billingResult, _ ->
            Log.i(TAG, "consumePurchase: 8: ${billingResult.responseCode}")
            GlobalScope.launch {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "consumePurchase: 6")
                } else {
                    Log.i(TAG, "consumePurchase: 7")
                }
                // Skips the UI update when the activity is finishing or destroyed by the time the
                // callback arrives.
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread {
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Hides the full-screen loading overlay; it is called from the billing callbacks as well as
     * the network check.
     */
    private fun hideLoading() {
        getBinding {
            flLoading.toGone()
        }
    }

    /**
     * Shows the loading overlay before a purchase flow or after a positive network check.
     */
    private fun showLoading() {
        getBinding {
            flLoading.toVisible()
        }
    }

    // A cancelled share result still rewards the user if they actually left the app to share
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED) {
                // Example: the user picks a target app and comes back; onStop set leavedApp, the
                // result arrives before the 1250 ms reset, and the coins are granted. Backing out
                // of the chooser without leaving grants nothing.
                if (leavedApp) {
                    viewModel.increaseCoins(shareCoins())
                    Utils.logEventFirebase(this, "use_share_gift")
                    logShareCoinsEvent(shareCoins())
                    viewModel.setSharedCoins()
                }
            } else {
                // Any non-cancelled result grants the share coins and marks sharing as done, which
                // disables the row through the shared observer.
                viewModel.increaseCoins(shareCoins())
                Utils.logEventFirebase(this, "use_share_gift")
                viewModel.setSharedCoins()
            }
        }

    /**
     * Any result from the store screen, cancelled or not, grants the rate coins and marks rating
     * as done.
     */
    private val rateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.increaseCoins(rateCoins())
            Utils.logEventFirebase(this@CoinsActivity, "use_rate_gift")
            viewModel.setRatedGetCoins()
        }
}
