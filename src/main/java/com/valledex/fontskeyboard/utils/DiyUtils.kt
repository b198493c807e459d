package com.valledex.fontskeyboard.utils

import android.app.Activity
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.zenlavo.ads.InterstitialUtil

/**
 * The theme saved under "theme", read anew on each access.
 */
val currentTheme: KeyboardTheme?
    get() = getCurrentTheme()

/**
 * True when this keyboard is enabled and selected. Otherwise the step still missing is shown (the
 * enable dialog, then the switch dialog) and false is returned.
 */
fun Activity.handleKeyboardIsUsed(): Boolean {
    if (!isKeyboardEnabled(this)) {
        AppDialog.dialogEnableKeyboard(this)
        return false
    }
    if (!isUsingKeyboard(this)) {
        AppDialog.dialogUseKeyboard(this)
        return false
    }
    return true
}

/**
 * The DIY tab interstitial (its own Remote Config rule); next runs once it closes or is skipped.
 */
fun Activity.actionShowInterForDiyTab(next: () -> Unit) {
    InterstitialUtil.getInstance().showInterstitialAdForDiyTab(this, object : InterstitialUtil.AdCloseListener {
        override fun onAdClosed(showed: Boolean) {
            next()
        }
    })
}
