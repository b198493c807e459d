/*
 * Exercises the theme setup screen through the shared helpers turnOnOurKeyboard, open, idle,
 * waitFor and clickRow. Each test passes a theme from getThemeCuteData in the "theme" extra and
 * then acts on the screen's views or its viewModel. It reads the result from app.config, from
 * viewModel.getTheme(), or from the shadow's started activities and latest dialog. Tests that
 * change AppPreferences.setupThemeCount restore the old value in finally, because that count
 * decides whether a save is a reward turn. The sound test makes the MediaPlayer shadows throw when
 * a call is made in a state that doesn't allow it.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.clickRow
import com.valledex.fontskeyboard.ui.component.fonts.FontsActivity
import com.valledex.fontskeyboard.ui.component.idle
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getLocalSounds
import com.valledex.fontskeyboard.utils.getThemeCuteData
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SetUpThemeNewActivityTest {
    @Test
    fun fontSizeBarChangesConfigAndSaveOpensSuccess() {
        // turnOnOurKeyboard runs first in every test, before the screen opens.
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val theme = getThemeCuteData(app)[0]
        // The current count is saved so that finally can restore it even when an assertion fails.
        val count = AppPreferences.setupThemeCount
        AppPreferences.setupThemeCount = 1 // not a reward turn
        try {
            val intent = Intent(app, SetUpThemeNewActivity::class.java).putExtra("theme", theme)
            val activity = open(SetUpThemeNewActivity::class.java, intent)
            // Just opening the screen already writes the theme's background into config, before
            // any save.
            assertEquals(theme.background, app.config.backgroundUrl)
            // Setting progress in code still reaches the bar's change listener, and the check
            // shows that progress 27 is stored as a font size of 27f.
            activity.findViewById<SeekBar>(R.id.sbFontSize).progress = 27
            assertEquals(27f, app.config.fontSize)

            // With the count at 1 this save is not a reward turn, so it applies the theme.
            activity.findViewById<View>(R.id.tvSave).performClick()
            idle()
            // nextStartedActivity returns the first intent this activity started, which must be
            // the success screen.
            assertEquals(ThemeSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // The font size set before the save is still there after it.
            assertEquals(27f, app.config.fontSize)
        } finally {
            AppPreferences.setupThemeCount = count
        }
    }

    /**
     * The Fonts screen is opened for a result, and the screen reads the chosen font back from
     * config when that result arrives.
     */
    @Test
    fun moreFontsOpensTheFontsScreenAndTheChoiceComesBackIntoTheTheme() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val intent = Intent(app, SetUpThemeNewActivity::class.java).putExtra("theme", getThemeCuteData(app)[2])
        val activity = open(SetUpThemeNewActivity::class.java, intent)
        activity.findViewById<View>(R.id.tvMoreFonts).performClick()
        idle()
        // The Fonts screen is started for a result, so it is found with
        // nextStartedActivityForResult, not nextStartedActivity.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FontsActivity::class.java.name, started.intent.component!!.className)

        app.config.fontPath = "local_fonts/impact_400.ttf" // chosen on the Fonts screen
        // RESULT_OK comes with null data, so the font can only reach the view model's theme by
        // being read back from config.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals("local_fonts/impact_400.ttf", activity.viewModel.getTheme()!!.fontPath)
    }

    @Test
    fun onARewardTurnSaveAsksForTheRewardAndDoesNotApply() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val theme = getThemeCuteData(app)[4] // not bought with coins by any test
        val count = AppPreferences.setupThemeCount
        AppPreferences.setupThemeCount = 3 // every third save, with distance_apply_theme_by_reward 2
        try {
            val intent = Intent(app, SetUpThemeNewActivity::class.java).putExtra("theme", theme)
            val activity = open(SetUpThemeNewActivity::class.java, intent)
            activity.findViewById<View>(R.id.tvSave).performClick()
            idle()
            // The reward dialog is recognised by its flGetByCoins view.
            assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.flGetByCoins))
            // On a reward turn nothing is started, and the count stays at 3.
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(3, AppPreferences.setupThemeCount)
        } finally {
            AppPreferences.setupThemeCount = count
        }
    }

    @Test
    fun inlineFontRowsApplyAFreeFontAndLockInika() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val intent = Intent(app, SetUpThemeNewActivity::class.java).putExtra("theme", getThemeCuteData(app)[6])
        val activity = open(SetUpThemeNewActivity::class.java, intent)
        val fonts = activity.findViewById<RecyclerView>(R.id.rvFonts)
        // The test waits until row 3 has a bound holder, so both clicks below land on rows that
        // exist.
        waitFor { fonts.findViewHolderForAdapterPosition(3) != null }
        fonts.clickRow(1) // Inika, locked until bought
        // A locked font opens the coins dialog and leaves config's fontPath untouched.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.flGetByCoins))
        assertNotEquals("local_fonts/inika_400.ttf", app.config.fontPath)

        fonts.clickRow(3) // Impact, free
        // A free font is written both to config and to the view model's theme, so the saved theme
        // carries it.
        assertEquals("local_fonts/impact_400.ttf", app.config.fontPath)
        assertEquals("local_fonts/impact_400.ttf", activity.viewModel.getTheme()!!.fontPath)
    }

    @Test
    fun theSizeBarsAtTheirLeftEndKeepTheKeysAndTheirTextVisible() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val intent = Intent(app, SetUpThemeNewActivity::class.java).putExtra("theme", getThemeCuteData(app)[3])
        val activity = open(SetUpThemeNewActivity::class.java, intent)
        // Sends a down event and an up event at x, half way up the bar. The bar's own touch
        // handling therefore sets the progress the way a finger would, and x 0 is its left end.
        fun SeekBar.tapAt(x: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, height / 2f, 0))
        }
        activity.findViewById<SeekBar>(R.id.sbKeyboardSize).tapAt(0f)
        val font = activity.findViewById<SeekBar>(R.id.sbFontSize).apply { tapAt(0f) }
        // Even at the left end, the keyboard height stays at or above 50 percent and the font size
        // at or above 12.
        assertTrue(app.config.keyboardHeightPercentage >= 50 && app.config.fontSize >= 12f)
        font.tapAt(font.width / 2f)
        // After a tap in the middle of the font bar, numberTextSize must be a finite, positive
        // size.
        assertTrue(app.config.numberTextSize.isFinite() && app.config.numberTextSize > 0f)
    }

    @Test
    fun aSoundThatCannotBeOpenedEndsThePlayingStateAndTheLastSoundPlaysAgain() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        var player: ShadowMediaPlayer? = null
        // Every data source reports a 500 ms length with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Players act as on a device: a call in a state that doesn't allow it throws.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            player = shadow.apply { setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        }
        val intent = Intent(app, SetUpThemeNewActivity::class.java).putExtra("theme", getThemeCuteData(app)[0])
        val activity = open(SetUpThemeNewActivity::class.java, intent)
        // Picks a sound whose path lies inside the app's local_sounds assets, so it can be opened.
        val local = getLocalSounds().first { it.soundPath.startsWith("local_sounds/") }.soundPath
        // A playable sound goes first, so the failing call below happens after a player is already
        // in use.
        activity.viewModel.playSound(activity, local)
        // A sound of the server's list, which the app's assets don't hold.
        activity.viewModel.playSound(activity, "sounds/sound_99.ogg")
        // The failed open must clear soundPlaying and not leave it stuck at true.
        assertEquals(false, activity.viewModel.soundPlaying.value)

        activity.viewModel.playSound(activity, local)
        // player holds the last player created, and it must reach STARTED, so a failure does not
        // block later playback.
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }
}
