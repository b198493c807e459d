/*
 * Collects Kotlin extension helpers for views, activities and drawables: visibility and layout
 * tweaks, keyboard show, hide and height tracking, status bar appearance, BlurView setup, color
 * animations, and short animations that drive view properties. The overlay effect functions draw a
 * copied drawable into a ViewGroup's overlay and animate its bounds, rotation or alpha with
 * ValueAnimators. They invalidate only the drawable's old and new rectangles. All of them share
 * one per-ViewGroup queue, kept in a view tag, which caps how many effects run at once and evicts
 * the oldest first. Each effect removes itself from the overlay and the queue when its animators
 * end.
 */
package com.valledex.fontskeyboard.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.services.animutils.RotatableDrawable

import eightbitlab.com.blurview.BlurView

import kotlin.collections.ArrayDeque
import kotlin.random.Random

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

/**
 * The cast throws ClassCastException unless the view's layout params are FrameLayout params;
 * assigning them back makes the view apply the new gravity.
 */
fun View.toCenterFrameLayout() {
    val params = layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.CENTER
    layoutParams = params
}

fun View.toCenterVerticalFrameLayout() {
    val params = layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.CENTER_VERTICAL
    layoutParams = params
}

/**
 * Returns early when the view is already GONE. Because fillAfter is false, alpha returns to normal
 * after the fade, but the end listener sets GONE first, so the view never visibly flashes back.
 */
fun View.toGoneWithFadeAnim(duration: Long = 250) {
    if (visibility == View.GONE) return
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = duration
    animation.fillAfter = false
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }
    })
    startAnimation(animation)
}

fun ViewGroup.toGoneWithFadeAnim(duration: Long = 250) {
    if (visibility == View.GONE) return
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = duration
    animation.fillAfter = false
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
        }
    })
    startAnimation(animation)
}

/**
 * Setting light status bars to true makes the system draw dark status bar icons, for use over a
 * light background; the function below sets it back to false.
 */
fun AppCompatActivity.setLightStatusBar() {
    val windowInsetsController =
        WindowInsetsControllerCompat(this.window, this.window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = true
}

fun AppCompatActivity.setDarkStatusBar() {
    val windowInsetsController =
        WindowInsetsControllerCompat(this.window, this.window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = false
}

/**
 * Multiplies by the screen density, e.g. 10 dp at density 2.75 gives 27.5 px.
 */
fun Context.dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.dpToPx(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

/**
 * Only works when the view sits in a ConstraintLayout; otherwise the cast throws.
 */
fun View.setMarginBottom(value: Int) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.bottomMargin = value
    layoutParams = params
}

/**
 * Reads the platform's own navigation_bar_height dimension by name and returns 0 when the resource
 * id is not found.
 */
fun Context.getNavigationBarHeight(): Int {
    val resources = this.resources
    val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}

fun EditText.showKeyboard(context: Context) {

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // The input method shows the soft keyboard only for a view that has focus, so focus is
    // requested first.
    requestFocus()

    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideKeyboard() {
    // With no focused view there is no window token to hide the keyboard from, so the call does
    // nothing.
    val view = this.currentFocus ?: return
    val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Adds the view, then runs a random drift and tilt over the full duration alongside a scale-in
 * over half the duration. When the scale-in ends it starts a scale-out over the other half, so the
 * view is removed and onEnd is called about one duration after the call.
 */
fun ViewGroup.addViewWithAnim(
    view: View,
    vSize: Float,
    duration: Long = 320,
    onEnd: () -> Unit
) {
    addView(view)

    // The end point is shifted by a random whole number in [-vSize, vSize), e.g. vSize 40 moves
    // the end by -40..39 px.
    val translationYAnim = ObjectAnimator.ofFloat(
        view, "translationY",
        view.y + vSize / 2,
        view.y - vSize / 2 + Random.nextInt(-vSize.toInt(), vSize.toInt())
    ).apply {
        this.duration = duration
    }

    val translationXAnim = ObjectAnimator.ofFloat(
        view, "translationX",
        view.x - vSize / 2,
        view.x - vSize / 2 + Random.nextInt(-vSize.toInt(), vSize.toInt())

    ).apply {
        this.duration = duration
    }

    // The tilt ends at a random whole angle from -45 up to 44 degrees.
    val rotationAnim = ObjectAnimator.ofFloat(
        view, "rotation",
        0f,
        Random.nextInt(-45, 45).toFloat()
    ).apply {
        this.interpolator = AccelerateInterpolator()
    }

    val animIn1 = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.0f)
    val animIn2 = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.0f)

    val animOut1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f)
    val animOut2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f)

    val moveAnim = AnimatorSet().apply {
        playTogether(translationXAnim, translationYAnim, rotationAnim)
        this.duration = duration
    }

    moveAnim.start()

    // Built before middleAnim so the middle listener can start it; its end listener removes the
    // view and then calls onEnd.
    val endAnim = AnimatorSet().apply {
        playTogether(animOut1, animOut2)
        this.duration = duration / 2
        interpolator = AccelerateInterpolator()

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeView(view)
                onEnd.invoke()
            }
        })
    }

    val middleAnim = AnimatorSet().apply {
        playTogether(animIn1, animIn2)
        this.duration = duration / 2
        interpolator = DecelerateInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endAnim.start()
            }
        })
    }

    middleAnim.start()
}

