package com.valledex.fontskeyboard.ui.component.purchase.trial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityPurchaseTrialBlueBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.CustomTypefaceSpan
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.setTrackPremiumByAdjust
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils
import com.zenlavo.ads.logPurchaseSuccessEvent
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList

class PurchaseBlueTrialActivity :
    BaseActivity<PurchaseTrialBlueViewModel, ActivityPurchaseTrialBlueBinding>() {
    private val viewModelLazy by viewModels<PurchaseTrialBlueViewModel>()
    override val viewModel: PurchaseTrialBlueViewModel get() {
        return viewModelLazy
    }
    @JvmName("trialViewModel") private fun getViewModel() = viewModel
    @JvmName("trialBinding") private fun getBinding() = binding

    override fun getViewBinding(): ActivityPurchaseTrialBlueBinding {
        return ActivityPurchaseTrialBlueBinding.inflate(layoutInflater)
    }

    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.getBooleanExtra("from_before_home", false) == true) {
            getViewModel().fromBeforeHome = true
        } else if (intent.getBooleanExtra("start_purchase_from_intro", false)) {
            getViewModel().startFromIntro = true
        }
        initUi()
        initBillClient()
        logEvent()
        initBanner()
    }

    private var vAlpha: View? = null
    private fun initBanner() {
        val banner = getBinding().banner
        var position = 1
        val imageViews = mutableListOf(banner.iv1, banner.iv2, banner.iv3, banner.iv4, banner.iv5)
        imageViews.forEachIndexed { index, imageView ->
            Glide.with(this@PurchaseBlueTrialActivity)
                .load("file:///android_asset/purchase/blue_trial/img_${index + 1}.webp")
                .into(imageView)
        }
        getViewModel().bannerAnim {
            position++
            val current = position % imageViews.size
            imageViews.forEachIndexed { _, imageView ->
                this@PurchaseBlueTrialActivity.runOnUiThread {
                    val centered = imageViews.getOrNull(current)?.apply {
                        bringToFront()
                        scaleToCenterFromEndInFrame(banner.root)
                    }
                    val previous = imageViews.getOrElse(current - 1) {
                        imageViews.last()
                    }
                    val next = imageViews.getOrElse(current + 1) {
                        imageViews.first()
                    }
                    if (imageView == centered
                        || imageView == previous
                        || imageView == next
                        || imageView == vAlpha
                    ) {
                        imageView.alpha = 1f
                    } else {
                        imageView.alpha = 0f
                    }
                    previous.scaleToLeftInFrame(banner.root, 350) {
                        vAlpha = it
                    }
                    vAlpha?.alphaDown()
                    next.translateStartToEndInFrame(banner.root)
                }
            }
        }
    }

    private fun logEvent() {
        val caller = intent.getStringExtra("caller")
        if (caller != null) {
            Utils.logEventFirebase(this, caller)
        }

        val from = intent.getBooleanExtra("start_purchase_from_intro", false)
        getViewModel().startFromIntro = from
    }

    private fun initUi() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            getBinding().ivClose.setPadding(0, systemBarInsets.top, 0, 0)
            insets
        }

        getBinding().let {
            it.ivShimmer.startPingPongX()
            it.flSubscription.startSubAnim()
        }
    }

    override fun observeViewModel() {
        getViewModel().let {
            it.launchPurchaseFlow.observe(this) {
                launchPurchaseFlow(it)
            }
            it.priceWeeklyCost.observe(this) {
                handleWeekPrice(it)
            }
            it.priceYearlyCost.observe(this) {
                handleYearPrice(it)
            }
            it.isCheckInternet.observe(this) { boo ->
                if (boo) {
                    loadingState(true, getString(R.string.purchase_wating_message))
                    enablePremiumButton(false)
                } else {
                    enablePremiumButton(true)
                    AppDialog.dialogNoInternet(this)
                }
            }
        }
    }

    private fun handleYearPrice(it: Pair<String, String>) {
        getBinding().let { b ->
            b.tvPricePerYear.text = SpannableStringBuilder().apply {
                append(getString(R.string.yearly_access))
                append("\n")
                append(SpannableString(getString(R.string.only)).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(0.92f),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ResourcesCompat.getFont(this@PurchaseBlueTrialActivity, R.font.be_vietnam_pro_400)
                        ?.let {
                            setSpan(
                                CustomTypefaceSpan(it),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                })
                append(" ")
                append(it.first)
                append(" ")
                append(getString(R.string.per_year))
            }
            b.tvPricePerWeekYearPlan.text = SpannableStringBuilder().apply {
                append(it.second)
                append("\n")
                append(SpannableString(getString(R.string.per_week)).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(0.92f),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ResourcesCompat.getFont(this@PurchaseBlueTrialActivity, R.font.be_vietnam_pro_400)
                        ?.let {
                            setSpan(
                                CustomTypefaceSpan(it),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                })
            }
            clickItemYear()
        }
    }

    private fun handleWeekPrice(it: Pair<Boolean, String>) {
        getBinding().let { b ->
            b.tvSubscribeNow.text = getString(if (it.first) R.string.try_for_free else R.string.continue_)

            if (!getViewModel().hasOffer) {
                b.swTrial3Day.apply {
                    isEnabled = false
                    text = context.getString(R.string.free_trial_not_available)
                }
            }

            if (it.first) {
                b.tvWeekPlanTitle.text = getString(R.string._3_day_free_trial)
                b.tvPriceWeekPlan.text = SpannableStringBuilder().apply {
                    val then = SpannableString(getString(R.string.then))
                    append(then)
                    append(" ")
                    append(it.second)
                    append("\n")
                    // The second copy is transparent and only takes up space on the second line
                    then.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, then.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(then)
                    append(" ")
                    append(SpannableString(getString(R.string.per_week)).apply {
                        setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(0.92f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ResourcesCompat.getFont(this@PurchaseBlueTrialActivity, R.font.be_vietnam_pro_400)?.let { font ->
                            setSpan(CustomTypefaceSpan(font), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    })
                }
            } else {
                b.tvWeekPlanTitle.text = getString(R.string.weekly_access)
                b.tvPriceWeekPlan.text = SpannableStringBuilder().apply {
                    val only = SpannableString(getString(R.string.only))
                    append(only)
                    append(" ")
                    append(it.second)
                    append("\n")
                    // The second copy is transparent and only takes up space on the second line
                    only.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, only.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(only)
                    append(" ")
                    append(SpannableString(getString(R.string.per_week)).apply {
                        setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(0.92f), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ResourcesCompat.getFont(this@PurchaseBlueTrialActivity, R.font.be_vietnam_pro_400)?.let { font ->
                            setSpan(CustomTypefaceSpan(font), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    })
                }
            }
        }
    }

    override fun initListener() {
        getBinding().apply {
            itemYear.setOnClickListener {
                clickItemYear()
            }

            itemWeek.setOnClickListener {
                clickItemWeek()
            }

            tvSubscribeNow.setOnClickListener {
                getViewModel().onClickBuyPremium(this@PurchaseBlueTrialActivity)
            }

            tvPrivacy.setOnClickListener {
                FeedbackUtils.privacy(this@PurchaseBlueTrialActivity, "https://apps.example/privacy")
            }

            tvTerms.setOnClickListener {
                FeedbackUtils.privacy(this@PurchaseBlueTrialActivity, "https://apps.example/privacy")
            }

            ivClose.setOnClickListener {
                finish()
            }

            swTrial3Day.setOnCheckedChangeListener { _, isChecked ->
                swTrial3Day.text = getString(
                    if (isChecked) R.string.free_trial_enabled
                    else R.string.enable_free_trial
                )
            }

            vClickSwitchTrial.setOnClickListener {
                if (getViewModel().hasOffer) {
                    if (swTrial3Day.isChecked) {
                        clickItemYear()
                    } else {
                        clickItemWeek()
                    }
                }
            }
        }
    }

    private fun clickItemWeek() {
        getBinding().let { b ->
            b.itemYear.isSelected = false
            b.itemWeek.isSelected = true
            val weekHasOffer = getViewModel().priceWeeklyCost.value?.first == true
            getViewModel().tagPlanId = when {
                weekHasOffer && getViewModel().fromBeforeHome -> "keyboard-week-before-home-freetrial"
                weekHasOffer -> "keyboard-week-inapp-freetrial"
                getViewModel().fromBeforeHome -> "keyboard-week-before-home"
                else -> "keyboard-week-inapp"
            }
            if (weekHasOffer) {
                b.swTrial3Day.isChecked = true
                b.tvNoPayNow.toVisible()
            } else {
                b.tvNoPayNow.toGone()
            }
            b.tvMessage.text = getString(R.string.billing_weekly_message)
            b.tvSubscribeNow.text = getString(
                if (weekHasOffer) R.string.try_for_free else R.string.continue_
            )
        }
    }

    private fun clickItemYear() {
        getBinding().let { b ->
            b.swTrial3Day.isChecked = false
            b.itemYear.isSelected = true
            b.itemWeek.isSelected = false
            getViewModel().tagPlanId =
                if (getViewModel().fromBeforeHome) "keyboard-year-before-home"
                else "keyboard-year-inapp"
            b.tvNoPayNow.toGone()
            b.tvMessage.text = getString(R.string.billing_yearly_message)
            b.tvSubscribeNow.text = getString(R.string.continue_)
        }
    }

    private fun loadingState(isLoading: Boolean, message: String? = null) {
        getBinding().flLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun initBillClient() {
        loadingState(true, getString(R.string.data_is_being_loaded_please_wait_a_moment))
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .setListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }.enableAutoServiceReconnection().build()
        establishConnection()
    }

    private fun establishConnection() {
        //BillingClient component of the Play Billing Library
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(connectionResult: BillingResult) {
                if (connectionResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                Handler(Looper.getMainLooper()).postDelayed(
                    { establishConnection() }, 3000
                )
            }
        })
    }

    private fun showProducts() {
        val products = if (getViewModel().fromBeforeHome) {
            ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("keyboard_week_before_home")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(), QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("keyboard_year_before_home")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        } else {
            ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("keyboard_week_inapp")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(), QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("keyboard_year_inapp")
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            Log.i("-==-=-=-=-=-=-=-==-=-=-=-=-=", "showProducts: ${productDetailsList.productDetailsList}")
            getViewModel().productDetails = productDetailsList.productDetailsList
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        Log.i("=-=-=-=-=-=-=-=-===-==-=", "launchPurchaseFlow: id = ${getViewModel().tagPlanId}")
        val offerDetails = productDetails.subscriptionOfferDetails ?: return
        var selectedOfferIndex = 0
        for (i in offerDetails.indices) {
            if (offerDetails[i].basePlanId == getViewModel().tagPlanId) {
                selectedOfferIndex = i
            }
        }
        val productDetailsParams = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerDetails[selectedOfferIndex].offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParams)
            .build()

        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    private fun verifySubPurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                getViewModel().logPurchasedEvent()
                AppPreferences.setPremiumUser(true)
                AdsSharedManager.setIsEnableAds(false)
                logPurchaseSuccessEvent(this@PurchaseBlueTrialActivity)
                setTrackPremiumByAdjust(purchase, getViewModel().currencyCode)
                this@PurchaseBlueTrialActivity.runOnUiThread {
                    loadingState(true)
                    enablePremiumButton(false)
                    navigate()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    private fun navigate() {
        val caller = intent.getStringExtra("caller")
        if (caller != null) {
            val event = when (caller) {
                "premium_apply_click" -> "premium_purchase_apply"
                "premium_fonts_click" -> "premium_purchase_fonts"
                "premium_effects_click" -> "premium_purchase_effects"
                "premium_sounds_click" -> "premium_purchase_sounds"
                else -> null
            }
            if (event != null) {
                Utils.logEventFirebase(this, event)
            }
        }
        val nextIntent = Intent(this, LauncherActivity::class.java)
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(nextIntent)
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().resume()
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    loadingState(false)
                    enablePremiumButton(true)
                }
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        verifySubPurchase(purchase)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getViewModel().pause()
    }

    private fun enablePremiumButton(enable: Boolean) {
        getBinding().let { b ->
            b.tvSubscribeNow.isEnabled = enable
        }
    }
}
