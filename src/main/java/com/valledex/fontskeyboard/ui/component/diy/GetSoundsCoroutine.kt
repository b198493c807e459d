package com.valledex.fontskeyboard.ui.component.diy

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.utils.localSounds
import kotlinx.coroutines.launch

suspend fun getSounds(
    activity: AppCompatActivity,
    model: DiyViewModel,
) {
    // Fresh copy, so changes here never alter the shared localSounds list.
    val localItems = localSounds.toMutableList()

    loadJsonByGlide(activity, "json/sound.json", "sound.json") { success, content ->
        if (activity.isFinishing) return@loadJsonByGlide
        if (activity.isDestroyed) return@loadJsonByGlide

        // Runs the suspending getSoundsInner; viewModelScope cancels it when the model is cleared.
        model.viewModelScope.launch {
            getSoundsInner(content, activity, localItems, model)
        }
    }
}
