package com.valledex.fontskeyboard.services

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.InputType
import android.util.SparseArray
import android.view.inputmethod.EditorInfo
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleKeyboardIMETest {

    @Test
    fun typingKeyByKeyCommitsTheText() {
        val kb = KeyboardOnEditor()
        kb.tap(MyKeyboard.KEYCODE_SHIFT)
        "Hi there".lowercase().forEach { kb.tap(it.code) }
        assertEquals("Hi there", kb.editor.text.toString())
    }

    @Test
    fun deleteRemovesOneCodePointThenTheSelection() {
        val kb = KeyboardOnEditor(text = "Hello world\uD83D\uDC30")
        kb.tap(MyKeyboard.KEYCODE_DELETE)
        kb.tap(MyKeyboard.KEYCODE_DELETE)
        assertEquals("Hello worl", kb.editor.text.toString())
        kb.editor.setSelection(0, 6)
        kb.tap(MyKeyboard.KEYCODE_DELETE)
        assertEquals("worl", kb.editor.text.toString())
    }

    @Test
    fun enterOnASearchFieldPerformsTheSearch() {
        val kb = KeyboardOnEditor(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT; imeOptions = EditorInfo.IME_ACTION_SEARCH })
        var action = -1
        kb.editor.setOnEditorActionListener { _, id, _ -> action = id; true }
        kb.tap(MyKeyboard.KEYCODE_ENTER)
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        assertEquals("", kb.editor.text.toString())
    }

    @Test
    fun theKeyViewDrawsWithTheThemeInConfig() {
        val kb = KeyboardOnEditor()
        kb.ime.config.apply {
            keyColor = "#FF0000"
            keyUrl = "file:///android_asset/local_themes/cute/enter_background/enter_bg_1.webp"
        }
        kb.restart()
        val key = kb.key('a'.code)!!
        val inset = (kb.ime.resources.displayMetrics.density * 2).toInt() + 1
        val bitmap = Bitmap.createBitmap(kb.view.paddingLeft + key.x + key.width, kb.view.paddingTop + key.y + key.height, Bitmap.Config.ARGB_8888)
        val keyPixel = { kb.view.draw(Canvas(bitmap)); bitmap.getPixel(kb.view.paddingLeft + key.x + inset, kb.view.paddingTop + key.y + inset) }
        // the key image's colour, give or take the decoder's rounding
        val isKeyImage = { c: Int -> listOf(Color.red(c) - 0xA8, Color.green(c) - 0xE6, Color.blue(c) - 0xA1).all { it in -2..2 } }
        kb.settle(rounds = 1000) { isKeyImage(keyPixel()) }
        assertTrue(Integer.toHexString(keyPixel()), isKeyImage(keyPixel()))
        val label = (key.x until key.x + key.width).flatMap { x -> (key.y until key.y + key.height).map { y -> bitmap.getPixel(kb.view.paddingLeft + x, kb.view.paddingTop + y) } }
        assertTrue(label.any { Color.red(it) > 200 && Color.green(it) < 60 })
    }

    @Test
    fun aKeyPressPlaysTheSoundOfConfig() {
        val sound = File.createTempFile("click", ".ogg").apply { writeBytes(ByteArray(64)) }
        val kb = KeyboardOnEditor()
        kb.ime.config.soundPath = sound.path
        kb.restart()
        kb.settle { kb.ime.soundId != 0 }
        Thread.sleep(100)
        val pool = shadowOf(kb.ime.soundPool)
        val path = ReflectionHelpers.getField<SparseArray<String>>(pool, "idToPaths")[kb.ime.soundId]
        pool.notifyPathLoaded(path, true)
        kb.tap('a'.code)
        assertTrue(pool.wasPathPlayed(path))
    }
}
