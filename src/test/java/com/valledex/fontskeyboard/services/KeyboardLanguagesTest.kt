/*
 * Drives the keyboard service through a KeyboardOnEditor helper on Robolectric and checks what
 * gets typed. It covers switching to Russian from the emoji key's long press, Vietnamese Telex,
 * Japanese romaji conversion, and the one-time keyboard guide. Each test sets the config before
 * creating the helper.
 */
package com.valledex.fontskeyboard.services

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.constant.LANGUAGE_ENGLISH_QWERTY
import com.valledex.fontskeyboard.constant.LANGUAGE_JAPANESE_QWERTY
import com.valledex.fontskeyboard.constant.LANGUAGE_RUSSIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_VIETNAMESE_TELEX
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeyboardLanguagesTest {
    private val config = RuntimeEnvironment.getApplication().config

    @Test
    fun theEmojiKeysLongPressSwitchesToRussianWhichTypesCyrillic() {
        config.showKeyboardGuide = false
        config.selectedLanguages = mutableSetOf(LANGUAGE_ENGLISH_QWERTY, LANGUAGE_RUSSIAN)
        val kb = KeyboardOnEditor()
        kb.showWindow()
        val key = kb.key(MyKeyboard.KEYCODE_EMOJI)!!
        // The view padding is added to the key's own coordinates to reach the center of the key
        // inside the keyboard view.
        val x = kb.view.paddingLeft + key.x + key.width / 2f
        val y = kb.view.paddingTop + key.y + key.height / 2f
        val time = SystemClock.uptimeMillis()
        kb.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding 50 ms past the long-press timeout makes the gesture a long press rather than a
        // tap; the assert below checks that it did not open the emoji palette.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        kb.view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        kb.idle()
        assertFalse(kb.binding.emojiPaletteHolder.visibility == View.VISIBLE)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvLanguage)
        // The dialog's list is measured and laid out by hand at 1080 wide so its rows exist as
        // children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val russian = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.tvName).text == kb.ime.getString(R.string.translation_russian)
        }
        kb.click(russian)
        assertNotNull(kb.key('й'.code))
        kb.tap('й'.code)
        assertEquals("й", kb.editor.text.toString())
    }

    @Test
    fun telexComposesVietnameseLetters() {
        config.keyboardLanguage = LANGUAGE_VIETNAMESE_TELEX
        val kb = KeyboardOnEditor()
        // Example: ee gives ê and the trailing j adds the dot-below tone, so vieetj becomes việt.
        kb.type("vieetj")
        assertEquals("việt", kb.editor.text.toString())
    }

    @Test
    fun japaneseRomajiComposesKanaAndATapCommitsTheKanji() {
        config.keyboardLanguage = LANGUAGE_JAPANESE_QWERTY
        val kb = KeyboardOnEditor()
        // The double n ends as ん, so nihonn becomes にほん; the first suggestion then replaces it
        // with 日本.
        kb.type("nihonn")
        assertEquals("にほん", kb.editor.text.toString())
        kb.settle { kb.binding.textSuggestionsHolder.visibility == View.VISIBLE }
        kb.click(kb.binding.suggestionsItemsHolder.getChildAt(0))
        assertEquals("日本", kb.editor.text.toString())
    }

    @Test
    fun theGuideShowsOnTheFirstShowOnlyAndEachStepHighlightsItsKey() {
        val kb = KeyboardOnEditor()
        kb.showWindow()
        // Waits until showKeyboardGuide is false, which marks the guide as used.
        kb.settle { !kb.ime.config.showKeyboardGuide }
        val guide = ShadowDialog.getLatestDialog()
        val highlights = listOf(R.id.ivKeyLanguage, R.id.ivKeyClipboard, R.id.ivKeyFontStyle, R.id.ivKeySpecial)
        highlights.forEach { step ->
            assertEquals(listOf(step), highlights.filter { guide.findViewById<View>(it).visibility == View.VISIBLE })
            kb.click(guide.findViewById<View>(step).parent as View)
        }
        assertFalse(guide.isShowing)
        kb.restart()
        kb.settle(rounds = 10)
        // Counting every dialog shown in the test, exactly one has the guide's layout, so
        // restarting did not show it again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.ivKeyLanguage) != null })
    }
}
