package com.valledex.fontskeyboard.ui.component.purchase.trial

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

/*
 * The trial screen's animations. The banner is a carousel in a frame: the current image in the
 * middle at full size, the previous one at the frame's start and the next one at its end, both
 * shrunk to SIDE_SCALE. Positions are translations from the middle of the frame, where the images
 * are laid out, so a side image's translation is half the free width.
 */
private const val SIDE_SCALE = 0.8f
private const val MOVE_DURATION = 350L

private fun View.sideOffset(frame: View): Float = (frame.width - width) / 2f

private fun View.place(translation: Float, scale: Float) {
    translationX = translation
    scaleX = scale
    scaleY = scale
}

/** Sweeps the shimmer back and forth across its parent, for as long as the view lives. */
fun ImageView.startPingPongX() {
    post {
        val travel = ((parent as? View)?.width ?: width) - width
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, travel.toFloat()).apply {
            duration = 1500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}

/** Pulses the subscribe button: it grows by 5 % and shrinks back, over and over. */
fun View.startSubAnim() {
    ValueAnimator.ofFloat(1f, 1.05f).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            scaleX = it.animatedValue as Float
            scaleY = it.animatedValue as Float
        }
        start()
    }
}

/** Brings the image from the frame's end to its middle, growing to full size. */
fun View.scaleToCenterFromEndInFrame(frame: View) {
    place(sideOffset(frame), SIDE_SCALE)
    animate().translationX(0f).scaleX(1f).scaleY(1f).setDuration(MOVE_DURATION).start()
}

/** Moves the image to the frame's start, shrinking it; onEnd gets the image once it is there. */
fun View.scaleToLeftInFrame(frame: View, duration: Long, onEnd: (View) -> Unit) {
    animate().translationX(-sideOffset(frame)).scaleX(SIDE_SCALE).scaleY(SIDE_SCALE)
        .setDuration(duration).withEndAction { onEnd(this) }.start()
}

/** Fades the image out. */
fun View.alphaDown() {
    animate().alpha(0f).setDuration(MOVE_DURATION).start()
}

/** Slides the image, shrunk, from the frame's start to its end. */
fun View.translateStartToEndInFrame(frame: View) {
    place(-sideOffset(frame), SIDE_SCALE)
    animate().translationX(sideOffset(frame)).setDuration(MOVE_DURATION).start()
}
