package com.valledex.fontskeyboard.utils

import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Sound

/**
 * The bundled sounds and effects, built anew on each read, so a caller that marks an item
 * selected never changes what the next caller gets.
 */
val localSounds: List<Sound>
    get() = getLocalSounds()

val localEffects: List<Effect>
    get() = getLocalEffects()
