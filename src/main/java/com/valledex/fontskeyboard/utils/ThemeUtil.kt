package com.valledex.fontskeyboard.utils

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.zenlavo.ads.Utils

object ThemeUtil {

    /**
     * Lets the screen draw behind transparent status and navigation bars (Utils.setStatusBarGradiant);
     * lightBars gives the bars dark icons, for screens with a light background.
     */
    fun setStatusBarGradiant(activity: Activity, window: Window, lightBars: Boolean) {
        Utils.setStatusBarGradiant(activity, window)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
        }
    }
}
