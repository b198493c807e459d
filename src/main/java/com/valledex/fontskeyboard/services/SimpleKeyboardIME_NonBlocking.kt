package com.valledex.fontskeyboard.services

import android.inputmethodservice.InputMethodService
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs

/**
 * Base IME with composing support.
 *
 * - Cached text in a StringBuilder mirroring the editor content.
 * - Cursor tracked by cursorStart/cursorEnd, composing region by compStart/compEnd.
 * - pendingOurUpdate guard so our internal updates are not re-processed by onUpdateSelection.
 * - Cursor and composing bounds are clamped to the cached text.
 */
open class SimpleKeyboardIME_NonBlocking : InputMethodService() {

    companion object {
        private const val TAG = "SimpleKeyboardIME_NonBlocking"
    }

    // coroutine scope
    private val parentJob = SupervisorJob()
    /**
     * SupervisorJob lets one failing child fail without cancelling the other launched jobs;
     * Main.immediate runs at once when already on the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Main.immediate + parentJob)

    // cached editor text mirror (single-threaded access on main thread mostly)
    protected var cachedText = StringBuilder()

    // cursor / selection
    @Volatile
    protected var selStart = 0
    @Volatile
    protected var selEnd = 0
    protected fun hasSelection() = selStart != selEnd

    // cursor fields
    protected var cursorStart = 0
    protected var cursorEnd = 0

    // composing region, -1 when there is none
    protected var compStart = -1
    protected var compEnd = -1

    private var lastCommitTime: Long = 0

    protected var isSpamKeyboard: Boolean = false

    // pendingOurUpdate guard
    private var pendingOurUpdate = false

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)

        // CURSOR_UPDATE_IMMEDIATE asks for one update now, and CURSOR_UPDATE_MONITOR for further
        // updates as the cursor changes.
        currentInputConnection?.requestCursorUpdates(
            InputConnection.CURSOR_UPDATE_IMMEDIATE or InputConnection.CURSOR_UPDATE_MONITOR
        )
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        super.onUpdateSelection(
            oldSelStart, oldSelEnd,
            newSelStart, newSelEnd,
            candidatesStart, candidatesEnd
        )

        // --- basic bookkeeping ---
        selStart = newSelStart
        selEnd = newSelEnd

        // While set, this callback's candidate bounds are ignored and the region computed locally
        // by the safe* call is kept; only the first callback after an edit is consumed this way.
        if (pendingOurUpdate) {
            pendingOurUpdate = false
            // our internal edit — continue so we still sync caches below
        } else {
            // external edit -> update composition coords
            compStart = candidatesStart
            compEnd = candidatesEnd
        }

        // local snapshot of connection (main thread)
        val ic = currentInputConnection ?: return

        // cursor update bookkeeping (small-diff filter)
        val cursorMoved = !(abs(newSelStart - cursorStart) <= 5 && abs(newSelEnd - cursorEnd) <= 5)
        // cursorMoved above compares against the previous cached cursor, so these assignments must
        // come after it. For example, cached 10 and new 14 counts as not moved, while 16 counts as
        // moved.
        cursorStart = newSelStart
        cursorEnd = newSelEnd

        // If cursor moved significantly, cache WILL be out-of-date — sync immediately.
        // If there is an active composition, also sync.
        if ((!lastKnownCursorFromUs && cursorMoved) || (compStart != -1 && compEnd != -1)) {
            // A full resync runs on a large move not caused by us, or whenever a composition is
            // active. If the editor returns null, the cache and cursor stay unchanged.
            val et = ic.getExtractedText(ExtractedTextRequest(), 0)
            if (et != null) {
                cachedText.clear()
                cachedText.append(et.text ?: "")
                cursorStart = et.selectionStart
                cursorEnd = et.selectionEnd
            }
        }

        // Reset guard
        lastKnownCursorFromUs = false
    }

    /**
     * Starts true, so the first selection update cannot trigger a resync by cursor movement alone.
     * It is set true by each safe* edit and cleared at the end of every onUpdateSelection.
     */
    private var lastKnownCursorFromUs: Boolean = true

    // --- Framework-contract variants ---
    /**
     * Wraps framework InputConnection.setComposingText(text, newCursorPosition).
     * This method:
     *  - guards updates with pendingOurUpdate
     *  - updates compStart/compEnd to cover the composing text
     *  - moves cursorStart/cursorEnd to the end of the composing text
     *  - applies change to cachedText (replaces current composing region or inserts)
     */
    protected fun safeSetComposingText(text: CharSequence, newCursorPosition: Int = 1) {
        try {
            // 1) Notify input connection
            currentInputConnection?.setComposingText(text, newCursorPosition)

            // 2) Guard: next onUpdateSelection is caused by us
            pendingOurUpdate = true
            lastKnownCursorFromUs = true

            // 3) Update cache/composition
            val s = text.toString()
            val cacheLen = cachedText.length

            // if there's an active composition, replace it; otherwise replace current selection/cursor
            if (compStart != -1 && compEnd != -1) {
                // Clamping keeps 0 <= start <= end <= length, so replace cannot throw. For
                // example, region 8..12 on a 10-char cache becomes 8..10.
                val start = compStart.coerceIn(0, cacheLen)
                val end = compEnd.coerceIn(start, cacheLen)
                cachedText.replace(start, end, s)

                // cursor goes immediately after the composing text
                val newCursor = start + s.length
                cursorStart = newCursor
                cursorEnd = newCursor
                compStart = start
                compEnd = start + s.length
            } else {
                val start = cursorStart.coerceIn(0, cacheLen)
                val end = cursorEnd.coerceIn(start, cacheLen)
                if (start != end) cachedText.replace(start, end, s) else cachedText.insert(start, s)

                // mark composition region for the inserted text
                compStart = start
                compEnd = start + s.length

                // For example, with the cursor at 4 and "ab" inserted, composing becomes 4..6 and
                // the cursor 6.
                val newCursor = compEnd
                cursorStart = newCursor
                cursorEnd = newCursor
            }

            // No finishComposingText here since we are holding composition
        } catch (_: Throwable) {
        }
    }

