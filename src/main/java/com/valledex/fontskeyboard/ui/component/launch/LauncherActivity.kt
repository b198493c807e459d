/*
 * Runs the app's launch screen: it shows the logo, resets ad and session flags, and asks the view
 * model for consent before any ad work starts. With consent, the ad SDK is initialised and a
 * launcher interstitial is loaded, with one retry if the first load fails. Without consent, it
 * navigates straight away. navigateToMainScreen then picks the first onboarding step still pending
 * (language, intro, permission) or HomeActivity. It may send the user to the purchase screen
 * first, and whatever that screen returns, the flow ends at HomeActivity.
 */
package com.valledex.fontskeyboard.ui.component.launch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.databinding.ActivityLauncherBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.utils.getIntroIntent
import com.valledex.fontskeyboard.utils.getLanguageIntentByUiCase
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.actionShowInterForLauncher
import com.valledex.fontskeyboard.utils.saveCurrentTheme
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.InterstitialLauncherUtil
import com.zenlavo.ads.InterstitialUtil
import com.zenlavo.ads.R
import com.zenlavo.ads.logFirebaseEvent
import com.zenlavo.ads.useDialogForPermission
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class LauncherActivity : BaseActivity<LaunchViewModel, ActivityLauncherBinding>() {

    override val viewModel: LaunchViewModel by viewModels()
    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity is started. The result is ignored, so closing the purchase screen always continues
     * to HomeActivity and this screen finishes.
     */
    private val purchaseLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivity(Intent(this@LauncherActivity, HomeActivity::class.java))
            finish()
        }

    override fun getViewBinding(): ActivityLauncherBinding =
        ActivityLauncherBinding.inflate(layoutInflater)

    override fun initListener() {}

    override fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.checkSubscription(this)
        initUi()
        AdsSharedManager.showUpdateDialog = false
        AdsSharedManager.showOpenInNextTime(true)
        viewModel.resetAdClicked()
        viewModel.fetchData(this)
        // Navigation happens only inside this callback. If the first interstitial load fails, a
        // second load is tried, and navigation runs when it completes whatever its outcome.
        viewModel.requestConsentForm(this) { _, consentObtained ->
            Log.e("requestConsentForm", "consent result = $consentObtained")
            if (consentObtained) {
                InterstitialUtil.getInstance().initAdSDK(application) {
                    InterstitialLauncherUtil.getInstance().loadAdmobLauncher(this) { loaded ->
                        if (loaded) {
                            navigateToMainScreen(0)
                        } else {
                            InterstitialLauncherUtil.getInstance()
                                .loadAdmobLauncherIfFirstFailed(this) {
                                    navigateToMainScreen(0)
                                }
                        }
                    }
                }
            } else {
                navigateToMainScreen(0)
            }
        }
        saveCurrentTheme(this)
    }


    private fun initUi() {
        with(binding) {
            Glide.with(root)
                .load(R.drawable.fonts_new_logo)
                .into(ivIcon)
        }
        // A launch whose intent action is "start_by_notify" is logged as a notification click
        // before routing continues.
        if (intent.action == "start_by_notify") {
            logFirebaseEvent("click_notify")
            Toast.makeText(this, "start_by_notify", Toast.LENGTH_SHORT).show()
        }
        AppSessionData.otherDialogIsShowing = false
    }

    /**
     * time is a delay in milliseconds; the shown calls all pass 0. The work is still posted, so it
     * runs after the current main-thread task rather than inline.
     */
    private fun navigateToMainScreen(time: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            // A mutable holder is used so launchPurchase can swap the destination. The default is
            // HomeActivity, carrying over this intent's action.
            val nextIntent = Ref.ObjectRef<Intent>().apply {
                element = Intent(this@LauncherActivity, HomeActivity::class.java)
            }.apply {
                element?.action = intent.action
            }

            when {
                !AppPreferences.getData("set_language", false) -> {
                    nextIntent.element = this@LauncherActivity.getLanguageIntentByUiCase()
                }

                !AppPreferences.getData("set_intro", false) -> nextIntent.element =
                    getIntroIntent()

                // The permission step applies when its flag is unset or the keyboard is not
                // selected or not enabled. When useDialogForPermission is true, HomeActivity is
                // used instead of PermissionActivity.
                !AppPreferences.getData(
                    "set_permission",
                    false
                ) || !isUsingKeyboard(this@LauncherActivity) || !isKeyboardEnabled(
                    this@LauncherActivity
                ) -> {
                    nextIntent.element = when {
                        useDialogForPermission() -> {
                            Intent(this@LauncherActivity, HomeActivity::class.java)
                        }

                        else -> Intent(this@LauncherActivity, PermissionActivity::class.java)
                    }
                }
            }

            // The redirect_to_premium extra skips the interstitial and opens the purchase screen
            // immediately.
            if (intent.getBooleanExtra("redirect_to_premium", false)) {
                launchPurchase(nextIntent)
                return@postDelayed
            }
            actionShowInterForLauncher {

                // The purchase screen is shown only to a non-premium user when the counter equals
                // 1. launchPurchase raises it to 2, so the next launch goes straight to the chosen
                // destination.
                if (AppPreferences.homeCreateCountForShowPurchase == 1
                    && !AppPreferences.isPremiumUser()
                ) {
                    launchPurchase(nextIntent)
                } else {
                    startActivity(nextIntent.element)
                    finish()
                }
            }
        }, time)
    }


    /**
     * Replaces the chosen destination with the purchase intent and increments the counter before
     * launching. The launch is skipped if the activity is finishing or destroyed, but the counter
     * still advances.
     */
    private fun LauncherActivity.launchPurchase(
        nextIntent: Ref.ObjectRef<Intent>
    ) {
        nextIntent.element = getPurchaseIntent()

        val count = AppPreferences.homeCreateCountForShowPurchase
        AppPreferences.homeCreateCountForShowPurchase = count + 1

        if (!isFinishing && !isDestroyed) {
            purchaseLauncher.launch(nextIntent.element.apply {
                putExtra("from_before_home", true)
            })
        }
    }
}
