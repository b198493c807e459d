package com.valledex.fontskeyboard.ui.keyboard.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard

import java.util.ArrayList

/**
 * Keeps per-key-type bitmaps and the keyboard mode for the keyboard's background layer.
 */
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
    private var keyboardMode = 0

    /**
     * Passing null clears the stored bitmap. The same applies to the other background setters.
     */
    internal fun setKeyBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        keyBackground = drawable
    }

    internal fun setKeyPressBackground(drawable: Bitmap?) {
        // Logs the bitmap height, or null when the bitmap is null.
        Log.e(TAG, "setKeyPressBackground: " + drawable?.height)
        keyPressBackground = drawable
    }

    internal fun setNumberBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        numberBackground = drawable
    }

    internal fun setSpaceBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        spaceBackground = drawable
    }

    internal fun setDeleteBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        deleteBackground = drawable
    }

    internal fun setEnterBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        enterBackground = drawable
    }

    internal fun setShiftBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        shiftBackground = drawable
    }

    internal fun setSymbolsBackground(drawable: Bitmap?, invalidate: Boolean = true) {
        symbolsBackground = drawable
    }

    internal fun setKeyboardMode(mode: Int) {
        keyboardMode = mode
    }

    override fun onDraw(canvas: Canvas) {
    }
}
