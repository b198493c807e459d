/*
 * Shows a subscription paywall with a two-plan list, connects to Google Play Billing and turns a
 * completed purchase into premium status. onCreate builds the list and the billing client; once
 * connected, the product details go to the view model, whose price LiveData refresh list rows and
 * whose launchPurchaseFlow value starts checkout with the offer whose base plan id matches the
 * selected plan. Purchases arrive through the client listener or through the query in onResume,
 * and purchased ones are acknowledged before premium flags are set and the app restarts at the
 * launcher. The selected plan is shared only through viewModel.tagPlanId, which setPlan keeps
 * current.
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
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityPurchaseOtp4Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans3
import com.valledex.fontskeyboard.ui.component.purchase.adapter.PlansViewOtp4Adapter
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

class PurchaseOtp4Activity : BaseActivity<PurchaseViewModel, ActivityPurchaseOtp4Binding>() {

    /**
     * Kept so that a later call to initArrowAnim can cancel the running animator before starting
     * another.
     */
    private var arrowAnim: ValueAnimator? = null
    /**
     * Built in initBillClient during onCreate; onDestroy checks isInitialized before ending the
     * connection.
     */
    private lateinit var billingClient: BillingClient
    override val viewModel: PurchaseViewModel by viewModels()

    override fun getViewBinding() = ActivityPurchaseOtp4Binding.inflate(
        layoutInflater
    )

    /**
     * initUi runs first so the default yearly plan and its message are set before billing starts
     * loading prices.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initBillClient()
        logEvent()
    }

    private fun logEvent() {
        // The caller extra is logged as-is as an event name; navigate reads the same extra again
        // to pick a purchase event.
        intent.getStringExtra("caller")?.let {
            Utils.logEventFirebase(this, it)
        }

        // A missing extra defaults to false.
        viewModel.startFromIntro = (
            intent.getBooleanExtra(
                "start_purchase_from_intro", false
            )
        )

    }

    private fun initUi() = with(binding) {
        rvPlans.layoutManager = LinearLayoutManager(this@PurchaseOtp4Activity)
        // The adapter starts with yearly highlighted and reports taps back through setPlan, so the
        // highlighted row and tagPlanId stay in step.
        rvPlans.adapter = PlansViewOtp4Adapter(
            viewModel = viewModel,
            currentPlan = Plans3.YEARLY,
            onPlanSelected = {
                setPlan(it)
            },
        )
        // Called directly as well, so tagPlanId and the message match the preselected yearly row
        // before any tap.
        setPlan(Plans3.YEARLY)

        // set margin
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val gestureInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )


            (binding.ivCancel.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pushes the close button below the status bar by the system-bar top inset.
                topMargin = gestureInsets.top
            }



            // The insets are returned unchanged, so child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    private fun setPlan(plan: Plans3) = with(binding) {
        // tagPlanId holds a base plan id; launchPurchaseFlow compares it with each offer's
        // basePlanId to pick the offer token.
        viewModel.tagPlanId = (
            when (plan) {
                Plans3.WEEKLY -> "asm-fonts-keyboard-weekly-cost"
                Plans3.YEARLY -> "asm-fonts-keyboard-yearly-cost"
            }
        )
        // Any plan other than weekly shows the yearly text.
        tvMessage.text = when (plan) {
            Plans3.WEEKLY -> getString(R.string.billing_weekly_message)
            else -> getString(R.string.billing_yearly_message)
        }
    }


    override fun observeViewModel() {
        with(viewModel) {

            // Checkout starts only from here: each emitted ProductDetails is passed to
            // launchPurchaseFlow.
            launchPurchaseFlow.observe(this@PurchaseOtp4Activity) {
                launchPurchaseFlow(it)
            }

            // Price updates refresh one row, using the enum ordinal as the adapter position.
            priceWeeklyCost.observe(this@PurchaseOtp4Activity) {
                updatePlanAdapter(Plans3.WEEKLY.ordinal)
            }

            pricePerWeekYearly.observe(this@PurchaseOtp4Activity) {

                updatePlanAdapter(Plans3.YEARLY.ordinal)
            }

            // The yearly total is taken as the sign that prices are loaded: the overlay shown by
            // initBillClient is hidden and the arrow animation starts.
            priceYearlyCost.observe(this@PurchaseOtp4Activity) {
                updatePlanAdapter(Plans3.YEARLY.ordinal)

                loadingState(false)
                initArrowAnim()
            }

            // A connected result shows the waiting overlay and disables the subscribe button; a
            // failed check re-enables it and shows the no-internet dialog.
            isCheckInternet.observe(this@PurchaseOtp4Activity) { isConnected ->
                if (isConnected) {
                    loadingState(
                        true,
                        getString(R.string.purchase_wating_message)
                    )
                    enablePremiumButton(false)
                } else {
                    enablePremiumButton(true)
                    AppDialog.dialogNoInternet(context = this@PurchaseOtp4Activity)
                }
            }

            pricePerWeekMonthly.observe(this@PurchaseOtp4Activity) {
                updatePlanAdapter(Plans.MONTHLY.ordinal)
            }

            pricePerWeekYearly.observe(this@PurchaseOtp4Activity) {
                updatePlanAdapter(Plans.YEARLY.ordinal)
            }
        }


    }

    /**
     * The as? cast makes this do nothing when the list holds another adapter or none.
     */
    private fun updatePlanAdapter(planPos: Int) {

        (binding.rvPlans.adapter as? PlansViewOtp4Adapter)?.notifyItemChanged(
            planPos,
        )
    }

    /**
     * Runs each time the yearly price emits; cancelling first keeps a single animator moving the
     * arrow.
     */
    private fun initArrowAnim() {
        // Hủy animation cũ nếu có
        arrowAnim?.cancel()

        // Tạo ValueAnimator từ -0.2 đến +0.2 (tỉ lệ theo chiều rộng mũi tên)
        arrowAnim = ValueAnimator.ofFloat(-0.2f, 0.2f).apply {
            // 500 ms per direction, so one full back-and-forth takes 1 s.
            duration = 500              // tốc độ mỗi chiều
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // The width is read on every frame, so a later layout change rescales the swing;
                // before layout it is 0 and the arrow stays put.
                val w = binding.ivArrowSubs.measuredWidth.toFloat()
                val value = (it.animatedValue as Float) * w
                binding.ivArrowSubs.translationX = value
            }
            start()
        }
    }


    override fun initListener() = with(binding) {
        ivCancel.setOnClickListener {
            finish()
        }

        tvSubscribeNow.setOnClickListener {
            // Nothing here calls billingClient; the purchase is launched only through the
            // launchPurchaseFlow observer.
            viewModel.onClickBuyPremium(context = this@PurchaseOtp4Activity)

        }

        tvPrivacy.setOnClickListener {
            FeedbackUtils.privacy(this@PurchaseOtp4Activity, "https://developer.example/privacy")
        }

        tvTerms.setOnClickListener {
            FeedbackUtils.privacy(this@PurchaseOtp4Activity, "https://developer.example/privacy")
        }
    }


    /**
     * A null message keeps the previous text, so loadingState(true) in verifySubPurchase reuses
     * whatever message was last shown.
     */
    private fun loadingState(enable: Boolean, message: String? = null) {
        with(binding) {
            if (enable) groupLoading.toVisible() else groupLoading.toGone()
            message?.let { tvLoadingMessage.text = it }
        }
    }

    private fun initBillClient() {
        // This overlay stays up until priceYearlyCost emits or an OK purchase query in onResume
        // hides it.
        loadingState(
            enable = true,
            message = getString(R.string.data_is_being_loaded_please_wait_a_moment)
        )

        // Pending purchases must be enabled for one-time products before build; auto reconnection
        // lets the client reconnect on later calls by itself.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && list != null
                ) {
                    // Only an OK result with a non-null list is handled, and only PURCHASED
                    // entries are acknowledged; pending entries are left for the onResume query to
                    // pick up once they are purchased.
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }
            .enableAutoServiceReconnection()
            .build()

        establishConnection()
    }


    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup triggers the product query; any other result leaves the loading
                // overlay showing.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Auto query
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Each disconnect schedules another attempt 3000 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        establishConnection()
                    },
                    3000
                )
            }

        })
    }

    private fun showProducts() {
        // One subscription product; weekly or yearly is chosen later by its offer, not by product
        // id.
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ver_40_asian_mobile_fonts_keyboard")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)

        // The response code is ignored; the result list, possibly empty, goes to the view model
        // with this activity as context.
        billingClient.queryProductDetailsAsync(params.build()) { _, prodDetailsList ->
            viewModel.setProduct(prodDetailsList.productDetailsList, this)
        }

    }

    private fun launchPurchaseFlow(product: ProductDetails) {
        val offerDetails = product.subscriptionOfferDetails

        // A product without subscription offers launches nothing.
        offerDetails?.let {
            // Defaults to the first offer; the loop keeps the last offer whose basePlanId equals
            // tagPlanId. Example: offers [weekly, yearly] with the yearly id selected gives index
            // 1, and no match keeps 0.
            var index = 0
            repeat(it.size) { i ->
                if (it[i].basePlanId == viewModel.tagPlanId) {
                    index = i
                }
            }

            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .setOfferToken(it[index].offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The result comes back through the purchases listener set in initBillClient.
            billingClient.launchBillingFlow(this@PurchaseOtp4Activity, billingFlowParams)
        }
    }

    private fun verifySubPurchase(purchases: Purchase) {
        // Play keeps a subscription only once it is acknowledged; premium flags are set only when
        // acknowledgement returns OK.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                viewModel.logPurchasedEvent()
                AppPreferences.setPremiumUser(true)
                AdsSharedManager.setIsEnableAds(false)
                logPurchaseSuccessEvent()

                setTrackPremiumByAdjust(
                    purchases = purchases,
                    currency = viewModel.currencyCode
                )
                // The callback may arrive off the main thread, so UI work is posted; the overlay
                // keeps its last message and the button stays disabled until the screen closes.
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
        // The guard covers an activity destroyed before the client was built.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    private fun navigate() {

        // navigate to LauncherActivity
        intent.getStringExtra("caller")?.let {
            // Maps the caller extra to a purchase event; any other caller logs nothing here.
            // Example: premium_fonts_click logs premium_purchase_fonts.
            val eventName = when (it) {
                "premium_apply_click" -> "premium_purchase_apply"
                "premium_fonts_click" -> "premium_purchase_fonts"
                "premium_effects_click" -> "premium_purchase_effects"
                "premium_sounds_click" -> "premium_purchase_sounds"
                else -> null
            }

            eventName?.let { name ->
                Utils.logEventFirebase(this, name)
            }

        }

        // New-task and clear-task flags replace the back stack with the launcher, and
        // finishAffinity also closes this task's remaining activities.
        Intent(this, LauncherActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(it)
        }

        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        // Owned subscriptions are checked again on every resume, so a purchase that finished while
        // the screen was away, or a pending one that later completed, is still acknowledged.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    loadingState(false)
                    enablePremiumButton(true)
                }

                for (purchase in purchases) {
                    // Confirm purchase
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Already acknowledged subscriptions are skipped, so an existing
                        // subscriber is not flagged again or sent to the launcher from here.
                        if (!purchase.isAcknowledged) {
                            verifySubPurchase(purchase)

                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with viewModel.resume in onResume.
        viewModel.pause()
    }

    private fun enablePremiumButton(enabled: Boolean) = with(binding) {
        tvSubscribeNow.isEnabled = enabled
    }

}
