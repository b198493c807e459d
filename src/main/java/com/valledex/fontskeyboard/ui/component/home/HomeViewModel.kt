/*
 * Backs the home screen with one view model that exposes themes, categories, fonts, saved themes,
 * daily-gift items, coins and purchase prices as LiveData, plus one-shot special-deal events as a
 * SharedFlow. Most loaders launch on viewModelScope, work on the IO dispatcher and publish with
 * postValue, while click handlers set values directly on the main thread. Theme lookups read
 * AppSessionData.hotCategory, so saved, special and related themes are found only once that list
 * is filled. Native ads are spliced into the theme and font lists as extra entries, which is why
 * those lists hold Any?, and onDestroyActivity releases the held ads. The daily gift compares the
 * stored streak time with today by calendar day, and a timer job is keyed to the next local
 * midnight.
 */
package com.valledex.fontskeyboard.ui.component.home

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.data.model.DailyGiftItem
import com.valledex.fontskeyboard.data.model.DailyGiftState
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.HomeBanner
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.ServerGitPaths
import com.valledex.fontskeyboard.data.model.ThemeCategory
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.helpers.Config
import com.valledex.fontskeyboard.utils.getLocalFont
import com.valledex.fontskeyboard.utils.saveThemeTemp
import com.zenlavo.ads.AdsSharedManager
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.CheckShowAdsUtil
import com.zenlavo.ads.NativeItemAdsUtil
import com.zenlavo.ads.getDailyGiftByDay
import com.zenlavo.ads.isBlueTrialPurchase
import com.zenlavo.ads.isShowItemNativeAtHome
import com.zenlavo.ads.welcomeGiftCoins
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import data.DataStoreManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
class HomeViewModel(application: Application) : BaseViewModel(application) {

    /*******************************************************************
     * GET PURCHASE STATE
     *******************************************************************/
    val premiumState by lazy { AppPreferences.isPremiumUser() }


    /********************************************************************
     *                                                                  *
     *      ALL VARIABLES AND LIVEDATA                                  *
     *                                                                  *
     *******************************************************************/

    val keyboardConfig = Config.newInstance(getApplication())
    internal val _categories = MutableLiveData<List<ThemeCategory>>()
    val categories: LiveData<List<ThemeCategory>> = _categories
    internal val _themes = MutableLiveData<List<KeyboardTheme>>()
    val themes: LiveData<List<KeyboardTheme>> = _themes
    /**
     * Themes with ad entries mixed in, built by getAnyList; an entry is a KeyboardTheme or a
     * NativeAd, and an ad slot holds null when its ad is not loaded.
     */
    private val _anyThemeList = MutableLiveData<List<Any?>>()
    val anyThemeList: LiveData<List<Any?>> = _anyThemeList
    private val _specialTheme = MutableLiveData<KeyboardTheme>()
    val specialTheme: LiveData<KeyboardTheme> = _specialTheme
    val isUseBlueTrialPurchase = isBlueTrialPurchase()
    /**
     * Holds Font entries and may also hold a NativeAd; loadFontsNative treats the first null entry
     * as the place for the ad.
     */
    internal val _fonts = MutableLiveData<List<Any?>>()
    val fonts: LiveData<List<Any?>> = _fonts
    private val _savedThemes = MutableLiveData<List<KeyboardTheme>>()
    val savedThemes: LiveData<List<KeyboardTheme>> = _savedThemes
    /**
     * Starts false and is only ever set to true, by setOnResume.
     */
    private val _onResume = MutableLiveData(false)
    val onResume: LiveData<Boolean> = _onResume
    /**
     * Native ads held for the two theme-list slots and the font list; onDestroyActivity destroys
     * each one and clears the reference.
     */
    private var nativeAtRow3: NativeAd? = null
    private var nativeAtRow7: NativeAd? = null
    private var nativeFont: NativeAd? = null
    /**
     * Per-placement in-flight flags, true between a load request and its callback, so
     * getHomeItemNative never asks for the same placement twice at once.
     */
    private val loadNativeState: MutableMap<String, Boolean> = mutableMapOf()

    // Coins
    val coinsCount = DataStoreManager.coinsCount.asLiveData()

