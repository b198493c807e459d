/*
 * Builds the keyboard in the constructor. The defaults are set first, then loadKeyboard walks the
 * XML with a pull parser while tracking a current x and y. A Keyboard tag overrides the defaults.
 * A Row tag makes a Row, which copies them. A Key tag places a Key at (x, y) and moves x past it,
 * and the end of a Row moves y down by the row's height. The second constructor reuses a parsed
 * template's sizes but replaces its keys with a grid of popup characters. mShiftState and
 * mEnterKeyType are stored here for other code to read.
 */
package com.valledex.fontskeyboard.ui.keyboard.helpers

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.util.Xml
import android.view.inputmethod.EditorInfo
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.constant.MAX_KEYS_PER_MINI_ROW

/**
 * A keyboard read from res/xml/keys_*.xml: `<Keyboard>` holds `<Row>`s of `<Key>`s. Widths and
 * gaps are dimensions or fractions of the screen width (`10%p`); a row is R.dimen.key_height
 * tall, scaled by [heightPercentage]. Rows marked `isNumbersRow` are left out unless
 * [showNumbersRow]. Each key gets its position (x, y) and size in pixels.
 */
class MyKeyboard {
    /**
     * These defaults are copied by each Row when it is constructed, so they must be set before any
     * Row is made.
     */
    private var mDefaultHorizontalGap = 0
    private var mDefaultWidth = 0
    private var mDefaultHeight = 0
    private var mDisplayWidth = 0

    /** Every key, row after row. */
    var mKeys = ArrayList<Key>()
    /**
     * Rows skipped as hidden number rows are never added, and neither are their keys.
     */
    val mRows = ArrayList<Row>()

    /** The keyboard's width and height, in pixels. */
    var mMinWidth = 0
    /**
     * The sum of the heights of the rows that are kept.
     */
    var mHeight = 0

    var mShiftState = SHIFT_OFF
    var mEnterKeyType = EditorInfo.IME_ACTION_NONE

    companion object {
        const val SHIFT_OFF = 0
        const val SHIFT_ON_ONE_CHAR = 1
        const val SHIFT_LOCKED = 2

        // Key codes of the keys that type no character; the xml layouts use the same numbers.
        const val KEYCODE_SHIFT = -1
        const val KEYCODE_MODE_CHANGE = -2
        const val KEYCODE_ENTER = -4
        const val KEYCODE_DELETE = -5
        const val KEYCODE_EMOJI = -6
        const val KEYCODE_SPACE = 32

        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 2

        private const val TAG_KEYBOARD = "Keyboard"
        private const val TAG_ROW = "Row"
        private const val TAG_KEY = "Key"

        /**
         * A dimension becomes a pixel offset. A fraction is taken of base and rounded; for
         * example, 10%p of 1080 gives 108. A missing value, or one of any other type, gives
         * defValue.
         */
        fun getDimensionOrFraction(a: TypedArray, index: Int, base: Int, defValue: Int): Int {
            val value = a.peekValue(index) ?: return defValue
            return when (value.type) {
                TypedValue.TYPE_DIMENSION -> a.getDimensionPixelOffset(index, defValue)
                TypedValue.TYPE_FRACTION -> Math.round(a.getFraction(index, base, base, defValue.toFloat()))
                else -> defValue
            }
        }
    }

    /**
     * The primary constructor copies the keyboard's defaults. The XML constructor then overrides
     * the width and gap from the row's attributes. defaultHeight is never read from a row's
     * attributes, so every row is the keyboard's default height.
     */
    class Row(parent: MyKeyboard) {
        var defaultWidth = parent.mDefaultWidth
        var defaultHeight = parent.mDefaultHeight
        var defaultHorizontalGap = parent.mDefaultHorizontalGap
        var isNumbersRow = false
        var mKeys = ArrayList<Key>()

