/*
 * Kotlin extensions that pass EditText text changes and editor actions to lambdas, hide the soft
 * keyboard for the focused view, and wrap a String as an Editable.
 */
package com.valledex.fontskeyboard.extention

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The callback gets the full text after each change; a null editable arrives as the
            // text "null".
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun EditText.onAction(action: Int, runAction: () -> Unit) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == action) {
            runAction.invoke()
            return@setOnEditorActionListener true
        }
        false
    }
}

fun Activity.hideKeyboard() {
    val focusedView = currentFocus
    // Without a focused view there is no window token to pass, so the keyboard is left as is.
    if (focusedView != null) {
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }
}

fun String.toEditable() = Editable.Factory.getInstance().newEditable(this)
