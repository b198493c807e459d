/*
 * Watches a content URI and, on each change, reads the music stream's current and maximum volume
 * on an IO coroutine, forwarding them to the keyboard service on the main thread only when the
 * current volume differs from the last one seen.
 */
package com.valledex.fontskeyboard.services

import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VolumeObserver(private val ime: SimpleKeyboardIME, handler: Handler) : ContentObserver(handler) {
    /**
     * Starts at -1 so the first reading counts as a change.
     */
    private var lastVol = -1
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        ime.scope.launch(Dispatchers.IO) {
            try {
                val currentVolume = ime.audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = ime.audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Each callback launches its own coroutine, so the compare-and-set is locked; two
                // overlapping reads of 7 forward only once.
                if (synchronized(this@VolumeObserver) { (currentVolume != lastVol).also { if (it) lastVol = currentVolume } }) {
                    withContext(Dispatchers.Main) { ime.onMediaVolumeChanged(currentVolume, maxVolume) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
