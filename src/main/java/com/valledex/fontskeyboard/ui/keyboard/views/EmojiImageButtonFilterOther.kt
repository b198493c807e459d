/*
 * Predicate that accepts a value only when it is an ImageButton.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.widget.ImageButton

internal val UI_Elements_To_Set_Emoji: (Any) -> Boolean = { it is ImageButton }