    // Plan
    val tagPlanId = if (isUseBlueTrialPurchase) {
        "fonts-keyboard-yearly-cost"
    } else {
        "asm-fonts-keyboard-yearly-cost"
    }
    var hasTrialPurchase = false
    /**
     * onClickBuyPremium launches the purchase flow with only the first entry and does nothing when
     * the list is empty.
     */
    internal val productDetailsList: MutableList<ProductDetails> = ArrayList()
    private val _launchPurchaseFlow by lazy { MutableLiveData<ProductDetails>() }
    internal val launchPurchaseFlow: LiveData<ProductDetails> = _launchPurchaseFlow
    internal val _priceYearlyCost by lazy { MutableLiveData<String>() }
    internal val priceYearlyCost: LiveData<String> = _priceYearlyCost
    private val _isCheckInternet by lazy { MutableLiveData<Boolean>() }
    internal val isCheckInternet: LiveData<Boolean> = _isCheckInternet
    var doublePriceYearly = ""
    var lessThanPrice = ""
    internal var currencyCode: String = "USD"

    // Special Deal
    var isScreenShowing = true

    // Daily Gift
    val dailyTime = DataStoreManager.dailyTime.asLiveData()
    /**
     * The current midnight countdown; startDailyTimer cancels it before replacing it, and
     * clearDailyTimer cancels it and drops it.
     */
    private var dailyTimerJob: Job? = null
    /**
     * These three are set by getDailyItem: isSpecialGift when day 7 is the available day, and
     * availableCoinsGift and currentDayStreak from the available day.
     */
    var isSpecialGift = false
    var availableCoinsGift = 0
    var currentDayStreak = 0
    internal val _claimState = MutableLiveData<Pair<Boolean, Any?>>()
    val claimState: LiveData<Pair<Boolean, Any?>> = _claimState
    private val _dailyGiftItems = MutableLiveData<List<DailyGiftItem>>()
    val dailyGiftItems: LiveData<List<DailyGiftItem>> = _dailyGiftItems