/**
 * The scale jumps to 0.85 and ends at 1.1; nothing here resets it to 1.
 */
fun View.scaleAnim(duration: Long = 320) {
    val ani1 = ObjectAnimator.ofFloat(this, "scaleX", 0.85f, 1.1f)
    val ani2 = ObjectAnimator.ofFloat(this, "scaleY", 0.85f, 1.1f)
    val scaleIn = AnimatorSet().apply {
        playTogether(ani1, ani2)
        this.duration = duration
        this.interpolator = AccelerateInterpolator()
    }
    scaleIn.start()
}

/**
 * Each call registers another global layout listener; none is removed here. On every layout pass,
 * the keyboard height is the gap between the view's height and the bottom of the visible window
 * frame.
 */
fun View.listenerKeyboardHeight(onKeyboardHeightChanged: (height: Int) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        // Example: view height 2000, visible frame bottom 1200, giving 800 px.
        val keyboardHeight = height - rect.bottom
        // Gaps up to 80 dp (220 px at density 2.75) are reported as 0, so small insets do not
        // count as a keyboard.
        if (keyboardHeight > dpToPx(80f)) {
            onKeyboardHeightChanged(keyboardHeight)
        } else {
            onKeyboardHeightChanged(0)
        }
    }
}

/**
 * Uses the BlurView library: blurs the content of root, keeps re-blurring as it changes, and tints
 * with the overlay color.
 */
fun BlurView.startBlur(root: ViewGroup, color: Int, radius: Float = 0.25f) {
    this.setupWith(root)
    this.setBlurAutoUpdate(true)
    this.setBlurRadius(radius)
    this.setOverlayColor(color)
    this.setBlurEnabled(true)
    // Clips the blurred view to its background's outline, so rounded background shapes also round
    // the blur.
    this.outlineProvider = ViewOutlineProvider.BACKGROUND
    this.clipToOutline = true
}

/**
 * Animates between the colors with ArgbEvaluator, which interpolates each channel. If a
 * RuntimeException is thrown while setting up, it falls back to setting the final color at once.
 */
fun TextView.animateTextColorTo(toColor: Int, duration: Long = 250) {
    try {
        val startColor = this.currentTextColor
        // Skips the animation when the text already has the target color.
        if (startColor == toColor) return
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, toColor).apply {
            this.duration = duration
            addUpdateListener { animator ->
                val color = animator.animatedValue as Int
                setTextColor(color)
            }
            start()
        }
    } catch (e: RuntimeException) {
        this.setTextColor(toColor)
    }
}

fun Toolbar.animateNavigationIconColorTo(fromColor: Int, toColor: Int, duration: Long = 250) {
    try {
        val icon = this.navigationIcon ?: return
        // mutate() gives the icon its own state, so tinting it does not change other users of the
        // same drawable.
        val wrapped = DrawableCompat.wrap(icon.mutate())

        ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
            this.duration = duration
            addUpdateListener { animator ->
                val color = animator.animatedValue as Int
                DrawableCompat.setTint(wrapped, color)
                // The tinted wrapper is assigned back each frame so the toolbar shows it.
                this@animateNavigationIconColorTo.navigationIcon = wrapped
            }
            start()
        }
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}

