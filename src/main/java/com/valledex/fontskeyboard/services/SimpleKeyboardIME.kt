/*
 * Runs the keyboard as an input method. onCreateInputView inflates the keyboard layout, makes this
 * service the MyKeyboardView's action listener and wires the toolbar buttons. onStartInput records
 * the editor's input class and enter action and rebuilds the keyboard through onLanguageChanged,
 * and onStartInputView then reapplies the Config theme and the shift state. Key callbacks arrive
 * at onPress, which plays the key sound and the press effect, and at onKey, which types, switches
 * pages or feeds the composing buffer used for Vietnamese Telex and Japanese. The themeImages key
 * ties asynchronous image loads to the theme that started them.
 */
package com.valledex.fontskeyboard.services

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.constant.DOT_ZIP
import com.valledex.fontskeyboard.constant.INPUT_METHOD_SUBTYPE_VOICE
import com.valledex.fontskeyboard.constant.LANGUAGE_ARABIC
import com.valledex.fontskeyboard.constant.LANGUAGE_BELARUSIAN_CYRL
import com.valledex.fontskeyboard.constant.LANGUAGE_BELARUSIAN_LATN
import com.valledex.fontskeyboard.constant.LANGUAGE_BENGALI
import com.valledex.fontskeyboard.constant.LANGUAGE_BULGARIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_CENTRAL_KURDISH
import com.valledex.fontskeyboard.constant.LANGUAGE_CHUVASH
import com.valledex.fontskeyboard.constant.LANGUAGE_DANISH
import com.valledex.fontskeyboard.constant.LANGUAGE_ENGLISH_DVORAK
import com.valledex.fontskeyboard.constant.LANGUAGE_ENGLISH_QWERTZ
import com.valledex.fontskeyboard.constant.LANGUAGE_ESPERANTO
import com.valledex.fontskeyboard.constant.LANGUAGE_FRENCH_AZERTY
import com.valledex.fontskeyboard.constant.LANGUAGE_FRENCH_BEPO
import com.valledex.fontskeyboard.constant.LANGUAGE_GERMAN
import com.valledex.fontskeyboard.constant.LANGUAGE_GREEK
import com.valledex.fontskeyboard.constant.LANGUAGE_HEBREW
import com.valledex.fontskeyboard.constant.LANGUAGE_JAPANESE_QWERTY
import com.valledex.fontskeyboard.constant.LANGUAGE_LITHUANIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_NORWEGIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_POLISH
import com.valledex.fontskeyboard.constant.LANGUAGE_PORTUGUESE
import com.valledex.fontskeyboard.constant.LANGUAGE_ROMANIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_RUSSIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_SLOVENIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_SPANISH
import com.valledex.fontskeyboard.constant.LANGUAGE_SWEDISH
import com.valledex.fontskeyboard.constant.LANGUAGE_TURKISH_Q
import com.valledex.fontskeyboard.constant.LANGUAGE_UKRAINIAN
import com.valledex.fontskeyboard.constant.LANGUAGE_VIETNAMESE_TELEX
import com.valledex.fontskeyboard.constant.LANGUAGE_VN_TELEX
import com.valledex.fontskeyboard.constant.QWERTY_ORDER
import com.valledex.fontskeyboard.constant.REDIRECT_TO_PREMIUM
import com.valledex.fontskeyboard.databinding.KeyboardViewKeyboardBinding
import com.valledex.fontskeyboard.ui.keyboard.extensions.beGone
import com.valledex.fontskeyboard.ui.keyboard.extensions.beVisible
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.helpers.ClipsHelper
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_DELETE
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_EMOJI
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_ENTER
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_MODE_CHANGE
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_SHIFT
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.SHIFT_LOCKED
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.SHIFT_OFF
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.SHIFT_ON_ONE_CHAR
import com.valledex.fontskeyboard.ui.keyboard.helpers.UnicodeHelper
import com.valledex.fontskeyboard.ui.keyboard.helpers.parseRawJsonSpecsFile
import com.valledex.fontskeyboard.ui.keyboard.interfaces.OnKeyboardActionListener
import com.valledex.fontskeyboard.ui.keyboard.japanese.KanjiConverter
import com.valledex.fontskeyboard.ui.keyboard.japanese.RomajiConverter
import com.valledex.fontskeyboard.ui.keyboard.models.Clip
import com.valledex.fontskeyboard.ui.keyboard.views.MyKeyboardView
import com.valledex.fontskeyboard.ui.keyboard.views.setCachedClipData
import com.valledex.fontskeyboard.ui.keyboard.views.showGuide
import com.valledex.fontskeyboard.utils.fileListener
import com.valledex.fontskeyboard.utils.getRealUrl
import com.valledex.fontskeyboard.utils.playOverlayEffectNoAlpha
import com.valledex.fontskeyboard.utils.playOverlayEffectType1
import com.valledex.fontskeyboard.utils.unzipToCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The keyboard: an input method whose view (keyboard_view_keyboard) holds a MyKeyboardView. Keys
 * type through the base class' safe* calls; the theme, key sound and key-press effect come from
 * Config at each start of input.
 */
