package com.valledex.fontskeyboard.ui.keyboard.views

import android.animation.Animator
import com.valledex.fontskeyboard.ui.keyboard.extensions.beGone

/**
 * An `Animator.AnimatorListener` that hides the clipboard views after an animation has ended.
 *
 * @param show A boolean flag indicating whether the clipboard is being shown.
 * The views are hidden only when this is `false`.
 * @param view The `MyKeyboardView` whose clipboard views are hidden after the animation ends.
 */
internal class ClipboardHideListener(
    private val show: Boolean,
    private val view: MyKeyboardView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Animator.cancel() also calls onAnimationEnd, so a cancelled hide still hides the views.
     */
    override fun onAnimationCancel(animation: Animator) {}

    /**
     * The views are hidden only at the end, so they stay visible while the hide animation plays.
     * When show is true, nothing changes.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            with(view) {
                keyboardViewBinding?.llClipboardValue?.beGone()
                keyboardViewBinding?.clipboardClear?.beGone()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
