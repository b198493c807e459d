/*
 * Runs a subscription paywall with a list of plans and a billing client. Picking a plan sets the
 * base plan id in the view model. onCreate builds the UI and then the billing client. When the
 * client connects, it queries the subscription product and passes the details to the view model,
 * whose LiveData then refresh plan cards, toggle the loading overlay and start the purchase flow.
 * Purchases from the purchase listener, or found unacknowledged in onResume, go through
 * verifySubPurchase, which marks the user premium, turns ads off and restarts the app at
 * LauncherActivity. The billing client is created in onCreate and ended in onDestroy.
 */
package com.valledex.fontskeyboard.ui.component.purchase

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.valledex.fontskeyboard.databinding.ActivityPurchase2Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans2
import com.valledex.fontskeyboard.ui.component.purchase.adapter.PlansViewAdapter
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

class PurchaseActivity2 : BaseActivity<PurchaseViewModel, ActivityPurchase2Binding>() {

    override val viewModel: PurchaseViewModel by viewModels()

    override fun getViewBinding(): ActivityPurchase2Binding =
        ActivityPurchase2Binding.inflate(layoutInflater)

    /**
     * initUi runs before initBillClient, so tagPlanId already holds the yearly id before any
     * product details or purchase can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initBillClient()
        logEvent()
    }

    private fun logEvent() {
        intent.getStringExtra("caller")?.let { caller ->
            Utils.logEventFirebase(
                this,
                caller
            )
        }
        viewModel.startFromIntro =
            intent.getBooleanExtra("start_purchase_from_intro", false)
    }

    private fun initUi() {
        binding.rvPlans.layoutManager =
            LinearLayoutManager(
                this,
            )
        // The adapter is built with YEARLY preselected, and each tap on a card comes back through
        // setPlan.
        binding.rvPlans.adapter =
            PlansViewAdapter(
                viewModel,
                Plans2.YEARLY
            ) {
                setPlan(it)
            }

        // Calling setPlan directly makes tagPlanId and the message match the preselected yearly
        // card before the user taps anything.
        setPlan(Plans2.YEARLY)

        // Pushes the cancel button below the system bars. Returning insets unchanged lets other
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = binding.ivCancel.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = navBar.top
            insets
        }
    }

    private fun setPlan(it: Plans2) {
        // These ids are compared with each offer's basePlanId in launchPurchaseFlow. When none of
        // them match, the product's first offer is bought instead.
        viewModel.tagPlanId = when (it) {
            Plans2.WEEKLY -> {
                "asm-fonts-keyboard-weekly-cost"
            }

            Plans2.MONTHLY -> {
                "asm-fonts-keyboard-monthly-cost"
            }

            Plans2.YEARLY -> {
                "asm-fonts-keyboard-yearly-cost"
            }
        }
        // WEEKLY and MONTHLY are listed by name, and YEARLY falls into the else branch.
        binding.tvMessage.text = when (it) {
            Plans2.WEEKLY -> getString(R.string.billing_weekly_message)
            Plans2.MONTHLY -> getString(R.string.billing_monthly_message)
            else -> getString(R.string.billing_yearly_message)
        }
    }

    /**
     * Cleared while a finger is down on the list and set again on release by listenKeyboardEvent's
     * touch listener.
     */
    private var autoScroll = true

