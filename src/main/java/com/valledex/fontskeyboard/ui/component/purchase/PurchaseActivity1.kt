/*
 * Runs a subscription paywall: it shows weekly, yearly and monthly plans in a tabbed pager,
 * connects to the Google Play Billing client, and launches and acknowledges subscription
 * purchases. onCreate builds the UI first, then the billing client, whose successful connection
 * queries the product and hands it to the view model. The view model's LiveData then drives page
 * refreshes, the loading overlay and the purchase flow. The selected page writes a base plan id
 * into viewModel.tagPlanId, which launchPurchaseFlow matches against the product's offers.
 * Purchases from the listener or found in onResume are acknowledged, then the user is marked
 * premium and the app restarts at LauncherActivity.
 */
package com.valledex.fontskeyboard.ui.component.purchase

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import com.valledex.fontskeyboard.databinding.ActivityPurchase1Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans
import com.valledex.fontskeyboard.ui.component.purchase.adapter.PlansViewPagerAdapter1
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.setTrackPremiumByAdjust
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.logPurchaseSuccessEvent
import com.zenlavo.ads.Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList

class PurchaseActivity1 : BaseActivity<PurchaseViewModel, ActivityPurchase1Binding>() {

    override val viewModel: PurchaseViewModel by viewModels()
    override fun getViewBinding(): ActivityPurchase1Binding {
        return ActivityPurchase1Binding.inflate(layoutInflater)
    }

