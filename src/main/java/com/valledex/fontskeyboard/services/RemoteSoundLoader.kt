/*
 * Downloads a sound file through Glide and turns it into a sample in a new SoundPool, storing the
 * pool, the sample id and a loaded flag on the keyboard service. The success and error callbacks
 * both end by hiding the loading indicator on the main thread.
 */
package com.valledex.fontskeyboard.services

import android.media.AudioAttributes
import android.media.SoundPool
import android.util.Log
import com.valledex.fontskeyboard.utils.fileListener
import com.valledex.fontskeyboard.utils.getRealUrl
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteSoundLoader(private val ime: SimpleKeyboardIME, private val url: String) {
    fun run() {
        Glide
            .with(ime)
            .downloadOnly()
            .load(url.getRealUrl())
            .listener(fileListener({
                val attrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                ime.soundPool = SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(attrs)
                    .build()
                // The listener below reads soundId when loading finishes, so the id stored here is
                // what a completed sample is checked against.
                ime.soundId = ime.soundPool!!.load(it.path, 1)
                // soundLoaded becomes true only when status is 0 and the finished sample matches
                // the stored id; any other completion sets it false.
                ime.soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    ime.soundLoaded = status == 0 && sampleId == ime.soundId
                    Log.i("initSoundPlayer", "initSoundPlayer: ${it.path}")
                }
                // Hiding the indicator is dispatched to the main thread rather than run on the
                // listener's thread.
                CoroutineScope(Dispatchers.Main).launch {
                    ime.hideLoading()
                }
            }, {
                Log.e("initSoundPlayer", "initSoundPlayer: remote error $it")
                CoroutineScope(Dispatchers.Main).launch {
                    ime.hideLoading()
                }
            }))
            .submit()
    }
}
