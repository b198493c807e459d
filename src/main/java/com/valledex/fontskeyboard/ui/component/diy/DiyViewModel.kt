package com.valledex.fontskeyboard.ui.component.diy

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.ServerFont
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.getLocalEffects
import com.valledex.fontskeyboard.utils.getLocalFont
import com.valledex.fontskeyboard.utils.toListFont
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each list is typed Any, so one LiveData can carry mixed item types. Only Effect, Font and Sound
 * entries are matched for selection.
 */
class DiyViewModel : ViewModel() {
    private val _fonts = MutableLiveData<List<Any>>()
    val font: LiveData<List<Any>> = _fonts
    private val _effects = MutableLiveData<List<Any>>()
    val effects: LiveData<List<Any>> = _effects
    private val _sounds = MutableLiveData<List<Any>>()
    val sounds: LiveData<List<Any>> = _sounds

    fun getEffects(activity: AppCompatActivity) {
        viewModelScope.launch {
            val localEffects = mutableListOf<Any>()
            // Local items go in first and server items are appended after them. If a path appears
            // twice, find() marks the local entry.
            localEffects.addAll(getLocalEffects())
            loadJsonByGlide(
                activity = activity,
                urlJson = "json/effect.json",
                nameFile = "effect.json"
            ) { _, json ->
                if (activity.isFinishing) return@loadJsonByGlide
                // The callback can arrive after the screen has closed. It returns here so
                // getConfig and the native loaders are never reached on a finishing or destroyed
                // activity.
                if (activity.isDestroyed) return@loadJsonByGlide

                viewModelScope.launch {
                    try {
                        // Gson returns null for empty input, and the safe call then leaves the
                        // list as it is.
                        val serverEffect = Gson().fromJson(json, Array<Effect>::class.java)
                        serverEffect?.toList()?.let { localEffects.addAll(it) }
                    } catch (e: JsonSyntaxException) {
                        // Malformed server data: keep only the local items
                    }

                    val effectPath = activity.getConfig().effectPath
                    // Only the first item whose path equals the saved config path gets marked.
                    localEffects.find { it is Effect && it.path == effectPath }?.let {
                        (it as Effect).isSelected = true
                    }
                    // The posted list is this same mutable instance, and observers receive it
                    // asynchronously.
                    _effects.postValue(localEffects)

                    withContext(Dispatchers.Main) {
                        loadEffectsNative(activity)
                    }
                }
            }
        }
    }

    fun getFonts(activity: AppCompatActivity) {
        viewModelScope.launch {
            val localFonts = mutableListOf<Any>()
            localFonts.addAll(getLocalFont(activity))
            loadJsonByGlide(
                activity = activity,
                urlJson = "json/font.json",
                nameFile = "font.json"
            ) { _, json ->
                if (activity.isFinishing) return@loadJsonByGlide
                if (activity.isDestroyed) return@loadJsonByGlide

                viewModelScope.launch {
                    try {
                        val serverFont = Gson().fromJson(json, Array<ServerFont>::class.java)
                        // Server entries are converted with toListFont before being merged with
                        // the local Font items.
                        serverFont?.toList()
                            ?.toListFont()?.let { localFonts.addAll(it) }
                    } catch (e: JsonSyntaxException) {
                        // Malformed server data: keep only the local items
                    }

                    val fontPath = activity.getConfig().fontPath
                    localFonts.find { it is Font && it.path == fontPath }?.let {
                        (it as Font).isSelected = true
                    }
                    _fonts.postValue(localFonts)

                    withContext(Dispatchers.Main) {
                        loadFontsNative(activity)
                    }
                }
            }
        }
    }

    fun getSounds(activity: AppCompatActivity) {
        viewModelScope.launch {
            val localSounds = mutableListOf<Any>()
            // No local sounds are added, so a parse failure or empty response posts an empty list.
            loadJsonByGlide(
                activity = activity,
                urlJson = "json/sound.json",
                nameFile = "sound.json"
            ) { _, json ->
                if (activity.isFinishing) return@loadJsonByGlide
                if (activity.isDestroyed) return@loadJsonByGlide

                viewModelScope.launch {
                    try {
                        val serverSound = Gson().fromJson(json, Array<Sound>::class.java)
                        serverSound?.toList()?.let { localSounds.addAll(it) }
                    } catch (e: JsonSyntaxException) {
                        // Malformed server data: keep only the local items
                    }

                    val soundPath = activity.getConfig().soundPath
                    // Sounds are matched on soundPath, not path.
                    localSounds.find { it is Sound && it.soundPath == soundPath }?.let {
                        (it as Sound).isSelected = true
                    }
                    _sounds.postValue(localSounds)

                    withContext(Dispatchers.Main) {
                        loadSoundsNative(activity)
                    }
                }
            }
        }
    }
}
