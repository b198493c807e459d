/*
 * Same ImageButton check, but its parameter also takes null, which yields false.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.widget.ImageButton

internal val UI_Elements_To_Set_Special = { it: Any? -> it is ImageButton }
