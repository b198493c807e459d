/*
 * Robolectric tests for DiyActivity, the screen with six pager tabs where a user builds a keyboard
 * theme by picking a background, key icon, font, effect, sound and key colour. Each test opens the
 * activity, reaches into the shared DiyViewModel for the item lists, taps rows in the tab's
 * RecyclerView, and then checks the app config, the saved theme or the activity started. Work on
 * background threads runs in real time while the main looper is paused, so the helper idle() both
 * sleeps and advances the looper. Tests that change shared state, such as the premium flag or the
 * coin balance, put it back before they end.
 */
package com.valledex.fontskeyboard.ui.component.diy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valledex.equalizer.bassbooster.ui.customview.color_picker.ColorPickerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.startAsTheSplashLeavesIt
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getCurrentTheme
import com.valledex.fontskeyboard.utils.saveCurrentTheme
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.coinsNeedToUnlockOneItem
import data.DataStoreManager
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.valledex.fontskeyboard.ui.component.aRotationHandsOnLiveAds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The DIY maker as Home opens it (a plain intent), each tab driven through its own views. */
@RunWith(RobolectricTestRunner::class)
class DiyActivityTest {

    /**
     * Thread.sleep gives real-time background work a chance to finish, then the paused main looper
     * is advanced by ms + 20 so that tasks posted by that work also run. With ms = 0 the looper
     * still moves 20 ms, enough for short posted delays.
     */
    private fun idle(ms: Long = 0) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 20))
    }

    @Before
    fun freshViewModelFactory() = startAsTheSplashLeavesIt()

    private fun open(): DiyActivity =
        Robolectric.buildActivity(DiyActivity::class.java).setup().get().also { idle() }

    /**
     * Fetches DiyViewModel from the activity's own ViewModelStore under the default key, so the
     * test reads the same LiveData the activity fills rather than building a fresh model.
     */
    private fun model(a: DiyActivity) = ViewModelProvider(a)[DiyViewModel::class.java]

    /** Shows tab [page], waits for [items] to load and clicks the first item that [pick] takes. */
    private fun <T> clickItem(a: DiyActivity, page: Int, rvId: Int, items: () -> List<Any?>?, pick: (Any?) -> Boolean): T {
        a.findViewById<ViewPager2>(R.id.vpDiy).setCurrentItem(page, false)
        // Polls up to 100 times; each miss costs 50 ms of real sleep plus 70 ms of looper time, so
        // a list that never holds a matching item fails below at indexOfFirst or the !!.
        repeat(100) { if (items()?.any(pick) != true) idle(50) }
        val list = items()!!
        val pos = list.indexOfFirst(pick)
        val rv = a.findViewById<RecyclerView>(rvId)
        // The row has to be scrolled into view and laid out, or findViewHolderForAdapterPosition
        // returns null and the !! throws.
        rv.scrollToPosition(pos)
        idle()
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
        // The cast is unchecked, so asking for the wrong T only fails where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST") return list[pos] as T
    }

    /** A tap at either end of a bar, as a finger gives it. */
    private fun drag(bar: SeekBar, toEnd: Boolean) {
        // A SeekBar sets its progress from the touch x, so x = width lands at the maximum and x =
        // 0 at the minimum; the tests read this as 1f and 0f in the config.
        val x = if (toEnd) bar.width.toFloat() else 0f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share time 0 and the same point, so the bar sees a tap with no movement
            // between the two events.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, bar.height / 2f, 0))
        }
        idle()
    }

    /**
     * Picks items a tap can apply with no unlock dialog: not premium, not reward, not already
     * selected (so the click changes the config), and for backgrounds not the none entry or the
     * photo-picker entry. Icons with id -1 are skipped, and any other type never matches.
     */
    private fun free(it: Any?) = when (it) {
        is Background -> !it.premium && !it.reward && !it.selected && !it.isNoneItem && !it.isChoosePhoto
        is Icon -> !it.premium && !it.reward && it.id != -1
        is Font -> !it.premium && !it.reward && !it.selected
        is Effect -> !it.premium && !it.reward && !it.selected
        is Sound -> !it.premium && !it.reward && !it.selected
        else -> false
    }

    @Test
    fun eachTabAppliesItsItemToConfigAndSaveKeepsThem() {
        val a = open()
        // The pager has six pages, one for each DiyTab, in ordinal order.
        assertEquals(6, a.findViewById<ViewPager2>(R.id.vpDiy).adapter!!.itemCount)
        // the DIY rewarded ads are loaded, one per tab that unlocks items
        assertTrue(DiyTab.values().filter { it != DiyTab.KEYBOARDS }.all { RewardedVideoAdsForDiy.instance.isReady(it.ordinal) })
        val m = model(a)
        val bg: Background = clickItem(a, DiyTab.BACKGROUNDS.ordinal, R.id.rvBackground, { m.backgrounds.value }, ::free)
        assertEquals(bg.url, a.config.backgroundUrl)
        val icon: Icon = clickItem(a, DiyTab.ICONS.ordinal, R.id.rvIcons, { m.icons.value }, ::free)
        assertEquals(icon.keyBackground, a.config.keyUrl)
        val font: Font = clickItem(a, DiyTab.FONTS.ordinal, R.id.rvFonts, { m.fonts.value }, ::free)
        assertEquals(font.path, a.config.fontPath)
        val effect: Effect = clickItem(a, DiyTab.EFFECTS.ordinal, R.id.rvEffects, { m.effects.value }, ::free)
        assertEquals(effect.path, a.config.effectPath)
        val sound: Sound = clickItem(a, DiyTab.SOUNDS.ordinal, R.id.rvSounds, { m.sounds.value }, ::free)
        assertEquals(sound.soundPath, a.config.soundPath)
        // Tapping the left end of the volume bar must set the sound volume to exactly 0f.
        drag(a.findViewById(R.id.sbVolume), false)
        assertEquals(0f, a.config.soundVolume, 0f)

        // Save has to come after all five picks, because the saved theme is compared field by
        // field with what each tab applied.
        a.findViewById<View>(R.id.tvSave).performClick()
        // Waits up to about 50 rounds for the start; peekNextStartedActivity leaves the intent
        // queued so that nextStartedActivity can consume it below.
        repeat(50) { if (shadowOf(a).peekNextStartedActivity() == null) idle(50) }
        assertEquals(ThemeSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val saved = getCurrentTheme()!!
        assertEquals(listOf(bg.url, icon.keyBackground, font.path, effect.path, sound.soundPath),
            listOf(saved.background, saved.keyBackground, saved.fontPath, saved.effectPath, saved.soundPath))
    }

    @Test
    fun pickerColourLandsInConfigAsKeyColour() {
        // Runs as a premium user; the finally block turns the flag off again so it cannot leak
        // into other tests that read AppPreferences.
        AppPreferences.setPremiumUser(true)
        try {
            val a = open()
            a.findViewById<ViewPager2>(R.id.vpDiy).setCurrentItem(DiyTab.KEYBOARDS.ordinal, false)
            idle()
            // item 1 of the key-colour row is the colour wheel
            a.findViewById<RecyclerView>(R.id.rvKeyboardColor).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            // The picker's int colour is in ARGB form, and the assertion below expects the config
            // to hold the same value as a "#AARRGGBB" string, compared in upper case.
            dialog.findViewById<ColorPickerView>(R.id.colorPicker).intColor = 0xFF336699.toInt()
            dialog.findViewById<View>(R.id.ivSave).performClick()
            idle()
            assertEquals("#FF336699", a.config.keyboardKeyColor?.uppercase())
            drag(a.findViewById(R.id.sbKeyboardBrightness), true)
            assertEquals(1f, a.config.keyBrightness!!, 0f)
        } finally {
            AppPreferences.setPremiumUser(false)
        }
    }

    @Test
    fun lockedEffectUnlockedWithCoinsSpendsThemAndApplies() {
        val a = open()
        val m = model(a)
        // Adds 100 coins first so the balance can pay for the unlock; the matching refund is on
        // the last line.
        runBlocking { DataStoreManager.increaseCoinsCount(100) }
        val before = runBlocking { DataStoreManager.getCoinsCountFirst() }
        // Only locked items are eligible here (premium or reward), so the tap opens the unlock
        // dialog rather than applying the effect.
        val effect: Effect = clickItem(a, DiyTab.EFFECTS.ordinal, R.id.rvEffects, { m.effects.value }) {
            it is Effect && (it.premium || it.reward)
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.flGetByCoins).performClick()
        // The coin spend and the apply happen off the main thread, so this polls until the effect
        // path appears in the config.
        repeat(50) { if (a.config.effectPath != effect.path) idle(50) }
        assertEquals(effect.path, a.config.effectPath)
        assertEquals(before - coinsNeedToUnlockOneItem(), runBlocking { DataStoreManager.getCoinsCountFirst() })
        // Nets the balance back to where it started: +100 at the top, minus the unlock cost, then
        // plus (cost − 100), which sums to zero.
        runBlocking { DataStoreManager.increaseCoinsCount(coinsNeedToUnlockOneItem() - 100) }
    }

    @Test
    fun pickedPhotoIsCopiedToTheCacheAndApplied() {
        val a = open()
        val m = model(a)
        // Tapping the photo-picker entry launches an activity for result, which the test answers
        // below in place of a gallery.
        clickItem<Background>(a, DiyTab.BACKGROUNDS.ordinal, R.id.rvBackground, { m.backgrounds.value }) {
            it is Background && it.isChoosePhoto
        }
        // A three-byte file in cacheDir serves as the picked image; its content only matters for
        // the byte comparison at the end.
        val photo = File(a.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The copy runs asynchronously, so this waits until backgroundUrl points into the
        // picker_backgrounds folder.
        repeat(50) { if (!a.config.backgroundUrl.contains("picker_backgrounds")) idle(50) }
        val copy = File(a.config.backgroundUrl)
        // The picked file is not used in place: the config must point at a copy in
        // cacheDir/picker_backgrounds whose bytes equal the original's.
        assertEquals(File(a.cacheDir, "picker_backgrounds"), copy.parentFile)
        assertTrue(copy.readBytes().contentEquals(photo.readBytes()))
    }

    @Test
    fun backThenDropPutsTheStoredThemeBack() {
        val a = open()
        // Stores the current config as the saved theme first, so there is a known background for
        // the drop to restore.
        a.saveCurrentTheme()
        val stored = a.config.backgroundUrl
        val m = model(a)
        val bg: Background = clickItem(a, DiyTab.BACKGROUNDS.ordinal, R.id.rvBackground, { m.backgrounds.value }, ::free)
        assertEquals(bg.url, a.config.backgroundUrl)
        a.onBackPressedDispatcher.onBackPressed()
        // Cancel in the leave dialog discards the unsaved pick, restores the stored background and
        // finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        idle()
        assertEquals(stored, a.config.backgroundUrl)
        assertTrue(a.isFinishing)
    }

    @Test
    fun categoryTabsScrollTheGridAndHotIsReshuffled() {
        val a = open()
        val m = model(a)
        val tabs = a.findViewById<TabLayout>(R.id.tlBackgroundCategory)
        val lm = a.findViewById<RecyclerView>(R.id.rvBackground).layoutManager as GridLayoutManager
        // Selecting category tab 2 has to scroll the grid to that category: at least one visible
        // background must carry the tab's tag as its category.
        tabs.getTabAt(2)!!.select()
        idle(500)
        // Visible positions index straight into m.backgrounds, which holds only as long as the
        // adapter shows that list in the same order.
        val shown = (lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()).map { m.backgrounds.value!![it] }
        assertTrue(shown.any { it is Background && it.category == tabs.getTabAt(2)!!.tag })
        tabs.getTabAt(0)!!.select()
        idle(500)
        // After coming back to the first tab, the Hot category holds exactly 40 background items.
        assertEquals(40, m.backgrounds.value!!.count { it is Background && it.category == a.getString(R.string.hot) })
    }

    @Test
    fun aRotationHandsTheNewScreenALiveAd() {
        // The lambda reads the loaded background list from the activity's view model for
        // aRotationHandsOnLiveAds.
        assertTrue(aRotationHandsOnLiveAds(DiyActivity::class.java) { model(it).backgrounds.value })
    }
}
