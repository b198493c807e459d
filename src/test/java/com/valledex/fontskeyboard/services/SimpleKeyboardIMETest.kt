package com.valledex.fontskeyboard.services

import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleKeyboardIMETest {

    @Test
    fun typingKeyByKeyCommitsTheText() {
        val ime = Robolectric.buildService(SimpleKeyboardIME::class.java).create().get()
        val editor = EditText(ime)
        val info = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }
        val connection = editor.onCreateInputConnection(info)
        // Android starts an input method on an editor this way (InputMethodService.doStartInput).
        SimpleKeyboardIME::class.java.superclass.superclass
            .getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(ime, connection, info, false)
        ime.setInputView(ime.onCreateInputView())
        ime.onStartInputView(info, false)
        shadowOf(Looper.getMainLooper()).idle()

        val view = ime.keyboardView!!
        fun tap(code: Int) {
            val key = view.getKeyboard()!!.mKeys.first { it.code == code }
            val x = view.paddingLeft + key.x + key.width / 2f
            val y = view.paddingTop + key.y + key.height / 2f
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(MyKeyboard.KEYCODE_SHIFT)
        "Hi there".lowercase().forEach { tap(it.code) }
        assertEquals("Hi there", editor.text.toString())
    }
}
