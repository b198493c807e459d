/*
 * Runs a subscription paywall: it shows three plan pages in a pager tied to tabs, connects a Play
 * Billing client, queries one subscription product and hands its details to the view model, whose
 * price observers refresh the pages. Selecting a page stores a base plan id in
 * viewModel.tagPlanId, and launchPurchaseFlow later matches that id against each offer's base plan
 * to pick the offer token. Purchases reported by the billing listener, or found unacknowledged on
 * resume, go through verifySubPurchase, which sets the premium flags and restarts the app at the
 * launcher. The loading overlay shown at billing setup is hidden when the yearly price is observed
 * or when the purchase query in onResume succeeds.
 */
package com.valledex.fontskeyboard.ui.component.purchase

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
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
import com.valledex.fontskeyboard.databinding.ActivityPurchaseOtp5Binding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.purchase.adapter.Plans
import com.valledex.fontskeyboard.ui.component.purchase.adapter.PlansViewPagerOtp5Adapter
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.setTrackPremiumByAdjust
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils
import com.zenlavo.ads.logPurchaseSuccessEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList

class PurchaseOtp5Activity :
    BaseActivity<PurchaseViewModel, ActivityPurchaseOtp5Binding>() {

    override val viewModel: PurchaseViewModel by viewModels()
    /**
     * Set false while a finger is down on the recycler view passed to listenKeyboardEvent and true
     * again when it lifts.
     */
    private var autoScroll = true
    /**
     * Built in initBillClient during onCreate; onResume uses it directly because onCreate always
     * runs first, while onDestroy checks isInitialized before ending the connection.
     */
    private lateinit var billingClient: BillingClient
    override fun getViewBinding(): ActivityPurchaseOtp5Binding =
        ActivityPurchaseOtp5Binding.inflate(layoutInflater)

    /**
     * Kept so initArrowAnim can cancel the previous infinite animator, since the yearly price
     * observer can fire more than once.
     */
    private var arrowAnim: ValueAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUi attaches the pager adapter before initBillClient shows the loading overlay and
        // starts connecting.
        initUi()
        initBillClient()
        logEvent()
    }

    private fun logEvent() {
        val eventName = intent.getStringExtra("caller")
        if (eventName != null) {
            Utils.logEventFirebase(this@PurchaseOtp5Activity, eventName)
        }
        // Defaults to false when the extra is absent.
        viewModel.startFromIntro = intent.getBooleanExtra("start_purchase_from_intro", false)

    }

    private fun initUi() {
        binding.apply {
            // Copies the system bar top inset into the cancel button's top margin so it sits below
            // the status bar; the insets are returned unconsumed so other views still receive
            // them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (ivCancel.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    systemBar.top
                insets
            }
            // Titles are looked up by pager position in the mediator below, so this order has to
            // match the order of pages the adapter shows.
            val listPlanTile = listOf(
                getString(R.string.weekly),
                getString(R.string.yearly),
                getString(R.string.monthly)
            )
            vpPlans.adapter = PlansViewPagerOtp5Adapter(
                viewModel
            )
            TabLayoutMediator(tlPlans, vpPlans) { tab, position ->
                tab.text = listPlanTile[position]
            }.attach()
            // Opens on the yearly page without a scroll animation; the tab at the same index is
            // then used to place the sales badge.
            vpPlans.setCurrentItem(Plans.YEARLY.ordinal, false)
            val tab = tlPlans.getTabAt(Plans.YEARLY.ordinal)
            tab?.let {
                // A tab has no coordinates until laid out, so the badge is placed in a layout
                // listener that removes itself on the first pass where the tab is laid out. The
                // tab's right edge is relative to its own parent, so tlPlans.x is added; e.g. tab
                // right 300, tlPlans.x 24 and badge width 80 put the badge at x 244.
                it.view.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Ensure the view is laid out before accessing coordinates
                            if (it.view.isLaidOut) {
                                // Remove the listener to avoid multiple calls
                                it.view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                // Get the right X-coordinate of the tab
                                val rightX = it.view.right + tlPlans.x
                                // Align the sales badge's right edge with the tab's right edge

                                binding.ivSales.x = rightX - binding.ivSales.measuredWidth
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Returning false leaves each touch unconsumed, so the recycler view still scrolls normally
     * while autoScroll is toggled on down and up.
     */
    private fun listenKeyboardEvent(recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener { _, event ->
            if (event == null) return@setOnTouchListener false
            when (event.actionMasked and event.action) {
                MotionEvent.ACTION_DOWN -> {
                    autoScroll = false
                }

                MotionEvent.ACTION_UP -> {
                    autoScroll = true
                }
            }

            return@setOnTouchListener false
        }
    }

    override fun observeViewModel() {
        // The purchase sheet opens only when the view model emits product details here, not
        // directly from the subscribe button.
        viewModel.launchPurchaseFlow.observe(this) { productDetail ->
            launchPurchaseFlow(productDetail)
        }
        // The adapter is built on the view model, and every price update rebinds all of its pages.
        viewModel.priceWeeklyCost.observe(this) {
            updatePlanAdapter()
        }
        viewModel.priceMonthlyCost.observe(this) {
            updatePlanAdapter()
        }
        // The yearly price acts as the signal that loading is done: it hides the overlay and
        // starts, or restarts, the arrow animation.
        viewModel.priceYearlyCost.observe(this) {
            updatePlanAdapter()
            loadingState(false)
            initArrowAnim()
        }
        // True shows the overlay with the waiting message and disables subscribe; false re-enables
        // subscribe and shows the no-internet dialog.
        viewModel.isCheckInternet.observe(this) { isOk ->
            if (isOk) {
                loadingState(true, getString(R.string.purchase_wating_message))
                enablePremiumButton(false)
            } else {
                enablePremiumButton(true)
                AppDialog.dialogNoInternet(this)
            }
        }
        viewModel.pricePerWeekMonthly.observe(this) {
            updatePlanAdapter()
        }
        viewModel.pricePerWeekYearly.observe(this) {
            updatePlanAdapter()
        }
    }


    /**
     * Swings the arrow by up to 20% of its measured width: animatedValue runs from -0.2 to 0.2 and
     * back, 500 ms each way, forever, so a 50 px arrow moves between -10 and 10 px. Any earlier
     * animator is cancelled first so calls never stack.
     */
    private fun initArrowAnim() {
        arrowAnim?.cancel()
        val anim = ValueAnimator.ofFloat(-0.2f, 0.2f).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener { animator ->
                binding.ivArrowSubs.translationX =
                    binding.ivArrowSubs.measuredWidth * (animator.animatedValue as Float)
            }
        }
        anim.start()
        arrowAnim = anim
    }

    private fun updatePlanAdapter() {
        (binding.vpPlans.adapter as? PlansViewPagerOtp5Adapter)?.apply {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun initListener() {
        binding.apply {
            vpPlans.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Maps the selected page to the base plan id used in launchPurchaseFlow; any
                    // position that is neither weekly nor monthly falls back to the yearly id.
                    viewModel.tagPlanId =
                        if (position == Plans.WEEKLY.ordinal) "asm-fonts-keyboard-weekly-cost"
                        else if (position == Plans.MONTHLY.ordinal) "asm-fonts-keyboard-monthly-cost"
                        else "asm-fonts-keyboard-yearly-cost"
                    // Keeps the message text in step with the newly selected plan.
                    setMessageByPant()
                }
            })
            ivCancel.setOnClickListener {
                finish()
            }
            tvSubscribeNow.setOnClickListener {
                viewModel.onClickBuyPremium(
                    this@PurchaseOtp5Activity
                )
            }
            tvPrivacy.setOnClickListener {
                FeedbackUtils.privacy(this@PurchaseOtp5Activity, "https://app.example/privacy")
            }
            tvTerms.setOnClickListener {
                FeedbackUtils.privacy(this@PurchaseOtp5Activity, "https://app.example/privacy")
            }
        }
    }

    /**
     * A null message keeps the previous text, so the overlay can be hidden or reshown without
     * changing what it says.
     */
    private fun loadingState(isLoading: Boolean, message: String? = null) {
        binding.apply {
            if (isLoading) {
                groupLoading.toVisible()
            } else {
                groupLoading.toGone()
            }
            message?.let {
                tvLoadingMessage.text = it
            }
        }
    }

    /**
     * The ids compared here must stay identical to those assigned in onPageSelected; any unmatched
     * id shows the yearly message.
     */
    private fun setMessageByPant() {
        binding.tvMessage.text =
            if (viewModel.tagPlanId == "asm-fonts-keyboard-weekly-cost")
                getString(R.string.billing_weekly_message)
            else if (viewModel.tagPlanId == "asm-fonts-keyboard-monthly-cost")
                getString(R.string.billing_monthly_message)
            else getString(R.string.billing_yearly_message)
    }

    /**
     * Shows the loading overlay, then builds a client whose listener passes each purchase in the
     * PURCHASED state to verifySubPurchase; pending purchases and non-OK results are left alone
     * here.
     */
    private fun initBillClient() {
        loadingState(true, getString(R.string.data_is_being_loaded_please_wait_a_moment))
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)
                        }
                    }
                }
            }
            .enableAutoServiceReconnection()
            .build()
        // Called only after the field is assigned, because establishConnection reads
        // billingClient.
        establishConnection()

    }

    /**
     * A successful setup queries the product; a non-OK setup does nothing more, so the overlay
     * stays up. A disconnect schedules another attempt 3000 ms later on the main looper, and every
     * later disconnect schedules another.
     */
    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    establishConnection()
                }, 3000)
            }
        })
    }

    /**
     * Requests details for a single subscription product and passes the returned list, with this
     * activity, to viewModel.setProduct.
     */
    private fun showProducts() {
        val productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ver_40_asian_mobile_fonts_keyboard")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient.queryProductDetailsAsync(params) { billingResult, prodDetailsList ->
            val productDetailsList = prodDetailsList.productDetailsList
            viewModel.setProduct(productDetailsList, this@PurchaseOtp5Activity)
        }
    }

    /**
     * Does nothing when the product has no subscription offers. Otherwise it keeps the last offer
     * whose base plan id equals tagPlanId, or index 0 if none match; e.g. offers [weekly, yearly]
     * with the yearly id selected use index 1's token.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        val offerToken = productDetails.subscriptionOfferDetails
        offerToken?.let {
            var offerTokenIndex = 0

            // Pick the offer whose base plan matches the selected plan
            for (i in it.indices) {
                if (it[i].basePlanId == viewModel.tagPlanId) {
                    offerTokenIndex = i
                }
            }
            val productDetailsParamsList =
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(it[offerTokenIndex].offerToken)
                        .build()
                )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // Opens the Play purchase sheet; its outcome arrives in the listener set in
            // initBillClient, not here.
            billingClient.launchBillingFlow(this, billingFlowParams)
        }

    }

    /**
     * Acknowledges the purchase and, only on an OK result, marks the user premium, disables ads,
     * logs the purchase and reports it with the view model's currency, then restarts the app.
     */
    private fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                viewModel.logPurchasedEvent()
                AppPreferences.premiumUser = true
                AdsSharedManager.isEnableAds = false
                logPurchaseSuccessEvent()
                setTrackPremiumByAdjust(
                    purchases = purchases,
                    currency = viewModel.currencyCode
                )
                // UI work is wrapped in runOnUiThread so it runs on the main thread whichever
                // thread delivers the acknowledge callback.
                runOnUiThread {
                    loadingState(true)
                    enablePremiumButton(false)   // disable button
                    navigate()
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against ending a client that was never built.
        if (::billingClient.isInitialized)
            billingClient.endConnection()
    }

    /**
     * Logs a purchase event only for the four known caller values; other or missing callers log
     * nothing. It then restarts at LauncherActivity in a fresh task with the old one cleared, and
     * finishAffinity closes this activity and those below it in the task.
     */
    private fun navigate() {
        val eventName = intent.getStringExtra("caller")
        if (eventName != null) {
            val message = when (eventName) {
                "premium_apply_click" -> "premium_purchase_apply"
                "premium_fonts_click" -> "premium_purchase_fonts"
                "premium_effects_click" -> "premium_purchase_effects"
                "premium_sounds_click" -> "premium_purchase_sounds"
                else -> null
            }

            if (message != null) {
                Utils.logEventFirebase(
                    this, message
                )
            }
        }
        // This local intent shadows the activity's intent, which has already been read above.
        val intent = Intent(
            this@PurchaseOtp5Activity,
            LauncherActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Each resume rechecks owned subscriptions: an OK result hides the overlay and re-enables
     * subscribe, and any purchased subscription not yet acknowledged is sent to verifySubPurchase.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resume()
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                runOnUiThread {
                    loadingState(false)
                    enablePremiumButton(true)
                }
                for (purchase in purchaseList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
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

    private fun enablePremiumButton(isEnable: Boolean) {
        binding.tvSubscribeNow.isEnabled = isEnable
    }
}
