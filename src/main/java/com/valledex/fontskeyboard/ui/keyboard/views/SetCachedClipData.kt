/*
 * Stores non-null clip text as a new clip, then reloads the stored clips.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import com.valledex.fontskeyboard.ui.keyboard.helpers.ClipsHelper
import com.valledex.fontskeyboard.ui.keyboard.models.Clip

internal suspend fun MyKeyboardView.setCachedClipData(clipData: String?) {
    if (clipData != null) {
        ClipsHelper(context).insertClip(Clip(null, clipData))
    }
    // Runs even when clipData is null.
    setupStoredClips()
}
