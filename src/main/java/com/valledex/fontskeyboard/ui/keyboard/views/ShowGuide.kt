/*
 * Shows the keyboard guide dialog over this view's window and its buttons. It then clears the
 * config flag on the IO dispatcher so the guide is not shown again.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.view.ContextThemeWrapper
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.extensions.isDialogRestrictedApi
import com.valledex.fontskeyboard.ui.keyboard.extensions.safeStorageContext
import com.valledex.fontskeyboard.utils.AppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MyKeyboardView.showGuide() {
    // Any exception, such as a null emojiKey, is swallowed, and the flag is then left set.
    runCatching {
        // With no window token the function returns early, before the dialog and the flag write.
        val token = windowToken ?: return
        AppDialog.dialogGuideKeyboard(
            ContextThemeWrapper(context.safeStorageContext, R.style.MyKeyboard_Alert),
            token,
            emojiKey!!,
            keyboardViewBinding?.pinnedSpecialCharacters,
            keyboardViewBinding?.ivClipboard,
            keyboardViewBinding?.ivFonts,
            height,
            isDialogRestrictedApi()
        )
        withContext(Dispatchers.IO) {
            context.config.showKeyboardGuide = false
        }
    }
}
