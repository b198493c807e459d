/*
 * Shows a subscription paywall, stores the chosen plan as a base-plan id in the view model, and
 * runs Google Play Billing for one subscription product. onCreate builds the plan list, creates
 * the billing client and connects to it. When setup succeeds, the product details go to the view
 * model, whose LiveData refreshes plan rows; the yearly price hides the loading overlay. Tapping
 * subscribe goes through the view model, which emits the details that open the purchase sheet. A
 * purchase from the listener, or one found unacknowledged in onResume, is acknowledged, then
 * premium is switched on and the app restarts at the launcher.
 */
package com.valledex.fontskeyboard.ui.component.purchase

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityPurchaseOtp3Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans2
import com.valledex.fontskeyboard.ui.component.purchase.adapter.PlansViewOtp3Adapter
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.setTrackPremiumByAdjust
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils
import com.zenlavo.ads.logPurchaseSuccessEvent
import com.google.common.collect.ImmutableList

class PurchaseOtp3Activity : BaseActivity<PurchaseViewModel, ActivityPurchaseOtp3Binding>() {
    override val viewModel: PurchaseViewModel by viewModels()
    /**
     * Built in onCreate; onDestroy checks isInitialized before using it, while onResume uses it
     * directly because onCreate always runs first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Kept so initArrowAnim can cancel the running animator before starting a new one, instead of
     * stacking several infinite animators on the same view.
     */
    private var arrowAnim: ValueAnimator? = null

    override fun getViewBinding(): ActivityPurchaseOtp3Binding {
        return ActivityPurchaseOtp3Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUi runs first so setPlan has already set tagPlanId to the yearly plan before billing
        // starts.
        initUi()
        initBillClient()
        logEvent()
    }

    private fun logEvent() {
        intent.getStringExtra("caller")?.let {
            Utils.logEventFirebase(this@PurchaseOtp3Activity, it)
        }
        // Defaults to false when the launching intent lacks the extra.
        viewModel.startFromIntro = (
            intent.getBooleanExtra(
                "start_purchase_from_intro", false
            )
        )
    }

