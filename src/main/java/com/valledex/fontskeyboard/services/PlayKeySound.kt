package com.valledex.fontskeyboard.services

import android.media.SoundPool

/** Plays a key press sound at the given [volume] using [pool]. No-op when the pool is null. */
internal fun playKeySound(pool: SoundPool?, soundId: Int, volume: Float) {
    // Same volume on both channels, priority 0, no looping, normal playback rate.
    pool?.play(soundId, volume, volume, 0, 0, 1f)
}
