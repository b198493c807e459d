package com.valledex.fontskeyboard.ui.keyboard.models

/** A copied text kept by ClipsHelper; [id] is null until it is stored. */
data class Clip(val id: Long?, val value: String) : ListItem