    private fun initUi() = with(binding) {
        rvPlans.layoutManager = LinearLayoutManager(this@PurchaseOtp3Activity)
        // The adapter starts with yearly selected, and each tap passes the chosen plan to setPlan.
        rvPlans.adapter = PlansViewOtp3Adapter(viewModel, Plans2.YEARLY) { plan ->
            setPlan(plan)
        }

        // Matches the adapter's initial selection, so tagPlanId and the message agree with the
        // highlighted row before any tap.
        setPlan(Plans2.YEARLY)

        // The cancel button's top margin follows the status bar height; the insets are returned
        // unconsumed so other views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (ivCancel.layoutParams as ConstraintLayout.LayoutParams).topMargin = systemBars.top
            insets
        }
    }

    private fun setPlan(plan: Plans2) = with(binding) {
        // These ids are compared with each offer's basePlanId in launchPurchaseFlow; an id
        // matching no offer makes the flow use offer 0.
        viewModel.tagPlanId = (
            when (plan) {
                Plans2.WEEKLY -> "asm-fonts-keyboard-weekly-cost"
                Plans2.MONTHLY -> "asm-fonts-keyboard-monthly-cost"
                Plans2.YEARLY -> "asm-fonts-keyboard-yearly-cost"
            }
        )

        // The else branch covers YEARLY, the only remaining value.
        tvMessage.text = when (plan) {
            Plans2.WEEKLY -> getString(R.string.billing_weekly_message)
            Plans2.MONTHLY -> getString(R.string.billing_monthly_message)
            else -> getString(R.string.billing_yearly_message)
        }
    }

    override fun observeViewModel() {
        // Each emitted ProductDetails opens the Play purchase sheet for the currently selected
        // plan.
        viewModel.launchPurchaseFlow.observe(this@PurchaseOtp3Activity) {
            launchPurchaseFlow(it)
        }

        viewModel.priceWeeklyCost.observe(this@PurchaseOtp3Activity) {
            // Each price observer redraws only the row at that plan's ordinal in Plans, not the
            // whole list.
            updatePlanAdapter(Plans.WEEKLY.ordinal)
        }

        viewModel.priceMonthlyCost.observe(this@PurchaseOtp3Activity) {
            updatePlanAdapter(Plans.MONTHLY.ordinal)
        }

        // The yearly price marks the end of loading: it hides the overlay and starts the arrow
        // animation.
        viewModel.priceYearlyCost.observe(this@PurchaseOtp3Activity) {
            updatePlanAdapter(Plans.YEARLY.ordinal)
            loadingState(false)
            initArrowAnim()
        }

        // True shows the waiting overlay and locks the subscribe button; false unlocks it and
        // shows the no-internet dialog.
        viewModel.isCheckInternet.observe(this@PurchaseOtp3Activity) {
            if (it) {
                loadingState(true, getString(R.string.purchase_wating_message))
                enablePremiumButton(false)
            } else {
                enablePremiumButton(true)
                AppDialog.dialogNoInternet(this)
            }
        }

        viewModel.pricePerWeekMonthly.observe(this){
            updatePlanAdapter(Plans.MONTHLY.ordinal)
        }

        viewModel.pricePerWeekYearly.observe(this){
            updatePlanAdapter(Plans.YEARLY.ordinal)
        }
    }

    private fun updatePlanAdapter(planPos: Int) {
        // The as? cast makes this do nothing if the adapter is absent or of another type.
        val adapter = binding.rvPlans.adapter as? PlansViewOtp3Adapter
        adapter?.notifyItemChanged(planPos)
    }

    private fun initArrowAnim() {
        arrowAnim?.cancel()
        // Example: with the arrow 50 px wide, translationX swings between -10 and 10 px, taking
        // 500 ms each way. The width is read on every frame, so before layout it is 0 and the
        // arrow does not move.
        arrowAnim = ValueAnimator.ofFloat(-0.2f, 0.2f).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                val maxTranslation = binding.ivArrowSubs.measuredWidth.toFloat()
                val value = animator.animatedValue as Float
                binding.ivArrowSubs.translationX = maxTranslation * value
            }
        }
        arrowAnim?.start()
    }

    override fun initListener() = with(binding) {
        ivCancel.setOnClickListener {
            finish()
        }

        tvSubscribeNow.setOnClickListener {
            // Only asks the view model; the purchase sheet opens later through the
            // launchPurchaseFlow observer.
            viewModel.onClickBuyPremium(this@PurchaseOtp3Activity)
        }

        tvPrivacy.setOnClickListener {
            FeedbackUtils.privacy(this@PurchaseOtp3Activity, "https://vendor.example/privacy")
        }

        tvTerms.setOnClickListener {
            FeedbackUtils.privacy(this@PurchaseOtp3Activity, "https://vendor.example/privacy")
        }
    }

    /**
     * A null message keeps the previous text, so later calls without a message show the last one
     * set.
     */
    private fun loadingState(isLoading: Boolean, message: String? = null) = with(binding) {
        when (isLoading) {
            true -> {
                groupLoading.toVisible()
            }

            false -> {
                groupLoading.toGone()
            }
        }

        message?.let {
            tvLoadingMessage.text = it
        }
    }

    //Google Bill
    private fun initBillClient() {
        loadingState(true, getString(R.string.data_is_being_loaded_please_wait_a_moment))

        // The listener gets the results of purchase flows. Only an OK result with a non-null list
        // reaches acknowledgement, and only for purchases in the PURCHASED state, so pending ones
        // are skipped here.
        billingClient = BillingClient.newBuilder(this@PurchaseOtp3Activity)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }.enableAutoServiceReconnection()
            .build()

        establishConnection()
    }

    /**
     * A setup result other than OK does nothing, so no products are queried and the loading
     * overlay stays up. On disconnect it tries again every 3 s on the main looper, on top of the
     * client's automatic reconnection.
     */
    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                Handler(Looper.getMainLooper()).postDelayed({
                    establishConnection()
                }, 3000)
            }
        })
    }

    private fun showProducts() {
        // One subscription product; the weekly, monthly and yearly plans are its base plans.
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ver_40_asian_mobile_fonts_keyboard")
                .setProductType(ProductType.SUBS)
                .build()
        )

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        // The response code is ignored, and the product list goes straight to the view model.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { _, prodDetailsList ->
            viewModel.setProduct(prodDetailsList.productDetailsList, this)
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        // Pick the offer whose base plan matches the selected plan, falling back to the first one.
        productDetails.subscriptionOfferDetails?.let { subOffer ->
            var index = 0
            // The loop has no break, so the last match wins; with no match, index stays 0.
            // Example: offers [weekly, monthly, yearly] with the yearly id selected gives index 2.
            // A null offer list launches nothing.
            for (i in subOffer.indices) {
                if (subOffer[i].basePlanId == viewModel.tagPlanId) {
                    index = i
                }
            }
            val productDetailsParamsList = ImmutableList.of(
                ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(subOffer[index].offerToken)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // Launch the billing flow
            billingClient.launchBillingFlow(this@PurchaseOtp3Activity, billingFlowParams)
        }
    }

    private fun verifySubPurchase(purchases: Purchase) {
        // Play refunds subscriptions left unacknowledged for three days, so each PURCHASED
        // purchase must pass through here.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)

        // Premium is granted and ads are switched off only on OK. A failure changes nothing, and
        // the next onResume retries because the purchase is still unacknowledged. runOnUiThread is
        // used because the callback may run off the main thread.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                viewModel.logPurchasedEvent()
                AppPreferences.setPremiumUser(true)
                AdsSharedManager.setIsEnableAds(false)
                logPurchaseSuccessEvent()
                setTrackPremiumByAdjust(purchases, viewModel.currencyCode)
                runOnUiThread {
                    loadingState(true)
                    enablePremiumButton(false)
                    navigate()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    private fun navigate() {
        // A known caller maps to a purchase event; unknown callers or a missing extra log nothing.
        intent.getStringExtra("caller")?.let { caller ->
            val event = when (caller) {
                "premium_apply_click" -> "premium_purchase_apply"
                "premium_fonts_click" -> "premium_purchase_fonts"
                "premium_effects_click" -> "premium_purchase_effects"
                "premium_sounds_click" -> "premium_purchase_sounds"
                else -> null
            }
            event?.let { Utils.logEventFirebase(this, it) }
        }
        // These flags, plus finishAffinity, clear the back stack so the launcher starts fresh and
        // cannot return to the paywall.
        val intentBack = Intent(this, LauncherActivity::class.java)
        intentBack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intentBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentBack)
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        // Runs on every resume. An OK result hides the overlay and unlocks the button, even before
        // product details arrive. It also acknowledges any subscription that is PURCHASED but
        // still unacknowledged, such as a purchase made while away or one whose earlier
        // acknowledgement failed.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.SUBS)
                .build()
        ) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                runOnUiThread {
                    loadingState(false)
                    enablePremiumButton(true)
                }
                for (purchase in purchaseList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        verifySubPurchase(purchase)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with viewModel.resume() in onResume.
        viewModel.pause()
    }

    private fun enablePremiumButton(enable: Boolean) {
        binding.tvSubscribeNow.isEnabled = enable
    }
}
