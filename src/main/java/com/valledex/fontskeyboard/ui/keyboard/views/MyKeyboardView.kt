/*
 * Draws the keys of a MyKeyboard and turns touches on them into listener calls, following one
 * finger at a time; the shared fields mCurrentKey, mRepeated and mMiniKeyboard tie onTouchEvent,
 * the two Handler runnables and the popup together. A long press opens a second MyKeyboardView as
 * a popup; this view then forwards finger moves to it and types that popup's marked key on
 * release. The same class also runs the panels in keyboardViewBinding (emojis, special characters,
 * clipboard, font styles), which open over the keys one at a time. setKeyboard must run before
 * anything is drawn or touched, and every panel function does nothing until keyboardViewBinding
 * has been set.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.constant.CHARACTER_SPEC_FILE_PATH
import com.valledex.fontskeyboard.constant.EMOJI_SPEC_FILE_PATH
import com.valledex.fontskeyboard.data.model.KeyboardShadowAttrs
import com.valledex.fontskeyboard.data.model.KeyboardTextBorderStroke
import com.valledex.fontskeyboard.data.model.ShapedIcon
import com.valledex.fontskeyboard.databinding.ItemCharacterCategoryBinding
import com.valledex.fontskeyboard.databinding.ItemCharacterCategoryTextBinding
import com.valledex.fontskeyboard.databinding.ItemEmojiCategoryBinding
import com.valledex.fontskeyboard.databinding.KeyboardKeyPreviewBinding
import com.valledex.fontskeyboard.databinding.KeyboardPopupKeyboardBinding
import com.valledex.fontskeyboard.databinding.KeyboardViewKeyboardBinding
import com.valledex.fontskeyboard.ui.keyboard.adapters.CharactersAdapter
import com.valledex.fontskeyboard.ui.keyboard.adapters.ClipsAdapter
import com.valledex.fontskeyboard.ui.keyboard.adapters.EmojisAdapter
import com.valledex.fontskeyboard.ui.keyboard.adapters.FontStyleAdapter
import com.valledex.fontskeyboard.ui.keyboard.extensions.beGone
import com.valledex.fontskeyboard.ui.keyboard.extensions.beVisible
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.extensions.safeStorageContext
import com.valledex.fontskeyboard.ui.keyboard.helpers.ClipsHelper
import com.valledex.fontskeyboard.ui.keyboard.helpers.Config
import com.valledex.fontskeyboard.ui.keyboard.helpers.EmojiData
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_DELETE
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_EMOJI
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_ENTER
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_MODE_CHANGE
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_SHIFT
import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard.Companion.KEYCODE_SPACE
import com.valledex.fontskeyboard.ui.keyboard.helpers.SpecialCharacter
import com.valledex.fontskeyboard.ui.keyboard.helpers.getCategoryIconRes
import com.valledex.fontskeyboard.ui.keyboard.helpers.getCharacterCategoryRes
import com.valledex.fontskeyboard.ui.keyboard.helpers.parseRawEmojiSpecsFile
import com.valledex.fontskeyboard.ui.keyboard.helpers.parseRawSpecialCharactersSpecsFile
import com.valledex.fontskeyboard.ui.keyboard.interfaces.OnKeyboardActionListener
import com.valledex.fontskeyboard.ui.keyboard.models.UnicodeFont
import com.valledex.fontskeyboard.utils.AppDialog
import com.zenlavo.ads.AppPreferences
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Draws the keys of a [MyKeyboard] in the theme that Config holds ([setupTheme]) with the images
 * the input method loads for it, and reports key presses to [mOnKeyboardActionListener]: a press
 * on down, the key's code on release (repeatable keys on down and then while held), the popup
 * character chosen after a long press.
 */
