package com.valledex.fontskeyboard.services

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import com.zenlavo.ads.AppPreferences
import data.DataStoreManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The keyboard as Android starts it (InputMethodService.doStartInput) on a plain [editor], focused
 * in an activity's focused window (which delivers the key events that the keyboard sends): the
 * service created, its input view set and started. Keys are tapped through the key view.
 */
class KeyboardOnEditor(val info: EditorInfo = EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT }, text: String = "") {
    val ime: SimpleKeyboardIME = Robolectric.buildService(SimpleKeyboardIME::class.java).create().get()
    val editor = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get().let { activity ->
        EditText(activity).apply { activity.setContentView(this); requestFocus(); setText(text) }
    }
    val inputView: View
    val view get() = ime.keyboardView!!
    val binding get() = view.keyboardViewBinding!!

    init {
        // MyApplication's work, which the premium checks and their redirects need.
        AppPreferences.init(ime)
        DataStoreManager.init(ime)
        editor.inputType = info.inputType
        editor.imeOptions = info.imeOptions
        editor.setSelection(text.length)
        SimpleKeyboardIME::class.java.superclass.superclass
            .getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(ime, editor.onCreateInputConnection(info), info, false)
        inputView = ime.onCreateInputView()
        ime.setInputView(inputView)
        restart()
    }

    /** The next start of input on the same editor. */
    fun restart() {
        ime.onStartInputView(info, false)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the keyboard's window, as Android does after the start of input: its views get a window token. */
    fun showWindow() {
        // What InputMethodManagerService hands the window: its token.
        ReflectionHelpers.callInstanceMethod<Unit>(ime.window, "setToken", ReflectionHelpers.ClassParameter.from(IBinder::class.java, Binder()))
        ime.window.show()
        idle()
    }

    /** Runs the main looper while Glide loads on its threads, until [done] or two seconds. */
    fun settle(rounds: Int = 100, done: () -> Boolean = { false }) {
        for (i in 0 until rounds) {
            if (done()) return
            Thread.sleep(20)
            idle()
        }
    }

    /** Lays the input view out at the screen's width, as its window would. */
    fun layout() {
        inputView.measure(MeasureSpec.makeMeasureSpec(ime.resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        inputView.layout(0, 0, inputView.measuredWidth, inputView.measuredHeight)
    }

    /** The row at [position] of a panel's [list], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        layout()
        list.scrollToPosition(position)
        layout()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun key(code: Int) = view.getKeyboard()!!.mKeys.firstOrNull { it.code == code }

    fun tap(code: Int) {
        val key = key(code)!!
        val x = view.paddingLeft + key.x + key.width / 2f
        val y = view.paddingTop + key.y + key.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Types [text] key by key: shift for capitals, the symbols pages for what the letters lack. */
    fun type(text: String) = text.forEach { c ->
        val code = if (c == '\n') MyKeyboard.KEYCODE_ENTER else c.lowercaseChar().code
        // letters -> symbols -> symbols shift -> letters; from symbols: letters -> symbols -> symbols shift
        for (page in 0..3) {
            if (key(code) != null) break
            tap(if (page % 2 == 1) MyKeyboard.KEYCODE_SHIFT else MyKeyboard.KEYCODE_MODE_CHANGE)
        }
        if (c.isLetter() && c.isUpperCase() != (view.getKeyboard()!!.mShiftState != MyKeyboard.SHIFT_OFF)) tap(MyKeyboard.KEYCODE_SHIFT)
        tap(code)
    }
}
