package com.valledex.fontskeyboard.utils

import android.content.Context
import android.content.Intent
import com.valledex.fontskeyboard.ui.component.intro.IntroActivity
import com.valledex.fontskeyboard.ui.component.intro.case_2.IntroCase2Activity
import com.valledex.fontskeyboard.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.fontskeyboard.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.fontskeyboard.ui.component.language.LanguageActivity
import com.valledex.fontskeyboard.ui.component.language.blue_ui.LanguageBlueActivity
import com.valledex.fontskeyboard.ui.component.language.pink_ui.LanguagePinkActivity
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseActivity1
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseActivity2
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseOtp3Activity
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseOtp4Activity
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseOtp5Activity
import com.valledex.fontskeyboard.ui.component.purchase.trial.PurchaseBlueTrialActivity
import com.zenlavo.ads.introCase
import com.zenlavo.ads.languageScreenUiCase
import com.zenlavo.ads.purchaseScreenType
import data.type.IntroCase
import data.type.LanguageUi

// The screen variants chosen by Remote Config. Callers use both ctx.getXIntent() and getXIntent(ctx).

/**
 * The intro for intro_case. The case-2 and case-3 screens carry each other's number: the one
 * without ads (IntroCase3Activity, on getIntroCase2Data) is case 2, the one with native ads
 * (IntroCase2Activity, on getIntroCase3Data) case 3.
 */
fun Context.getIntroIntent(): Intent = Intent(
    this, when (introCase()) {
        IntroCase.Default -> IntroActivity::class.java
        IntroCase.NewIntroCase2NoAds -> IntroCase3Activity::class.java
        IntroCase.NewIntroCase3WithAds -> IntroCase2Activity::class.java
        IntroCase.NewIntroCase4WithAds -> IntroCase4Activity::class.java
    }
)

/** The language picker for language_screen_ui_case. */
fun Context.getLanguageIntentByUiCase(): Intent = Intent(
    this, when (languageScreenUiCase) {
        LanguageUi.Default -> LanguageActivity::class.java
        LanguageUi.Pink -> LanguagePinkActivity::class.java
        LanguageUi.Blue -> LanguageBlueActivity::class.java
    }
)

/** The paywall for purchase_screen_case: 1 to 5 by their numbers, 6 the blue trial, else the first. */
fun Context.getPurchaseIntent(): Intent = Intent(
    this, when (purchaseScreenType()) {
        2L -> PurchaseActivity2::class.java
        3L -> PurchaseOtp3Activity::class.java
        4L -> PurchaseOtp4Activity::class.java
        5L -> PurchaseOtp5Activity::class.java
        6L -> PurchaseBlueTrialActivity::class.java
        else -> PurchaseActivity1::class.java
    }
)

@JvmName("introIntentOf")
fun getIntroIntent(context: Context): Intent = context.getIntroIntent()

@JvmName("languageIntentOf")
fun getLanguageIntentByUiCase(context: Context): Intent = context.getLanguageIntentByUiCase()

@JvmName("purchaseIntentOf")
fun getPurchaseIntent(context: Context): Intent = context.getPurchaseIntent()