@SuppressLint("ClickableViewAccessibility")
class MyKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
    /**
     * Each non-null binding given here gets its buttons wired by setupPanels, and every panel
     * function returns early while this is null.
     */
    var keyboardViewBinding: KeyboardViewKeyboardBinding? = null
        set(value) {
            field = value
            value?.let { setupPanels(it) }
        }
    /**
     * Every call to this listener is a safe call, so without a listener the view still draws and
     * follows touches but types nothing.
     */
    var mOnKeyboardActionListener: OnKeyboardActionListener? = null

    /** The emoji key of the current layout (its long press is the language key). */
    var emojiKey: MyKeyboard.Key? = null

    /** With the numbers row shown, the keys' small top numbers are not drawn. */
    var showNumbersRow = false
    /**
     * Read in pressKey; the haptic call passes FLAG_IGNORE_GLOBAL_SETTING, so the system's
     * touch-feedback setting does not turn it off.
     */
    var vibrateKeyPress = false
    /**
     * Turns the enlarged key preview of showPreview on or off.
     */
    var showPopupOnKeypress = false
    var keyboardLanguage = 0

    /** Where a label sits between the key's top (0) and bottom (1). */
    var keyTextBias = 0.5f

    /**
     * Null until setKeyboard; onMeasure, onDraw and keyAt each handle null.
     */
    private var mKeyboard: MyKeyboard? = null
    /**
     * The key under the tracked finger, read by both runnables when they fire; in a popup keyboard
     * it is the marked key that the parent's releaseKey types.
     */
    private var mCurrentKey: MyKeyboard.Key? = null
    /**
     * Only this pointer's moves and its up are followed; -1 until the first down.
     */
    private var mCurrentPointerId = -1
    /**
     * True once the held key has already acted (a repeatable key typed on down, or the emoji key
     * opened the languages); the release then sends no onKey, and moveTo stops sliding the press
     * to other keys.
     */
    private var mRepeated = false

    /**
     * The window of the long-press popup; non-null only while it is shown.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * Non-null while a popup is open; moves go to its selectAt and releaseKey types its marked
     * key.
     */
    private var mMiniKeyboard: MyKeyboardView? = null
    /**
     * Set on the popup's own view: it draws no key images or shapes, and its number labels use the
     * plain text colour.
     */
    private var mIsMiniKeyboard = false
    /**
     * Offset of the popup from this view's top-left, used to turn this view's touch coordinates
     * into the popup's.
     */
    private var mPopupX = 0
    private var mPopupY = 0
    /**
     * The preview window and its binding are created once on the first preview and reused after
     * that.
     */
    private var mPreviewPopup: PopupWindow? = null
    private var mPreviewBinding: KeyboardKeyPreviewBinding? = null

    // The theme (setupTheme) and the key images (the set*Background calls of the input method).
    private var mKeyTextSize: Float
    /**
     * Starts out equal to mKeyTextSize (see init) until setupTheme reads the theme's number size.
     */
    private var mNumberTextSize: Float
    /**
     * Used for labels longer than one character on keys with a negative code, and at 70% for the
     * small top numbers.
     */
    private val mLabelTextSize = resources.getDimension(R.dimen.label_text_size)
    private var mTextColor = Color.BLACK
    private var mNumberColor = Color.WHITE
    private var mKeyTypeface: Typeface = Typeface.DEFAULT
    private var mNumberTypeface: Typeface? = null
    private var mTextStroke: KeyboardTextBorderStroke? = null
    private var mShadow: KeyboardShadowAttrs? = null
    private var mShapedIcon: ShapedIcon? = null
    /**
     * A key whose label is found in this string, ignoring case, is drawn without its label.
     */
    private var mHiddenLabels = ""
    /**
     * The share of the key's height at its bottom that the label area leaves out; setupTheme keeps
     * it in 0..0.9.
     */
    private var mKeyShadowScale = 0f
    /**
     * Icon tints by KIND_* value, applied with SRC_IN; kinds with no entry draw their icons
     * untinted.
     */
    private val mTints = HashMap<Int, Int>()
    /**
     * Key images by KIND_* value; a kind without one is drawn by drawKeyShape.
     */
    private val mBackgrounds = HashMap<Int, Bitmap>()
    /**
     * Images by key code; they take precedence over mBackgrounds and replace every label, icon and
     * number on that key.
     */
    private val mKeyIcons = HashMap<Int, Bitmap>()

    /**
     * Its colour filter, set by setupTheme, darkens, lightens or tints every key image drawn with
     * it.
     */
    private val mKeyPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val mShapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A translucent black laid over a pressed key.
     */
    private val mPressedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x40000000 }
    private val mRect = RectF()
    /**
     * 2 dp and 6 dp turned into pixels: how far the key's rectangle sits in from its bounds, and
     * its default corner radius.
     */
    private val mKeyInset = resources.displayMetrics.density * 2
    private val mCorner = resources.displayMetrics.density * 6
    private val mLongPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()

    /**
     * Bound to the main looper, so both runnables run on the UI thread alongside the touch events.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Types the held key, then posts itself again every REPEAT_INTERVAL until releaseKey,
     * openPopup or onDetachedFromWindow removes it.
     */
    private val mRepeatKey = object : Runnable {
        override fun run() {
            mCurrentKey?.let { mOnKeyboardActionListener?.onKey(it.code) }
            mHandler.postDelayed(this, REPEAT_INTERVAL)
        }
    }
    /**
     * Posted by pressKey and moveTo once mLongPressTimeout has passed; releaseKey removes it, so
     * it fires only while the key is still held.
     */
    private val mLongPress = Runnable {
        val key = mCurrentKey ?: return@Runnable
        if (key == emojiKey) {
            // The emoji key's long press is the language key; its release then types nothing.
            mRepeated = true
            openLanguages()
        } else {
            openPopup(key)
        }
    }

    // The panels over the keys (emojis, special characters, clipboard, font styles).
    private val emojiItems = Ref.ObjectRef<List<EmojisAdapter.Item>>().apply { element = emptyList() }
    /**
     * The span lookups get this Ref rather than the list, so a list placed in element later is
     * still the one they read.
     */
    private val characterItems = Ref.ObjectRef<List<CharactersAdapter.Item>>().apply { element = emptyList() }
    /**
     * Kept in a field so that the adapter's own click callback can pass the chosen style back to
     * it.
     */
    private var fontStyleAdapter: FontStyleAdapter? = null

    companion object {
        /**
         * With REPEAT_START_DELAY, holding a repeatable key for one second types it once on down
         * and then at 400, 450, … 1000 ms, about 14 times in total.
         */
        private const val REPEAT_INTERVAL = 50L

        // The category of the recently used emojis and characters (its title and icon are "recently used").
        private const val RECENT = "recent"
        /**
         * Colour filter of the marked tab of a category strip (fillStrip).
         */
        private const val SELECTED_TAB_COLOR = 0xFF8E44D6.toInt()
        private const val REPEAT_START_DELAY = 400L

        // The kinds of key image (set*Background).
        private const val KIND_KEY = 0
        /**
         * These values are the keys of mBackgrounds and mTints; kindOf picks one for each key.
         */
        private const val KIND_NUMBER = 1
        private const val KIND_SHIFT = 2
        private const val KIND_SYMBOLS = 3
        private const val KIND_SPACE = 4
        private const val KIND_ENTER = 5
        private const val KIND_DELETE = 6

        /**
         * A null or unparsable string gives default, which can itself be null; callers that pass a
         * non-null default can therefore use !!.
         */
        private fun parseColor(color: String?, default: Int?): Int? =
            runCatching { Color.parseColor(color) }.getOrDefault(default)
    }

    /**
     * The keyTextSize attribute, or the keyboard_text_size dimension when it is missing;
     * setupTheme replaces it later.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyKeyboardView, 0, defStyleRes)
        mKeyTextSize = a.getDimension(R.styleable.MyKeyboardView_keyTextSize, resources.getDimension(R.dimen.keyboard_text_size))
        a.recycle()
        mNumberTextSize = mKeyTextSize
    }

    fun getKeyboard() = mKeyboard

    /**
     * Popups belong to keys of the old layout, so they close first; requestLayout is needed
     * because the measured size comes from the keyboard.
     */
    fun setKeyboard(keyboard: MyKeyboard) {
        closePopups()
        mKeyboard = keyboard
        emojiKey = keyboard.mKeys.firstOrNull { it.code == KEYCODE_EMOJI }
        requestLayout()
        invalidateAllKeys()
    }

    /**
     * Redraws only when MyKeyboard.setShifted returns true.
     */
    fun setShifted(shiftState: Int) {
        if (mKeyboard?.setShifted(shiftState) == true) invalidateAllKeys()
    }

    /**
     * Redraws the whole view; no single key is ever invalidated on its own.
     */
    fun invalidateAllKeys() = invalidate()

    /** Reads the colours, sizes, text effects and hidden labels of the theme in [config]. */
    fun setupTheme(config: Config) {
        // Turns a size in sp into pixels under the current display metrics.
        val sp = { size: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics) }
        // The key text colour falls back to keyColor, and then to black when neither one parses.
        mTextColor = parseColor(config.keyboardTextColor ?: config.keyColor, Color.BLACK)!!
        // A missing or unparsable number colour takes the text colour.
        mNumberColor = parseColor(config.numberColor, mTextColor)!!
        mKeyTextSize = sp(config.fontSize)
        mNumberTextSize = sp(config.numberTextSize)
        mTextStroke = config.textBorderStroke
        mShadow = config.shadowAttrs
        mShapedIcon = config.shapedIcon
        mHiddenLabels = config.doNotShowKeys ?: ""
        mKeyShadowScale = config.keyShadowScale.coerceIn(0f, 0.9f)
        mTints.clear()
        // Only the kinds whose tint parses get an entry, and the clear above drops every tint of
        // the previous theme.
        mapOf(KIND_SHIFT to config.shiftTint, KIND_DELETE to config.deleteTint, KIND_SYMBOLS to config.symbolsTint, KIND_ENTER to config.enterTint)
            .forEach { (kind, tint) -> parseColor(tint, null)?.let { mTints[kind] = it } }
        // Brightness 0.5 leaves the key images as they are; 0 darkens them to black, 1 lightens to white.
        val brightness = ((config.keyBrightness ?: 0.5f) - 0.5f) * 2 * 255
        val keyTint = parseColor(config.keyboardKeyColor, null)
        // A parsable keyboardKeyColor multiplies the key images by that colour, and the brightness
        // is then not used.
        mKeyPaint.colorFilter = if (keyTint != null) PorterDuffColorFilter(keyTint, PorterDuff.Mode.MULTIPLY) else
            ColorMatrixColorFilter(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, brightness, 0f, 1f, 0f, 0f, brightness, 0f, 0f, 1f, 0f, brightness, 0f, 0f, 0f, 1f, 0f)))
        invalidateAllKeys()
    }

    fun setKeyTypeface(typeface: Typeface) = notifyFontLoaded({ mKeyTypeface = it }, typeface)

    fun setNumberTypeface(typeface: Typeface) = notifyFontLoaded({ mNumberTypeface = it }, typeface)

    /**
     * A null bitmap removes the image, so keys of that kind are drawn by drawKeyShape again.
     */
    internal fun setKeyBackground(bitmap: Bitmap?) = setBackground(KIND_KEY, bitmap)
    internal fun setNumberBackground(bitmap: Bitmap?) = setBackground(KIND_NUMBER, bitmap)
    internal fun setShiftBackground(bitmap: Bitmap?) = setBackground(KIND_SHIFT, bitmap)
    internal fun setSymbolsBackground(bitmap: Bitmap?) = setBackground(KIND_SYMBOLS, bitmap)
    internal fun setSpaceBackground(bitmap: Bitmap?) = setBackground(KIND_SPACE, bitmap)
    internal fun setEnterBackground(bitmap: Bitmap?) = setBackground(KIND_ENTER, bitmap)
    internal fun setDeleteBackground(bitmap: Bitmap?) = setBackground(KIND_DELETE, bitmap)

    /** The image of one key (a theme's per-key icons), by the key's code. */
    internal fun setKeyIcon(code: Int, bitmap: Bitmap?) {
        if (bitmap == null) mKeyIcons.remove(code) else mKeyIcons[code] = bitmap
        invalidateAllKeys()
    }

    private fun setBackground(kind: Int, bitmap: Bitmap?) {
        if (bitmap == null) mBackgrounds.remove(kind) else mBackgrounds[kind] = bitmap
        invalidateAllKeys()
    }

    /**
     * The mode-change and emoji keys share the symbols image and tint; any other key that is not a
     * number uses KIND_KEY.
     */
    private fun kindOf(key: MyKeyboard.Key) = when (key.code) {
        KEYCODE_SHIFT -> KIND_SHIFT
        KEYCODE_DELETE -> KIND_DELETE
        KEYCODE_ENTER -> KIND_ENTER
        KEYCODE_SPACE -> KIND_SPACE
        KEYCODE_MODE_CHANGE, KEYCODE_EMOJI -> KIND_SYMBOLS
        else -> if (key.isNumber) KIND_NUMBER else KIND_KEY
    }

    /**
     * Takes the given width unless the spec is UNSPECIFIED, which gives the keyboard's mMinWidth
     * plus padding; the height is always the keyboard's height plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val keyboard = mKeyboard
        if (keyboard == null) {
            setMeasuredDimension(paddingLeft + paddingRight, paddingTop + paddingBottom)
            return
        }
        var width = keyboard.mMinWidth + paddingLeft + paddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec)
        }
        setMeasuredDimension(width, keyboard.mHeight + paddingTop + paddingBottom)
    }

    /**
     * Keys are drawn in mKeys order, so a later key paints over an earlier one where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val keyboard = mKeyboard ?: return
        keyboard.mKeys.forEach { drawKey(canvas, keyboard, it) }
    }

    /**
     * Draws in layers: image or shape, the pressed overlay, the icon or the label, the secondary
     * icon, then the small top number.
     */
    private fun drawKey(canvas: Canvas, keyboard: MyKeyboard, key: MyKeyboard.Key) {
        val left = (paddingLeft + key.x).toFloat()
        val top = (paddingTop + key.y).toFloat()
        mRect.set(left + mKeyInset, top + mKeyInset, left + key.width - mKeyInset, top + key.height - mKeyInset)
        val kind = kindOf(key)
        // A popup keyboard draws no backgrounds, so its keys show only their labels on the popup's
        // own background.
        if (!mIsMiniKeyboard) {
            val bitmap = mKeyIcons[key.code] ?: mBackgrounds[kind]
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, mRect, mKeyPaint)
            } else {
                drawKeyShape(canvas, kind)
            }
        }
        if (key.pressed) canvas.drawRoundRect(mRect, mCorner, mCorner, mPressedPaint)
        // A per-key image already shows the whole key, so nothing more is drawn on it.
        if (mKeyIcons.containsKey(key.code)) return

        // The label's area leaves out the image's bottom shadow (keyShadowScale of the key's height).
        val areaBottom = mRect.bottom - mRect.height() * mKeyShadowScale
        val centerY = mRect.top + (areaBottom - mRect.top) * keyTextBias
        val icon = iconOf(key, keyboard)
        if (icon != null) {
            // Half of the smaller of the width and the label area's height: 80 px by 60 px gives a
            // 30 px square.
            val size = (min(mRect.width(), areaBottom - mRect.top) * 0.5f).toInt()
            val x = mRect.centerX().toInt() - size / 2
            val y = centerY.toInt() - size / 2
            icon.setBounds(x, y, x + size, y + size)
            // Set on every draw, so a kind without a tint clears any filter left on the drawable.
            icon.colorFilter = mTints[kind]?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
            icon.draw(canvas)
        } else if (key.label.isNotEmpty() && !mHiddenLabels.contains(key.label, true)) {
            drawLabel(canvas, labelOf(key, keyboard), key, centerY)
        }
        key.secondaryIcon?.let {
            // A square a quarter of the key's height, 2 px in from the top-right corner.
            val size = (mRect.height() * 0.25f).toInt()
            it.setBounds(mRect.right.toInt() - size - 2, mRect.top.toInt() + 2, mRect.right.toInt() - 2, mRect.top.toInt() + size + 2)
            it.draw(canvas)
        }
        if (!showNumbersRow && key.topSmallNumber.isNotEmpty()) {
            // The paint settings are reset here because drawLabel may have left it in stroke style
            // or with a shadow.
            mTextPaint.textSize = mLabelTextSize * 0.7f
            mTextPaint.color = mTextColor
            mTextPaint.style = Paint.Style.FILL
            mTextPaint.clearShadowLayer()
            // The paint's alignment is CENTER, so the number is centred on a point one margin in
            // from the right edge, with its baseline one margin plus the text size below the top.
            canvas.drawText(
                key.topSmallNumber,
                mRect.right - resources.getDimension(R.dimen.top_small_number_margin_width),
                mRect.top + resources.getDimension(R.dimen.top_small_number_margin_height) + mTextPaint.textSize,
                mTextPaint
            )
        }
    }

    private fun drawKeyShape(canvas: Canvas, kind: Int) {
        val shaped = mShapedIcon
        // Number keys take the shape's number colour, and all other kinds take its key colour.
        val fill = if (kind == KIND_NUMBER) shaped?.numberBackgroundColor else shaped?.keyBackgroundColor
        val corner = shaped?.cornerRadius?.let { it * resources.displayMetrics.density } ?: mCorner
        // Without an image or shape colours, plain keys: white letters, grey function keys, dark numbers.
        mShapePaint.style = Paint.Style.FILL
        mShapePaint.color = parseColor(fill, null) ?: when (kind) {
            KIND_KEY, KIND_SPACE -> Color.WHITE
            KIND_NUMBER -> Color.DKGRAY
            else -> Color.LTGRAY
        }
        canvas.drawRoundRect(mRect, corner, corner, mShapePaint)
        // An outline is drawn only when the shape has a stroke colour that parses; otherwise only
        // the fill is drawn.
        val stroke = parseColor(shaped?.strokeColor, null) ?: return
        mShapePaint.style = Paint.Style.STROKE
        // Stroke width is in dp and defaults to 1 dp.
        mShapePaint.strokeWidth = (shaped?.strokeWidth ?: 1f) * resources.displayMetrics.density
        mShapePaint.color = stroke
        canvas.drawRoundRect(mRect, corner, corner, mShapePaint)
    }

    private fun drawLabel(canvas: Canvas, label: String, key: MyKeyboard.Key, centerY: Float) {
        val number = key.isNumber
        // Number keys use the number typeface when one has been set, and the key typeface
        // otherwise.
        mTextPaint.typeface = if (number) mNumberTypeface ?: mKeyTypeface else mKeyTypeface
        mTextPaint.textSize = when {
            // Labels longer than one character on keys with a negative code, such as function
            // keys, use the smaller label size.
            label.length > 1 && key.code < 0 -> mLabelTextSize
            number -> mNumberTextSize
            else -> mKeyTextSize
        }
        // Centres the glyphs on centerY: ascent -30 and descent 8 put the baseline 11 px below
        // centerY.
        val baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2
        val x = mRect.centerX()
        val stroke = mTextStroke
        val strokeWidth = if (number) stroke?.numberBorderStrokeWidth else stroke?.textBorderStrokeWidth
        // The stroke pass is drawn first and the fill over it, which leaves an outline around the
        // letters.
        if (stroke != null && strokeWidth != null && strokeWidth > 0f) {
            mTextPaint.style = Paint.Style.STROKE
            mTextPaint.strokeWidth = strokeWidth * resources.displayMetrics.density
            mTextPaint.color = parseColor(if (number) stroke.numberBorderStrokeColor else stroke.textBorderStrokeColor, Color.BLACK)!!
            mTextPaint.clearShadowLayer()
            canvas.drawText(label, x, baseline, mTextPaint)
        }
        mTextPaint.style = Paint.Style.FILL
        // Number labels in a popup keyboard take the text colour rather than the number colour.
        mTextPaint.color = if (number && !mIsMiniKeyboard) mNumberColor else mTextColor
        val shadow = mShadow
        val shadowColor = parseColor(shadow?.keyTextShadowColor, null)
        // A shadow is drawn only with a parsable colour and a positive radius; its radius and
        // offsets are in dp.
        if (shadow != null && shadowColor != null && shadow.keyTextShadowRadius > 0) {
            val d = resources.displayMetrics.density
            mTextPaint.setShadowLayer((shadow.keyTextShadowRadius * d).toFloat(), (shadow.textShadowOffsetX * d).toFloat(), (shadow.textShadowOffsetY * d).toFloat(), shadowColor)
        } else {
            mTextPaint.clearShadowLayer()
        }
        canvas.drawText(label, x, baseline, mTextPaint)
    }

    private fun labelOf(key: MyKeyboard.Key, keyboard: MyKeyboard): String {
        val label = key.label.toString()
        // Only one-character labels are raised, so longer labels such as words keep their case in
        // every shift state.
        return if (keyboard.mShiftState != MyKeyboard.SHIFT_OFF && label.length == 1) label.uppercase() else label
    }

    private fun iconOf(key: MyKeyboard.Key, keyboard: MyKeyboard): Drawable? {
        val res = when {
            // The shift key gets a state-dependent icon only when the layout gave it an icon;
            // without one it falls through to its label.
            key.code == KEYCODE_SHIFT && key.icon != null -> when (keyboard.mShiftState) {
                MyKeyboard.SHIFT_ON_ONE_CHAR -> R.drawable.ic_caps_vector
                MyKeyboard.SHIFT_LOCKED -> R.drawable.ic_caps_underlined_vector
                else -> R.drawable.ic_caps_outline_vector
            }
            // The enter icon follows the editor's action, with search and send getting their own.
            key.code == KEYCODE_ENTER -> when (keyboard.mEnterKeyType) {
                EditorInfo.IME_ACTION_SEARCH -> R.drawable.ic_search_vector
                EditorInfo.IME_ACTION_SEND -> R.drawable.ic_send_vector
                else -> R.drawable.ic_enter_vector
            }
            else -> return key.icon
        }
        // A new drawable is fetched each time; drawKey then sets its bounds and colour filter.
        return ContextCompat.getDrawable(context, res)
    }

    /** The key at (x, y) in this view; between keys, the nearest one. */
    private fun keyAt(x: Int, y: Int): MyKeyboard.Key? {
        // Returns null only when there is no keyboard or it has no keys.
        val keys = mKeyboard?.mKeys ?: return null
        val kx = x - paddingLeft
        val ky = y - paddingTop
        // Distances are squared as Long so large offsets cannot overflow Int; a touch at (10, 5)
        // from a centre at (40, 25) scores 900 + 400 = 1300, and the smallest score wins.
        return keys.firstOrNull { it.isInside(kx, ky) } ?: keys.minByOrNull {
            val dx = (it.x + it.width / 2 - kx).toLong()
            val dy = (it.y + it.height / 2 - ky).toLong()
            dx * dx + dy * dy
        }
    }

    override fun onTouchEvent(me: MotionEvent): Boolean {
        val index = me.actionIndex
        when (me.actionMasked) {
            // Only one finger is followed: a new down first releases the current key, typing it,
            // and then takes over.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger types the first one's key before its own goes down.
                releaseKey(true)
                mCurrentPointerId = me.getPointerId(index)
                pressKey(me.getX(index).toInt(), me.getY(index).toInt())
            }

            MotionEvent.ACTION_MOVE -> {
                val pointer = me.findPointerIndex(mCurrentPointerId)
                if (pointer != -1) moveTo(me.getX(pointer).toInt(), me.getY(pointer).toInt())
            }

            // The up of any other finger is ignored.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> if (me.getPointerId(index) == mCurrentPointerId) {
                releaseKey(true)
                mOnKeyboardActionListener?.onActionUp()
            }

            // A cancel releases the key without typing it.
            MotionEvent.ACTION_CANCEL -> releaseKey(false)
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true
    }

    private fun pressKey(x: Int, y: Int) {
        val key = keyAt(x, y) ?: return
        mCurrentKey = key
        // The key is marked and redrawn first; onPress, haptics and the preview follow in that
        // order.
        key.pressed = true
        invalidateAllKeys()
        mOnKeyboardActionListener?.onPress(key)
        if (vibrateKeyPress) {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
        showPreview(key)
        // A repeatable key types on down and sets mRepeated, so its release does not type it a
        // second time.
        if (key.repeatable) {
            mRepeated = true
            mOnKeyboardActionListener?.onKey(key.code)
            mHandler.postDelayed(mRepeatKey, REPEAT_START_DELAY)
        } else if (!key.popupCharacters.isNullOrEmpty() || key == emojiKey) {
            mHandler.postDelayed(mLongPress, mLongPressTimeout)
        }
    }

    private fun moveTo(x: Int, y: Int) {
        val mini = mMiniKeyboard
        if (mini != null) {
            // While a popup is open, the finger's position is moved into the popup's coordinates
            // and chooses a key there.
            mini.selectAt(x - mPopupX, y - mPopupY)
            return
        }
        val key = keyAt(x, y)
        if (key == null || key == mCurrentKey || mRepeated) return
        // Sliding onto another key moves the press there.
        mHandler.removeCallbacks(mLongPress)
        mCurrentKey?.pressed = false
        mCurrentKey = key
        key.pressed = true
        invalidateAllKeys()
        showPreview(key)
        if (!key.popupCharacters.isNullOrEmpty()) mHandler.postDelayed(mLongPress, mLongPressTimeout)
    }

    /**
     * type false is a cancel: the key is released and nothing is typed; both runnables are removed
     * first so neither fires after the release.
     */
    private fun releaseKey(type: Boolean) {
        mHandler.removeCallbacks(mRepeatKey)
        mHandler.removeCallbacks(mLongPress)
        val key = mCurrentKey ?: return
        val mini = mMiniKeyboard
        // With a popup open, only its marked key is typed, never the long-pressed key underneath.
        if (mini != null) {
            val chosen = mini.mCurrentKey
            if (type && chosen != null) mOnKeyboardActionListener?.onKey(chosen.code)
        } else if (type && !mRepeated) {
            mOnKeyboardActionListener?.onKey(key.code)
        }
        // Closing the popups also clears mMiniKeyboard, so later moves act on this view's keys
        // again.
        closePopups()
        key.pressed = false
        mCurrentKey = null
        mRepeated = false
        invalidateAllKeys()
    }

    /** In a popup keyboard: marks the key nearest to (x, y), which a release then types. */
    private fun selectAt(x: Int, y: Int) {
        val key = keyAt(x, y)
        // Keeps the mark and skips the redraw when the finger stays on the same key.
        if (key == mCurrentKey) return
        mCurrentKey?.pressed = false
        mCurrentKey = key
        key?.pressed = true
        invalidateAllKeys()
    }

    /** Opens the popup characters of [key] above it (a long press). */
    private fun openPopup(key: MyKeyboard.Key) {
        val chars = key.popupCharacters ?: return
        val binding = KeyboardPopupKeyboardBinding.inflate(LayoutInflater.from(context))
        val mini = binding.miniKeyboardView
        // The popup takes its text colour, typeface and text size from this view; its own init and
        // setupTheme are not used for these.
        mini.mIsMiniKeyboard = true
        mini.mTextColor = mTextColor
        mini.mKeyTypeface = mKeyTypeface
        mini.mKeyTextSize = mKeyTextSize
        // A key's own popup layout is used when it has one, and the shared template otherwise.
        val template = if (key.popupResId != 0) key.popupResId else R.xml.keyboard_popup_template
        mini.setKeyboard(MyKeyboard(context, template, chars, key.width))
        mini.setShifted(mKeyboard?.mShiftState ?: MyKeyboard.SHIFT_OFF)
        // Measured with UNSPECIFIED specs, so the popup takes its keyboard's natural width and
        // height.
        mini.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Centred over the key and kept inside this view: with a key centred at 50 px and a popup
        // 300 px wide, -100 becomes 0.
        mPopupX = (paddingLeft + key.x + key.width / 2 - mini.measuredWidth / 2).coerceIn(0, maxOf(0, width - mini.measuredWidth))
        // The popup's bottom meets the key's top; the result can be negative, which the unclipped
        // window allows.
        mPopupY = paddingTop + key.y - mini.measuredHeight
        mMiniKeyboard = mini
        // Repeating stops and the preview closes while the popup is up.
        mHandler.removeCallbacks(mRepeatKey)
        mPreviewPopup?.dismiss()
        // The first popup key is marked at once, so a release without any move types it.
        val firstKey = mini.mKeyboard!!.mKeys.first()
        mini.selectAt(firstKey.x + mini.paddingLeft, firstKey.y + mini.paddingTop)
        // The window needs a token, so it is shown only while this view is attached; mMiniKeyboard
        // is set either way.
        if (windowToken != null) {
            val location = IntArray(2)
            getLocationInWindow(location)
            mPopupWindow = PopupWindow(mini, mini.measuredWidth, mini.measuredHeight).apply {
                isClippingEnabled = false
                showAtLocation(this@MyKeyboardView, Gravity.NO_GRAVITY, location[0] + mPopupX, location[1] + mPopupY)
            }
        }
    }

    private fun showPreview(key: MyKeyboard.Key) {
        val keyboard = mKeyboard ?: return
        // No preview with previews off, for keys whose code is not above KEYCODE_SPACE, before the
        // view is attached, or while a popup is open.
        if (!showPopupOnKeypress || key.code <= KEYCODE_SPACE || windowToken == null || mMiniKeyboard != null) return
        val preview = mPreviewBinding ?: KeyboardKeyPreviewBinding.inflate(LayoutInflater.from(context)).also { mPreviewBinding = it }
        preview.root.text = labelOf(key, keyboard)
        preview.root.setTextColor(mTextColor)
        preview.root.typeface = mKeyTypeface
        val width = key.width
        // Twice the key's height with its bottom on the key's bottom, so the preview rises one key
        // height above the key.
        val height = key.height * 2
        val location = IntArray(2)
        getLocationInWindow(location)
        val x = location[0] + paddingLeft + key.x
        val y = location[1] + paddingTop + key.y + key.height - height
        // The window is created once, lets touches pass, and is moved with update on later
        // presses.
        val popup = mPreviewPopup ?: PopupWindow(preview.root, width, height).apply {
            isClippingEnabled = false
            isTouchable = false
            mPreviewPopup = this
        }
        if (popup.isShowing) popup.update(x, y, width, height) else popup.showAtLocation(this, Gravity.NO_GRAVITY, x, y)
    }

    private fun closePopups() {
        // The preview window is only dismissed and kept for reuse; the long-press popup is
        // dropped.
        mPreviewPopup?.dismiss()
        mPopupWindow?.dismiss()
        mPopupWindow = null
        mMiniKeyboard = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes pending runnables so nothing types or opens after the view leaves the window.
        mHandler.removeCallbacks(mRepeatKey)
        mHandler.removeCallbacks(mLongPress)
        closePopups()
    }

    private fun setupPanels(binding: KeyboardViewKeyboardBinding) = with(binding) {
        val close = OnClickListener { closePanels() }
        // Every close button, and the emoji palette's mode-change button, goes back to the keys.
        listOf(emojiPaletteClose, emojiPaletteModeChange, specialCharactersClose, clipboardManagerClose, fontStyleClose).forEach { it.setOnClickListener(close) }
        // The panels' backspace buttons send the same code as the delete key.
        val delete = OnClickListener { mOnKeyboardActionListener?.onKey(KEYCODE_DELETE) }
        emojiPaletteBackspace.setOnClickListener(delete)
        specialCharactersBackspace.setOnClickListener(delete)
        pinnedSpecialCharacters.setOnClickListener { openSpecialCharacters() }
        keyboardLanguages.setOnClickListener { openLanguages() }
        ivFonts.setOnClickListener { openFontStyles() }
        ivClipboard.setOnClickListener {
            setupStoredClips()
            openPanel(clipboardManagerHolder)
        }
        clipboardManagerManage.setOnClickListener {
            // Deletes every stored clip, then rebuilds the list, which then shows its empty
            // placeholder.
            ClipsHelper(context).deleteClips()
            setupStoredClips()
        }
        clipboardValue.setOnClickListener { mOnKeyboardActionListener?.onText(clipboardValue.text.toString()) }
        // Passing null fades the copied text out of the toolbar.
        clipboardClear.setOnClickListener { showClipboardValue(null) }
        dialogUnlockClipboard.ivClose.setOnClickListener { closeUnlock() }
        dialogUnlockFontStyles.ivClose.setOnClickListener { closeUnlock() }
    }

    /** The dialog of the chosen languages over the keyboard; picking another one changes the layout. */
    fun openLanguages() {
        // The dialog is shown with this view's window token, so nothing happens while the view is
        // detached.
        val token = windowToken ?: return
        AppDialog.dialogSwitchKeyboardLanguage(ContextThemeWrapper(context.safeStorageContext, R.style.MyKeyboard_Alert), null, token) {
            mOnKeyboardActionListener?.onLanguageChanged()
        }
    }

    private fun openPanel(panel: View) {
        // Every panel and unlock overlay is hidden first, so at most one panel is shown.
        closePanels()
        panel.beVisible()
    }

    /** Back to the keys. */
    fun closePanels() {
        keyboardViewBinding?.apply { listOf(emojiPaletteHolder, specialCharactersHolder, clipboardManagerHolder, fontStyleHolder).forEach { it.beGone() } }
        closeUnlock()
    }

    private fun showUnlock(dialog: View) {
        // The overlay holder is shown together with the chosen dialog; closeUnlock hides both
        // dialogs and the holder.
        keyboardViewBinding?.flDialogs?.beVisible()
        dialog.beVisible()
    }

    fun closeUnlock() {
        keyboardViewBinding?.apply {
            flDialogs.beGone()
            dialogUnlockClipboard.root.beGone()
            dialogUnlockFontStyles.root.beGone()
        }
    }

    /** The tabs of a panel's category strip: a tap scrolls [list] to the tab's category and marks the tab. */
    private fun fillStrip(strip: LinearLayout, list: RecyclerView, tabs: List<Pair<View, Any>>, items: () -> List<Any>, clear: (Any) -> Boolean, set: (Any) -> Boolean) {
        // Old tabs are removed, so opening a panel again does not add a second set.
        strip.removeAllViews()
        tabs.forEach { (tab, category) ->
            strip.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            tab.setOnClickListener {
                (list.layoutManager as GridLayoutManager).scrollToPositionWithOffset(items().indexOf(category), 0)
                // The clear predicate picks the children whose filter is removed, and set decides
                // whether the tapped tab gets the marked colour.
                strip.children.filter(clear).forEach { (it as ImageButton).clearColorFilter() }
                if (set(tab)) (tab as ImageButton).setColorFilter(SELECTED_TAB_COLOR)
            }
        }
    }

    /** The emoji palette: the recently used emojis, then the categories of assets/media/emoji_spec.txt. */
    fun openEmojiPalette() {
        val binding = keyboardViewBinding ?: return
        // Recently used emojis are given the RECENT category and come first, and groupBy keeps
        // first-seen order, so the recent group leads the list.
        val recents = context.config.recentlyUsedEmojis.map { EmojiData(RECENT, it, emptyList()) }
        val items = (recents + parseRawEmojiSpecsFile(context, EMOJI_SPEC_FILE_PATH)).groupBy { it.category }
            .flatMap { (category, emojis) -> listOf(EmojisAdapter.Item.Category(category)) + emojis.map { EmojisAdapter.Item.Emoji(it) } }
        // Stored before the span lookup is made, since the lookup reads items through this Ref.
        emojiItems.element = items
        val layoutManager = AutoGridLayoutManager(context, resources.getDimensionPixelSize(R.dimen.emoji_item_size))
        layoutManager.spanSizeLookup = EmojiSpanSizeLookup(emojiItems, layoutManager)
        binding.emojisList.layoutManager = layoutManager
        binding.emojisList.adapter = EmojisAdapter(context, items) {
            mOnKeyboardActionListener?.onText(it.emoji)
            // The list is not rebuilt here, so the new recent emoji shows up the next time the
            // palette opens.
            context.config.addRecentEmoji(it.emoji)
        }
        val inflater = LayoutInflater.from(context)
        val tabs = items.filterIsInstance<EmojisAdapter.Item.Category>().map {
            ItemEmojiCategoryBinding.inflate(inflater, binding.emojiCategoriesStrip, false).root.apply { setImageResource(getCategoryIconRes(it.value)) } to it
        }
        fillStrip(binding.emojiCategoriesStrip, binding.emojisList, tabs, { emojiItems.element }, UI_Elements_To_Clear_Emoji, UI_Elements_To_Set_Emoji)
        binding.emojiPaletteLabel.setText(R.string.emojis)
        openPanel(binding.emojiPaletteHolder)
    }

    /**
     * Built the same way as the emoji list; it is built again after every pick so the recent group
     * stays current.
     */
    private fun characterList(): MutableList<CharactersAdapter.Item> =
        (context.config.recentlyUsedCharacters.map { SpecialCharacter(RECENT, it) } + parseRawSpecialCharactersSpecsFile(context, CHARACTER_SPEC_FILE_PATH))
            .groupBy { it.category }
            .flatMap { (category, characters) -> listOf(CharactersAdapter.Item.Category(category)) + characters.map { CharactersAdapter.Item.Character(it) } }
            .toMutableList()

    /** The special characters: the recently used ones, then the categories of assets/media/character_spec.txt. */
    fun openSpecialCharacters() {
        val binding = keyboardViewBinding ?: return
        // lateinit lets the click callback refer to the adapter that it is passed into.
        lateinit var adapter: CharactersAdapter
        adapter = CharactersAdapter(context, characterList(), null) {
            mOnKeyboardActionListener?.onText(it.character)
            context.config.addRecentCharacter(it.character)
            adapter.updateItems(characterList())
        }
        characterItems.element = adapter.items
        val layoutManager = AutoGridLayoutManager(context, resources.getDimensionPixelSize(R.dimen.emoji_item_size))
        layoutManager.spanSizeLookup = CharacterSpanSizeLookup(characterItems, layoutManager)
        binding.specialCharactersList.layoutManager = layoutManager
        binding.specialCharactersList.adapter = adapter
        val inflater = LayoutInflater.from(context)
        val strip = binding.specialCharactersCategoriesStrip
        val tabs = adapter.items.filterIsInstance<CharactersAdapter.Item.Category>().map {
            // A category is shown either as a text tab (a String) or as an icon tab (a drawable
            // resource).
            when (val icon = getCharacterCategoryRes(it.value)) {
                is String -> ItemCharacterCategoryTextBinding.inflate(inflater, strip, false).root.apply { text = icon }
                else -> ItemCharacterCategoryBinding.inflate(inflater, strip, false).root.apply { setImageResource(icon as Int) }
            } to it
        }
        fillStrip(strip, binding.specialCharactersList, tabs, { adapter.items }, UI_Elements_To_Clear_Special, UI_Elements_To_Set_Special)
        binding.specialCharactersLabel.setText(R.string.special_characters)
        openPanel(binding.specialCharactersHolder)
    }

    /** The font styles; a premium style opens the unlock overlay for a user who is not premium. */
    fun openFontStyles() {
        val binding = keyboardViewBinding ?: return
        // The current style comes from Config; a null font clears it, and it is never locked.
        fontStyleAdapter = FontStyleAdapter(context, UnicodeFont.styles, context.config.unicodeFont) { font ->
            if (font != null && font.premium && !AppPreferences.isPremiumUser()) {
                showUnlock(binding.dialogUnlockFontStyles.root)
            } else {
                context.config.unicodeFont = font
                fontStyleAdapter?.updateUnicodeFont(font)
            }
        }
        // The styles are laid out in three columns.
        binding.fontStyleList.layoutManager = GridLayoutManager(context, 3)
        binding.fontStyleList.adapter = fontStyleAdapter
        binding.fontStyleLabel.setText(R.string.font_style)
        openPanel(binding.fontStyleHolder)
    }

    /** The clipboard history, newest first; without premium only the newest clip is free. */
    fun setupStoredClips() {
        val binding = keyboardViewBinding ?: return
        val clips = ClipsHelper(context).getClips()
        binding.clipboardManagerLabel.setText(R.string.clipboard)
        // The placeholder shows only when there are no clips.
        binding.clipboardContentPlaceholder1.visibility = if (clips.isEmpty()) VISIBLE else GONE
        binding.clipsList.layoutManager = LinearLayoutManager(context)
        binding.clipsList.adapter = ClipsAdapter(context, clips) { position, clip ->
            if (position > 0 && !AppPreferences.isPremiumUser()) {
                showUnlock(binding.dialogUnlockClipboard.root)
            } else {
                mOnKeyboardActionListener?.onText(clip.value)
            }
        }
    }

    /** The toolbar's copied text, to paste with a tap; null hides it. */
    fun showClipboardValue(text: String?) {
        val binding = keyboardViewBinding ?: return
        // The text is replaced only when one is given, so a fade-out keeps showing the old text
        // while it fades.
        text?.let { binding.clipboardValue.text = it }
        binding.llClipboardValue.animate().alpha(if (text != null) 1f else 0f)
            .setListener(if (text != null) ClipboardShowListener(true, this) else ClipboardHideListener(false, this)).start()
    }
}
