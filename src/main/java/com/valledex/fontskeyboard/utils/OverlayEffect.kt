package com.valledex.fontskeyboard.utils

import android.animation.Animator
import android.graphics.drawable.Drawable

/**
 * One effect playing in a view group's overlay: the drawable and the animators that move it, which
 * are cancelled when a newer effect evicts it.
 */
class OverlayEffect(val drawable: Drawable) {
    val animators = mutableListOf<Animator>()
}
