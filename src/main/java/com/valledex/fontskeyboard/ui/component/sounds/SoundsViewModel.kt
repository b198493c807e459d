/*
 * Backs a sounds picker: it builds one list of local sounds, sounds parsed from a JSON asset and a
 * native ad slot, tracks which sounds coins have unlocked and which is selected, and plays
 * previews. getSounds fills the list, marks the configured sound as selected, then hands off to
 * loadSoundsNative, which places an ad. handleSoundsGetByCoins and clickSound act only once the
 * list has a value, and they publish rebuilt lists of copied items. One MediaPlayer is reused for
 * repeats of the same path and released when the model is cleared.
 */
package com.valledex.fontskeyboard.ui.component.sounds

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.getLocalSounds
import com.zenlavo.ads.NativeItemAdsUtil
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import data.DataStoreManager
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoundsViewModel (application: Application) : BaseViewModel(application) {

    private val _sounds = MutableLiveData<MutableList<Any?>>()
    val sounds: LiveData<MutableList<Any?>> = _sounds

    private val _soundPlaying = MutableLiveData<Boolean?>()
    val soundPlaying: LiveData<Boolean?> = _soundPlaying

    private var mediaPlayer: MediaPlayer? = null
    private var playingSound: String? = null
    /**
     * Assigning a new ad, or null, destroys the ad held before, so only one is alive at a time.
     */
    private var nativeItem: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    val soundGetByCoins = DataStoreManager.soundsGetByCoins.asLiveData()

    internal fun insertSoundGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertSoundGetByCoins(id)
        }
    }

    /**
     * Example: with listId [3], a Sound with id 3 that is premium and reward becomes a copy with
     * both false. Other sounds, ads and nulls pass through unchanged.
     */
    internal fun handleSoundsGetByCoins(listId: List<Int>) {
        sounds.value?.let { value ->
            _sounds.value =
                value.map {
                    if (it is Sound) {
                        it.copy(
                            premium = if (listId.contains(it.id)) false else it.premium,
                            reward = if (listId.contains(it.id)) false else it.reward
                        )
                    } else {
                        it
                    }
                }.toMutableList()
        }
    }

    internal fun getSounds(activity: AppCompatActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            val soundList = mutableListOf<Any?>()
            // Local sounds go in first, so the remote ones parsed below always follow them.
            soundList.addAll(getLocalSounds())
            val path = "json/sound.json"
            activity.loadJsonByGlide(
                path,
                "sound.json"
            ) { failedCause, contents ->
                if (activity.isFinishing) return@loadJsonByGlide
                if (activity.isDestroyed) return@loadJsonByGlide
                viewModelScope.launch {
                    try {
                        // Gson can return null for empty contents, which leaves only the local
                        // sounds.
                        val list = Gson().fromJson(contents, Array<Sound>::class.java)
                        if (list != null) {
                            soundList.addAll(list.toList())
                        }
                    } catch (e: JsonSyntaxException) {
                        // Malformed JSON leaves only the local sounds in the list
                    }
                    // Only the first sound whose path equals the keyboard's saved sound path is
                    // flagged as selected.
                    val soundPath = activity.getConfig().soundPath
                    (soundList.firstOrNull { it is Sound && it.soundPath == soundPath } as? Sound)?.selected =
                        true
                    _sounds.postValue(soundList)
                    withContext(Dispatchers.Main) {
                        loadSoundsNative(activity)
                    }
                }
            }
        }
    }

    /**
     * Nulls and earlier ads are stripped first, so the ad position is worked out over sounds
     * alone. The list is republished before the ad loads. If the ad loads and pos is within range,
     * it overwrites the item at pos. For example, pos 4 in a 10-item list puts the ad at index 4.
     */
    private fun loadSoundsNative(activity: AppCompatActivity) {
        _sounds.value?.let { listSound ->
            listSound.remove(null)
            listSound.removeIf {
                it is NativeAd
            }
            NativeItemAdsUtil.getInstance()
                .calculatorItemNativePos(
                    activity,
                    "screen_diy_sounds",
                    listSound
                ) { pos ->
                    _sounds.value = listSound.toMutableList()
                    nativeItem?.destroy()
                    nativeItem = null
                    NativeItemAdsUtil.getInstance().loadItemNative(
                        activity,
                        "screen_diy_sounds"
                    ) { isLoaded, nativeAd ->
                        nativeItem = nativeAd
                        val list = _sounds.value?.toMutableList()
                        if (list != null && isLoaded && pos >= 0 && list.size > pos) {
                            list[pos] = nativeItem
                            _sounds.value = list
                        }
                    }
                }
        }
    }

    internal fun clearNative() {
        nativeItem?.destroy()
        nativeItem = null
    }

    /**
     * Selection is by data-class equality over every field, including selected. The sound passed
     * in must therefore match the list's current copy, or nothing ends up selected.
     */
    internal fun clickSound(sound: Sound) {
        _sounds.value?.let { value ->
            _sounds.value = value.map { itemData ->
                if (itemData is Sound) {
                    itemData.copy(
                        selected = itemData == sound
                    )
                } else itemData
            }.toMutableList()
        }
    }

    internal fun playSound(context: Context, path: String) {
        try {
            _soundPlaying.value = true
            // For the same path with an existing player, playback resumes only if it is stopped.
            // If the player is null, a new one is built below.
            if (playingSound == path) {
                // Resume the already prepared player for the same sound
                mediaPlayer?.let {
                    if (!it.isPlaying) {
                        mediaPlayer?.start()
                    }
                    return
                }
            }
            // Any player for a different sound is released before a new one is opened.
            mediaPlayer?.release()
            mediaPlayer = null
            val afd: AssetFileDescriptor = context.assets.openFd(path)

            val volume = context.getConfig().soundVolume
            mediaPlayer = MediaPlayer().apply {
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The descriptor can be closed once the data source is set. prepare() then runs
                // synchronously on the calling thread.
                afd.close()
                prepare()
                setOnCompletionListener {
                    _soundPlaying.value = false
                }
                // Returning false makes MediaPlayer also call the completion listener, which sets
                // the playing state to false again.
                setOnErrorListener { mp, what, extra ->
                    soundFailed(context)
                    return@setOnErrorListener false
                }
                setVolume(volume, volume)
                start()
            }
            // This is recorded only after a successful start. On a missing asset the old path
            // stays while the player is null.
            playingSound = path
        } catch (e: FileNotFoundException) {
            // Missing asset: nothing is played
            soundFailed(context)
        }
    }

    /** A sound that fails to open or to play ends the playing state and says so. */
    private fun soundFailed(context: Context) {
        _soundPlaying.value = false
        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    internal fun setVolume(volume: Float) {
        // Errors from a player in a state that rejects setVolume are swallowed.
        kotlin.runCatching {
            mediaPlayer?.setVolume(volume, volume)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the native player resources when the screen's model is discarded.
        mediaPlayer?.release()
    }
}
