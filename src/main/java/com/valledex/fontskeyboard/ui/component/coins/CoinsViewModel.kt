/*
 * Backs the coins screen, turning DataStoreManager flows (coin balance, daily time, rated and
 * shared flags) into LiveData and writing changes back in viewModelScope coroutines. Billing
 * product lists for the 700 and 2500 packs are cached here, and the first product's price is
 * posted for display. onClickBuyPremium checks the network and then hands the first product to
 * launchPurchaseFlow, which the UI observes to start billing. For the surprise theme, a preference
 * is read first, then the full theme catalogue is built, themes whose ids are in themesGetByCoins
 * are dropped, and a random remaining theme is posted.
 */
package com.valledex.fontskeyboard.ui.component.coins

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.utils.FeedbackUtils
import com.valledex.fontskeyboard.utils.getThemeAestheticData
import com.valledex.fontskeyboard.utils.getThemeAnimeData
import com.valledex.fontskeyboard.utils.getThemeCartoonData
import com.valledex.fontskeyboard.utils.getThemeChristmasData
import com.valledex.fontskeyboard.utils.getThemeCuteData
import com.valledex.fontskeyboard.utils.getThemeKpopData
import com.valledex.fontskeyboard.utils.getThemeLunarNewYearData
import com.valledex.fontskeyboard.utils.getThemeMarvelData
import com.valledex.fontskeyboard.utils.getThemeMovieData
import com.valledex.fontskeyboard.utils.getThemeNeonData
import com.valledex.fontskeyboard.utils.getThemeSpaceData
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.Utils
import com.zenlavo.ads.welcomeGiftCoins
import data.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinsViewModel(application: Application) : BaseViewModel(application) {

    // Coins count
    val coinsCount = DataStoreManager.coinsCount.asLiveData()

    // Daily time
    val dailyTime = DataStoreManager.dailyTime.asLiveData()

    val rated = DataStoreManager.ratedGetCoins.asLiveData()

    val shared = DataStoreManager.sharedCoins.asLiveData()

    /**
     * Replaced only when setInAppProducts700 gets a non-empty list, so an empty billing result
     * keeps the previous products.
     */
    val inAppDetailList700: MutableList<ProductDetails> = mutableListOf()
    val inAppDetailList2500: MutableList<ProductDetails> = mutableListOf()

    // Product to launch the in-app purchase flow for
    private val _launchPurchaseFlow by lazy { MutableLiveData<ProductDetails>() }
    /**
     * Written with value rather than postValue, so onClickBuyPremium must be called on the main
     * thread.
     */
    internal val launchPurchaseFlow: LiveData<ProductDetails> = _launchPurchaseFlow

    private val _price2500Coins by lazy { MutableLiveData<String>() }
    internal val price2500Coins: LiveData<String> = _price2500Coins

    private val _price700Coins by lazy { MutableLiveData<String>() }
    internal val price700Coins: LiveData<String> = _price700Coins

    private val _isCheckInternet by lazy { MutableLiveData<Boolean>() }
    internal val isCheckInternet: LiveData<Boolean> = _isCheckInternet

    private val _surpriseTheme = MutableLiveData<KeyboardTheme>()
    internal val surpriseTheme: LiveData<KeyboardTheme> = _surpriseTheme

    // Increase Coins Count
    internal fun increaseCoins(value: Int) {
        viewModelScope.launch { DataStoreManager.increaseCoinsCount(value) }
    }

    // Set Daily Time
    internal fun setDailyTime() {
        viewModelScope.launch {
            DataStoreManager.setDailyTime(System.currentTimeMillis())
        }
    }

    /**
     * The callback gets the streak read after setDailyStreak finishes, because both run one after
     * the other in the same coroutine.
     */
    internal fun setDailyStreak(newStreak: (Int) -> Unit) {
        viewModelScope.launch {
            DataStoreManager.setDailyStreak()
            newStreak.invoke(DataStoreManager.getDailyStreak())
        }
    }

    internal fun setRatedGetCoins() {
        viewModelScope.launch {
            DataStoreManager.setRatedGetCoins()
        }
    }

    internal fun setSharedCoins() {
        viewModelScope.launch {
            DataStoreManager.setSharedCoins()
        }
    }

    /**
     * Only the first product's offer sets the shown price; if it has no one-time offer, the old
     * price stays.
     */
    internal fun setInAppProducts700(prodDetailsList: List<ProductDetails>) {
        if (prodDetailsList.isNotEmpty()) {
            inAppDetailList700.clear()
            inAppDetailList700.addAll(prodDetailsList)
            prodDetailsList[0].oneTimePurchaseOfferDetails?.formattedPrice?.let {
                _price700Coins.postValue(it)
            }
        }
    }

    internal fun setInAppProducts2500(prodDetailsList: List<ProductDetails>) {
        if (prodDetailsList.isNotEmpty()) {
            inAppDetailList2500.clear()
            inAppDetailList2500.addAll(prodDetailsList)
            prodDetailsList[0].oneTimePurchaseOfferDetails?.formattedPrice?.let {
                _price2500Coins.postValue(it)
            }
        }
    }

    /**
     * With a connection, true is posted even for an empty list, but no purchase starts. Without
     * one, only false is posted.
     */
    internal fun onClickBuyPremium(context: Context, list: List<ProductDetails>) {
        if (Utils.isNetworkAvailable(context)) {
            _isCheckInternet.postValue(true)
            if (list.isNotEmpty()) {
                _launchPurchaseFlow.value = list[0]
            }
            return
        } else {
            _isCheckInternet.postValue(false)
        }
    }

    /**
     * Example: "700_coin" with quantity 3 gives 2100. Every other id, known or not, gives 2500 per
     * unit, so an unknown id with quantity 2 gives 5000.
     */
    internal fun getCoinsForProduct(productId: String, quantity: Int): Int {
        return when (productId) {
            "700_coin" -> quantity * 700
            "2500_coins" -> quantity * 2500
            else -> 2500 * quantity
        }
    }

    /**
     * Waits 1250 ms, then skips premium users. Coins are added only when checkShowWelcomeGift
     * returns false. increaseCoins starts its own coroutine.
     */
    internal fun checkAddWelcomeGift() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(1250)
            if (!AppPreferences.isPremiumUser()) {
                if (!DataStoreManager.checkShowWelcomeGift())
                    increaseCoins(welcomeGiftCoins())
            }
        }
    }

    internal fun sendFeedback(
        context: Context,
        tags: List<String>,
        msg: String,
        rate: Float,
        onResult: (Boolean) -> Unit = {}
    ) {
        val feedbackTitle = "Feedback ${context.getString(R.string.app_name)}"
        // Example: rate 4.6 is cut to "Star: 4/5", and tags ["a","b"] become the lines " • a" and
        // " • b" before msg. An empty tag list still leaves one lone " • " line.
        val feedbackContent = "Star: ${rate.toInt()}/5\n" +
                " • ${tags.joinToString(separator = "\n • ")}\n$msg"

        viewModelScope.launch(Dispatchers.IO) {
            val result = FeedbackUtils.sendFeedback(
                subject = feedbackTitle,
                body = feedbackContent
            )
            // Switches back to Main so onResult can touch views; it only gets success or failure,
            // not the error.
            withContext(Dispatchers.Main) {
                onResult(result.isSuccess)
            }
        }
    }

    /**
     * Returns Unit right away. The theme work runs inside canShowSurpriseTheme's IO callback,
     * which starts another IO coroutine.
     */
    internal fun getSurpriseTheme(context: Context) = canShowSurpriseTheme { show ->
        if (show) {
            viewModelScope.launch(Dispatchers.IO) {
                val themeIds = DataStoreManager.themesGetByCoins
                val themeList = mutableListOf<KeyboardTheme>().also { themes ->
                    themes.addAll(getThemeChristmasData(context))
                    themes.addAll(getThemeLunarNewYearData(context))
                    themes.addAll(getThemeAnimeData(context))
                    themes.addAll(getThemeMarvelData(context))
                    themes.addAll(getThemeCuteData(context))
                    themes.addAll(getThemeKpopData(context))
                    themes.addAll(getThemeMovieData(context))
                    themes.addAll(getThemeCartoonData(context))
                    themes.addAll(getThemeAestheticData(context))
                    themes.addAll(getThemeSpaceData(context))
                    themes.addAll(getThemeNeonData(context))
                }
                // Drops themes whose id is already in themesGetByCoins. If every theme is
                // excluded, nothing is posted and observers keep the last value.
                val filteredThemes = themeList.filterNot { it.id in themeIds }

                if (filteredThemes.isNotEmpty()) {
                    _surpriseTheme.postValue(filteredThemes.random())
                }
            }
        }
    }

    /**
     * Reads SHOW_SURPRISE_THEME once, using true when it is unset, and calls canShow on the IO
     * dispatcher, not the main thread.
     */
    private fun canShowSurpriseTheme(canShow: (Boolean) -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            canShow(
                DataStoreManager.getPreferenceOnce(
                    DataStoreManager.SHOW_SURPRISE_THEME, true
                )
            )
        }
    }

}
