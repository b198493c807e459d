/*
 * Robolectric tests for HomeActivity and the screens it leads to: the launcher path, the themes,
 * fonts, mine and settings tabs, the daily and seventh-day gifts, unlocking by ad or coins, and
 * returns from the tutorial and theme-success screens. Coroutines for DataStore and IO run in real
 * time while the main looper is paused, so settle() alternates long looper idles with short sleeps
 * until a condition holds or about 1.5 s of real time passes. Bought themes are wiped before and
 * after every test, while other shared state is set by each test for itself.
 */
package com.valledex.fontskeyboard.ui.component.home

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.component.home.dialog.DailyGiftDialog
import com.valledex.fontskeyboard.ui.component.home.dialog.OneTimeDealDialog
import com.valledex.fontskeyboard.ui.component.home.dialog.SpecialGiftDialog
import com.valledex.fontskeyboard.ui.component.preview.PreviewThemeActivity
import com.valledex.fontskeyboard.ui.component.home.fragment.FontsFragment
import com.valledex.fontskeyboard.ui.component.home.fragment.MineFragment
import com.valledex.fontskeyboard.ui.component.home.fragment.SettingsFragment
import com.valledex.fontskeyboard.ui.component.home.fragment.ThemesFragment
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.component.tutorial.TutorialActivity
import com.valledex.fontskeyboard.ui.component.tutorial.TutorialOptionsActivity
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.coinsNeedToApplyATheme
import data.DataStoreManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The DataStore outlives each test in this JVM, and the theme grid is shuffled, so a theme bought
     * here is one that no other test can know of: each test starts and ends with no theme bought.
     */
    @Before @After
    fun forgetThemesBoughtByCoins() {
        // Removing the key leaves no theme marked as bought by coins.
        runBlocking { DataStoreManager.dataStore.edit { it.remove(DataStoreManager.KEY_THEMES_GET_BY_COINS) } }
    }

    /**
     * Each call moves the paused main looper 5 s of virtual time forward by default, long enough
     * for delayed posts such as splash or ad timers.
     */
    private fun idle(s: Long = 5) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun home(): HomeActivity {
        // Remote config defaults are set from the ads library's XML before Home is built, so reads
        // during onCreate find values.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(com.zenlavo.ads.R.xml.remote_config_defaults)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // settle { false } never ends early: it always makes all 15 rounds of a 5 s idle and a 100
        // ms sleep.
        settle { false }
        return activity
    }

    /** Idles the main looper while the DataStore and IO coroutines run in real time, until done() or 1.5 s. */
    private fun settle(done: () -> Boolean) {
        // At most 15 rounds; the check comes after each idle, so a condition that is already true
        // still costs one idle.
        repeat(15) { idle(); if (done()) return; Thread.sleep(100) }
    }

    private fun enableKeyboard() {
        // Describes the app's own IME service so InputMethodManager lists it as enabled.
        val ours = InputMethodInfo(app.packageName, app.packageName + ".services.SimpleKeyboardIME", "Fonts", null)
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ours))
        // The default input method is stored as "package/.ClassName"; with this set as well, the
        // app sees its keyboard as both enabled and current.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, app.packageName + "/.services.SimpleKeyboardIME")
    }

    private fun HomeActivity.tab(id: Int) {
        // Setting the bottom bar's selected item goes through its listener, which is what moves
        // the pager in these tests.
        findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.btvHome).selectedItemId = id
        idle()
    }

    /** The Config that the view model writes: the view model's application's, as a new reader sees it. */
    private val HomeActivity.savedConfig get() = viewModel.getApplication<android.app.Application>().config

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        // A fixed 1080×1920 measure and layout forces the RecyclerView to bind rows, or
        // findViewHolderForAdapterPosition would return null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.click(position: Int) {
        row(position).performClick()
        idle()
    }

    @Test
    fun launcherOpensHomeWhoseThemesTabListsTheBundledJsonAndTabsSwitch() {
        // These onboarding flags are set to true so the launcher skips onboarding and goes to
        // Home; they are turned off again right after the launch, and the purchase counter is
        // restored.
        val onboarding = listOf("set_language", "set_intro", "set_permission")
        val count = AppPreferences.homeCreateCountForShowPurchase
        onboarding.forEach { AppPreferences.putData(it, true) }
        AppPreferences.homeCreateCountForShowPurchase = 2
        enableKeyboard()
        val launcher = Robolectric.buildActivity(com.valledex.fontskeyboard.ui.component.launch.LauncherActivity::class.java).setup().get()
        // 15 s of looper time lets the launcher's timers run out and start the next activity.
        idle(15)
        val next = shadowOf(launcher).nextStartedActivity
        onboarding.forEach { AppPreferences.putData(it, false) }
        AppPreferences.homeCreateCountForShowPurchase = count
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Home is built from the exact intent the launcher started, so any extras it passed are
        // present.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle { false }
        val categories = activity.viewModel.categories.value!!
        // the json's own category (bundled default_theme.json) stands beside the local lists
        assertTrue(categories.any { it.name == activity.getString(R.string.thanksgiving_with_icon) && it.data.isNotEmpty() })
        // single() also asserts that only one ThemesFragment is attached.
        val themes = activity.supportFragmentManager.fragments.filterIsInstance<ThemesFragment>().single()
        assertTrue(themes.requireView().findViewById<RecyclerView>(R.id.rvThemes).adapter!!.itemCount > 0)
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
        activity.tab(R.id.navSettings)
        assertEquals(HomeTab.SETTINGS.ordinal, pager.currentItem)
        activity.tab(R.id.navFonts)
        assertEquals(HomeTab.FONTS.ordinal, pager.currentItem)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on Home does not finish at once: it shows a dialog that contains the exit button.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvExit) != null)
    }

    @Test
    fun fontTappedLandsInConfig() {
        enableKeyboard()
        val activity = home()
        activity.tab(R.id.navFonts)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FontsFragment>().single()
        val list = activity.viewModel.fonts.value!!
        // The first free Font in the mixed list, so the tap applies it with no unlock dialog.
        val free = list.indexOfFirst { it is Font && !it.premium && !it.reward }
        fragment.requireView().findViewById<RecyclerView>(R.id.rvFonts).click(free)
        assertEquals((list[free] as Font).path, activity.config.fontPath)
    }

    @Test
    fun savedThemeAppliedLandsInConfigAndOpensSuccess() {
        enableKeyboard()
        val activity = home()
        // Saves the first Hot theme by id, then getSavedThemes reloads the list the Mine tab
        // shows.
        AppPreferences.saveTheme(AppSessionData.hotCategory.first().id)
        activity.viewModel.getSavedThemes()
        activity.tab(R.id.navMine)
        val theme = activity.viewModel.savedThemes.value!!.first()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // Tapping the saved theme applies it and opens the success screen; the apply finishes off
        // the main thread, hence the settle.
        fragment.requireView().findViewById<RecyclerView>(R.id.rvMine).click(0)
        settle { false }
        assertEquals(theme.background, activity.savedConfig.backgroundUrl)
        assertEquals(ThemeSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsSwitchLandsInConfig() {
        val activity = home()
        activity.tab(R.id.navSettings)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // Reads the flag before the tap, so the test holds whichever way the switch started.
        val before = activity.savedConfig.showNumbersRow
        fragment.requireView().findViewById<View>(R.id.swNumberRow).performClick()
        assertEquals(!before, activity.savedConfig.showNumbersRow)
    }

    @Test
    fun dailyGiftClaimAddsTheDaysCoinsOncePerDay() {
        // Notification permission is granted up front so no permission prompt gets in the way of
        // the gift dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // last claim long ago: the streak starts again at day 1
        runBlocking { DataStoreManager.setLastTimeDailyStreak(0) }
        val activity = home()
        val coins = runBlocking { DataStoreManager.getCoinsCountFirst() }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DailyGiftDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tvClaim).performClick()
        // The claim is written to the DataStore off the main thread, so this waits for the streak
        // to read 2.
        settle { runBlocking { DataStoreManager.getDailyStreak() } == 2 }
        assertEquals(2, runBlocking { DataStoreManager.getDailyStreak() })
        // The claim at this point adds exactly 30 coins.
        assertEquals(coins + 30, runBlocking { DataStoreManager.getCoinsCountFirst() })
        // closing the claimed gift leads to the one-time deal
        dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
        settle { activity.supportFragmentManager.fragments.any { it is OneTimeDealDialog } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is OneTimeDealDialog })
        // a later open the same day: no second gift, and no welcome gift again
        val total = runBlocking { DataStoreManager.getCoinsCountFirst() }
        // A second Home in the same day must show no DailyGiftDialog, and the coin total must not
        // change.
        val again = home()
        assertTrue(again.supportFragmentManager.fragments.none { it is DailyGiftDialog })
        assertEquals(total, runBlocking { DataStoreManager.getCoinsCountFirst() })
    }

    @Test
    fun seventhDayLeadsToTheSpecialThemeAndTheStreakStartsAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking {
            // The last claim is set to 24 hours ago (86,400,000 ms), and setDailyStreak is called
            // six times after the reset, so the next claim is the seventh day.
            DataStoreManager.setLastTimeDailyStreak(System.currentTimeMillis() - 86_400_000)
            DataStoreManager.resetDailyStreak()
            repeat(6) { DataStoreManager.setDailyStreak() }
        }
        val activity = home()
        activity.supportFragmentManager.fragments.filterIsInstance<DailyGiftDialog>().single()
            .requireView().findViewById<View>(R.id.tvClaim).performClick()
        // After that claim the streak reads 1 again, and the special gift dialog comes up.
        settle { runBlocking { DataStoreManager.getDailyStreak() } == 1 }
        assertEquals(1, runBlocking { DataStoreManager.getDailyStreak() })
        activity.supportFragmentManager.fragments.filterIsInstance<SpecialGiftDialog>().single()
            .requireView().findViewById<View>(R.id.tvClaim).performClick()
        settle { false }
        // the first started; the native full ad that follows the interstitial after Home comes next
        val preview = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(PreviewThemeActivity::class.java.name, preview.component!!.className)
        // The preview must carry the view model's special theme as its "theme" parcelable.
        assertEquals(activity.viewModel.specialTheme.value, preview.getParcelableExtra<KeyboardTheme>("theme"))
    }

    @Test
    fun lockedFontUnlockedByWatchingAnAd() {
        enableKeyboard()
        val activity = home()
        activity.tab(R.id.navFonts)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FontsFragment>().single()
        val list = activity.viewModel.fonts.value!!
        // The first Font marked reward, so the tap opens the unlock dialog with a watch-ad option.
        val locked = list.indexOfFirst { it is Font && it.reward }
        fragment.requireView().findViewById<RecyclerView>(R.id.rvFonts).click(locked)
        // The reward button shows the rewarded ad; the settle lets it complete and apply the font.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.flReward).performClick()
        settle { false }
        assertEquals((list[locked] as Font).path, activity.config.fontPath)
    }

    @Test
    fun tutorialAndThemeSuccessLeadBackToTheirTabs() {
        val activity = home()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
        activity.findViewById<View>(R.id.ivTutorial).performClick()
        settle { false }
        val started = shadowOf(activity).nextStartedActivity
        val options = Robolectric.buildActivity(TutorialOptionsActivity::class.java, started).setup().get()
        options.findViewById<View>(R.id.tvKeyboardSettings).performClick()
        // The options screen's result is handed back to Home by hand, with no data, which is
        // enough for Home to switch to the Settings tab.
        shadowOf(activity).receiveResult(started, shadowOf(options).resultCode, null)
        settle { false }
        assertEquals(HomeTab.SETTINGS.ordinal, pager.currentItem)
        // Settings' how-to opens the custom keyboard tutorial, whose Start returns
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        settings.requireView().findViewById<View>(R.id.tvHowToGetCustomKeyboard).performClick()
        settle { false }
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tutorial.findViewById<View>(R.id.tvStart).performClick()
        // Start finishes the tutorial rather than opening another screen.
        assertTrue(tutorial.isFinishing)

        // A theme whose thumb lies under local_themes/, passed to ThemeSuccessActivity as the
        // "theme" extra.
        val theme = AppSessionData.hotCategory.first { it.thumb.contains("local_themes/") }
        val success = Robolectric.buildActivity(ThemeSuccessActivity::class.java,
            android.content.Intent(app, ThemeSuccessActivity::class.java).putExtra("theme", theme.thumb)).setup().get()
        settle { false }
        assertTrue(success.findViewById<RecyclerView>(R.id.rvTheme).adapter!!.itemCount > 0)
        // a related theme is reopened by Home in the preview
        success.findViewById<RecyclerView>(R.id.rvTheme).click(0)
        // Tapping a related theme on the success screen stores its id in relatedThemeId and
        // finishes the screen.
        val related = AppPreferences.relatedThemeId
        assertTrue(success.isFinishing && related >= 0)
        // The next Home opened reads that id and starts the preview with the theme of that id.
        assertEquals(related, home().let { shadowOf(it).nextStartedActivity.getParcelableExtra<KeyboardTheme>("theme")!!.id })
        // A new success screen from the same intent: Try Now finishes it, and the Home opened
        // after it starts on the Mine tab.
        val success2 = Robolectric.buildActivity(ThemeSuccessActivity::class.java, success.intent).setup().get()
        success2.findViewById<View>(R.id.tvTryNow).performClick()
        assertTrue(success2.isFinishing)
        val back = home()
        assertEquals(HomeTab.MINE.ordinal, back.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome).currentItem)
    }

    @Test
    fun aThemeAppliedFromThePreviewShowsInMineWithItsInUseMark() {
        app.turnOnOurKeyboard()
        // Adds enough coins to pay for applying one theme, so the coins option in the unlock
        // dialog succeeds.
        runBlocking { DataStoreManager.increaseCoinsCount(coinsNeedToApplyATheme()) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = home.get().also { settle { false } }
        activity.tab(R.id.navMine)
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        val saved = mine.findViewById<RecyclerView>(R.id.rvMine)
        // The @Before cleanup leaves nothing saved, so the Mine list starts empty.
        assertEquals(0, saved.adapter?.itemCount ?: 0)
        activity.tab(R.id.navThemes)
        activity.supportFragmentManager.fragments.filterIsInstance<ThemesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvThemes).click(0)
        // Home is paused while the preview and success screens run, as it would be behind them,
        // and resumed afterwards so it reloads what they changed.
        home.pause()
        val preview = Robolectric.buildActivity(PreviewThemeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        preview.findViewById<View>(R.id.tvApplyBottom).performClick()
        // the unlock dialog comes once the bought-themes check answers; an earlier dialog may still be the latest
        settle { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.flGetByCoins) != null }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.flGetByCoins).performClick()
        settle { shadowOf(preview).peekNextStartedActivity() != null }
        Robolectric.buildActivity(ThemeSuccessActivity::class.java, shadowOf(preview).nextStartedActivity).setup().get()
            .findViewById<View>(R.id.tvTryNow).performClick()
        // On resume Home must switch to the Mine tab and show the applied theme as its single
        // saved entry, marked in use.
        home.resume()
        settle { false }
        assertEquals(HomeTab.MINE.ordinal, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome).currentItem)
        assertEquals(1, saved.adapter!!.itemCount)
        assertEquals(View.VISIBLE, saved.row(0).findViewById<View>(R.id.ivSelected).visibility)
    }
}