/**
 * calculateLuminance returns 0 for black and 1 for white; anything under 0.5 counts as dark and
 * gets white text.
 */
fun shouldUseWhiteTextForBackground(backgroundColor: Int): Boolean {
    val luminance = ColorUtils.calculateLuminance(backgroundColor)
    return luminance < 0.5
}

/**
 * Scales from 1 up to maxScale and back to 1; the overshoot interpolator can push values past
 * these points.
 */
fun View.startScaleAnim(duration: Long = 1000, maxScale: Float = 1.4f, tension: Float = 1.5f) {
    android.animation.ValueAnimator.ofFloat(1f, maxScale, 1f).apply {
        this.duration = duration
        interpolator = android.view.animation.OvershootInterpolator(tension)

        addUpdateListener {
            val v = it.animatedValue as Float
            scaleX = v
            scaleY = v
            // Alpha follows scale, e.g. scale 1.4 gives 0.98 and scale 1 gives 0.9, so the view
            // ends at alpha 0.9.
            alpha = 0.9f + (v - 1f) * 0.2f
        }
        start()
    }
}

/* lấy queue bằng tag */
private fun ViewGroup.effectsQueue(): ArrayDeque<OverlayEffect> =
    getTag(R.id.overlay_effects_queue) as? ArrayDeque<OverlayEffect> ?: ArrayDeque<OverlayEffect>()
        .also { setTag(R.id.overlay_effects_queue, it) }

/* đặt bounds căn giữa */
private fun placeDrawable(d: Drawable, cx: Float, cy: Float, size: Int) {
    // Centers a square of the given size on (cx, cy), e.g. cx 100 and size 41 give left 79 (79.5
    // truncated) and right 120.
    val half = size / 2f
    val l = (cx - half).toInt()
    val t = (cy - half).toInt()
    d.setBounds(l, t, l + size, t + size)
}

/**
 * Same centering for a fractional size; both the left edge and the sum are truncated to Int.
 */
private fun placeDrawableFloat(d: Drawable, cx: Float, cy: Float, size: Float) {
    val half = size / 2f
    val l = (cx - half).toInt()
    val t = (cy - half).toInt()
    d.setBounds(l, t, (l + size).toInt(), (t + size).toInt())
}

/**
 * Effect: phóng to từ nhỏ → bay xa hơn và thu nhỏ dần → callback.
 * Giới hạn tối đa 2 effect (1 khi isLags) cùng lúc cho mỗi ViewGroup.
 */
