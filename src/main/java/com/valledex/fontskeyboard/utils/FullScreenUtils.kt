/*
 * Helpers for laying app content behind the system bars: they make the status bar transparent,
 * hide the navigation bar, read the status bar height and convert dp to pixels. getStatusBarHeight
 * falls back on dpToPx, and plusMarginTop can add an offset such as that height to a view's top
 * margin.
 */
package com.valledex.fontskeyboard.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object FullScreenUtils {

    internal fun checkBuild(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // FLAG_TRANSLUCENT_STATUS must be cleared for the transparent statusBarColor set next to
        // take effect.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Sets or clears only the given bits in the window's layout flags and leaves every other flag
     * as it was.
     */
    private fun setWindowFlag(bits: Int, on: Boolean, window: Window) {
        val winParams = window.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Reassigning the attributes makes the window apply the edited flags.
        window.attributes = winParams
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        var height = 0
        try {
            // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was
            // not found, and the result then stays 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: RuntimeException) {
            // The fallback is 24 dp, for example 72 px at density 3.0, truncated by toInt.
            height = dpToPx(context, 24f).toInt()
        }
        return height
    }

    fun dpToPx(context: Context, dp: Float): Float {
        val metrics = context.resources.displayMetrics
        // No rounding is applied here: 10 dp at density 2.625 gives 26.25 px.
        return dp * metrics.density
    }

    fun View.plusMarginTop(marginTop: Int) {
        // The view must carry ConstraintLayout.LayoutParams, otherwise this cast throws; the
        // margin is added to, so repeated calls stack.
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin += marginTop
        this.layoutParams = params
    }

    fun AppCompatActivity.hideBottomNavigation() {
        // Content is laid out behind the system bars, and the navigation bar stays hidden until a
        // swipe from the edge shows it briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }


}
