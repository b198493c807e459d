/*
 * Forwards the volume and maximum captured at construction to the keyboard service when run.
 */
package com.valledex.fontskeyboard.services

class InitialVolumeUpdate(private val ime: SimpleKeyboardIME, private val initVol: Int, private val maxVol: Int) {

    fun run() {
        ime.onMediaVolumeChanged(initVol, maxVol)
    }
}
