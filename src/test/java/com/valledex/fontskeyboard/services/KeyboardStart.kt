package com.valledex.fontskeyboard.services

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.InputType
import android.view.inputmethod.EditorInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (surefire's default names leave it out of the suite): starts the keyboard on a plain
 * multi-line editor, types -Dkeyboard.text key by key, prints what the editor received and writes
 * target/screens/keyboard.png. See README, "Start the keyboard".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeyboardStart {
    @Test
    fun start() {
        val kb = KeyboardOnEditor(EditorInfo().apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE })
        kb.settle()
        kb.type(System.getProperty("keyboard.text") ?: "Hi there")
        println("The editor received: \"${kb.editor.text}\"")
        val root = kb.inputView
        kb.layout()
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/keyboard.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${png.path}")
    }
}
