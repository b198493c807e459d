/*
 * Drives the keyboard's side panels through KeyboardOnEditor: emoji, special characters, font
 * styles, the clipboard list and the voice-input picker. Each test builds a new keyboard on a
 * plain editor and opens a panel by tapping its key or clicking its button. It then picks a row
 * through row(), which lays the list out first, and checks what reached the editor and what was
 * kept in config or DataStore. Locked items are checked through the unlock dialog that shows and
 * the activity the application records as started.
 */
package com.valledex.fontskeyboard.services

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import data.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KeyboardPanelsTest {

    @Test
    fun anEmojiTapCommitsItAndLandsInTheRecents() {
        val kb = KeyboardOnEditor()
        // The emoji key opens the emoji list; the same key is tapped again further down to reopen
        // it, so that the recents are rebuilt with the new entry.
        kb.tap(MyKeyboard.KEYCODE_EMOJI)
        // Rows: the recents' title, the default recent emoji, the first category's title, its first emoji.
        val emoji = kb.row(kb.binding.emojisList, 3) as TextView
        kb.click(emoji)
        // The clicked row's text is committed as it is, so the editor holds exactly that emoji and
        // nothing else.
        assertEquals(emoji.text.toString(), kb.editor.text.toString())
        kb.tap(MyKeyboard.KEYCODE_EMOJI)
        // Row 1 is the first recent emoji; after the list is reopened it must be the one just
        // clicked.
        assertEquals(emoji.text, (kb.row(kb.binding.emojisList, 1) as TextView).text)
    }

    @Test
    fun aSpecialCharacterCommits() {
        val kb = KeyboardOnEditor()
        // The pinned button opens the special characters list; row 3 is chosen by position, and
        // the test reads whichever character it shows.
        kb.click(kb.binding.pinnedSpecialCharacters)
        val character = kb.row(kb.binding.specialCharactersList, 3) as TextView
        kb.click(character)
        assertEquals(character.text.toString(), kb.editor.text.toString())
        // first() of config.recentlyUsedCharacters must be the character just used.
        assertEquals(character.text.toString(), kb.ime.config.recentlyUsedCharacters.first())
    }

    @Test
    fun aChosenStyleWritesTheLettersUntilItIsCleared() {
        val kb = KeyboardOnEditor()
        // Opens the style list; row 1 applies a style and row 0 clears it, as the second half of
        // the test shows.
        kb.click(kb.binding.ivFonts)
        kb.click(kb.row(kb.binding.fontStyleList, 1))
        // The panel is closed so that the letter keys take the taps of type().
        kb.click(kb.binding.fontStyleClose)
        kb.type("abc")
        // The letters arrive as the style's own characters, not as plain abc.
        assertEquals("\uD835\uDC1A\uD835\uDC1B\uD835\uDC1C", kb.editor.text.toString())
        kb.click(kb.binding.ivFonts)
        kb.click(kb.row(kb.binding.fontStyleList, 0))
        kb.type("abc")
        // After row 0 the earlier output stays and the new letters are plain.
        assertEquals("\uD835\uDC1A\uD835\uDC1B\uD835\uDC1Cabc", kb.editor.text.toString())
    }

    @Test
    fun aLockedStyleLeadsAUserWhoIsNotPremiumToThePaywall() {
        // Row 4 is a locked style. For a user who is not premium the pick is refused, unicodeFont
        // stays null, and the unlock dialog shows instead.
        val kb = KeyboardOnEditor()
        kb.click(kb.binding.ivFonts)
        kb.click(kb.row(kb.binding.fontStyleList, 4))
        assertNull(kb.ime.config.unicodeFont)
        assertEquals(View.VISIBLE, kb.binding.dialogUnlockFontStyles.root.visibility)
        kb.click(kb.binding.dialogUnlockFontStyles.flGetFeature)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The launcher starts only after asynchronous work, so settle polls until the shadow
        // application records a started activity.
        kb.settle { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals("com.valledex.fontskeyboard.ui.component.launch.LauncherActivity", intent.component!!.className)
        assertEquals(true, intent.getBooleanExtra("redirect_to_premium", false))
        // The entry point is stored in DataStore along with the redirect_to_premium extra.
        assertEquals("keyboard - font style", runBlocking { DataStoreManager.getStartPremiumInAppTracking() })
    }

    @Test
    fun copiedTextsAreListedAndTheNewestIsFree() {
        val kb = KeyboardOnEditor()
        val clipboard = kb.ime.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Two clips give the list two rows: row 0 is the newer clip and row 1 the older one, which
        // is locked.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "first"))
        clipboard.setPrimaryClip(ClipData.newPlainText("", "second"))
        // Lets the clipboard's change callbacks run before the panel opens.
        kb.idle()
        kb.click(kb.binding.ivClipboard)
        kb.click(kb.row(kb.binding.clipsList, 1))
        assertEquals(View.VISIBLE, kb.binding.dialogUnlockClipboard.root.visibility)
        kb.click(kb.binding.dialogUnlockClipboard.ivClose)
        // Once the dialog is closed, row 0 commits the newest clip, which needs no unlock.
        kb.click(kb.row(kb.binding.clipsList, 0))
        assertEquals("second", kb.editor.text.toString())
    }

    @Test
    fun theVoiceButtonOffersTheDevicesVoiceInputMethodsAndKeepsTheChoice() {
        // Set before KeyboardOnEditor is built, so the keyboard reads it when it starts.
        RuntimeEnvironment.getApplication().config.showKeyboardGuide = false
        val kb = KeyboardOnEditor()
        // The picker is a dialog and needs the window token that showWindow hands the keyboard's
        // window.
        kb.showWindow()
        val service = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply {
                packageName = "org.example.voice"
                name = "org.example.voice.VoiceInput"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.voice" }
            }
            nonLocalizedLabel = "Voice"
        }
        // The device's only enabled input method, with one subtype in mode voice.
        val voice = InputMethodInfo(service, false, null, listOf(InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeMode("voice").build()), 0, false)
        shadowOf(kb.ime.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(voice))
        kb.click(kb.binding.voiceInputButton)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Voice", picker.listView.adapter.getItem(0).toString())
        // Choosing item 0 must store that method's id in config.voiceInputMethod.
        picker.listView.performItemClick(null, 0, 0)
        assertEquals(voice.id, kb.ime.config.voiceInputMethod)
    }
}
