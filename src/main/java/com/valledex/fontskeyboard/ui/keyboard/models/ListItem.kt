package com.valledex.fontskeyboard.ui.keyboard.models

/** A row of the keyboard's lists: a font style, a clip. */
interface ListItem
