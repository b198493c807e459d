/*
 * Checks the keyboard service end to end on a plain editor built by KeyboardOnEditor: typing,
 * deleting, the enter action, drawing the theme, key sounds and the hide button. Tests tap keys at
 * their centres through the key view, then read back the editor's text, the pixels drawn or the
 * service's state. The sound and hide-button tests first enable this app's keyboard with
 * turnOnOurKeyboard and change a setting in a real app screen. They then start a keyboard that
 * must pick that setting up. Native graphics mode makes draw() paint real pixels for the theme
 * test.
 */
package com.valledex.fontskeyboard.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.text.InputType
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.data.model.ThemeCategory
import com.valledex.fontskeyboard.ui.component.clickRow
import com.valledex.fontskeyboard.ui.component.diy.DiyActivity
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.sounds.SoundsActivity
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.utils.setThemeData
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleKeyboardIMETest {

    @Test
    fun typingKeyByKeyCommitsTheText() {
        val kb = KeyboardOnEditor()
        // Shift is tapped once and only the first letter comes out capital: lowercase codes are
        // tapped, and the shift state turns the first one into H.
        kb.tap(MyKeyboard.KEYCODE_SHIFT)
        "Hi there".lowercase().forEach { kb.tap(it.code) }
        assertEquals("Hi there", kb.editor.text.toString())
    }

    @Test
    fun deleteRemovesOneCodePointThenTheSelection() {
        // The text ends in one character written as two UTF-16 units. The first delete takes both
        // units, leaving "Hello world", and the second takes the d, leaving "Hello worl".
        val kb = KeyboardOnEditor(text = "Hello world\uD83D\uDC30")
        kb.tap(MyKeyboard.KEYCODE_DELETE)
        kb.tap(MyKeyboard.KEYCODE_DELETE)
        assertEquals("Hello worl", kb.editor.text.toString())
        // The selection covers "Hello " (six chars), so one delete removes all of it rather than a
        // single code point.
        kb.editor.setSelection(0, 6)
        kb.tap(MyKeyboard.KEYCODE_DELETE)
        assertEquals("worl", kb.editor.text.toString())
    }

    @Test
    fun enterOnASearchFieldPerformsTheSearch() {
        // IME_ACTION_SEARCH in imeOptions makes enter run the editor's action; the empty text
        // shows that no newline was committed.
        val kb = KeyboardOnEditor(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; imeOptions = EditorInfo.IME_ACTION_SEARCH })
        var action = -1
        kb.editor.setOnEditorActionListener { _, id, _ -> action = id; true }
        kb.tap(MyKeyboard.KEYCODE_ENTER)
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        assertEquals("", kb.editor.text.toString())
    }

    @Test
    fun theKeyViewDrawsTheThemeOfConfigAtEveryStartOfInput() {
        val kb = KeyboardOnEditor()
        // A theme from the bundled default_theme.json is applied through setThemeData, and
        // restart() follows, because that is when the key view reads config.
        val theme = Gson().fromJson(kb.ime.assets.open("default_theme.json").reader(), Array<ThemeCategory>::class.java)
            .first { it.name == "Thanksgiving" }.data.first()
        kb.ime.setThemeData(theme)
        kb.restart()
        // The asset path's prefix is stripped so that AssetManager can open it; the centre pixel
        // of the image is the colour expected on the key.
        val image = BitmapFactory.decodeStream(kb.ime.assets.open(theme.keyBackground.removePrefix("file:///android_asset/")))
        val imageColor = image.getPixel(image.width / 2, image.height / 2)
        val key = kb.key('a'.code)!!
        // The bitmap reaches only to the bottom-right corner of the a key, which is all the pixel
        // checks need.
        val bitmap = Bitmap.createBitmap(kb.view.paddingLeft + key.x + key.width, kb.view.paddingTop + key.y + key.height, Bitmap.Config.ARGB_8888)
        // Redraws the whole view and samples a quarter of the way into the key, inside its
        // background.
        val keyPixel = { kb.view.draw(Canvas(bitmap)); bitmap.getPixel(kb.view.paddingLeft + key.x + key.width / 4, kb.view.paddingTop + key.y + key.height / 4) }
        // the key image's colour, give or take the decoder's rounding
        val near = { c: Int, to: Int, by: Int -> listOf(Color.red(c) - Color.red(to), Color.green(c) - Color.green(to), Color.blue(c) - Color.blue(to)).all { it in -by..by } }
        // Glide loads the key image on its own threads, so the pixel is polled for up to 1000
        // rounds of 20 ms.
        kb.settle(rounds = 1000) { near(keyPixel(), imageColor, 2) }
        assertTrue(Integer.toHexString(keyPixel()), near(keyPixel(), imageColor, 2))
        // Every pixel of the key; at least one must be within 8 of the theme's keyColor, the
        // label's colour, a wider tolerance than the background's 2.
        val label = (key.x until key.x + key.width).flatMap { x -> (key.y until key.y + key.height).map { y -> bitmap.getPixel(kb.view.paddingLeft + x, kb.view.paddingTop + y) } }
        assertTrue(label.any { near(it, Color.parseColor(theme.keyColor), 8) })
        // A second start of input must keep drawing the theme.
        kb.restart()
        assertTrue(Integer.toHexString(keyPixel()), near(keyPixel(), imageColor, 2))
    }

    @Test
    fun aKeyPressPlaysTheSoundChosenInTheSoundsScreen() {
        RuntimeEnvironment.getApplication().turnOnOurKeyboard()
        val sounds = open(SoundsActivity::class.java).also { a -> waitFor { a.viewModel.sounds.value != null } }
        val items = sounds.viewModel.sounds.value!!
        // Clicks the sounds screen's last free, non-reward sound, which stores the choice that the
        // keyboard reads when it starts.
        sounds.findViewById<RecyclerView>(R.id.rvSounds).clickRow(items.indexOfLast { it is Sound && !it.premium && !it.reward })
        val kb = KeyboardOnEditor()
        // Waits until the service has loaded a sound id into its SoundPool.
        kb.settle { kb.ime.soundId != 0 }
        Thread.sleep(100)
        val pool = shadowOf(kb.ime.soundPool)
        // The shadow reports a load only when told to, so the path behind soundId is read from its
        // map and marked loaded before the tap.
        val path = ReflectionHelpers.getField<SparseArray<String>>(pool, "idToPaths")[kb.ime.soundId]
        pool.notifyPathLoaded(path, true)
        kb.tap('a'.code)
        assertTrue(pool.wasPathPlayed(path))
    }

    @Test
    fun theHideButtonShowsWhileTheDiyMakerPreviewsOnTheKeyboard() {
        RuntimeEnvironment.getApplication().turnOnOurKeyboard()
        val diy = open(DiyActivity::class.java)
        val kb = KeyboardOnEditor()
        assertEquals(View.GONE, kb.binding.ivHideKeyboard.visibility)
        // The DIY screen's keyboard-state button starts the preview; the keyboard shows
        // ivHideKeyboard only from its next start of input.
        diy.findViewById<View>(R.id.ivKeyboardState).performClick()
        kb.restart()
        assertEquals(View.VISIBLE, kb.binding.ivHideKeyboard.visibility)
        // Hiding ends the preview, so the button is gone again after the next restart.
        kb.click(kb.binding.ivHideKeyboard)
        kb.restart()
        assertEquals(View.GONE, kb.binding.ivHideKeyboard.visibility)
    }
}
