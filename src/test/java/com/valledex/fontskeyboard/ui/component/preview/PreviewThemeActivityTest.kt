/*
 * Opens PreviewThemeActivity on themes from getThemeCuteData and checks Apply, Edit and the ad
 * page between themes. A coin-bought theme writes its background and key images into the keyboard
 * config and opens ThemeSuccessActivity. A locked theme with zero coins offers the get-by-coins
 * dialog, which leads to CoinsActivity. With no input method enabled, Apply opens
 * PermissionActivity first. Each preview is opened with AppSessionData.hotCategory holding the
 * themes, as Home's grid leaves it, and reset() clears it after every test.
 */
package com.valledex.fontskeyboard.ui.component.preview

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.StandIn
import com.zenlavo.ads.InterstitialUtil
import android.widget.TextView
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.component.setuptheme.SetUpThemeNewActivity
import org.junit.Assert.assertTrue
import android.view.inputmethod.InputMethodManager
import com.valledex.fontskeyboard.ui.component.permission.PermissionActivity
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.idle
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getThemeCuteData
import data.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PreviewThemeActivityTest {
    /**
     * Lazily built once per test instance, turning the app's keyboard on before any theme is
     * applied; the IME test below then empties the enabled list again.
     */
    private val app by lazy { RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() } }
    private val themes by lazy { getThemeCuteData(app) }

    /** Opens the preview as Home's theme grid does, on the theme at [index], and clicks Apply. */
    private fun applyOn(index: Int): PreviewThemeActivity {
        // hotCategory is shared session data; without the @After clear each test would append the
        // same themes again.
        AppSessionData.hotCategory.addAll(themes)
        val intent = Intent(app, PreviewThemeActivity::class.java).putExtra("theme", themes[index])
        return open(PreviewThemeActivity::class.java, intent).also {
            it.findViewById<View>(R.id.tvApplyBottom).performClick()
            // Apply ends either in a started activity or in a dialog, so the wait accepts both.
            waitFor { shadowOf(it).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null }
        }
    }

    @After
    fun reset() = AppSessionData.hotCategory.clear()

    @Test
    fun applyOnACoinBoughtThemeWritesItToConfigAndOpensSuccess() {
        val theme = themes[1]
        // Records theme 1 as bought with coins before Apply is pressed.
        runBlocking { DataStoreManager.insertThemeGetByCoins(theme.id) }
        val activity = applyOn(1)

        assertEquals(theme.background, app.config.backgroundUrl)
        assertEquals(theme.keyBackground, app.config.keyUrl)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ThemeSuccessActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0, so a missing id also fails the assert.
        assertEquals(theme.id, next.getIntExtra("id", 0))
    }

    @Test
    fun aLockedThemeWithTooFewCoinsOpensTheApplyDialogAndIsNotApplied() {
        // Adds the negative of the current balance, leaving zero coins: a balance of 120 would be
        // changed by -120.
        runBlocking { DataStoreManager.increaseCoinsCount(-DataStoreManager.getCoinsCountFirst()) }
        val activity = applyOn(2)
        val dialog = ShadowDialog.getLatestDialog()
        // With no coins, the get-by-coins button opens CoinsActivity, and the config is left as it
        // was.
        dialog.findViewById<View>(R.id.flGetByCoins).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertNotEquals(themes[2].background, app.config.backgroundUrl)
        assertEquals(CoinsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withTheKeyboardOffApplyAsksForItFirst() {
        runBlocking { DataStoreManager.insertThemeGetByCoins(themes[3].id) }
        // An empty enabled list makes the keyboard count as off for this test only, despite
        // turnOnOurKeyboard.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(emptyList())
        val activity = applyOn(3)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, next.component!!.className)
        assertEquals("for_use_feature", next.getStringExtra("action"))
        assertNotEquals(themes[3].background, app.config.backgroundUrl)
    }

    @Test
    fun editOpensTheSetUpScreenOnTheThemeAndTitleFollowsTheThumb() {
        AppSessionData.hotCategory.addAll(themes)
        val intent = Intent(app, PreviewThemeActivity::class.java).putExtra("theme", themes[5])
        val activity = open(PreviewThemeActivity::class.java, intent)
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        // Waits until the title colour moves off 0xFF212121; the next line then accepts only pure
        // black or white.
        waitFor { title.currentTextColor != 0xFF212121.toInt() }
        // the dominant colour of the thumb's top picks a black or white title
        assertTrue(title.currentTextColor == Color.BLACK || title.currentTextColor == Color.WHITE)
        activity.findViewById<View>(R.id.tvEditBottom).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SetUpThemeNewActivity::class.java.name, next.component!!.className)
        assertEquals(themes[5], next.getParcelableExtra("theme", KeyboardTheme::class.java))
        // Edit hands the theme to SetUpThemeNewActivity and closes the preview.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theNativeFullPageBetweenThemesKeepsItsCloseWithoutAnAdAndClosesOntoTheNextTheme() {
        // Starts the ad SDK and waits for MobileAds to report it initialised before the preview
        // opens.
        InterstitialUtil.getInstance().initAdSDK(app) {} // as the launcher does
        waitFor { MobileAds.isInitialized }
        AppSessionData.hotCategory.addAll(themes)
        StandIn.failLoads = true // the ad server has no ad to give
        try {
            val activity = open(PreviewThemeActivity::class.java, Intent(app, PreviewThemeActivity::class.java).putExtra("theme", themes[2]))
            val pager = activity.findViewById<ViewPager2>(R.id.vpPreview)
            pager.setCurrentItem(3, false) // on to the ad page that follows every third theme
            idle()
            assertTrue(activity.findViewById<View>(com.zenlavo.ads.R.id.ivClose).isShown)
            activity.findViewById<View>(com.zenlavo.ads.R.id.ivClose).performClick()
            // Closing the ad page moves the pager from 3 to 4, the theme after it.
            assertEquals(4, pager.currentItem)
        } finally {
            StandIn.failLoads = false
        }
    }
}
