/*
 * Parses keyboard XML with MyKeyboard and checks the keys it places. It covers the letter rows,
 * key positions and widths taken from the screen width, the shift icon, the repeatable delete key
 * and the total height. It also covers how the optional numbers row shifts everything, and how a
 * popup keyboard built from a string wraps its characters into rows.
 */
package com.valledex.fontskeyboard.ui.keyboard

import android.view.inputmethod.EditorInfo
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyKeyboardTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun qwertyIsReadIntoRowsOfPlacedKeys() {
        val keyboard = MyKeyboard(context, R.xml.keys_letters_english_qwerty, EditorInfo.IME_ACTION_NONE, showNumbersRow = false)
        val width = context.resources.displayMetrics.widthPixels
        // Keys with a code of 0 or less are filtered out, so only letters remain in each of the
        // first three rows.
        val letters = keyboard.mRows.take(3).map { row -> row.mKeys.filter { it.code > 0 }.joinToString("") { it.label } }
        assertEquals(listOf("qwertyuiop", "asdfghjkl", "zxcvbnm"), letters)
        val q = keyboard.mKeys.first { it.code == 'q'.code }
        val a = keyboard.mKeys.first { it.code == 'a'.code }
        val s = keyboard.mKeys.first { it.code == 's'.code }
        assertEquals(0 to 0, q.x to q.y)
        // The second row starts half a key in and one row down; keys are a tenth of the width.
        assertEquals(width / 20 to q.height, a.x to a.y)
        assertEquals(a.x + a.width, s.x)
        assertEquals(width / 10, q.width)
        assertEquals("1", q.topSmallNumber)
        val shift = keyboard.mKeys.first { it.code == MyKeyboard.KEYCODE_SHIFT }
        assertTrue(shift.icon != null && keyboard.mKeys.first { it.code == MyKeyboard.KEYCODE_DELETE }.repeatable)
        // The total height is exactly four key heights, so the rows are stacked with no gap
        // between them.
        assertEquals(4 * q.height, keyboard.mHeight)

        // The numbers row comes first when shown, and moves the letters one row down.
        val withNumbers = MyKeyboard(context, R.xml.keys_letters_english_qwerty, EditorInfo.IME_ACTION_NONE, showNumbersRow = true)
        assertEquals("1234567890", withNumbers.mRows[0].mKeys.joinToString("") { it.label })
        // With the numbers row on top, q starts one key height down instead of at 0.
        assertEquals(q.height, withNumbers.mKeys.first { it.code == 'q'.code }.y)
    }

    @Test
    fun aPopupKeyboardWrapsItsCharactersIntoRows() {
        val popup = MyKeyboard(context, R.xml.keyboard_popup_template, "abcdefghijk", 50)
        // Eleven characters wrap into a row of 9 and a row of 2.
        assertEquals(listOf(9, 2), popup.mRows.map { it.mKeys.size })
        val k = popup.mKeys.last()
        // k is the second key of the second row, at x 50 and one key height down.
        assertEquals(Triple('k'.code, 50, k.height), Triple(k.code, k.x, k.y))
    }
}
