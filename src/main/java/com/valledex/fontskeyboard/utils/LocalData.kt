package com.valledex.fontskeyboard.utils

import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound

// Property forms of InitData's getters, as the screens read them.

/** The theme last saved with saveCurrentTheme, read again on each access. */
val currentTheme: KeyboardTheme? get() = getCurrentTheme()

/** The built-in sounds, built afresh on each access, so selections set on one list stay in it. */
val localSounds: List<Sound> get() = getLocalSounds()

/** The built-in effects, built afresh on each access. */
val localEffects: List<Effect> get() = getLocalEffects()
