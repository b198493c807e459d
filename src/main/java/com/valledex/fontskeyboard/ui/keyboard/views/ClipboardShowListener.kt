package com.valledex.fontskeyboard.ui.keyboard.views

import android.animation.Animator
import com.valledex.fontskeyboard.ui.keyboard.extensions.beVisible

/**
 * An `Animator.AnimatorListener` that makes the clipboard views visible when an animation starts.
 *
 * @param show A boolean flag indicating whether the clipboard is being shown.
 * A value of `true` means the views should become visible.
 * @param view The `MyKeyboardView` whose clipboard views are made visible.
 */
internal class ClipboardShowListener(
    private val show: Boolean,
    private val view: MyKeyboardView
) : Animator.AnimatorListener {
    /**
     * The views are made visible at the start, so they stay visible for the whole show animation.
     * When show is false, nothing is touched.
     */
    override fun onAnimationStart(animation: Animator) {
        if (show) {
            with(view) {
                keyboardViewBinding?.llClipboardValue?.beVisible()
                keyboardViewBinding?.clipboardClear?.beVisible()

            }
        }
    }

    /**
     * A cancel leaves the views that were already made visible as they are.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
