package com.valledex.fontskeyboard.ui.keyboard.views

import android.widget.ImageButton

/**
 * Filter that keeps only ImageButton instances.
 */
internal val UI_Elements_To_Clear_Emoji: (Any) -> Boolean = { it is ImageButton }
