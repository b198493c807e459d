/*
 * Converts Android color ints in several ways: it resolves theme attributes to colors, formats
 * colors as 8-digit ARGB hex strings, and splits them into channel values. Theme lookups either
 * load the referenced color resource or use the raw resolved data. The functions keep no state and
 * do not depend on each other.
 */
package com.valledex.fontskeyboard.extention

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

fun Context.getColorFromAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // A nonzero resourceId means the attribute points at a color resource, so the color is loaded
    // from it; otherwise the resolved data holds the literal color.
    return if (typedValue.resourceId != 0) {
        getColor(typedValue.resourceId)
    } else {
        typedValue.data
    }
}

@SuppressLint("ResourceAsColor")
fun Context.getHexColorFromARGB(argb: Int): String {
    // %08X pads to eight uppercase hex digits in ARGB order, so opaque red 0xFFFF0000 becomes
    // "#FFFF0000".
    return String.format("#%08X", argb)
}

@ColorInt
fun getColorFromThemeAttr(context: Context, @StyleRes themeResId: Int, @AttrRes attrResId: Int): Int {
    // The wrapper applies themeResId on top of the given context, so the attribute resolves
    // against that theme and not the context's own.
    val wrappedContext = ContextThemeWrapper(context, themeResId)
    val typedValue = TypedValue()
    wrappedContext.theme.resolveAttribute(attrResId, typedValue, true)
    return if (typedValue.resourceId != 0) {
        wrappedContext.getColor(typedValue.resourceId)
    } else {
        typedValue.data
    }
}

fun toHex(color: Int): String = runCatching {
    String.format("#%08X", color)
}.getOrDefault("#000000")

fun toRGBA(color: Int): List<Int> {
    return listOf(
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        (Color.alpha(color) / 255f * 100).toInt()
    )
}

fun extractAlpha(@ColorInt color: Int): Int = runCatching {
    Color.alpha(color)
}.getOrDefault(255)
