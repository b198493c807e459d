/*
 * Builds the DIY screen's sound list: a copy of the bundled sounds is extended with sounds parsed
 * from a JSON file loaded through Glide. The sound matching the configured path is then flagged as
 * selected, and the list is posted to the view model. Native sound loading runs last, on the main
 * thread.
 */
package com.valledex.fontskeyboard.ui.component.diy

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.localSounds
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun getSounds(
    activity: AppCompatActivity,
    model: DiyViewModel,
) {
    // A copy, so server items are appended without growing localSounds itself.
    val localItems = localSounds.toMutableList()

    // The callback may arrive while the activity is closing; the checks skip work that reads the
    // activity's config.
    activity.loadJsonByGlide("json/sound.json", "sound.json") { success, content ->
        if (activity.isFinishing) return@loadJsonByGlide
        if (activity.isDestroyed) return@loadJsonByGlide

        // The callback is not suspending, so the inner step is launched in the view model's scope.
        model.viewModelScope.launch {
            getSoundsInner(content, activity, localItems, model)
        }
    }
}

/**
 * Appends the server sounds to the local ones, marks the one in the config and publishes the list.
 */
suspend fun getSoundsInner(
    json: String?,
    activity: AppCompatActivity,
    localItems: MutableList<Sound>,
    model: DiyViewModel,
) {
    try {
        val serverSound = Gson().fromJson(json, Array<Sound>::class.java)
        // A null parse result leaves only the local items, through the safe calls.
        serverSound?.toList()?.let { localItems.addAll(it) }
    } catch (e: JsonSyntaxException) {
        // Malformed server data: keep only the local items
    }

    val soundPath = activity.getConfig().soundPath
    // Only the first sound whose path equals the configured one is flagged.
    localItems.find { it.soundPath == soundPath }?.let {
        it.selected = true
    }
    // postValue is safe off the main thread, unlike the following native load.
    model._sounds.postValue(localItems)

    withContext(Dispatchers.Main) {
        model.loadSoundsNative(activity)
    }
}