fun ViewGroup.playOverlayEffectNoAlpha(
    isLags: Boolean,
    src: Drawable,
    centerX: Float,
    centerY: Float,
    sizePx: Int,
    duration: Long = 320L,
    onEnd: () -> Unit = {}
) {
    // A new drawable from the constant state, then mutate(), lets bounds and alpha change without
    // touching other users of src. Setting the ViewGroup as callback makes the drawable's
    // invalidations reach it.
    val effect = (src.constantState?.newDrawable() ?: src).mutate()
    effect.callback = this

    // The queue is shared by every overlay effect on this ViewGroup, so effects from the other
    // functions count toward this cap too.
    val queue = effectsQueue()
    val maxItem = if (isLags) 1 else 2
    // When full, the oldest effect is removed from the queue, its animators are cancelled and it
    // is detached from the overlay right away.
    if (queue.size >= maxItem) {
        val old = queue.removeFirst()
        old.animators.forEach { it.cancel() }
        overlay.remove(old.drawable)
        old.drawable.callback = null
    }

    overlay.add(effect)

    val entry = OverlayEffect(effect)
    queue.addLast(entry)

    // The grow phase takes half the duration, and the move phase then runs the full duration; with
    // the default 320 ms that is 480 ms in total.
    val growDuration = duration / 2
    // Vùng cập nhật
    val dirtyOld = Rect()
    val dirtyNew = Rect()

    // Starts at 20% of the final size, at least 1 px, e.g. 100 px starts at 20 px.
    val startSize = (sizePx * 0.2f).toInt().coerceAtLeast(1)
    placeDrawable(effect, centerX, centerY, startSize)
    effect.copyBounds(dirtyOld)

    // Both the old and the new bounds are invalidated each frame, so the area the drawable left
    // and the area it now covers are both redrawn.
    val phase = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = growDuration
        interpolator = DecelerateInterpolator()
        addUpdateListener { va ->
            val animatedFraction = va.animatedFraction
            val sizeNow = (startSize + (sizePx - startSize) * animatedFraction).toInt()
            dirtyOld.set(effect.bounds)
            invalidate(dirtyOld)
            placeDrawable(effect, centerX, centerY, sizeNow)
            effect.copyBounds(dirtyNew)
            invalidate(dirtyNew)
        }
    }

    // Each offset is a random whole number in [-sizePx, sizePx) times 0.6, e.g. sizePx 100 gives
    // -60 up to 59.4 px.
    val jumpLength = 0.6f
    val dx = Random.nextInt(-sizePx, sizePx) * jumpLength
    val dy = Random.nextInt(-sizePx, sizePx) * jumpLength

    // Keeps the end center at least sizePx from each edge. If the view is narrower than twice
    // sizePx, the upper limit is applied last and wins.
    val endX = (centerX + dx)
        .coerceAtLeast(0f + sizePx)
        .coerceAtMost(width - sizePx.toFloat())

    val endY = (centerY + dy)
        .coerceAtLeast(0f + sizePx)
        .coerceAtMost(height - sizePx.toFloat())

    // Starting both animators together with this start delay makes the move begin as the grow
    // phase ends.
    val move = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        startDelay = growDuration
        interpolator = AccelerateInterpolator()
        addUpdateListener { vb ->
            val fraction = vb.animatedFraction

            // The size shrinks linearly to 1% of sizePx and is never below 1 px.
            val scale = 1f - fraction * 0.99f
            val sizeNow = (sizePx * scale).toInt().coerceAtLeast(1)

            dirtyOld.set(effect.bounds)
            invalidate(dirtyOld)

            val cx = centerX + (endX - centerX) * fraction
            val cy = centerY + (endY - centerY) * fraction
            placeDrawable(effect, cx, cy, sizeNow)

            effect.copyBounds(dirtyNew)
            invalidate(dirtyNew)
        }
    }

    // On normal end, the effect detaches itself, drops its callback, leaves the queue and calls
    // onEnd.
    move.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            overlay.remove(effect)
            effect.callback = null
            queue.remove(entry)
            onEnd()
        }
    })

    // Keeping the animators in the queue entry lets eviction cancel them.
    entry.animators.addAll(listOf(phase, move))

    phase.start()
    move.start()
}

/**
 * Hiệu ứng kiểu 1: Xoắn trái-phải.
 * @param degree độ lệch tối đa (mỗi bên = degree, full swing = 2 * degree).
 */
fun ViewGroup.playOverlayEffectType1(
    src: Drawable,
    centerX: Float,
    centerY: Float,
    sizePx: Int,
    degree: Float = 15f,
    animDuration: Long = 1000,
    onEnd: () -> Unit = {}
) {
    // RotatableDrawable wraps the copy so a rotation can be applied with setRotation.
    val rawEffect = (src.constantState?.newDrawable() ?: src).mutate()
    val effect = RotatableDrawable(rawEffect).apply { callback = this@playOverlayEffectType1 }

    // Up to 4 effects may run on the ViewGroup at once; the fifth evicts the oldest at once.
    val maxItem = 4
    val queue = effectsQueue()
    if (queue.size >= maxItem) {
        val old = queue.removeFirst()
        old.animators.forEach { it.cancel() }
        overlay.remove(old.drawable)
        old.drawable.callback = null
    }

    overlay.add(effect)
    val entry = OverlayEffect(effect)
    queue.addLast(entry)

    val dirtyRect = Rect()

    placeDrawable(effect, centerX, centerY, sizePx)
    effect.copyBounds(dirtyRect)

    // Each swing from -degree to degree lasts 125 ms. repeatCount 1000 / 125 = 8 gives 9 swings,
    // about 1125 ms with the defaults.
    val singleSwingDuration = 125L

    val animator = ValueAnimator.ofFloat(-degree, degree).apply {
        duration = singleSwingDuration
        repeatMode = ValueAnimator.REVERSE
        repeatCount = (animDuration / singleSwingDuration).toInt()
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            val a = it.animatedValue as Float
            effect.setRotation(a)
            invalidate(effect.bounds)
        }
        // Only the end listener removes the effect. Eviction cancels the animator, and cancelling
        // still reaches onAnimationEnd, so the entry is removed and onEnd is called there too.
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                overlay.remove(effect)
                effect.callback = null
                queue.remove(entry)
                onEnd()
            }
        })
    }
    entry.animators.add(animator)
    animator.start()
}

