/*
 * Hands the keyboard service a fixed volume pair, 1 and 15, when run.
 */
package com.valledex.fontskeyboard.services

class DefaultVolumeUpdate(private val ime: SimpleKeyboardIME) {

    fun run() {
        ime.onMediaVolumeChanged(1, 15)
    }
}
