package com.valledex.fontskeyboard.ui.component.launch

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.R

class LaunchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Premium follows the store at each start: a purchased subscription makes the user premium
     * and turns the ads off, none makes a free user with ads. Until the store answers, the stored
     * state stands.
     */
    internal fun checkSubscription(activity: Activity) {
        val billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { _, _ -> }
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { result, purchases ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        val premium = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged }
                        AppPreferences.setPremiumUser(premium)
                        AdsSharedManager.setIsEnableAds(!premium)
                    }
                    billingClient.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** The ad-click limit (Utils.checkLimitAd) counts the clicks of one launch only. */
    internal fun resetAdClicked() = AdsSharedManager.resetAdClicked()

    /** Remote Config: the shipped defaults first, then the fetched values over them. */
    internal fun fetchData(activity: Activity) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Log.i("LaunchViewModel", "Remote Config fetched: ${it.isSuccessful}")
        }
    }

    /**
     * Asks UMP for the consent state, shows its form when one is required, then reports the error
     * if any and whether ads may be requested.
     */
    internal fun requestConsentForm(activity: Activity, onResult: (FormError?, Boolean) -> Unit) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                onResult(formError, consentInformation.canRequestAds())
            }
        }, { requestError ->
            onResult(requestError, consentInformation.canRequestAds())
        })
    }
}