    private fun listenKeyboardEvent(rv: RecyclerView) {
        rv.setOnTouchListener { _, event ->
            event?.let {
                when (it.action and event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        autoScroll = false
                    }

                    MotionEvent.ACTION_UP -> {
                        autoScroll = true
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
            // normally.
            return@setOnTouchListener false
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            launchPurchaseFlow.observe(this@PurchaseActivity2) {
                launchPurchaseFlow(it)
            }

            // Refreshes only the card at the Plans ordinal, so the adapter's item order must
            // follow the Plans enum order.
            priceWeeklyCost.observe(this@PurchaseActivity2) {
                updatePlanAdapter(Plans.WEEKLY.ordinal)
            }
            priceMonthlyCost.observe(this@PurchaseActivity2) {
                updatePlanAdapter(Plans.MONTHLY.ordinal)
            }
            // The yearly price is taken as the sign that pricing has loaded: it hides the overlay
            // and (re)starts the arrow animation.
            priceYearlyCost.observe(this@PurchaseActivity2) {
                updatePlanAdapter(Plans.YEARLY.ordinal)
                loadingState(false)
                initArrowAnim()
            }

            // A true value shows the waiting overlay and disables the subscribe button. A false
            // value re-enables the button and shows the no-internet dialog.
            isCheckInternet.observe(this@PurchaseActivity2) { isHasInternet ->
                if (isHasInternet) {
                    loadingState(true, getString(R.string.purchase_wating_message))
                    enablePremiumButton(false)
                } else {
                    enablePremiumButton(true)
                    AppDialog.dialogNoInternet(this@PurchaseActivity2)
                }
            }

            pricePerWeekMonthly.observe(this@PurchaseActivity2) {
                updatePlanAdapter(Plans.MONTHLY.ordinal)
            }
            pricePerWeekYearly.observe(this@PurchaseActivity2) {
                updatePlanAdapter(Plans.YEARLY.ordinal)
            }
        }

    }

    // Rebuilds the pre-discount price, keeping the original currency formatting
    private fun String.getOriginPrice(sale: Float): String = try {

        // Worked example: "$4.99" with sale 0.5 gives digits 499 and an original price of 998. The
        // mask "$#.##" is reversed to "##.#$" and filled with 8, 9, 9 to give "89.9$", which
        // reverses back to "$9.98". A string with no digits makes toInt throw, so the catch
        // returns "Invalid price".
        val cur = this.filter { it.isDigit() }.toInt()
        val orgCur = (cur / (1.toFloat() - sale)).toInt()
        val mask = this.map { if (it.isDigit()) '#' else it }.joinToString("")
            .reversed().toString().trim()

        var orgMask = mask
        // Digits are placed from least significant upward into the reversed mask. If the original
        // price has more digits than the mask has '#', the extras are appended and end up in front
        // after the final reverse.
        orgCur.toString().reversed().forEach {
            orgMask = if (orgMask.contains("#")) orgMask.replaceFirst("#", "$it") else orgMask + it
        }
        orgMask.reversed()
    } catch (ex: Exception) {
        "Invalid price"
    }


    /**
     * Does nothing when the adapter is not a PlansViewAdapter.
     */
    private fun updatePlanAdapter(planPos: Int) {
        (binding.rvPlans.adapter as? PlansViewAdapter)?.notifyItemChanged(planPos)
    }

    private var arrowAnim: ValueAnimator? = null
    private fun initArrowAnim() {
        // Cancelling first stops repeated yearly-price emissions from stacking several infinite
        // animators on the same view.
        arrowAnim?.cancel()
        arrowAnim =
            ValueAnimator.ofFloat(-0.2f, 0.2f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE

                // The offset is a fraction of the arrow's own width. For a 50 px arrow, it swings
                // between -10 and 10 px.
                addUpdateListener {
                    binding.ivArrowSubs.translationX =
                        binding.ivArrowSubs.measuredWidth * (it.animatedValue as Float)
                }
                start()
            }
    }


    override fun initListener() {
        binding.ivCancel.setOnClickListener {
            finish()
        }
        binding.tvSubscribeNow.setOnClickListener {
            viewModel.onClickBuyPremium(this)
        }
        binding.tvPrivacy.setOnClickListener {
            FeedbackUtils.privacy(this, "https://privacy.example/privacy")
        }
    }

    /**
     * A null message keeps whatever text the overlay showed before, so only the visibility
     * changes.
     */
    private fun loadingState(show: Boolean, message: String? = null) {
        if (show) binding.groupLoading.toVisible()
        else binding.groupLoading.toGone()
        message?.let {
            binding.tvLoadingMessage.text = it
        }
    }

    //billing
    private lateinit var billingClient: BillingClient

    private fun initBillClient() {
        loadingState(true, getString(R.string.data_is_being_loaded_please_wait_a_moment))
        // This listener receives results from the billing flow. Only PURCHASED entries are
        // acknowledged here. Pending ones are skipped and picked up by onResume's query once they
        // complete.
        billingClient = BillingClient.newBuilder(this@PurchaseActivity2)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, purchaseList: MutableList<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
                    for (mPurchase in purchaseList) {
                        if (mPurchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(mPurchase)
                        }
                    }
                }
            }
            .enableAutoServiceReconnection()
            .build()

        // startConnection needs the built client, so it must follow the assignment above.
        establishConnection()
    }

    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup result skips the product query and leaves the loading overlay
                // on screen.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            // Retries every 3 seconds on the main thread after each disconnect, for as long as the
            // activity runs.
            override fun onBillingServiceDisconnected() {
                Handler(Looper.getMainLooper()).postDelayed({
                    establishConnection()
                }, 3000)
            }
        })
    }

    private fun showProducts() {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ver_37_asian_mobile_fonts_keyboard")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The billing result is ignored, and the product list goes to the view model as returned,
        // possibly empty.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { _, prodDetailsList ->
            viewModel.setProduct(prodDetailsList.productDetailsList, this)
        }
    }

    private fun launchPurchaseFlow(it: ProductDetails) {
        // A product without subscription offers launches nothing.
        val subscriptionOfferDetails = it.subscriptionOfferDetails ?: return
        // Last offer whose base plan matches the selected plan, first offer otherwise
        var offerIndex = 0
        // Example: offers whose base plans are weekly, yearly and yearly, with the yearly tag
        // selected, end with index 2.
        for (i in subscriptionOfferDetails.indices) {
            if (subscriptionOfferDetails[i].basePlanId == viewModel.tagPlanId) {
                offerIndex = i
            }
        }

        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(it)
                .setOfferToken(subscriptionOfferDetails[offerIndex].offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The outcome is not returned here. It arrives through the purchases listener set in
        // initBillClient.
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    private fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.purchaseToken)
                .build()
        // Premium state and events are recorded inside the callback, and view changes are posted
        // with runOnUiThread before navigating away.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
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
        // The guard covers an activity destroyed before initBillClient assigned the client.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    private fun navigate() {
        intent.getStringExtra("caller")?.let {
            // Maps known click sources to purchase events. Any other caller logs nothing here,
            // though logEvent already logged the raw caller when the screen opened.
            val caller = when (it) {
                "premium_apply_click" -> "premium_purchase_apply"
                "premium_fonts_click" -> "premium_purchase_fonts"
                "premium_effects_click" -> "premium_purchase_effects"
                "premium_sounds_click" -> "premium_purchase_sounds"
                else -> null
            }
            caller?.let { it1 -> Utils.logEventFirebase(this@PurchaseActivity2, it1) }
        }
        // Together with finishAffinity, these flags clear the whole task so the launcher starts
        // fresh with premium active.
        val intent = Intent(this, LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        //query to check already subscribed
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    loadingState(false)
                    enablePremiumButton(true)
                }
                for (mPurchase in purchaseList) {
                    if (mPurchase.purchaseState == Purchase.PurchaseState.PURCHASED && !mPurchase.isAcknowledged) {
                        verifySubPurchase(mPurchase)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    /**
     * Called with false while a purchase or verification is in progress, and with true once the
     * purchase query or connectivity check allows buying.
     */
    private fun enablePremiumButton(enable: Boolean) {
        binding.tvSubscribeNow.let { btn ->
            btn.isEnabled = enable
        }
    }

}
