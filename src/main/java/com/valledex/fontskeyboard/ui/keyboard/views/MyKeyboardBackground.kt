/*
 * Keeps, as view state, background bitmaps for ordinary keys and pressed keys, plus bitmaps for
 * the number, space, delete, enter, shift and symbols keys, along with a key list and a keyboard
 * mode. Each setter only stores its value and requests no redraw. onDraw paints nothing, so the
 * view shows only what the base View draws, such as a background set on it.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard

import java.util.ArrayList

class MyKeyboardBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
    private val TAG = "MyKeyboardBackground"
    private var keyBackground: Bitmap? = null
    private var keyPressBackground: Bitmap? = null

    private var numberBackground: Bitmap? = null
    private var spaceBackground: Bitmap? = null
    private var deleteBackground: Bitmap? = null
    private var enterBackground: Bitmap? = null
    private var shiftBackground: Bitmap? = null
    private var symbolsBackground: Bitmap? = null

    private var keys: ArrayList<MyKeyboard.Key> = ArrayList()
    /**
     * Stored exactly as given, with no range check.
     */
    private var keyboardMode = 0

    internal fun setKeyBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        keyBackground = bitmap
    }

    internal fun setKeyPressBackground(bitmap: Bitmap?) {
        // Logs the bitmap height at error level, or null when no bitmap is given, before storing
        // the bitmap.
        Log.e(TAG, "setKeyPressBackground: " + bitmap?.height)
        keyPressBackground = bitmap
    }

    internal fun setNumberBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        numberBackground = bitmap
    }

    internal fun setSpaceBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        spaceBackground = bitmap
    }

    internal fun setDeleteBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        deleteBackground = bitmap
    }

    internal fun setEnterBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        enterBackground = bitmap
    }

    internal fun setShiftBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        shiftBackground = bitmap
    }

    internal fun setSymbolsBackground(bitmap: Bitmap?, invalidate: Boolean = true) {
        symbolsBackground = bitmap
    }

    internal fun setKeyboardMode(mode: Int) {
        keyboardMode = mode
    }

    override fun onDraw(canvas: Canvas) {
    }
}