    /**
     * Starts the initial load on the IO dispatcher as soon as the view model is created, so the
     * first data does not wait for any screen call.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadInitialData()
        }
    }

    /**
     * With no replay and a one-slot buffer, emit does not suspend while the buffer has room, and
     * an event emitted while nothing collects is dropped, not redelivered to a later collector.
     */
    private val _showSpecialDeal = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)
    val showSpecialDeal: SharedFlow<Boolean> = _showSpecialDeal

    /********************************************************************
     *                                                                  *
     *      SET DATA !!!!                                               *
     *                                                                  *
     *******************************************************************/
    internal fun getHomeBanner(context: Context): List<HomeBanner> {
        // Builds a fresh list on each call: four fixed asset banners with ids 0 to 3, where id 0
        // is the DIY entry, plus a premium promotion with id 4 for non-premium users only.
        val titDIY = context.getString(R.string.diy_keyboard)
        val titMarvel = context.getString(R.string.mavel_with_icon)
        val titMerry = context.getString(R.string.christmas_with_icon)
        val titCute = context.getString(R.string.cute_with_icon)
        val banners = mutableListOf(
            HomeBanner(
                id = 0,
                banner = "file:///android_asset/banner/home/banner_diy.webp",
                category = titDIY,
                isDiy = true
            ),
            HomeBanner(
                id = 1,
                banner = "file:///android_asset/banner/home/banner_marvel_avengers.webp",
                category = titMarvel
            ),
            HomeBanner(
                id = 2,
                banner = "file:///android_asset/banner/home/banner_merry_christmas.webp",
                category = titMerry
            ),
            HomeBanner(
                id = 3,
                banner = "file:///android_asset/banner/home/banner_unbox_theme.webp",
                category = titCute
            )
        )
        // Checks the stored flag live rather than premiumState, so a purchase made while this view
        // model lives removes the banner on the next call.
        if (!AppPreferences.isPremiumUser()) {
            banners.add(
                HomeBanner(
                    id = 4,
                    banner = "file:///android_asset/banner/home/premium_banner_save_93.webp",
                    category = context.getString(R.string.purchase_benefit_one),
                    isPremium = true
                )
            )
        }

        return banners
    }


    /**
     * Holds the running banner scroller so that autoScrollBanner can cancel it before starting
     * another.
     */
    private var bannerScrollJob: Job? = null

    internal fun autoScrollBanner(scroll: (Boolean) -> Unit) {
        // A recreated banner view starts a new scroller, so the previous one is stopped first.
        bannerScrollJob?.cancel()
        bannerScrollJob = viewModelScope.launch(Dispatchers.IO) { scrollBannersPeriodically(scroll) }
    }

    /**
     * Shuffles a copy of the current themes and posts it, then shuffles each category's own data
     * list in place on the main thread; the categories LiveData is not set again, so its observers
     * get no notice of that second change.
     */
    internal fun shuffleData() {
        viewModelScope.launch(Dispatchers.IO) {
            _themes.value?.let {
                val themeList = it.toMutableList()
                themeList.shuffle()
                _themes.postValue(themeList)
            }
            withContext(Dispatchers.Main) { _categories.value?.forEach { it.data.shuffle() } }
        }
    }

    internal fun getCategories(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            loadCategories(context)
        }
    }

    /**
     * Reads the theme JSON paths from a Remote Config key and parses them with Gson. Malformed
     * JSON throws JsonSyntaxException and a null parse result fails the !! check, and both cases
     * fall back to the same bundled pair of paths.
     */
    internal fun getThemeServerGitPath(): ServerGitPaths {
        return try {
            FirebaseRemoteConfig.getInstance()
                .getString("github_theme_paths_from_v50")
                .let {
                    Gson().fromJson(it, ServerGitPaths::class.java)!!
                }
        } catch (_: JsonSyntaxException) {
            ServerGitPaths(
                "json/test_data.json",
                "json/theme_from_v50.json"
            )
        } catch (_: NullPointerException) {
            ServerGitPaths(
                "json/test_data.json",
                "json/theme_from_v50.json"
            )
        }
    }

    /**
     * An id of -1 selects the hot category from AppSessionData. Any other id shows a copy of that
     * category's theme list, and an unknown id leaves the themes as they are.
     */
    internal fun clickThemeCategory(id: Int) {
        if (id != -1) {
            _categories.value?.find { it.id == id }?.data?.toMutableList()?.let {
                _themes.value = it
            }
        } else {
            _themes.value = AppSessionData.hotCategory
        }
    }

    /*******************************************************************
     * FONTS
     *******************************************************************/
    // Font Get By Coins
    val fontsGetByCoins = DataStoreManager.fontsGetByCoins.asLiveData()
    internal fun insertFontGetByCoins(id: Int) {
        viewModelScope.launch { saveFontGetByCoins(id) }
    }

    /**
     * Unlocks fonts bought with coins. Each Font whose id is in listId is copied with premium and
     * reward cleared, other fonts keep their flags, and non-Font entries such as ads or null slots
     * pass through untouched. Does nothing until fonts has a value.
     */
    internal fun handleFontsGetByCoins(listId: List<Int>) {
        val fontList = fonts.value ?: return
        val list = fontList.map {
            if (it is Font) {
                it.copy(
                    premium = if (listId.contains(it.id)) false else it.premium,
                    reward = if (listId.contains(it.id)) false else it.reward
                )
            } else {
                it
            }
        }.toMutableList()
        _fonts.value = list
    }

    /**
     * Builds the font list off the main thread from local fonts and clears the flags of fonts
     * already bought with coins. It then loads font.json and hands the parsed details and the list
     * to applyFontDetails on the main-thread scope.
     */
    internal fun getFonts(activity: AppCompatActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.e("============================", "getFonts: ")
            val list = ArrayList<Any>()
            list.addAll(getLocalFont(activity))
            // Here the Font objects are changed in place rather than copied. If the coins LiveData
            // has no value yet, no font is unlocked at this step.
            fontsGetByCoins.value?.let { fontsGetByCoin ->
                list.forEach {
                    if (it is Font) {
                        it.premium = if (fontsGetByCoin.contains(it.id)) false else it.premium
                        it.reward = if (fontsGetByCoin.contains(it.id)) false else it.reward
                    }
                }
            }
            loadJsonByGlide(activity, "json/font.json", "font.json") { _, jsonData ->
                // Parse Font Details
                viewModelScope.launch { applyFontDetails(jsonData, activity, list) }
            }
        }
    }

    internal fun loadFontsNative(activity: AppCompatActivity) {
        // Does nothing until fonts are loaded.
        val fonts = _fonts.value ?: return
        NativeItemAdsUtil.getInstance().calculatorItemNativePos(
            activity,
            "screen_fonts_home",
            fonts
        ) { position ->
            nativeFont?.destroy()
            // An ad from an earlier load is destroyed before a new one is requested, and a copy of
            // the list is published again.
            nativeFont = null
            _fonts.value = fonts.toMutableList()
            NativeItemAdsUtil.getInstance().loadItemNative(
                activity,
                "screen_fonts_home"
            ) { isLoaded, nativeAd ->
                _fonts.value?.let {
                    val fontList = it.toMutableList()
                    // The first null entry marks where the ad goes. It is removed, and the new ad
                    // goes back in at that index only if loading succeeded and the index lies
                    // within the original list size. With no null entry, indexOf gives -1, so the
                    // ad is destroyed and the list is published without it.
                    val indexNativeAd = fontList.indexOf(null)
                    fontList.remove(null)
                    nativeFont = nativeAd
                    if (isLoaded && indexNativeAd in (0..<fonts.size)) {
                        fontList.add(indexNativeAd, nativeFont)
                    } else {
                        nativeFont?.destroy()
                        nativeFont = null
                    }
                    _fonts.value = fontList
                }
            }
        }
    }

    internal fun clickFont(font: Font) {
        val fontList = _fonts.value ?: return
        // Marks only the fonts equal to the clicked one as selected and clears the flag on every
        // other Font, using copies so that observers receive a new list.
        val list = fontList.map { if (it is Font) it.copy(selected = it == font) else it }.toMutableList()
        _fonts.value = list
    }

    /*******************************************************************
     * SAVED !!!
     *******************************************************************/
    internal fun getSavedThemes() {
        // Walks hotCategory in order and keeps the themes whose id is in the saved set, marking
        // the one that matches the in-use theme id as selected; the contains check stops an equal
        // theme from being added twice.
        val list = ArrayList<KeyboardTheme>()
        val savedElements = AppPreferences.getThemesSaved()
        val idCurrent = AppPreferences.getUseThemeId()
        AppSessionData.hotCategory.forEach { newItem ->
            if (savedElements.contains(newItem.id)) {
                if (!list.contains(newItem)) {
                    list.add(
                        newItem.copy(
                            id = newItem.id,
                            isSelected = newItem.id == idCurrent
                        )
                    )
                }
            }
        }
        _savedThemes.value = list
    }

    /*******************************************************************
     * SET DATA ....
     *******************************************************************/

    internal fun setData(theme: KeyboardTheme) {
        // Copies the theme's font, image, colour, tint, sound, effect and layout attributes into
        // the keyboard config reached through the application context, then saveThemeTemp persists
        // it from that same context.
        val applicationContext = getApplication<Application>()
        applicationContext.apply {
            config.apply {
                fontPath = theme.fontPath
                fontSize = theme.textSize

                backgroundUrl = theme.background
                keyUrl = theme.keyBackground
                keyColor = theme.keyColor
                numberUrl = theme.numberBackground
                numberColor = theme.numberColor
                shiftUrl = theme.shiftBackground
                symbolsUrl = theme.symbolsBackground
                spaceUrl = theme.spaceBackground
                enterUrl = theme.enterBackground
                deleteUrl = theme.deleteBackground
                backgroundColor = theme.backgroundColor

                headerIconColor = theme.headerIconColor

                soundPath = theme.soundPath
                effectPath = theme.effectPath
                shiftTint = theme.shiftTint
                deleteTint = theme.deleteTint
                symbolsTint = theme.symbolsTint
                enterTint = theme.enterTint

                keyTextBias = theme.keyTextBias
                keyShadowScale = theme.keyShadowScale

                numberTextSize = theme.numberSize
                numberFontPath = theme.numberFontPath
                textBorderStroke = theme.textBorderStroke
                shadowAttrs = theme.shadowAttrs

                numberTextSize = theme.numberSize
                numberFontPath = theme.numberFontPath
                textBorderStroke = theme.textBorderStroke
                doNotShowKeys = theme.doNotShowKeys
                headerBackground = theme.headerBackground
            }
            saveThemeTemp(this)
        }
    }

    internal fun setOnResume() {
        _onResume.value = true
    }

    internal fun getHomeItemNative(activity: AppCompatActivity) {
        // A placement is requested only when its ad is not yet held and no request for it is in
        // flight. The flag is cleared in the callback whether or not loading succeeded.
        if (nativeAtRow3 == null && loadNativeState["native_home_row_3"] != true) {
            loadNativeState["native_home_row_3"] = true
            NativeItemAdsUtil.getInstance()
                .loadItemNative(activity, "native_home_row_3") { isLoaded, nativeAd ->
                    loadNativeState["native_home_row_3"] = false
                    // The callback's ad is stored even when loading failed, and the mixed list is
                    // rebuilt only if themes already has a value.
                    nativeAtRow3 = nativeAd
                    getAnyList(activity, themes.value ?: return@loadItemNative)
                }
        }
        if (nativeAtRow7 == null && loadNativeState["native_home_row_7"] != true) {
            loadNativeState["native_home_row_7"] = true
            NativeItemAdsUtil.getInstance()
                .loadItemNative(activity, "native_home_row_7") { isLoaded, nativeAd ->
                    loadNativeState["native_home_row_7"] = false
                    nativeAtRow7 = nativeAd
                    getAnyList(activity, themes.value ?: return@loadItemNative)
                }
        }
    }

    internal fun getAnyList(activity: AppCompatActivity, themeList: List<KeyboardTheme>) {
        val anyList = ArrayList<Any?>()
        // Ad slots are added only when isShowItemNativeAtHome and checkShowNativeAd both return
        // true; otherwise the list is the themes alone.
        if (isShowItemNativeAtHome() && CheckShowAdsUtil.checkShowNativeAd(activity)) {
            anyList.addAll(themeList)
            // The second index counts the first inserted slot. With 20 themes the row-3 slot goes
            // to index 6 (size 21) and the row-7 slot to index 15, leaving 8 themes between them.
            // With fewer than 6 themes no slot is added, and with 6 to 13 themes only the first
            // slot is added.
            if (anyList.size >= 6) anyList.add(6, nativeAtRow3)
            if (anyList.size >= 15) anyList.add(15, nativeAtRow7)
        } else {
            anyList.addAll(themeList)
        }
        _anyThemeList.value = anyList
    }

    /**
     * Destroys all three held ads and clears the references, so later getHomeItemNative calls can
     * request the theme-list ads again.
     */
    internal fun onDestroyActivity() {
        nativeAtRow3?.destroy()
        nativeAtRow7?.destroy()
        nativeFont?.destroy()
        nativeAtRow3 = null
        nativeAtRow7 = null
        nativeFont = null
    }

    internal fun setAppSessionCount() {
        viewModelScope.launch(Dispatchers.IO) { saveAppSessionCount() }
    }

    internal fun getSpecialTheme() {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = mutableListOf(
                202, 301, 205, 11, 9
            )
            // A random value from 0 to 9, taken modulo the five ids, maps each id to two of the
            // ten values, so each id is equally likely: 7 % 5 = 2 picks id 205. If that id is not
            // in hotCategory, nothing is posted and specialTheme keeps its previous value.
            val position = (0..9).random() % ids.size
            val item = AppSessionData.hotCategory.toMutableList().find {
                it.id == ids[position]
            }
            item?.let {
                _specialTheme.postValue(it)
            }
        }
    }

    internal fun getThemeById(relatedThemeId: Int, theme: (KeyboardTheme) -> Unit) {
        // theme is called only when hotCategory holds a theme with that id; otherwise the callback
        // is never invoked.
        val item = AppSessionData.hotCategory.find {
            it.id == relatedThemeId
        }
        item?.let(theme)
    }

    /*******************************************************************
     * UPDATE COINS
     *******************************************************************/
    internal fun increaseCoins(value: Int) {
        viewModelScope.launch {
            addCoins(value)
        }
    }

    /**
     * Skips premium users. For others, when checkShowWelcomeGift returns false, it waits 500 ms
     * and then adds the welcome coins through increaseCoins.
     */
    internal fun checkAddWelcomeGift() {
        viewModelScope.launch(Dispatchers.IO) {
            if (AppPreferences.isPremiumUser()) return@launch
            val isShow = DataStoreManager.checkShowWelcomeGift()
            if (!isShow) {
                delay(500)
                increaseCoins(welcomeGiftCoins())
            }
        }
    }

    /*******************************************************************
     * IN APP GET SET
     *******************************************************************/
    internal fun onClickBuyPremium(context: Context) {
        // Reports connectivity first. With a network it launches the purchase for the first
        // product only, and an empty product list leaves the flow untriggered.
        if (isNetworkAvailable(context)) {
            _isCheckInternet.postValue(true)
            if (productDetailsList.isNotEmpty()) {
                _launchPurchaseFlow.value = productDetailsList[0]
            }
        } else {
            _isCheckInternet.postValue(false)
        }
    }

    internal fun setProduct(
        prodDetailsList: List<ProductDetails>,
        showTrial: (Boolean) -> Unit
    ) {
        // Hands the products and the trial callback to applyProductDetails on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            applyProductDetails(prodDetailsList, showTrial)
        }
    }

    internal fun hasPurchaseTrialPlan(prodDetailsList: List<ProductDetails>): Boolean {
        // True when any product offers the base plan and offer id pair named below; a product with
        // no subscription offers counts as offering none.
        return prodDetailsList
            .flatMap { any -> any.subscriptionOfferDetails.orEmpty() }
            .any { planDetail ->
                planDetail.basePlanId == "fonts-keyboard-weekly-cost" &&
                        planDetail.offerId == "fonts-keyboard-weekly-trial"
            }
    }

    /**
     * Formats twice the phase price in the device's first locale with the phase's currency. For
     * example, 4,990,000 micros in USD doubles to 9,980,000, divides to 9.98 and formats as $9.98
     * for an en-US locale. A null phase gives an empty string.
     */
    internal fun getDoublePrice(pricingPhase: ProductDetails.PricingPhase?): String {
        if (pricingPhase == null) return ""
        val application = getApplication<Application>()
        val locale = application.resources.configuration.locales[0]
        val currency = BigDecimal.valueOf(pricingPhase.priceAmountMicros)
            .multiply(BigDecimal.valueOf(2))
            .divide(BigDecimal("1000000"), 6, RoundingMode.HALF_UP)
        val currencyInfo = pricingPhase.priceCurrencyCode
        val currencyGet = Currency.getInstance(currencyInfo)
        val fm = NumberFormat.getCurrencyInstance(locale)
        fm.currency = currencyGet
        // Fraction digits follow the currency, so JPY shows none; coerceAtLeast(0) covers
        // currencies whose default fraction digits are -1.
        val minimal = currencyGet.defaultFractionDigits.coerceAtLeast(0)
        fm.minimumFractionDigits = minimal
        fm.maximumFractionDigits = minimal
        fm.isGroupingUsed = true
        return fm.format(currency.setScale(currencyGet.defaultFractionDigits.coerceAtLeast(0), RoundingMode.HALF_UP))
    }

    internal fun getPricePerWeekYearRound(pricingPhase: ProductDetails.PricingPhase?): String? {
        pricingPhase?.let {
            // The yearly amount in whole units is divided by 51 and truncated: 102,000,000 micros
            // gives 102 / 51 = "2".
            var costYearly = (it.priceAmountMicros / 1_000_000.0 / 51).toInt().toString()
            // Turns the formatted price into a template by replacing each digit with #, then
            // reverses it so that the digits of the new amount fill the slots from the right end.
            var yearlyPlanPattern = it.formattedPrice.map { c ->
                if (c.isDigit()) '#' else c
            }.joinToString("").reversed().trim()
            costYearly = costYearly.reversed()
            // Each digit, lowest first, takes the next free # slot, and digits beyond the slots
            // are appended. Any # left over is then removed, so the currency sign and separators
            // of the original price stay in place.
            costYearly.forEach { c ->
                yearlyPlanPattern = if (yearlyPlanPattern.contains("#")) {
                    yearlyPlanPattern.replaceFirst("#", c.toString())
                } else {
                    yearlyPlanPattern + c
                }
            }
            yearlyPlanPattern = yearlyPlanPattern.replace("#", "")
            // Reversing again restores reading order. A null phase returns null instead.
            return yearlyPlanPattern.reversed()
        }
        return null
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // True only when an active network exists and reports itself connected.
        return networkInfo != null && networkInfo.isConnected
    }

    /*******************************************************************
     * SPECIAL DEAL
     *******************************************************************/

    internal fun checkShowOneTimeDeal(show: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { checkOneTimeDeal(show) }
    }

    /**
     * Records the deal's subscription once its purchase is acknowledged: premium on and ads off,
     * as the paywalls do.
     */
    internal fun setPremium(value: Boolean) {
        AppPreferences.setPremiumUser(value)
        if (value) AdsSharedManager.setIsEnableAds(false)
    }

    /*******************************************************************
     * HANDLE DAILY GIFT
     *******************************************************************/

    internal fun checkShowDailyGift(show: () -> Unit) {
        // Returns without calling show for premium users, or when the last streak time falls on
        // today's calendar day.
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            // Check Premium
            if (AppPreferences.isPremiumUser()) return@launch
            val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val tag = "checkShowDailyGift"
            val lastStreakTime = DataStoreManager.getLastTimeDailyStreak()
            val now = System.currentTimeMillis()
            Log.e(tag, ": l = ${dateFormatter.format(lastStreakTime)}")
            Log.e(tag, ": c = ${dateFormatter.format(now)}")
            // Nếu ngày và tháng khác nhau (là có check điểm danh)
            var shouldShow = true
            // Consecutive days keep the streak and show the gift, and the same year and day of
            // year means the gift was already handled today. Any other gap resets the streak, sets
            // the daily time to 86,000,000 ms before now, and still shows the gift.
            if (areConsecutiveDaysCalendar(lastStreakTime, now)) {
                Log.e(tag, ": consecutive days")
            } else if (millisToYMDCalendar(lastStreakTime) == millisToYMDCalendar(now)) {
                Log.e(tag, ": same day")
                shouldShow = false
            } else {
                Log.e(tag, ": not consecutive days, reset streak")
                DataStoreManager.resetDailyStreak()
                DataStoreManager.setDailyTime(System.currentTimeMillis() - 86_000_000)
            }
            if (shouldShow) {
                withContext(Dispatchers.Main) {
                    // show reaches the screen on the main thread through showDailyGiftOnMain.
                    showDailyGiftOnMain(show)
                }
            }
        }
    }

    /**
     * Reduces a timestamp to year, day of year and era in the given zone, so two times compare
     * equal exactly when they fall on the same calendar day there.
     */
    private fun millisToYMDCalendar(
        millis: Long,
        tzId: String = TimeZone.getDefault().id,
    ): Triple<Int, Int, Int> {
        val cal = Calendar.getInstance(TimeZone.getTimeZone(tzId)).apply {
            timeInMillis = millis
        }
        return Triple(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.DAY_OF_YEAR),
            cal.get(Calendar.ERA)
        )
    }

    private fun areConsecutiveDaysCalendar(
        t1Millis: Long,
        t2Millis: Long,
        tzId: String = TimeZone.getDefault().id,
    ): Boolean {
        // Tạo 2 Calendar theo cùng múi giờ
        val cal1 = Calendar.getInstance(TimeZone.getTimeZone(tzId)).apply { timeInMillis = t1Millis }
        val cal2 = Calendar.getInstance(TimeZone.getTimeZone(tzId)).apply { timeInMillis = t2Millis }

        val y1 = cal1.get(Calendar.YEAR)
        val y2 = cal2.get(Calendar.YEAR)
        val d1 = cal1.get(Calendar.DAY_OF_YEAR)
        val d2 = cal2.get(Calendar.DAY_OF_YEAR)

        // Within one year, two days are consecutive when their day-of-year values differ by one,
        // in either order.
        return if (y1 == y2) {
            kotlin.math.abs(d1 - d2) == 1
        } else {
            // Trường hợp xuyên năm
            // Lùi về ngày sớm hơn
            val (earlyCal, lateMillis) = if (t1Millis < t2Millis) cal1 to t2Millis else cal2 to t1Millis
            // Across a year boundary, the earlier day is moved forward by one and must then match
            // the later day's year and day. For example, 31 Dec 2023 plus one is day 1 of 2024 and
            // matches 1 Jan 2024, while 31 Dec 2022 plus one lands in 2023 and fails.
            earlyCal.add(Calendar.DAY_OF_YEAR, 1)
            // So sánh năm + day-of-year
            val y1Next = earlyCal.get(Calendar.YEAR)
            val y2Next = Calendar.getInstance(TimeZone.getTimeZone(tzId))
                .apply { timeInMillis = lateMillis }
                .get(Calendar.YEAR)
            val d1Next = earlyCal.get(Calendar.DAY_OF_YEAR)
            val d2Next = Calendar.getInstance(TimeZone.getTimeZone(tzId))
                .apply { timeInMillis = lateMillis }
                .get(Calendar.DAY_OF_YEAR)

            y1Next == y2Next && d1Next == d2Next
        }
    }


    /*******************************************************************
     * SEND FEEDBACK !!!!
     *******************************************************************/
    internal fun sendFeedback(
        context: Context,
        tags: List<String>,
        msg: String,
        rate: Float,
        onResult: (Boolean) -> Unit = {},
    ) {
        val subject = "Feedback ${context.getString(R.string.app_name)}"
        // Truncates the rating and puts each tag on its own bullet line before the message: rate
        // 4.5 with tags A and B gives "Star: 4/5", " • A", " • B" and then msg.
        val feedback = "Star: ${rate.toInt()}/5\n • ${tags.joinToString("\n • ")}\n$msg"
        viewModelScope.launch(Dispatchers.IO) {
            sendFeedbackRequest(subject, feedback, onResult)
        }
    }

    /*******************************************************************
     * SHOW SPECIAL DEAL
     *******************************************************************/
    internal fun showSpecialDeal() {
        viewModelScope.launch {
            _showSpecialDeal.emit(true)
        }
    }

    /*******************************************************************
     * DAILY GIFT !!!
     *******************************************************************/
    internal fun setDailyTime() {
        viewModelScope.launch { saveDailyTime() }
    }

    internal fun setDailyStreak(newStreak: (Int) -> Unit) {
        // saveDailyStreak receives the callback that is given the new streak value.
        viewModelScope.launch { saveDailyStreak(newStreak) }
    }

    internal fun clearDailyTimer() {
        dailyTimerJob?.cancel()
        dailyTimerJob = null
    }

    internal fun startDailyTimer() {
        // Hủy nếu job cũ còn
        dailyTimerJob?.cancel()

        // Tính delay đến 00:00:00 của ngày kế tiếp (theo timezone hiện tại)
        val delayMs = millisUntilNextDay()

        // runDailyTimer receives the delay computed just before launch, not a value worked out
        // again inside the job.
        dailyTimerJob = viewModelScope.launch(Dispatchers.IO) {
            runDailyTimer(delayMs)
        }
    }

    /**
     * Uses the default calendar and time zone: at 23:59:30 local time the result is 30,000 ms, and
     * just after midnight it is close to a full day.
     */
    private fun millisUntilNextDay(): Long {
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance().apply {
            // đặt về 00:00:00 ngày hôm sau
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return cal.timeInMillis - now
    }

    internal fun getDailyItem() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = ArrayList<DailyGiftItem>()
            val dailyStreak = DataStoreManager.getDailyStreak()
            val size = getApplication<Application>().resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._11sdp)
            for (day in 1..7) {
                // State follows the stored streak. With a streak of 3, days 1 and 2 are claimed,
                // day 3 is available and days 4 to 7 are locked. A streak of 0 or above 7 leaves
                // no day available, and availableCoinsGift and currentDayStreak then keep their
                // earlier values.
                val state = when {
                    day < dailyStreak -> DailyGiftState.CLAIMED
                    day == dailyStreak -> DailyGiftState.AVAILABLE
                    else -> DailyGiftState.LOCKED
                }
                val coins = getDailyGiftByDay(day) ?: 30    // Base Value if null
                if (state == DailyGiftState.AVAILABLE) {
                    availableCoinsGift = coins
                    currentDayStreak = dailyStreak
                }
                // Each number image gets the 11sdp height in pixels, with its width scaled by its
                // own width-to-height ratio.
                DailyGiftItem(day, coins, state).also { item ->
                    item.dailyCoinsNumber.childNumbers.forEach { subImage ->
                        subImage.height = size
                        subImage.width = (size * subImage.whRatio).toInt()
                    }
                    items += item
                }
            }
            // isSpecialGift is true only when day 7 is the available day.
            items.lastOrNull()?.let {
                isSpecialGift = it.state == DailyGiftState.AVAILABLE
            }
            _dailyGiftItems.postValue(items)
        }
    }

}