    /**
     * Kept so initArrowAnim can cancel a running animation before starting a new one, since the
     * yearly price may be posted more than once.
     */
    private var arrowAnim: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUi()
        // billingClient is lateinit and first assigned here, so onResume, which always follows
        // onCreate, can use it.
        initBillClient()
        logEvent()
    }

    private fun logEvent() {
        // The optional caller extra is logged as-is on entry and is mapped again to a purchase
        // event name in navigate.
        val caller = intent.getStringExtra("caller")
        caller?.let {
            Utils.logEventFirebase(this, it)
        }

        // Defaults to false when the extra is absent.
        viewModel.startFromIntro = intent.getBooleanExtra(
            "start_purchase_from_intro", false
        )
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initUi() = with(binding) {
        val titles = listOf(
            getString(R.string.weekly),
            getString(R.string.yearly),
            getString(R.string.monthly),
        )
        // Tab labels are taken from titles by page position, so this list's order must match the
        // order in which the adapter lays out its pages.
        vpPlans.adapter = PlansViewPagerAdapter1(viewModel)

        TabLayoutMediator(tlPlans, vpPlans) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // Opens on the yearly page with no scroll animation.
        vpPlans.setCurrentItem(Plans.YEARLY.ordinal, false)

        val tab = tlPlans.getTabAt(Plans.YEARLY.ordinal)
        if (tab != null) {
            // The tab's position is only known after layout, so the sale badge is placed by a
            // one-shot listener that removes itself once the tab view is laid out.
            tab.view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (tab.view.isLaidOut) {
                        tab.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Aligns the badge's right edge with the yearly tab's right edge;
                        // tab.view.right is relative to the tab's container, so tlPlans.x shifts
                        // it into the parent's coordinates. Example: right 600, tlPlans.x 24 and
                        // badge width 80 give x 544.
                        val targetX = tab.view.right + tlPlans.x - ivSales.measuredWidth
                        ivSales.x = targetX.toFloat()
                    }
                }
            })
        }

        // Moves the close button below the status bar by setting its top margin to the system bar
        // inset; the insets are returned unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val loginCloseLp = ivCancel.layoutParams as ConstraintLayout.LayoutParams
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            loginCloseLp.topMargin = systemBars.top
            insets
        }
    }

    private var autoScroll: Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    private fun listenKeyboardEvent(view: RecyclerView) {
        view.setOnTouchListener { _, event ->
            if (event != null) {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        autoScroll = false
                    }

                    MotionEvent.ACTION_UP -> {
                        autoScroll = true
                    }
                }
            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() = with(viewModel) {
        // Emits the product to buy; launching needs billingClient, which only the activity holds.
        launchPurchaseFlow.observe(this@PurchaseActivity1) { productDetails ->
            launchPurchaseFlow(productDetails)
        }

        // Each price update redraws only the page at that plan's ordinal through notifyItemChanged
        // rather than the whole pager.
        priceWeeklyCost.observe(this@PurchaseActivity1) {
            updatePlanAdapter(Plans.WEEKLY.ordinal)
        }

        priceMonthlyCost.observe(this@PurchaseActivity1) {
            updatePlanAdapter(Plans.MONTHLY.ordinal)
        }

        // The yearly price is used as the sign that product data has arrived: it hides the loading
        // overlay and starts the arrow animation.
        priceYearlyCost.observe(this@PurchaseActivity1) {
            updatePlanAdapter(Plans.YEARLY.ordinal)
            loadingState(false)
            initArrowAnim()
        }

        // With a connection the waiting message is shown and the subscribe button is locked;
        // without one the button is re-enabled and the no-internet dialog appears.
        isCheckInternet.observe(this@PurchaseActivity1) { isInternet ->
            if (isInternet) {
                loadingState(true, getString(R.string.purchase_wating_message))
                enablePremiumButton(false)
            } else {
                enablePremiumButton(true)
                AppDialog.dialogNoInternet(this@PurchaseActivity1)
            }
        }

        // Per-week figures for the longer plans redraw only their own pages.
        pricePerWeekMonthly.observe(this@PurchaseActivity1) {
            updatePlanAdapter(Plans.MONTHLY.ordinal)
        }

        pricePerWeekYearly.observe(this@PurchaseActivity1) {
            updatePlanAdapter(Plans.YEARLY.ordinal)
        }
    }

    // Rebuilds the price before the given discount, keeping this string's currency layout.
    private fun String.getOriginPrice(sale: Float): String {
        return try {
            val priceValue = filter { it.isDigit() }.toInt()

            val originalPriceValue = (priceValue / (1 - sale)).toInt()

            val originalPriceFormat = originalPriceValue.toString()
            val currencyFormat = this.map { if (it.isDigit()) '#' else it }
                .joinToString(separator = "")

            val reversedCurrencyFormat = currencyFormat.reversed().trim()
            val reversedPriceFormat = originalPriceFormat.reversed()
            var finalAns = reversedCurrencyFormat

            for (i in reversedPriceFormat.indices) {
                finalAns = if (finalAns.contains("#")) {
                    finalAns.replaceFirst("#", reversedPriceFormat[i].toString())
                } else {
                    finalAns + reversedPriceFormat[i]
                }
            }
            finalAns.reversed()
        } catch (e: Exception) {
            "Invalid price"
        }
    }

    /**
     * If the pager's adapter is not a PlansViewPagerAdapter1, the cast yields null and nothing is
     * redrawn.
     */
    private fun updatePlanAdapter(planPos: Int) = with(binding) {
        (vpPlans.adapter as? PlansViewPagerAdapter1)?.notifyItemChanged(planPos)
    }

    private fun initArrowAnim() = with(binding) {
        arrowAnim?.cancel()
        // Swings the arrow between -0.2 and 0.2 of its measured width, reversing every 500 ms
        // without end; for a 50 px arrow that is -10 to 10 px.
        arrowAnim = ValueAnimator.ofFloat(-0.2f, 0.2f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                ivArrowSubs.translationX =
                    it.animatedValue as Float * ivArrowSubs.measuredWidth
            }
        }
        arrowAnim?.start()
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() = with(binding) {
        vpPlans.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The id set here is what launchPurchaseFlow compares with each offer's
                // basePlanId; any position other than weekly or monthly falls to the yearly id.
                viewModel.tagPlanId = when (position) {
                    Plans.WEEKLY.ordinal -> "asm-fonts-keyboard-weekly-cost"
                    Plans.MONTHLY.ordinal -> "asm-fonts-keyboard-monthly-cost"
                    else -> "asm-fonts-keyboard-yearly-cost"
                }
                tvMessage.text = when (position) {
                    Plans.WEEKLY.ordinal -> getString(R.string.billing_weekly_message)
                    Plans.MONTHLY.ordinal -> getString(R.string.billing_monthly_message)
                    else -> getString(R.string.billing_yearly_message)
                }
            }
        })
        ivCancel.setOnClickListener {
            this@PurchaseActivity1.finish()
        }
        tvSubscribeNow.setOnClickListener {
            // Hands the click and this activity to the view model.
            viewModel.onClickBuyPremium(this@PurchaseActivity1)
        }
        tvPrivacy.setOnClickListener {
            FeedbackUtils.privacy(this@PurchaseActivity1, "https://developer.example/privacy")
        }
    }

    private fun loadingState(isLoading: Boolean, message: String? = null) = with(binding) {
        if (isLoading) {
            groupLoading.toVisible()
        } else {
            groupLoading.toGone()
        }
        // A null message leaves the previous text, so hiding the overlay keeps the last message.
        message?.let { tvLoadingMessage.text = it }
    }

    /**
     * Assigned in initBillClient during onCreate; onDestroy checks isInitialized before ending the
     * connection.
     */
    private lateinit var billingClient: BillingClient
    private fun initBillClient() {
        loadingState(true, getString(R.string.data_is_being_loaded_please_wait_a_moment))
        // The purchase listener reacts only to an OK result with a non-null list, and acknowledges
        // only purchases already in the PURCHASED state, so pending ones wait until onResume or a
        // later update finds them purchased.
        billingClient = BillingClient
            .newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    purchases.forEach { purchase ->
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }.enableAutoServiceReconnection()
            .build()
        establishConnection()
    }

    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Products are queried only after a successful setup; any other response code
                    // is ignored here.
                    showProducts()
                }
            }

            // Retries after 3 seconds on the main looper; each retry registers a new listener, so
            // reconnection is attempted again after every disconnect.
            override fun onBillingServiceDisconnected() {
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        establishConnection()
                    }, 3000)
            }
        })
    }

    private fun showProducts() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("ver_37_asian_mobile_fonts_keyboard")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { _, productDetailsList ->
            val products = productDetailsList.productDetailsList
            // Passes the returned product list, which may be empty, together with this activity to
            // the view model.
            viewModel.setProduct(products, this)
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        // A product without subscription offers launches nothing. The loop keeps the last offer
        // whose basePlanId equals tagPlanId and falls back to index 0 when none match; offers
        // [weekly, monthly, yearly] with the yearly id selected give index 2.
        productDetails.subscriptionOfferDetails?.let { subscriptionOfferDetails ->
            var planIndex = 0
            for (index in subscriptionOfferDetails.indices) {
                if (subscriptionOfferDetails[index].basePlanId == viewModel.tagPlanId) {
                    planIndex = index
                }
            }
            val productDetailsParamsList =
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(subscriptionOfferDetails[planIndex].offerToken)
                        .build()
                )
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        }
    }

    private fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        // Premium is granted only after acknowledgement succeeds; on any other result nothing
        // changes, and onResume later retries purchases that are still unacknowledged.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                viewModel.logPurchasedEvent()
                AppPreferences.setPremiumUser(true)
                AdsSharedManager.setIsEnableAds(false)

                logPurchaseSuccessEvent()
                setTrackPremiumByAdjust(purchases, viewModel.currencyCode)
                // The acknowledge callback may arrive off the main thread, so view updates and
                // navigation are posted to it; the overlay stays visible and the button locked
                // while the app restarts.
                runOnUiThread {
                    loadingState(isLoading = true)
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
        intent.getStringExtra("caller")?.let {
            // Maps the entry point to a purchase event name; callers not listed log nothing.
            val event = when (it) {
                "premium_apply_click" -> "premium_purchase_apply"
                "premium_fonts_click" -> "premium_purchase_fonts"
                "premium_effects_click" -> "premium_purchase_effects"
                "premium_sounds_click" -> "premium_purchase_sounds"
                else -> null
            }
            event?.let { e -> Utils.logEventFirebase(this, e) }
        }

        // These flags start LauncherActivity in a cleared task, and finishAffinity also closes the
        // activities below this one, so the app restarts from the launcher after the premium flag
        // is set.
        val intent = Intent(this, LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
        // Catches subscriptions that finished while the screen was away, such as a pending
        // purchase that completed. An OK result hides the overlay and enables the button, and each
        // purchased but unacknowledged subscription goes through verifySubPurchase.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    loadingState(isLoading = false)
                    enablePremiumButton(true)
                }
                list.forEach {
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged) {
                        verifySubPurchase(it)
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

    private fun enablePremiumButton(isEnable: Boolean) {
        binding.tvSubscribeNow.isEnabled = isEnable
    }
}
