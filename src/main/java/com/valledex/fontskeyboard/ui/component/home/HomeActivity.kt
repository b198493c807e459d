/*
 * Runs the main home screen: four tab pages switched from the bottom navigation bar, plus a title,
 * coin counter, DIY button, trial label and banner ad that change with each tab. onCreate counts
 * the session, shows the update prompt, registers two in-process broadcast receivers that reload
 * themes and fonts, and sets up notifications. That setup leads into the daily gift dialog, and
 * from there to the view model's special-deal flow and the one-time deal dialog. When the view
 * model reports the deal is available, a Play Billing client is built and connected, and it
 * queries one subscription product. Purchases from the billing flow, or found unacknowledged on
 * resume, are acknowledged, which marks the user premium and restarts the app from the launcher.
 */
package com.valledex.fontskeyboard.ui.component.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.databinding.ActivityHomeBinding
import com.valledex.fontskeyboard.databinding.DialogExitAppBinding
import com.valledex.fontskeyboard.notification.DailyWorker
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.DiyActivity
import com.valledex.fontskeyboard.ui.component.home.adapter.HomeTabAdapter
import com.valledex.fontskeyboard.ui.component.home.dialog.DailyGiftDialog
import com.valledex.fontskeyboard.ui.component.home.dialog.OneTimeDealDialog
import com.valledex.fontskeyboard.ui.component.home.dialog.SpecialGiftDialog
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.ui.component.tutorial.TutorialOptionsActivity
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.actionShowInterForHomeTab
import com.valledex.fontskeyboard.utils.actionShowInterNonRuleForSpecial
import com.valledex.fontskeyboard.utils.dpToPx
import com.valledex.fontskeyboard.utils.ensureNotification
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.isAlive
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.startBlur
import com.valledex.fontskeyboard.utils.startScaleAnim
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.BannerAdsUtil
import com.zenlavo.ads.DialogUpdateVersion
import com.zenlavo.ads.InterstitialUtil
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.Utils
import com.zenlavo.ads.logEventApplySpecialTheme
import com.zenlavo.ads.logEventFirebase
import com.zenlavo.ads.showDialogOneTimeDeal
import com.zenlavo.ads.useDialogForPermission
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity<HomeViewModel, ActivityHomeBinding>() {

    /**
     * Starts at zero for each instance and is incremented once per onResume, after the tab and
     * billing handling there.
     */
    private var resumeCount = 0
    override val viewModel: HomeViewModel by viewModels()

    /**
     * True only between onResume and onPause; the copy on viewModel.isScreenShowing is the one
     * checkShowOneTimeDeal reads.
     */
    private var screenIsShowing: Boolean = false

    /**
     * Registered through LocalBroadcastManager in onCreate, with the package name as its only
     * action, so only in-process broadcasts reach it; each one reloads saved themes and fonts. It
     * is unregistered in onDestroy.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.getSavedThemes()
            viewModel.getFonts(this@HomeActivity)
        }
    }

    /**
     * Registered as a field because result launchers must be registered before the activity
     * reaches STARTED. Setting selectedItemId on OK fires the nav listener, so the settings tab
     * switch goes through the same banner and interstitial path as a user tap.
     */
    private val tutorialResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                binding.btvHome.selectedItemId = R.id.navSettings
            }
        }

    /**
     * Handles the return from PermissionActivity without reading the result code: it checks again
     * whether the keyboard is both enabled and selected. If so, DIY opens after the interstitial
     * step; if not, a toast is shown and nothing is opened.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isUsingKeyboard(this) && isKeyboardEnabled(this)) {
                actionShowInter {
                    FirebaseAnalytics.getInstance(this).logEvent("click_diy_home", null)
                    startActivity(Intent(this, DiyActivity::class.java))
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_grant_permission_to_use_this_feature),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun getViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: initUi installs the nav listener before any code sets selectedItemId,
     * and the billing client is only built inside the view model callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the interstitial singleton's flag before any ad helper runs in this screen.
        InterstitialUtil.getInstance().isAfterHome = true
        initAppSessionData()
        initUi()
        initBackPress()

        // The dialog helper receives resolved strings rather than resource ids, so the texts are
        // looked up here in the current locale.
        with(DialogUpdateVersion) { showDialogUpdate(
            60,
            getString(R.string.message_dialog_update),
            getString(R.string.upgrade),
            getString(R.string.something_went_wrong),
            getString(R.string.later)
        ) }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver, IntentFilter(packageName)
        )
        // Runs on every onCreate, so the open counter it updates moves once per created home
        // screen, including recreations.
        checkShowTutorial()
        viewModel.getCategories(this)
        BannerAdsUtil.getInstance()
            .loadBannerAd(this, binding.bannerAd.root, "home", null)
        setupNotification()
        // billingClient is assigned only when this callback receives true. That is why onResume
        // and clearBillingClient check isInitialized first: reading an unassigned lateinit throws
        // UninitializedPropertyAccessException. The purchase observers are attached in the same
        // branch, so launchPurchaseFlow only runs after the client exists.
        viewModel.checkShowOneTimeDeal {
            if (it) {
                initBillClient()
                intObserverPurchase()
            }
        }

        // This is the first access to the lazy receiver, so the object is created here and the
        // same instance is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            shuffleDataReceiver, IntentFilter("action_shuffle_data")
        )
        viewModel.checkAddWelcomeGift()
    }

    /**
     * repeatOnLifecycle(STARTED) cancels the collection when the activity stops and restarts it on
     * start. Each emission only tries to show the one-time deal, and the gates are in
     * checkShowOneTimeDeal.
     */
    private fun observerShowSpecialDeal() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showSpecialDeal.collect { checkShowOneTimeDeal() }
            }
        }
    }

    /**
     * Showing a DialogFragment after onSaveInstanceState throws IllegalStateException when the
     * transaction commits, so the call returns silently in that state and while the activity is
     * finishing or destroyed.
     */
    fun showSpecialDialog() {
        if (supportFragmentManager.isStateSaved || isFinishing || isDestroyed) {
            return
        }
        SpecialGiftDialog.newInstance().show(supportFragmentManager, null)
    }

    /**
     * The extra defaults to true, so an intent without it counts as a new session. Only a caller
     * that explicitly passes false skips the increment.
     */
    private fun initAppSessionData() {
        val isNewSession = intent.getBooleanExtra("is_new_session", true)
        if (isNewSession) {
            viewModel.setAppSessionCount()
        }
    }

    /**
     * ensureNotification gets a flag and three callbacks. All three clear the shared
     * otherDialogIsShowing flag and move on to the daily gift check, and only the first also
     * schedules the next DailyWorker run.
     */
    private fun setupNotification() {
        this.ensureNotification(
            true,
            {
                DailyWorker.scheduleNext(this, true)
                checkShowDailyGift()
                AppSessionData.otherDialogIsShowing = false
            },
            {
                AppSessionData.otherDialogIsShowing = false
                checkShowDailyGift()
            },
            {
                AppSessionData.otherDialogIsShowing = false
                checkShowDailyGift()
            }
        )
    }

    /**
     * The gates run in this order: the helper's deal switch, whether the screen is resumed, and
     * whether the fragment manager can still commit. The resumed check matters because the
     * collector in observerShowSpecialDeal also runs while the activity is started but paused, for
     * example under another activity's window.
     */
    private fun checkShowOneTimeDeal() {
        if (!showDialogOneTimeDeal()) return
        if (!viewModel.isScreenShowing) return
        if (supportFragmentManager.isStateSaved || isFinishing || isDestroyed) return

        OneTimeDealDialog.newInstance().show(supportFragmentManager, null)
    }

    /**
     * The view model decides when the lambda runs. Inside it, the dialog is skipped if another
     * dialog already holds the shared flag or the fragment manager can no longer commit. Otherwise
     * the flag is claimed before show, so other dialog paths that check it stay back. Special-deal
     * observation starts only after a daily gift dialog has been shown.
     */
    private fun checkShowDailyGift() {
        viewModel.checkShowDailyGift {
            Log.e("setupNotification", "checkShowDailyGift: start")
            if (AppSessionData.otherDialogIsShowing) return@checkShowDailyGift
            Log.e("setupNotification", "checkShowDailyGift: show")

            if (supportFragmentManager.isStateSaved) return@checkShowDailyGift
            if (isFinishing) return@checkShowDailyGift
            if (isDestroyed) return@checkShowDailyGift
            AppSessionData.otherDialogIsShowing = true
            DailyGiftDialog.newInstance().show(supportFragmentManager, null)
            observerShowSpecialDeal()
        }
    }

    /**
     * Both visibility flags are set before anything else, so the one-time deal gate sees the
     * screen as showing during the rest of this method.
     */
    override fun onResume() {
        super.onResume()
        screenIsShowing = true
        viewModel.isScreenShowing = true
        viewModel.setOnResume()
        viewModel.getHomeItemNative(this)

        // tryNowSuccess is a one-shot signal. It is cleared before the tab switch, so a later
        // resume does not switch again. Setting selectedItemId runs the nav listener, including
        // its banner and interstitial step.
        if (AppPreferences.tryNowSuccess) {
            AppPreferences.tryNowSuccess = false
            binding.btvHome.selectedItemId = R.id.navMine
        } else if (AppPreferences.relatedThemeId >= 0) {
            viewModel.getThemeById(AppPreferences.relatedThemeId) {
                startSetUp(it)
            }
            AppPreferences.relatedThemeId = -1
        }

        resumeCount++

        if (::billingClient.isInitialized) {
            // This catches subscriptions that are PURCHASED but not yet acknowledged, whichever
            // path completed them. Already acknowledged and pending purchases are skipped, and a
            // non-OK query result does nothing. It also retries any purchase whose earlier
            // acknowledgement did not return OK.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchases in list) {
                        if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (!purchases.isAcknowledged) {
                                verifySubPurchase(purchases)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        screenIsShowing = false
        viewModel.isScreenShowing = false
    }

    /**
     * After setOpenAppCount updates the stored counter, the DIY tutorial overlay appears only when
     * openAppCount reads exactly 2. Any other count leaves the overlay hidden and its listeners
     * unset.
     */
    private fun checkShowTutorial() {
        val binding = this.binding
        AppPreferences.setOpenAppCount()
        if (AppPreferences.openAppCount == 2) {
            binding.blurDiy.startBlur(
                binding.root,
                ResourcesCompat.getColor(
                    resources,
                    com.zenlavo.ads.R.color.black_45,
                    theme
                )
            )
            binding.groupDiyTutorial.toVisible()
            // The hint text starts the same DIY flow as the DIY button. Tapping the dimmed blur
            // layer only hides the tutorial group.
            binding.tvClickDiy.setOnClickListener {
                checkStartDIY()
            }
            binding.blurDiy.setOnClickListener {
                binding.groupDiyTutorial.toGone()
            }
        }
    }

    /**
     * Undoes everything onCreate attached: both receivers, the view model's activity work and the
     * billing connection, if one was built.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shuffleDataReceiver)
        viewModel.onDestroyActivity()
        clearBillingClient()
    }

    /**
     * The guard is needed because billingClient exists only when the one-time deal check returned
     * true. The method is public, and the trial button also calls it before opening the purchase
     * screen.
     */
    fun clearBillingClient() {
        Log.i("clearBillingClient", "clearBillingClient: ")
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    private fun initUi() {
        val binding = this.binding
        // Premium users get no coin counter and no toolbar navigation icon, and that icon's click
        // opens the purchase screen.
        binding.tvCoins.isVisible = !viewModel.premiumState
        if (viewModel.premiumState) {
            binding.toolbar.navigationIcon = null
        }

        Glide.with(binding.root).load(R.drawable.img_btn_diy).into(binding.ivDiy)

        // Swiping is disabled, so pages change only through setCurrentItem calls from the nav
        // listener or the page callback.
        binding.vpHome.run {
            adapter = HomeTabAdapter(this@HomeActivity)
            isUserInputEnabled = false
        }

        binding.btvHome.run {
            // A view's OnApplyWindowInsetsListener replaces its own inset handling, so the bar's
            // bottom padding is fixed at 5 dp whatever the system inset is. The insets are passed
            // on unchanged.
            setOnApplyWindowInsetsListener { v, insets ->
                val pad = dpToPx(5f).toInt()
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, pad)
                insets
            }

            // Reselecting the current item returns early, with no banner reload and no
            // interstitial. Otherwise the banner for the new placement loads at once, while the
            // page, title and button changes wait inside actionShowInterForHomeTab. Returning true
            // lets the bar mark the item as selected immediately, before the page actually
            // changes.
            setOnItemSelectedListener {
                if (it.itemId == binding.btvHome.selectedItemId) return@setOnItemSelectedListener true
                when (it.itemId) {
                    R.id.navThemes -> {
                        BannerAdsUtil.getInstance().loadBannerAd(
                            this@HomeActivity,
                            binding.bannerAd.root,
                            "home_theme",
                            null
                        )
                        actionShowInterForHomeTab {
                            binding.vpHome.setCurrentItem(HomeTab.THEMES.ordinal, false)
                            binding.tvTitle.text = getString(R.string.themes)
                            binding.ivDiy.toVisible()
                            // The trial label shows only for non-premium users with
                            // hasTrialPurchase set. The other three branches always hide it.
                            if (!viewModel.premiumState) {
                                if (viewModel.hasTrialPurchase) {
                                    binding.tvTrial3Day.toVisible()
                                }
                            }
                        }
                    }

                    R.id.navFonts -> {
                        BannerAdsUtil.getInstance().loadBannerAd(
                            this@HomeActivity,
                            binding.bannerAd.root,
                            "home_font",
                            null
                        )
                        actionShowInterForHomeTab {
                            binding.vpHome.setCurrentItem(HomeTab.FONTS.ordinal, false)
                            binding.tvTitle.text = getString(R.string.fonts)
                            binding.ivDiy.toGone()
                            binding.tvTrial3Day.toGone()
                        }
                    }

                    R.id.navMine -> {
                        BannerAdsUtil.getInstance().loadBannerAd(
                            this@HomeActivity,
                            binding.bannerAd.root,
                            "home_mine",
                            null
                        )
                        actionShowInterForHomeTab {
                            binding.vpHome.setCurrentItem(HomeTab.MINE.ordinal, false)
                            binding.tvTitle.text = getString(R.string.mine)
                            binding.ivDiy.toGone()
                            binding.tvTrial3Day.toGone()
                        }
                    }

                    else -> {
                        BannerAdsUtil.getInstance().loadBannerAd(
                            this@HomeActivity,
                            binding.bannerAd.root,
                            "home_settings",
                            null
                        )
                        actionShowInterForHomeTab {
                            binding.vpHome.setCurrentItem(HomeTab.SETTINGS.ordinal, false)
                            binding.tvTitle.text = getString(R.string.settings)
                            binding.ivDiy.toGone()
                            binding.tvTrial3Day.toGone()
                        }
                    }
                }
                true
            }
        }

        // When the intent carries action_change_keyboard_language, the screen opens on the
        // settings tab. The page callback is registered only around the setCurrentItem call, so
        // only a page selection dispatched during that call reaches it. Setting selectedItemId
        // afterwards keeps the bottom bar in line with the page.
        when (intent.action) {
            "action_change_keyboard_language" -> {
                val initUiPageChangeCallback = InitUiPageChangeCallback(
                    binding,
                    this@HomeActivity
                )
                binding.vpHome.registerOnPageChangeCallback(
                    initUiPageChangeCallback
                )
                binding.vpHome.setCurrentItem(HomeTab.SETTINGS.ordinal)
                binding.btvHome.selectedItemId = R.id.navSettings
                binding.vpHome.unregisterOnPageChangeCallback(initUiPageChangeCallback)
            }
        }

    }

    /**
     * A nested class, not an inner one, so it gets the activity and binding through its
     * constructor. For each page it repeats the banner placement, title and DIY button changes
     * that the nav listener applies to the matching item.
     */
    private class InitUiPageChangeCallback(
        private val binding: ActivityHomeBinding,
        private val context: HomeActivity
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            return when (position) {
                HomeTab.THEMES.ordinal -> {
                    BannerAdsUtil.getInstance().loadBannerAd(
                        context,
                        binding.bannerAd.root,
                        "home_theme",
                        null
                    )
                    context.actionShowInterForHomeTab {
                        binding.vpHome.setCurrentItem(HomeTab.THEMES.ordinal, false)
                        binding.tvTitle.text = context.getString(R.string.themes)
                        binding.ivDiy.toVisible()
                        if (!context.viewModel.premiumState) {
                            if (context.viewModel.hasTrialPurchase) {
                                binding.tvTrial3Day.toVisible()
                            }
                        }
                    }
                }

                HomeTab.FONTS.ordinal -> {
                    BannerAdsUtil.getInstance().loadBannerAd(
                        context,
                        binding.bannerAd.root,
                        "home_font",
                        null
                    )
                    context.actionShowInterForHomeTab {
                        binding.vpHome.setCurrentItem(HomeTab.FONTS.ordinal, false)
                        binding.tvTitle.text = context.getString(R.string.fonts)
                        binding.ivDiy.toGone()
                        binding.tvTrial3Day.toGone()
                    }
                }

                HomeTab.MINE.ordinal -> {
                    BannerAdsUtil.getInstance().loadBannerAd(
                        context,
                        binding.bannerAd.root,
                        "home_mine",
                        null
                    )
                    context.actionShowInterForHomeTab {
                        binding.vpHome.setCurrentItem(HomeTab.MINE.ordinal, false)
                        binding.tvTitle.text = context.getString(R.string.mine)
                        binding.ivDiy.toGone()
                    }
                }

                else -> {
                    BannerAdsUtil.getInstance().loadBannerAd(
                        context,
                        binding.bannerAd.root,
                        "home_settings",
                        null
                    )
                    context.actionShowInterForHomeTab {
                        binding.vpHome.setCurrentItem(HomeTab.SETTINGS.ordinal, false)
                        binding.tvTitle.text = context.getString(R.string.settings)
                        binding.ivDiy.toGone()
                    }
                }
            }
        }
    }

    /**
     * specialTheme emissions only clear the onOtherDialogChanged hook, and they are ignored while
     * another dialog holds the shared flag. Each coin count emission replaces the counter text and
     * replays its scale animation.
     */
    override fun observeViewModel() {
        viewModel.specialTheme.observe(this) {
            if (AppSessionData.otherDialogIsShowing) return@observe
            AppSessionData.onOtherDialogChanged = null
        }

        viewModel.coinsCount.observe(this) {
            val coins = it.toString()
            binding.tvCoins.run {
                text = coins
                startScaleAnim()
            }
        }
    }

    /**
     * The theme travels as a Parcelable under the "theme" key, which PreviewThemeActivity has to
     * read with the same key.
     */
    private fun startSetUp(theme: KeyboardTheme) {
        val intent = Intent(this, PreviewThemeActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("theme", theme)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The callback is created enabled and bound to this activity's lifecycle, so back never closes
     * the screen directly; it always goes through the exit dialog.
     */
    private fun initBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogExit()
            }
        })
    }

    override fun initListener() {
        val binding = this.binding
        binding.ivTutorial.setOnClickListener {
            actionShowInter {
                tutorialResult.launch(Intent(this, TutorialOptionsActivity::class.java))
            }
        }

        binding.ivDiy.setOnClickListener {
            checkStartDIY()
        }

        // Analytics calls are launched on Dispatchers.IO in a new scope that isn't tied to the
        // activity, so the purchase screen opens without waiting for them.
        binding.toolbar.setNavigationOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                logEventFirebase("click_on_premium_home")
            }

            startActivity(getPurchaseIntent())
        }

        // Ends the billing connection before leaving for the purchase screen. After endConnection
        // the client can't be used again, but isInitialized stays true.
        binding.tvTrial3Day.setOnClickListener {
            clearBillingClient()
            CoroutineScope(Dispatchers.IO).launch {
                logEventFirebase("click_on_trial_home")
            }
            startActivity(getPurchaseIntent())
        }

        binding.tvCoins.setOnClickListener {
            actionShowInter {
                startActivity(Intent(this, CoinsActivity::class.java))
            }
        }
    }

    /**
     * There are three paths. If the keyboard is enabled and selected, DIY opens after the
     * interstitial. Otherwise useDialogForPermission chooses between an in-place PermissionDialog
     * and PermissionActivity, and for PermissionActivity the launcher callback does the re-check.
     */
    private fun checkStartDIY() {
        if (!(isKeyboardEnabled(this) && isUsingKeyboard(this))) {
            if (useDialogForPermission()) {
                showDialogPermission {
                    actionShowInter {
                        FirebaseAnalytics.getInstance(this).logEvent("click_diy_home", null)
                        startActivity(
                            Intent(
                                this@HomeActivity,
                                DiyActivity::class.java
                            )
                        )
                    }
                }
            } else {
                // The "for_use_feature" action extra is what PermissionActivity receives. Its
                // result comes back through the launcher field, not through this method.
                val intent = Intent(this, PermissionActivity::class.java)
                intent.putExtra("action", "for_use_feature")
                launcher.launch(intent)
            }
        } else {
            actionShowInter {
                FirebaseAnalytics.getInstance(this).logEvent("click_diy_home", null)
                startActivity(
                    Intent(
                        this,
                        DiyActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * The default action is a no-op. The value the dialog passes to its callback is ignored, and
     * the action runs whenever that callback fires.
     */
    internal fun showDialogPermission(action: () -> Unit = {}) {
        PermissionDialog.newInstance { _ ->
            action()
        }.also {
            it.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.dialog92
            )
        }.show(supportFragmentManager, "PermissionDialog")
    }

    /**
     * Builds a new dialog on each back press. The window's decor background is made transparent so
     * only the inflated layout's own background shows.
     */
    private fun dialogExit() {
        val binding = DialogExitAppBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).run {
            setView(binding.root)
            create()
        }
        dialog.window?.run {
            decorView.setBackgroundResource(android.R.color.transparent)
        }

        // The dialog is the LifecycleOwner here, so the observer stops when the dialog is
        // destroyed. If onResume already holds a value, LiveData delivers it once the dialog
        // starts, which shows the native ad as soon as the dialog appears.
        viewModel.onResume.observe(dialog) {
            NativeAdsUtil.getInstance().showNativeAd(this, binding.containerNativeAd, "dialog_exit_app")
        }

        // Disabling the button drops repeated taps during the 1000 ms delay, after which
        // finishAffinity finishes this task's activities.
        binding.tvExit.setOnClickListener {
            it.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                finishAffinity()
            }, 1000)
        }

        binding.ivCancel.setOnClickListener {
            dialog.dismiss()
        }

        // All listeners are already attached; if the activity is no longer alive the dialog is
        // just never shown.
        if (!isAlive()) return

        dialog.show()
    }

    /**
     * Assigned only in initBillClient, which runs only when the one-time deal check passes.
     */
    private lateinit var billingClient: BillingClient

    /**
     * A ProductDetails emission starts the Play billing flow, and a false internet check shows the
     * no-internet dialog. Both observers are bound to this activity's lifecycle.
     */
    private fun intObserverPurchase() {
        with(viewModel) {
            launchPurchaseFlow.observe(this@HomeActivity) { result ->
                this@HomeActivity.launchPurchaseFlow(result)
            }

            isCheckInternet.observe(this@HomeActivity) {
                if (!it) {
                    AppDialog.dialogNoInternet(this@HomeActivity)
                }
            }
        }
    }

    /**
     * Pending-purchase support is switched on for one-time products. The listener acts only on an
     * OK result with a non-null list, and only PURCHASED entries are acknowledged; pending ones
     * wait until they are reported again or found by the onResume query.
     */
    private fun initBillClient() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, personalPurchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && personalPurchases != null) {
                    for (purchase in personalPurchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) verifySubPurchase(purchase)
                    }
                }
            }.enableAutoServiceReconnection()
            .build()

        // The connection is started right after building, and products are queried only from its
        // setup callback.
        establishConnection()
    }

    /**
     * A successful setup queries the products. A non-OK setup result does nothing and does not
     * retry. A disconnect schedules another connection attempt 3000 ms later on the main looper,
     * and this repeats for every disconnect.
     */
    private fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                Handler(Looper.getMainLooper()).postDelayed({ establishConnection() }, 3000)
            }
        })
    }

    private fun showProducts() {
        Log.i("sdjhvsdjcsfbvsljxsjfv", "showProducts: start")
        // isUseBlueTrialPurchase chooses which one of two subscription product ids is queried;
        // exactly one product is requested either way.
        val productList = if (viewModel.isUseBlueTrialPurchase) ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ver_49_asian_mobile_fonts_keyboard")
                .setProductType(BillingClient.ProductType.SUBS).build()
        ) else ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("asian_mobile_fonts_keyboard")
                .setProductType(BillingClient.ProductType.SUBS).build()
        )

        val params = QueryProductDetailsParams.newBuilder().setProductList(
            productList
        ).build()

        // The BillingResult is ignored, and the list goes to the view model as it is. The trial
        // label is shown through runOnUiThread because billing callbacks are not guaranteed to
        // arrive on the main thread.
        billingClient.queryProductDetailsAsync(params) { _, prodDetailsList ->
            Log.i("sdjhvsdjcsfbvsljxsjfv", "showProducts: 1")
            viewModel.setProduct(prodDetailsList.productDetailsList) { result ->
                if (result) {
                    Log.i("sdjhvsdjcsfbvsljxsjfv", "showProducts: 4")
                    runOnUiThread {
                        Log.i("sdjhvsdjcsfbvsljxsjfv", "showProducts: 5")
                        binding.tvTrial3Day.toVisible()
                    }
                }
            }
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {

        // A null offer list launches nothing. Example: for offers with base plans [monthly,
        // yearly, yearly] and tagPlanId yearly, position ends at 2. If no base plan matches,
        // position stays 0 and the first offer's token is used.
        val offerList = productDetails.subscriptionOfferDetails
        var position = 0
        offerList?.run {
            val size = size
            // the last offer whose base plan matches the tagged plan wins
            for (k in 0 until size) {
                if (this[k].basePlanId == viewModel.tagPlanId) {
                    position = k
                }
            }

            val productDetailsParamsList =
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(this[position].offerToken)
                        .build()
                )

            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()

            // Launching the flow only opens the Play purchase UI. The outcome arrives later in the
            // listener set in initBillClient.
            billingClient.launchBillingFlow(this@HomeActivity, billingFlowParams)
        }
    }

    /**
     * Acknowledgement is what completes the purchase here. On OK, setPremium runs on
     * Dispatchers.IO, and the success dialog is then shown on the UI thread; confirming it
     * restarts the app. Any other response code leaves the purchase unacknowledged, so the next
     * onResume query tries again.
     */
    private fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchases.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            CoroutineScope(Dispatchers.IO).launch {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        viewModel.setPremium(true)
                        runOnUiThread {
                            AppDialog.dialogBuyPremiumSuccess(this@HomeActivity) {
                                navigate()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun navigate() {
        val intent = Intent(this@HomeActivity, LauncherActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only works together with NEW_TASK; the pair replaces the whole
        // task with a fresh launcher. finishAffinity then closes this screen's affinity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Public entry point for showing the special theme. It logs the apply event and opens the
     * preview only after the special interstitial step.
     */
    fun applySpecialTheme(theme: KeyboardTheme) {
        logEventApplySpecialTheme()
        actionShowInterNonRuleForSpecial {
            startSetUp(theme)
        }
    }

    //offer one time deal
    fun clickClaimOneTimeDeal() {
        // One event is logged synchronously through the helper with this activity, and the other
        // on a background coroutine. Starting the purchase is left to the view model; in this
        // class the billing flow starts only from the launchPurchaseFlow observer.
        Utils.logEventFirebase(this, "click_claim_now_one_time_deal")
        CoroutineScope(Dispatchers.IO).launch {
            logEventFirebase("click_claim_one_time_deal")
        }
        viewModel.onClickBuyPremium(this)
    }

    private var dialogGuideShowing = false

    /**
     * Created lazily on its first access, which is the registration in onCreate. Each broadcast
     * shuffles the view model data before reloading saved themes and fonts, so the reload picks up
     * the new order.
     */
    private val shuffleDataReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.shuffleData()
                viewModel.getSavedThemes()
                viewModel.getFonts(this@HomeActivity)
            }
        }
    }
}