/**
 * Fades the drawable from its current alpha to 0 over 150 ms. It calls onEnd before removing the
 * drawable from the overlay and clearing its callback.
 */
fun ViewGroup.fadeOutAndRemove(
    drawable: Drawable,
    onEnd: () -> Unit
) {
    val animator = ValueAnimator.ofInt(drawable.alpha, 0).apply {
        duration = 150
        interpolator = DecelerateInterpolator()

        addUpdateListener { a ->
            drawable.alpha = a.animatedValue as Int
            invalidate(drawable.bounds)
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd.invoke()
                overlay.remove(drawable)
                drawable.callback = null
            }
        })
    }
    animator.start()
}

/**
 * Variant with a fade: the drawable swings while staying fully opaque, then fades out near the
 * end. Evicted effects fade out instead of vanishing.
 */
fun ViewGroup.playOverlayEffectType1(
    isLags: Boolean,
    src: Drawable,
    centerX: Float,
    centerY: Float,
    sizePx: Float,
    degree: Float = 12f,
    animDuration: Long = 1250,
    fadeDuration: Long = 150L
) {
    val base = (src.constantState?.newDrawable() ?: src).mutate()
    val effect = RotatableDrawable(base).apply {
        callback = this@playOverlayEffectType1
        // Alpha starts fully opaque so the fade has a known starting point.
        alpha = 255
    }

    val queue = effectsQueue()
    // The cap is 1 when isLags is set, otherwise 3.
    val maxItem = if (isLags) 1 else 3
    if (queue.size >= maxItem) {
        val old = queue.removeFirst()
        // The old entry leaves the queue now, but it keeps animating during the 150 ms fade; only
        // then are its animators cancelled.
        fadeOutAndRemove(old.drawable) {
            old.animators.forEach { it.cancel() }
            old.drawable.callback = null
        }
    }
    overlay.add(effect)
    val entry = OverlayEffect(effect)
    queue.addLast(entry)

    placeDrawableFloat(effect, centerX, centerY, sizePx)

    val singleSwingDuration = 125L

    val rotateAnim = ValueAnimator.ofFloat(-degree, degree).apply {
        duration = singleSwingDuration
        repeatMode = ValueAnimator.REVERSE
        // 1250 / 125 = 10 repeats give 11 swings, about 1375 ms of rotation.
        repeatCount = (animDuration / singleSwingDuration).toInt()
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            val a = it.animatedValue as Float
            effect.setRotation(a)
            invalidate(effect.bounds)
        }
    }

    // Chỉ FADE khi sắp hết animDuration
    val fadeDur = fadeDuration.coerceAtMost(animDuration)
    // With the defaults the fade starts at 1100 ms and ends at 1250 ms, so the effect is invisible
    // during the last swings. A fadeDuration longer than animDuration is limited to it, and the
    // fade then starts at once.
    val fadeStart = (animDuration - fadeDur).coerceAtLeast(0L)

    val fadeAnim = ValueAnimator.ofInt(255, 0).apply {
        duration = fadeDur
        startDelay = fadeStart
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            effect.alpha = it.animatedValue as Int
            invalidate(effect.bounds)
        }
    }

    // The set ends only after both rotation and fade have finished, so cleanup comes after the
    // longer of the two.
    val lifecycle = AnimatorSet().apply {
        playTogether(rotateAnim, fadeAnim)
        addListener(object : AnimatorListenerAdapter() {
            // Cancelling an AnimatorSet triggers both cancel and end callbacks; this flag keeps
            // cleanup to a single run.
            private var cleaned = false
            private fun cleanup() {
                if (cleaned) return
                cleaned = true
                overlay.remove(effect)
                effect.callback = null
                queue.remove(entry)
            }

            override fun onAnimationEnd(animation: Animator) = cleanup()
            override fun onAnimationCancel(animation: Animator) = cleanup()
        })
    }

    // The set itself is stored too, so cancelling it on eviction runs cleanup.
    entry.animators.addAll(listOf(rotateAnim, fadeAnim, lifecycle))
    lifecycle.start()
}