class SimpleKeyboardIME : SimpleKeyboardIME_NonBlocking(), OnKeyboardActionListener {
    /**
     * Set in onCreateInputView and null until then, so every use goes through ?.
     */
    var keyboardView: MyKeyboardView? = null
    /**
     * Read from Config in onStartInput and passed to every MyKeyboard that keyboardOf builds.
     */
    var showNumbersRow = false
    /**
     * Taken from Config in onLanguageChanged; it picks the letters and symbols layouts and decides
     * whether letters compose.
     */
    var keyboardLanguage = 0
    /**
     * Filled by updateCachedCursorCapsMode; updateShiftKeyState treats null as zero, meaning no
     * capital.
     */
    var cachedCursorCapsMode: Int? = null

    // The key sound (RemoteSoundLoader fills these) and the media volume it is scaled by.
    var soundPool: android.media.SoundPool? = null
    /**
     * soundLoaded is cleared before a new sound loads, so onPress does not play while the pool is
     * being replaced.
     */
    var soundId = 0
    var soundLoaded = false
    lateinit var audioMgr: AudioManager
    /**
     * Fraction of the maximum media volume, set by onMediaVolumeChanged; onPress multiplies it by
     * soundVolume, for example 0.6 × 0.5 = 0.3.
     */
    private var mediaVolume = 1f
    private var soundEnabled = true
    private var soundVolume = 0.5f
    /**
     * Path of the loaded sound; applyTheme compares Config against it so the same sound is not
     * reloaded at each start of input.
     */
    private var soundPath = ""

    private var binding: KeyboardViewKeyboardBinding? = null
    private var keyboard: MyKeyboard? = null
    /**
     * One of the KEYBOARD_ constants; it decides what shift and the mode key do and whether
     * letters may compose.
     */
    private var keyboardMode = KEYBOARD_LETTERS
    /**
     * The editor's input class, masked from inputType in onStartInput; createNewKeyboard chooses
     * numbers, phone or letters from it.
     */
    private var inputTypeClass = InputType.TYPE_CLASS_TEXT
    private var enterKeyType = EditorInfo.IME_ACTION_NONE
    /**
     * Time of the last shift press; onKey sets it to 0 for any other key, so only two consecutive
     * shift presses can lock capitals.
     */
    private var lastShiftPressTS = 0L
    /**
     * Built from the bitmap at effectPath; while it is null, onPress shows no overlay.
     */
    private var effect: Drawable? = null
    private var effectPath = ""
    /**
     * The theme's image and font sources joined by newlines; applyTheme reloads images only when
     * this changes.
     */
    private var themeImages = ""
    private var volumeObserver: VolumeObserver? = null

    // The word being composed: Telex letters (their rules in extension.json), or Japanese romaji shown as kana.
    private val composing = StringBuilder()
    /**
     * Created on first use; onLanguageChanged loads its dictionary on the IO dispatcher when
     * Japanese is chosen.
     */
    private val kanjiConverter by lazy { KanjiConverter(this) }
    /**
     * Posted to the keyboard view and run from its queue; it reads keyboardView when it runs, not
     * when it is posted.
     */
    private val guide = Runnable { keyboardView?.let { view -> scope.launch { view.showGuide() } } }
    /**
     * Set in onCreate, so clipListener and onDestroy depend on onCreate having run.
     */
    private lateinit var clipboardManager: ClipboardManager

    // A copied text goes to the clipboard history and shows in the toolbar.
    private val clipListener = ClipboardManager.OnPrimaryClipChangedListener {
        // Text of the first clip item, or null when there is no clip or it has no items;
        // coerceToText also turns URI and intent items into text.
        val text = clipboardManager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
        // Read once, so the coroutine works on the view that existed when the clip changed.
        val view = keyboardView
        scope.launch {
            // With an input view, the clip is cached and shown in the toolbar; without one, it
            // goes straight into the history through ClipsHelper, and a null text is dropped.
            if (view != null) {
                view.setCachedClipData(text)
                view.showClipboardValue(text)
            } else if (text != null) {
                ClipsHelper(this@SimpleKeyboardIME).insertClip(Clip(null, text))
            }
        }
    }

    companion object {
        private const val KEYBOARD_LETTERS = 0
        private const val KEYBOARD_SYMBOLS = 1
        private const val KEYBOARD_SYMBOLS_SHIFT = 2
        private const val KEYBOARD_NUMBERS = 3
        private const val KEYBOARD_PHONE = 4

        // Two shift presses closer than this lock the capitals.
        private const val SHIFT_PERIOD = 500L
    }