    /**
     * Wraps framework InputConnection.finishComposingText().
     * - calls IC.finishComposingText()
     * - guarded by pendingOurUpdate
     * - clears compStart/compEnd, keeping the cached text as-is
     */
    protected fun safeFinishComposingText() {
        // With no composition there is nothing to finish: the connection is not called and the
        // guard is not set.
        if (compStart == -1 && compEnd == -1) return
        try {
            currentInputConnection?.finishComposingText()

            pendingOurUpdate = true
            lastKnownCursorFromUs = true

            // Just mark composition cleared. Keep the current cachedText as-is.
            compStart = -1
            compEnd = -1

            // cursor remains where it was (do not mutate).
        } catch (_: Throwable) {
        }
    }

    /**
     * Wraps framework InputConnection.setComposingRegion(start, end).
     * - Maps to IC.setComposingRegion(start, end)
     * - Sets pendingOurUpdate guard
     * - Updates compStart/compEnd
     * - Does NOT change the committed cache content
     */
    protected fun safeSetComposingRegion(start: Int, end: Int) {
        try {
            // 1) Notify input connection
            currentInputConnection?.setComposingRegion(start, end)

            // 2) Guard + update composition coords in cache terms
            pendingOurUpdate = true
            lastKnownCursorFromUs = true

            val cacheLen = cachedText.length
            // Only the cached bounds are clamped; the connection receives start and end unchanged.
            val s = start.coerceIn(0, cacheLen)
            val e = end.coerceIn(s, cacheLen)

            compStart = s
            compEnd = e

            // composing region is defined but cursor position unchanged
            // so we do not touch cursorStart/cursorEnd here
        } catch (_: Throwable) {
        }
    }

    // ---------- safe commit ----------
    protected fun safeCommit(text: CharSequence, newCursorPosition: Int = 1) {
        try {
            currentInputConnection?.commitText(text, newCursorPosition)

            // mark this update so the next onUpdateSelection is treated as ours
            pendingOurUpdate = true
            lastKnownCursorFromUs = true

            // update cache synchronously (best-effort)
            val s = text.toString()
            val cacheLen = cachedText.length

            // if there is an active composing region replace it
            val replaceStart = if (compStart != -1) compStart else cursorStart
            val replaceEnd = if (compEnd != -1) compEnd else cursorEnd
            val safeStart = replaceStart.coerceIn(0, cacheLen)
            val safeEnd = replaceEnd.coerceIn(safeStart, cacheLen)
            cachedText.replace(safeStart, safeEnd, s)

            // cursor is placed at END of inserted text
            val newCursor = safeStart + s.length
            cursorStart = newCursor
            cursorEnd = newCursor

            // finish composition in model
            compStart = -1
            compEnd = -1

            //keyboard spam protection
            isSpamKeyboard = System.currentTimeMillis() - lastCommitTime < 100

            lastCommitTime = System.currentTimeMillis()
        } catch (_: Throwable) {
        }
    }

    // ---------- safe sendKeyEvent pair (DOWN + UP) ----------
    protected fun safeSendKey(code: Int) {
        try {
            currentInputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        } catch (_: Throwable) {}
        // The UP event is in its own try, so it is still sent when sending DOWN throws.
        try {
            currentInputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        } catch (_: Throwable) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // The children are cancelled only after the service's own teardown has run.
        parentJob.cancel()
        scope.cancel()
    }

    // initial cache priming: wrapped in try/catch to be safe when Extracted Text fails
    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)

        scope.launch {
            val ic = currentInputConnection
            // The editor is read on IO, outside this scope, so that the wait for it can be cut;
            // the cache itself is only touched here on Main.
            // After 250 ms the result is null and the else branch leaves an empty cache with the
            // cursor at 0.
            val read = CoroutineScope(Dispatchers.IO).async {
                ic?.getExtractedText(
                    ExtractedTextRequest(),
                    0
                )
            }
            val et = withTimeoutOrNull(250) { read.await() }
            try {
                if (et != null) {
                    cachedText.clear()
                    cachedText.append(et.text ?: "")
                    cursorStart = et.selectionStart
                    cursorEnd = et.selectionEnd
                } else {
                    // fallback: keep cache empty but non-null for safety
                    cachedText.clear()
                    cursorStart = 0
                    cursorEnd = 0
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    // back key is consumed while the keyboard is shown and hides it on release
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first DOWN of a press is consumed; repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0 && isInputViewShown) {
            Log.i(TAG, "onKeyDown: ")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The hide happens on release, whether or not the DOWN was consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isInputViewShown) {
            scope.launch(Dispatchers.IO) {
                try {
                    Log.i(TAG, "onKeyUp: ")
                    requestHideSelf(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