        constructor(res: Resources, parent: MyKeyboard, parser: XmlResourceParser) : this(parent) {
            val a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.MyKeyboard)
            defaultWidth = getDimensionOrFraction(a, R.styleable.MyKeyboard_keyWidth, parent.mDisplayWidth, parent.mDefaultWidth)
            defaultHorizontalGap = getDimensionOrFraction(a, R.styleable.MyKeyboard_horizontalGap, parent.mDisplayWidth, parent.mDefaultHorizontalGap)
            isNumbersRow = a.getBoolean(R.styleable.MyKeyboard_isNumbersRow, false)
            a.recycle()
        }
    }

    class Key(parent: Row) {
        var code = 0
        var label: CharSequence = ""
        var icon: Drawable? = null
        var secondaryIcon: Drawable? = null
        var topSmallNumber = ""
        var width = parent.defaultWidth
        var height = parent.defaultHeight
        var gap = parent.defaultHorizontalGap
        var x = 0
        var y = 0
        var pressed = false
        var edgeFlags = 0
        var repeatable = false
        var popupCharacters: CharSequence? = null
        var popupResId = 0
        var isNumber = parent.isNumbersRow

        constructor(res: Resources, parent: Row, x: Int, y: Int, parser: XmlResourceParser) : this(parent) {
            this.x = x
            this.y = y
            var a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.MyKeyboard)
            // Keys take fractions of the screen's width in pixels, the same base the keyboard and
            // rows use.
            val base = res.displayMetrics.widthPixels
            width = getDimensionOrFraction(a, R.styleable.MyKeyboard_keyWidth, base, parent.defaultWidth)
            gap = getDimensionOrFraction(a, R.styleable.MyKeyboard_horizontalGap, base, parent.defaultHorizontalGap)
            a.recycle()
            // The gap comes before the key, so x is the key's left edge. For example, a row
            // starting at 0 with a gap of 5 and a width of 100 puts the key at x 5, and the next
            // key starts from 105.
            this.x += gap

            a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.MyKeyboard_Key)
            code = a.getInt(R.styleable.MyKeyboard_Key_code, 0)
            label = a.getText(R.styleable.MyKeyboard_Key_keyLabel) ?: ""
            topSmallNumber = a.getString(R.styleable.MyKeyboard_Key_topSmallNumber) ?: ""
            popupCharacters = a.getText(R.styleable.MyKeyboard_Key_popupCharacters)
            popupResId = a.getResourceId(R.styleable.MyKeyboard_Key_popupKeyboard, 0)
            repeatable = a.getBoolean(R.styleable.MyKeyboard_Key_isRepeatable, false)
            edgeFlags = a.getInt(R.styleable.MyKeyboard_Key_keyEdgeFlags, 0)
            icon = a.getDrawable(R.styleable.MyKeyboard_Key_keyIcon)
            // The icons get their intrinsic size, placed at the origin.
            icon?.setBounds(0, 0, icon!!.intrinsicWidth, icon!!.intrinsicHeight)
            secondaryIcon = a.getDrawable(R.styleable.MyKeyboard_Key_secondaryKeyIcon)
            secondaryIcon?.setBounds(0, 0, secondaryIcon!!.intrinsicWidth, secondaryIcon!!.intrinsicHeight)
            a.recycle()
            // A key with a label and no code types its label's first character.
            if (code == 0 && label.isNotEmpty()) {
                // For example, a key labelled "q" with no code gets 113.
                code = label[0].code
            }
        }

        /** Whether (x, y) falls on this key; the keys at a row's edges reach the screen's edges. */
        fun isInside(x: Int, y: Int): Boolean {
            // A key on the left edge also accepts any x left of its right end, even a negative
            // one. A key on the right edge accepts any x from its left edge on. The vertical test
            // has no such slack.
            val leftEdge = edgeFlags and EDGE_LEFT > 0
            val rightEdge = edgeFlags and EDGE_RIGHT > 0
            return (x >= this.x || leftEdge && x <= this.x + width) &&
                (x < this.x + width || rightEdge && x >= this.x) &&
                y >= this.y && y < this.y + height
        }
    }

    /**
     * Reads the layout [xmlLayoutResId]. [enterKeyType] is the editor's action, shown on the enter
     * key.
     */
    constructor(
        context: Context,
        xmlLayoutResId: Int,
        enterKeyType: Int,
        showNumbersRow: Boolean = true,
        heightPercentage: Int = 100
    ) {
        // The default width is a tenth of the screen. The height uses integer arithmetic; for
        // example, a key_height of 150 px at 80% gives 120.
        mDisplayWidth = context.resources.displayMetrics.widthPixels
        mDefaultHorizontalGap = 0
        mDefaultWidth = mDisplayWidth / 10
        mDefaultHeight = context.resources.getDimensionPixelSize(R.dimen.key_height) * heightPercentage / 100
        mEnterKeyType = enterKeyType
        // Parsing runs last, because Rows and Keys copy the defaults set above.
        loadKeyboard(context, context.resources.getXml(xmlLayoutResId), showNumbersRow)
    }

    /**
     * A popup keyboard with one key per character of [characters], at most MAX_KEYS_PER_MINI_ROW
     * a row, each [keyWidth] wide (the pressed key's width); sizes not given come from
     * [layoutTemplateResId].
     */
    constructor(context: Context, layoutTemplateResId: Int, characters: CharSequence, keyWidth: Int) :
        this(context, layoutTemplateResId, EditorInfo.IME_ACTION_NONE) {
        // The delegating constructor has already parsed the template. Only its keys and rows are
        // dropped; its default width, height and gap stay, including any set by its Keyboard tag.
        mKeys.clear()
        mRows.clear()
        val columns = minOf(characters.length, MAX_KEYS_PER_MINI_ROW)
        val width = if (keyWidth > 0) keyWidth else mDefaultWidth
        // This is a division rounded up; for example, 12 characters in 5 columns give (12 + 4) / 5
        // = 3 rows.
        val rowCount = (characters.length + columns - 1) / columns
        // This first Row is only a starting value; index 0 replaces it, so it is never added.
        var row = Row(this)
        characters.forEachIndexed { index, char ->
            if (index % columns == 0) {
                row = Row(this)
                mRows.add(row)
            }
            val key = Key(row)
            key.width = width
            // The first row is the top one; popups open upwards from the pressed key.
            key.y = (index / columns) * mDefaultHeight
            // For example, index 7 with 5 columns lands in row 1, column 2, so x is 2 × (width +
            // gap).
            key.x = (index % columns) * (width + mDefaultHorizontalGap)
            key.label = char.toString()
            key.code = char.code
            row.mKeys.add(key)
            mKeys.add(key)
        }
        // The width counts one gap for each column, and the height counts one default height for
        // each row.
        mMinWidth = columns * (width + mDefaultHorizontalGap)
        mHeight = rowCount * mDefaultHeight
    }

    /**
     * Returns true only when the state actually changed.
     */
    fun setShifted(shiftState: Int): Boolean {
        if (mShiftState != shiftState) {
            mShiftState = shiftState
            return true
        }
        return false
    }

    private fun loadKeyboard(context: Context, parser: XmlResourceParser, showNumbersRow: Boolean) {
        val res = context.resources
        var x = 0
        var y = 0
        var currentRow: Row? = null
        // While set, it keeps a hidden number row's keys out and stops y from moving down past
        // that row.
        var skipRow = false
        // use closes the parser when the loop ends or throws.
        parser.use {
            var event = parser.next()
            while (event != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    when (parser.name) {
                        TAG_KEYBOARD -> parseKeyboardAttributes(res, parser)
                        TAG_ROW -> {
                            // x starts again at each row, while y carries over from the rows
                            // above.
                            x = 0
                            currentRow = Row(res, this, parser)
                            skipRow = currentRow!!.isNumbersRow && !showNumbersRow
                            if (!skipRow) mRows.add(currentRow!!)
                        }
                        // A Key outside any Row, or inside a skipped row, is ignored.
                        TAG_KEY -> if (!skipRow && currentRow != null) {
                            val key = Key(res, currentRow!!, x, y, parser)
                            currentRow!!.mKeys.add(key)
                            mKeys.add(key)
                            // The next key starts at this key's right edge, and its own gap is
                            // added in the Key constructor.
                            x = key.x + key.width
                            // mMinWidth ends up as the right edge of the widest row.
                            if (x > mMinWidth) mMinWidth = x
                        }
                    }
                } else if (event == XmlResourceParser.END_TAG && parser.name == TAG_ROW && currentRow != null) {
                    // Every kept row adds the same height, the keyboard's scaled default.
                    if (!skipRow) y += currentRow!!.defaultHeight
                    currentRow = null
                }
                event = parser.next()
            }
        }
        mHeight = y
    }

    private fun parseKeyboardAttributes(res: Resources, parser: XmlResourceParser) {
        val a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.MyKeyboard)
        // The Keyboard tag can change the default width and gap, but not the height. Rows created
        // after this read the new values.
        mDefaultWidth = getDimensionOrFraction(a, R.styleable.MyKeyboard_keyWidth, mDisplayWidth, mDisplayWidth / 10)
        mDefaultHorizontalGap = getDimensionOrFraction(a, R.styleable.MyKeyboard_horizontalGap, mDisplayWidth, 0)
        a.recycle()
    }
}