    override fun onCreate() {
        super.onCreate()
        audioMgr = getSystemService(AUDIO_SERVICE) as AudioManager
        try {
            // The starting media volume and its maximum go to InitialVolumeUpdate; if reading them
            // or that call throws, DefaultVolumeUpdate runs instead.
            InitialVolumeUpdate(this, audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC), audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).run()
        } catch (e: Exception) {
            DefaultVolumeUpdate(this).run()
        }
        // Observes Settings.System and its descendants (the true argument) on the main looper;
        // onDestroy unregisters it.
        volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper())).also {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, it)
        }
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Registered for the whole life of the service, not just while the view is shown, and
        // removed in onDestroy.
        clipboardManager.addPrimaryClipChangedListener(clipListener)
    }

    override fun onDestroy() {
        volumeObserver?.let { contentResolver.unregisterContentObserver(it) }
        clipboardManager.removePrimaryClipChangedListener(clipListener)
        soundPool?.release()
        soundPool = null
        super.onDestroy()
    }

    override fun onCreateInputView(): View {
        // The themed wrapper makes the inflated views resolve their attributes from the MyKeyboard
        // style.
        val inflater = LayoutInflater.from(ContextThemeWrapper(this, R.style.MyKeyboard))
        val binding = KeyboardViewKeyboardBinding.inflate(inflater)
        this.binding = binding
        keyboardView = binding.keyboardView.apply {
            // The view gets back the binding and this service as its listener; key callbacks reach
            // this class through mOnKeyboardActionListener.
            keyboardViewBinding = binding
            mOnKeyboardActionListener = this@SimpleKeyboardIME
        }
        binding.ivHome.setOnClickListener { openApp() }
        binding.ivHideKeyboard.setOnClickListener { hideSelfAndDisableActionImage() }
        binding.voiceInputButton.setOnClickListener { startVoiceInput() }
        // Both unlock dialogs close the overlay first, then launch the paywall redirect in scope.
        binding.dialogUnlockFontStyles.flGetFeature.setOnClickListener {
            binding.keyboardView.closeUnlock()
            scope.launch { unlockFontStyleRedirect(premiumIntent()) }
        }
        binding.dialogUnlockClipboard.flGetFeature.setOnClickListener {
            binding.keyboardView.closeUnlock()
            scope.launch { unlockClipboardRedirect(premiumIntent()) }
        }
        // A new view has no images yet, so clearing the key forces applyTheme to load every image
        // again.
        themeImages = ""
        return binding.root
    }

    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        // A null EditorInfo returns after super, keeping the previous input class, enter type and
        // keyboard.
        val info = attribute ?: return
        // For example, a phone field's inputType masks to TYPE_CLASS_PHONE, and createNewKeyboard
        // then builds keys_phone.
        inputTypeClass = info.inputType and InputType.TYPE_MASK_CLASS
        enterKeyType = info.imeOptions and EditorInfo.IME_MASK_ACTION
        // When the editor sets IME_FLAG_NO_ENTER_ACTION, enter sends a key event even if an action
        // is set.
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) enterKeyType = EditorInfo.IME_ACTION_NONE
        showNumbersRow = config.showNumbersRow
        // Runs even when the language is unchanged, because the keyboard must be rebuilt for the
        // new input class and enter type.
        onLanguageChanged()
        syncKeyboardViewState()
    }

    override fun onLanguageChanged() {
        // Commits any open composing word before the layout and composing rules change.
        finishComposing()
        keyboardLanguage = config.keyboardLanguage
        // The dictionary loads off the main thread, and the rest of the coroutine resumes in
        // scope.
        if (keyboardLanguage == LANGUAGE_JAPANESE_QWERTY) scope.launch {
            withContext(Dispatchers.IO) { kanjiConverter.loadDictionary() }
            // What was typed while the dictionary loaded gets its candidates now.
            if (composing.isNotEmpty()) showComposingKana()
        }
        keyboard = createNewKeyboard()
        keyboardView?.setKeyboard(keyboard!!)
        updateShiftKeyState()
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        val config = config
        syncKeyboardOnStartInput(config.keyTextBias)
        keyboardView?.closePanels()
        // Builds a keyboard if none exists yet, for example when onStartInput returned early.
        keyboardView?.setKeyboard(keyboard ?: createNewKeyboard().also { keyboard = it })
        applyTheme()
        updateShiftKeyState()
        // The guide over the keyboard, once its window is there.
        if (config.showKeyboardGuide) keyboardView?.run {
            // Removing any pending guide first keeps repeated starts from queuing it twice.
            removeCallbacks(guide)
            post(guide)
        }
    }

    override fun onUpdateSelection(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        updateShiftKeyState()
    }

    private fun createNewKeyboard(): MyKeyboard {
        val xml = when (inputTypeClass) {
            // Number and date fields share the numbers layout; each branch also sets keyboardMode,
            // so the mode matches the keyboard that is built.
            InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_DATETIME -> {
                keyboardMode = KEYBOARD_NUMBERS
                R.xml.keys_numbers
            }

            InputType.TYPE_CLASS_PHONE -> {
                keyboardMode = KEYBOARD_PHONE
                R.xml.keys_phone
            }

            else -> {
                keyboardMode = KEYBOARD_LETTERS
                getKeyboardLayoutXML()
            }
        }
        return keyboardOf(xml)
    }

    /**
     * Every keyboard gets the current enter type, the numbers row and Config's height percentage,
     * so page switches keep them.
     */
    private fun keyboardOf(xml: Int) = MyKeyboard(this, xml, enterKeyType, showNumbersRow, config.keyboardHeightPercentage)

    /** The letters of [keyboardLanguage]; Vietnamese Telex types on the QWERTY layout. */
    private fun getKeyboardLayoutXML() = when (keyboardLanguage) {
        LANGUAGE_RUSSIAN -> R.xml.keys_letters_russian
        LANGUAGE_FRENCH_AZERTY -> R.xml.keys_letters_french_azerty
        LANGUAGE_ENGLISH_QWERTZ -> R.xml.keys_letters_english_qwertz
        LANGUAGE_SPANISH -> R.xml.keys_letters_spanish_qwerty
        LANGUAGE_GERMAN -> R.xml.keys_letters_german
        LANGUAGE_ENGLISH_DVORAK -> R.xml.keys_letters_english_dvorak
        LANGUAGE_ROMANIAN -> R.xml.keys_letters_romanian
        LANGUAGE_SLOVENIAN -> R.xml.keys_letters_slovenian
        LANGUAGE_BULGARIAN -> R.xml.keys_letters_bulgarian
        LANGUAGE_TURKISH_Q -> R.xml.keys_letters_turkish_q
        LANGUAGE_LITHUANIAN -> R.xml.keys_letters_lithuanian
        LANGUAGE_BENGALI -> R.xml.keys_letters_bengali
        LANGUAGE_GREEK -> R.xml.keys_letters_greek
        LANGUAGE_NORWEGIAN -> R.xml.keys_letters_norwegian
        LANGUAGE_SWEDISH -> R.xml.keys_letters_swedish
        LANGUAGE_DANISH -> R.xml.keys_letters_danish
        LANGUAGE_FRENCH_BEPO -> R.xml.keys_letters_french_bepo
        LANGUAGE_POLISH -> R.xml.keys_letters_polish
        LANGUAGE_UKRAINIAN -> R.xml.keys_letters_ukrainian
        LANGUAGE_CHUVASH -> R.xml.keys_letters_chuvash
        LANGUAGE_ESPERANTO -> R.xml.keys_letters_esperanto
        LANGUAGE_HEBREW -> R.xml.keys_letters_hebrew
        LANGUAGE_ARABIC -> R.xml.keys_letters_arabic
        LANGUAGE_CENTRAL_KURDISH -> R.xml.keys_letters_central_kurdish
        LANGUAGE_BELARUSIAN_CYRL -> R.xml.keys_letters_belarusian_cyrl
        LANGUAGE_BELARUSIAN_LATN -> R.xml.keys_letters_belarusian_latn
        LANGUAGE_PORTUGUESE -> R.xml.keys_letters_portuguese
        LANGUAGE_JAPANESE_QWERTY -> R.xml.keys_letters_japanese
        else -> R.xml.keys_letters_english_qwerty
    }

    /** The Arabic-script layouts have their own symbols, with Arabic digits and punctuation. */
    private fun symbolsXml() = when (keyboardLanguage) {
        LANGUAGE_ARABIC, LANGUAGE_CENTRAL_KURDISH -> R.xml.keys_symbols_alt
        else -> R.xml.keys_symbols
    }

    /**
     * Each page switch builds a fresh MyKeyboard and gives that same object to the view.
     */
    private fun setKeyboardMode(mode: Int, xml: Int) {
        keyboardMode = mode
        keyboard = keyboardOf(xml)
        keyboardView?.setKeyboard(keyboard!!)
    }

    override fun onPress(key: MyKeyboard.Key) {
        // Nothing plays until the sound is loaded; the volume is soundVolume scaled by the media
        // volume, for example 0.5 at 8 of 16 steps gives 0.25.
        if (soundEnabled && soundLoaded) playKeySound(soundPool, soundId, soundVolume * mediaVolume)
        val effect = effect ?: return
        val binding = binding ?: return
        val view = binding.keyboardView
        // Key centre in the coordinates of the view's parent: view offset + padding + key position
        // + half the key size, for example 0 + 8 + 100 + 60/2 = 138.
        val centerX = view.left + view.paddingLeft + key.x + key.width / 2f
        val centerY = view.top + view.paddingTop + key.y + key.height / 2f
        // Effect paths that contain AnimType1's name use the Type1 overlay at 1.5 key heights; all
        // others use the no-alpha overlay at twice the key height.
        if (effectPath.contains(AnimType.AnimType1.animName)) {
            binding.keyboardHolder.playOverlayEffectType1(isSpamKeyboard, effect, centerX, centerY, key.height * 1.5f)
        } else {
            binding.keyboardHolder.playOverlayEffectNoAlpha(isSpamKeyboard, effect, centerX, centerY, key.height * 2)
        }
    }

    override fun onKey(code: Int) {
        // Without an input connection the key is ignored, and the shift state is not updated.
        val ic = currentInputConnection ?: return
        val keyboard = keyboard ?: return
        if (code != KEYCODE_SHIFT) lastShiftPressTS = 0
        // Only a letter code point typed on the letters page, with no Unicode font, in Telex or
        // Japanese composes; for example 'a' composes in Telex, while '1' commits the open word
        // first.
        val composes = keyboardMode == KEYBOARD_LETTERS && config.unicodeFont == null && code > 0 && Character.isLetter(code) &&
            (keyboardLanguage == LANGUAGE_VIETNAMESE_TELEX || keyboardLanguage == LANGUAGE_JAPANESE_QWERTY)
        // Shift and delete leave the word open, since deleteBeforeCursor edits the composing
        // buffer.
        if (!composes && code != KEYCODE_SHIFT && code != KEYCODE_DELETE) finishComposing()
        when (code) {
            KEYCODE_DELETE -> deleteBeforeCursor(ic)
            KEYCODE_SHIFT -> onShift(keyboard)
            KEYCODE_ENTER -> {
                val action = currentInputEditorInfo?.imeOptions?.and(EditorInfo.IME_MASK_ACTION) ?: EditorInfo.IME_ACTION_NONE
                // The editor's action runs only when enter carries one and it is specified;
                // otherwise a KEYCODE_ENTER key event is sent.
                if (enterKeyType != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ic.performEditorAction(action)
                } else {
                    safeSendKey(KeyEvent.KEYCODE_ENTER)
                }
            }

            // From letters, the mode key opens symbols; from any other page, including numbers and
            // phone, it returns to letters.
            KEYCODE_MODE_CHANGE -> if (keyboardMode == KEYBOARD_LETTERS) {
                setKeyboardMode(KEYBOARD_SYMBOLS, symbolsXml())
            } else {
                setKeyboardMode(KEYBOARD_LETTERS, getKeyboardLayoutXML())
            }

            KEYCODE_EMOJI -> keyboardView?.openEmojiPalette()

            else -> {
                // toChars gives two chars for a code point above U+FFFF, so such a key is
                // committed whole.
                var text = String(Character.toChars(code))
                // Uppercased for both the one-character and the locked shift states.
                if (keyboardMode == KEYBOARD_LETTERS && keyboard.mShiftState != SHIFT_OFF) text = text.uppercase()
                // The Unicode font mapping runs after casing, so it receives the capital letter.
                config.unicodeFont?.let { text = UnicodeHelper().mapToUnicode(text, it).toString() }
                if (composes) compose(text) else safeCommit(text)
            }
        }
        // Skipped for shift, because auto-capitals would overwrite the state that onShift just
        // set.
        if (code != KEYCODE_SHIFT) updateShiftKeyState()
    }

    override fun onText(text: String) {
        // The open word is committed first, so the text lands after it.
        finishComposing()
        safeCommit(text)
    }

    /** Telex: the rule for the typed letter after the nearest letter it applies to ("viêt" + "j" → "việt"). Japanese: kana and kanji candidates. */
    private fun compose(letter: String) {
        // When compStart is -1, the buffer is cleared before this letter, so leftover letters are
        // not reused.
        if (compStart == -1) composing.clear()
        if (keyboardLanguage == LANGUAGE_VIETNAMESE_TELEX) {
            val rules = parseRawJsonSpecsFile(this, LANGUAGE_VN_TELEX)
            // Ends run from the buffer's length down to 1, and at each end a two-letter span is
            // tried before a one-letter span; with buffer "ab" and letter "x" the keys are "abx",
            // "bx", then "ax", and the first key found in rules wins.
            val rule = (composing.length downTo 1).firstNotNullOfOrNull { end ->
                (2 downTo 1).filter { it <= end }.firstNotNullOfOrNull { n -> rules[composing.substring(end - n, end) + letter]?.let { Triple(end - n, end, it) } }
            }
            // A match replaces its span with the rule's value and the typed letter is not
            // appended; with no match, the letter is added.
            if (rule == null) composing.append(letter) else composing.replace(rule.first, rule.second, rule.third)
            safeSetComposingText(composing)
        } else {
            composing.append(letter)
            showComposingKana()
        }
    }

    private fun showComposingKana() {
        // The buffer stays romaji; only the editor and the converter see kana.
        val kana = RomajiConverter.toHiragana(composing.toString())
        safeSetComposingText(kana)
        val holder = binding?.suggestionsItemsHolder ?: return
        holder.removeAllViews()
        kanjiConverter.convert(kana).forEach { candidate ->
            holder.addView(TextView(holder.context).apply {
                text = candidate
                textSize = 18f
                setPadding(24, 0, 24, 0)
                setOnClickListener {
                    // Tapping a candidate empties the buffer, commits the candidate and hides the
                    // bar.
                    composing.clear()
                    safeCommit(candidate)
                    showCandidates(false)
                }
            })
        }
        // The bar is shown only when the converter gave at least one candidate.
        showCandidates(holder.childCount > 0)
    }

    private fun showCandidates(show: Boolean) {
        binding?.textSuggestionsHolder?.let { if (show) it.beVisible() else it.beGone() }
    }

    private fun finishComposing() {
        // With an empty buffer the editor is not called, so only a word that exists is finished.
        if (composing.isEmpty()) return
        composing.clear()
        safeFinishComposingText()
        showCandidates(false)
    }

    override fun onActionUp() = Unit

    override fun isLoadResource(isLoading: Boolean) {
        if (isLoading) binding?.pbLoading?.beVisible() else hideLoading()
    }

    fun hideLoading() {
        binding?.pbLoading?.beGone()
    }

    fun onMediaVolumeChanged(current: Int, max: Int) {
        // For example, 10 of 15 gives about 0.67; a maximum of 0 gives 0, which mutes key sounds
        // instead of dividing by zero.
        mediaVolume = if (max > 0) current.toFloat() / max else 0f
    }

    /** Shift: one capital, a second press within SHIFT_PERIOD locks capitals, a press then unlocks. In symbols: the other page. */
    private fun onShift(keyboard: MyKeyboard) {
        when (keyboardMode) {
            KEYBOARD_LETTERS -> {
                val now = System.currentTimeMillis()
                val state = when {
                    // A locked shift always unlocks, because that case comes before the timing
                    // check; presses at 0 ms and 300 ms give one capital and then a lock, and a
                    // press at 1000 ms turns it off.
                    keyboard.mShiftState == SHIFT_LOCKED -> SHIFT_OFF
                    now - lastShiftPressTS < SHIFT_PERIOD -> SHIFT_LOCKED
                    keyboard.mShiftState == SHIFT_ON_ONE_CHAR -> SHIFT_OFF
                    else -> SHIFT_ON_ONE_CHAR
                }
                lastShiftPressTS = now
                keyboardView?.setShifted(state)
            }

            // On the symbol pages, shift flips between the two pages; the numbers and phone pages
            // ignore it.
            KEYBOARD_SYMBOLS -> setKeyboardMode(KEYBOARD_SYMBOLS_SHIFT, R.xml.keys_symbols_shift)
            KEYBOARD_SYMBOLS_SHIFT -> setKeyboardMode(KEYBOARD_SYMBOLS, symbolsXml())
        }
    }

    /** A selection is deleted whole; else the code point before the cursor. */
    private fun deleteBeforeCursor(ic: InputConnection) {
        // An open composing word loses its last letter instead of the editor's text.
        if (composing.isNotEmpty() && compStart != -1) {
            composing.setLength(composing.length - 1)
            when {
                // When the last letter goes, an empty commit clears the composing text and the
                // candidates are hidden.
                composing.isEmpty() -> safeCommit("").also { showCandidates(false) }
                keyboardLanguage == LANGUAGE_JAPANESE_QWERTY -> showComposingKana()
                else -> safeSetComposingText(composing)
            }
            return
        }
        // A selection is removed by one empty commit.
        if (!ic.getSelectedText(0).isNullOrEmpty()) {
            safeCommit("")
            return
        }
        // Two chars are read so that a surrogate pair is seen whole.
        val before = ic.getTextBeforeCursor(2, 0)
        if (before.isNullOrEmpty()) {
            // With nothing before the cursor, a DEL key event lets the editor decide what to do.
            safeSendKey(KeyEvent.KEYCODE_DEL)
            return
        }
        // For example, "a😀" ends in a high and a low surrogate, so 2 chars are deleted; "ab"
        // deletes 1.
        val count = if (before.length == 2 && Character.isSurrogatePair(before[0], before[1])) 2 else 1
        ic.deleteSurroundingText(count, 0)
        // The cached text follows the deletion; end is clamped into cachedText and start kept at 0
        // or above, so a stale cursor cannot index outside it, and then the cursor collapses to
        // start.
        val end = cursorStart.coerceIn(0, cachedText.length)
        val start = (end - count).coerceAtLeast(0)
        cachedText.delete(start, end)
        cursorStart = start
        cursorEnd = start
    }

    /** Capitals at a sentence's start, where the editor asks for them and Config allows them. */
    private fun updateShiftKeyState() {
        val keyboard = keyboard ?: return
        // Other pages and a locked shift keep their state.
        if (keyboardMode != KEYBOARD_LETTERS || keyboard.mShiftState == SHIFT_LOCKED) return
        currentInputEditorInfo?.let { updateCachedCursorCapsMode(it) }
        // A null or zero caps mode, or sentence capitalisation turned off in Config, gives
        // lowercase.
        val caps = (cachedCursorCapsMode ?: 0) != 0 && config.enableSentencesCapitalization
        keyboardView?.setShifted(if (caps) SHIFT_ON_ONE_CHAR else SHIFT_OFF)
    }

    /** The paywall, through the launcher (it reads redirect_to_premium). */
    private fun premiumIntent() = Intent().setClassName(this, "com.valledex.fontskeyboard.ui.component.launch.LauncherActivity")
        .putExtra(REDIRECT_TO_PREMIUM, true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The voice input method that Config names, else a picker of the voice input methods on the device. */
    private fun startVoiceInput() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Keeps the enabled input methods that have at least one subtype in voice mode.
        val voices = imm.enabledInputMethodList.filter { info -> (0 until info.subtypeCount).any { info.getSubtypeAt(it).mode == INPUT_METHOD_SUBTYPE_VOICE } }
        // The method saved in Config is switched to without a dialog.
        voices.firstOrNull { it.id == config.voiceInputMethod }?.let {
            switchInputMethod(it.id)
            return
        }
        // The picker needs the keyboard window's token; without an input view nothing happens.
        val token = binding?.root?.windowToken ?: return
        val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.MyKeyboard_Alert))
            .setTitle(R.string.voice_typing_method)
            .setItems(voices.map { it.loadLabel(packageManager) }.toTypedArray()) { _, which ->
                config.voiceInputMethod = voices[which].id
                // The pick was saved to Config just before, so the next tap skips this dialog.
                switchInputMethod(voices[which].id)
            }
            .create()
        // A service has no activity window, so the dialog is attached to the keyboard window's
        // token as an attached dialog.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            this.token = token
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        }
        dialog.show()
    }

    private fun openApp() {
        // Nothing opens when the package has no launch intent; NEW_TASK is required to start an
        // activity from a service.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** The theme of Config: colours at once, the images (when they changed), the font, the sound and the effect. */
    private fun applyTheme() {
        val binding = binding ?: return
        val view = binding.keyboardView
        val config = config
        view.setupTheme(config)
        // A colour that Color.parseColor rejects falls back to white.
        binding.keyboardHolder.setBackgroundColor(runCatching { Color.parseColor(config.backgroundColor) }.getOrDefault(Color.WHITE))
        if (config.showSetting) binding.ivHome.beVisible() else binding.ivHome.beGone()
        if (config.showActionImage) binding.ivHideKeyboard.beVisible() else binding.ivHideKeyboard.beGone()
        // When the header colour does not parse, the icons keep their current tint.
        runCatching { Color.parseColor(config.headerIconColor) }.getOrNull()?.let { color ->
            listOf(binding.ivHome, binding.keyboardLanguages, binding.pinnedSpecialCharacters, binding.ivClipboard, binding.ivFonts, binding.voiceInputButton, binding.ivHideKeyboard)
                .forEach { it.setColorFilter(color) }
        }
        // Brightness 0.5 shows the background as it is; 0 darkens it to black, 1 lightens it to white.
        val brightness = ((config.backgroundBrightness ?: 0.5f) - 0.5f) * 2 * 255
        // The matrix leaves every channel unchanged and adds brightness to red, green and blue;
        // for example, 0.75 gives 0.25 × 2 × 255 = 127.5.
        binding.ivBackground.colorFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, brightness, 0f, 1f, 0f, 0f, brightness, 0f, 0f, 1f, 0f, brightness, 0f, 0f, 0f, 1f, 0f)))
        soundEnabled = config.enableSound
        soundVolume = config.soundVolume
        // The sound reloads only when sound is enabled and the path is non-empty and differs from
        // the loaded one.
        if (soundEnabled && config.soundPath.isNotEmpty() && config.soundPath != soundPath) {
            soundPath = config.soundPath
            // Marked unloaded before the release, so onPress skips the pool until the new sound is
            // marked loaded.
            soundLoaded = false
            soundPool?.release()
            soundPool = null
            RemoteSoundLoader(this, soundPath).run()
        }
        if (config.effectPath != effectPath) {
            effectPath = config.effectPath
            // Cleared first, so the old effect stops at once and none plays until the new bitmap
            // arrives; an empty path leaves the effect off.
            effect = null
            if (effectPath.isNotEmpty()) loadBitmap(effectPath) { effect = it?.let { bitmap -> BitmapDrawable(resources, bitmap) } }
        }
        // A null source is joined as the text "null", so adding or removing it still changes the
        // key.
        val images = listOf(config.backgroundUrl, config.keyUrl, config.numberUrl, config.shiftUrl, config.symbolsUrl, config.spaceUrl,
            config.enterUrl, config.deleteUrl, config.headerBackground, config.fontPath, config.numberFontPath).joinToString("\n")
        if (images == themeImages) return
        themeImages = images
        binding.pbLoading.beVisible()
        loadThemeBitmap(config.backgroundUrl) { binding.ivBackground.setImageBitmap(it) }
        config.headerBackground?.let { url -> loadThemeBitmap(url) { binding.ivHeaderBackground.setImageBitmap(it) } } ?: binding.ivHeaderBackground.setImageDrawable(null)
        // Per-key icons from an earlier zip theme are cleared for the QWERTY keys, comma, dot and
        // emoji before new images load.
        QWERTY_ORDER.forEach { view.setKeyIcon(it.code, null) }
        listOf(','.code, '.'.code, KEYCODE_EMOJI).forEach { view.setKeyIcon(it, null) }
        // A zip key image gives one icon per key; any other image becomes the shared key
        // background.
        if (config.keyUrl.endsWith(DOT_ZIP)) loadKeyIcons(config.keyUrl) else loadThemeBitmap(config.keyUrl) { view.setKeyBackground(it) }
        loadThemeBitmap(config.numberUrl) { view.setNumberBackground(it) }
        loadThemeBitmap(config.shiftUrl) { view.setShiftBackground(it) }
        loadThemeBitmap(config.symbolsUrl) { view.setSymbolsBackground(it) }
        loadThemeBitmap(config.spaceUrl) { view.setSpaceBackground(it) }
        loadThemeBitmap(config.enterUrl) { view.setEnterBackground(it) }
        loadThemeBitmap(config.deleteUrl) { view.setDeleteBackground(it) }
        loadFont(config.fontPath) { view.setKeyTypeface(it) }
        config.numberFontPath?.let { path -> loadFont(path) { view.setNumberTypeface(it) } }
    }

    /** An image of the theme; dropped when a newer theme came while it loaded. */
    private fun loadThemeBitmap(url: String, result: (Bitmap?) -> Unit) {
        // The key is captured at call time; if theme A starts loading and then theme B is applied,
        // A's late bitmap is dropped because the key changed.
        val images = themeImages
        loadBitmap(url) { if (images == themeImages) result(it) }
    }

    private fun loadBitmap(url: String, result: (Bitmap?) -> Unit) {
        Glide.with(this).asBitmap().load(url.getRealUrl()).into(DrawableTarget(result, this))
    }

    /** A font of the app's assets, or else one the theme downloads. */
    private fun loadFont(path: String, result: (Typeface) -> Unit) {
        // createFromAsset throws for a path that is not in the assets; runCatching turns that into
        // null, and the path is then downloaded with Glide.
        val asset = runCatching { Typeface.createFromAsset(assets, path) }.getOrNull()
        if (asset != null) {
            result(asset)
            return
        }
        // The spinner shows for the download and is hidden after both success and failure.
        isLoadResource(true)
        Glide.with(this).downloadOnly().load(path.getRealUrl()).listener(fileListener({ file ->
            scope.launch {
                // A file that does not parse as a font never reaches result, but the spinner still
                // hides.
                runCatching { Typeface.createFromFile(file) }.getOrNull()?.let(result)
                hideLoading()
            }
        }, {
            scope.launch { hideLoading() }
        })).submit()
    }

    /**
     * A theme whose key image is a zip holds one image per key: named after the key's character
     * (QWERTY_ORDER), or "comma", "emoji", "dot".
     */
    private fun loadKeyIcons(url: String) {
        Glide.with(this).downloadOnly().load(url.getRealUrl()).into(ZipFileTarget({ zip ->
            if (zip != null) scope.launch {
                // Unzipped on the IO dispatcher; the image loads below start back in scope.
                val paths = withContext(Dispatchers.IO) { unzipToCache(this@SimpleKeyboardIME, zip) }
                // Codes are computed once, index-aligned with paths.
                val codes = paths.map { keyCodeOfIcon(it) }
                paths.forEachIndexed { index, path ->
                    if (codes[index] != null) {
                        // IndexedDrawableTarget hands back the index, so each bitmap finds its own
                        // key code; files without a code are never loaded.
                        Glide.with(this@SimpleKeyboardIME).asBitmap().load(File(path)).into(IndexedDrawableTarget({ i, bitmap ->
                            keyboardView?.setKeyIcon(codes[i]!!, bitmap)
                        }, index, this@SimpleKeyboardIME))
                    }
                }
            }
        }, this))
    }

    private fun keyCodeOfIcon(path: String): Int? {
        // For example, "Key_A.png" gives "key_a".
        val name = File(path).nameWithoutExtension.lowercase()
        return when {
            // Checked in the order comma, emoji, dot; otherwise the name's last char, such as 'a'
            // in "key_a", is used if QWERTY_ORDER holds it, else null.
            name.contains("comma") -> ','.code
            name.contains("emoji") -> KEYCODE_EMOJI
            name.contains("dot") -> '.'.code
            else -> name.lastOrNull()?.takeIf { it in QWERTY_ORDER }?.code
        }
    }
}
