/*
 * The first intro page loads four asset images with Glide and, once all of them have reported,
 * plays an entrance sequence while the page is showing. Each Glide result adds one to
 * loadImageCount. The setter of that counter starts the first playback when it reaches
 * IMAGE_COUNT. onResume replays the sequence on each return once loading is done, and onPause
 * blanks the animated views. playAnim slides the main image up; when that ends, it shrinks the
 * image slightly while two accent images zoom in from their lower corners.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.tab

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.valledex.fontskeyboard.databinding.FragmentIntroCase4Tab1Binding
import com.valledex.fontskeyboard.ui.base.BaseSimpleFragment
import com.valledex.fontskeyboard.utils.resultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class IntroCase4Tab1Fragment : BaseSimpleFragment<FragmentIntroCase4Tab1Binding>() {

    companion object {
        @JvmStatic
        fun newInstance(): IntroCase4Tab1Fragment {
            return IntroCase4Tab1Fragment()
        }

        /**
         * Must equal the number of loads in initData that increment loadImageCount; otherwise the
         * animation never starts.
         */
        private const val IMAGE_COUNT = 4
    }

    /**
     * Counts playAnim runs. The setter below requires it to be zero, so finishing the loads can
     * start playback only once; later runs come from onResume.
     */
    private var playAnimCount = 0
    private var loadImageCount = 0
        set(value) {
            field = value
            // Play the first animation once every image has finished loading
            if (field == IMAGE_COUNT && playAnimCount == 0 && isShowing) playAnim()
        }
    /**
     * Starts true, so loads that finish before the first onResume can still start playback.
     * onPause clears it, so loads that finish in the background do not animate.
     */
    private var isShowing = true

    override fun getViewBinding(): FragmentIntroCase4Tab1Binding {
        return FragmentIntroCase4Tab1Binding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() = with(binding) {
        val manager: RequestManager = Glide.with(root)

        // Each of the four listeners adds one to loadImageCount, whatever order the loads finish
        // in.
        manager.load("file:///android_asset/intro/case_4/bg_intro_case_4_tab_1.webp")
            .listener(resultListener { _ -> loadImageCount += 1 })
            .into(ivBg)

        manager
            .load("file:///android_asset/intro/case_4/content/img_tab_1.webp")
            .listener(resultListener { _ -> loadImageCount += 1 })
            .into(ivImage)

        manager
            .load("file:///android_asset/intro/case_4/content/img_tab_1_anim_1.webp")
            .listener(resultListener { _ -> loadImageCount += 1 })
            .into(ivAnim1)

        manager
            .load("file:///android_asset/intro/case_4/content/img_tab_1_anim_2.webp")
            .listener(resultListener { _ -> loadImageCount += 1 })
            .into(ivAnim2)
    }

    override fun onPause() {
        super.onPause()
        isShowing = false
        // The views are made transparent so that, on return, playAnim starts from blank views
        // rather than from the last frame.
        with(binding) {
            ivAnim1.alpha = 0f
            ivAnim2.alpha = 0f
            ivImage.alpha = 0f
        }
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
        // Replays on every return to the foreground, but only after all four loads have reported.
        if (loadImageCount == IMAGE_COUNT) playAnim()
    }

    private fun playAnim() = with(binding) {
        playAnimCount += 1
        // Each helper sets alpha back to 1 only when its own animation is posted, so ivAnim1 and
        // ivAnim2 stay hidden until the popup ends.
        ivAnim1.alpha = 0f
        ivAnim2.alpha = 0f
        ivImage.alpha = 0f
        // 1000 ms is the slide duration. The lambda runs from onAnimationEnd, after the 100 ms
        // start offset plus that duration.
        ivImage.startPopupAnim(1000L) {
            ivImage.startZoomOutAnim()
            // The pivot fractions are relative to the view: (0.9, 0.9) grows ivAnim1 from near its
            // bottom-right, and (0.1, 0.9) grows ivAnim2 from near its bottom-left.
            ivAnim1.startZoomAnim(0.9f, 0.9f)
            ivAnim2.startZoomAnim(0.1f, 0.9f)
        }
    }

    fun View.startZoomAnim(pX: Float = 0.5f, pY: Float = 0.5f) {
        post {
            alpha = 1f
            val alphaAnimation = AlphaAnimation(0.75f, 1f)
            // Scales from 30% to full size while fading from 0.75 to 1. OvershootInterpolator
            // briefly pushes it past full size before it settles, and fillAfter holds the final
            // state.
            val scaleAnimation = ScaleAnimation(
                0.3f, 1f, 0.3f, 1f,
                Animation.RELATIVE_TO_SELF, pX,
                Animation.RELATIVE_TO_SELF, pY
            )
            val set = AnimationSet(true).apply {
                duration = 750L
                fillAfter = true
                interpolator = OvershootInterpolator()
                addAnimation(alphaAnimation)
                addAnimation(scaleAnimation)
            }
            startAnimation(set)
        }
    }

    fun View.startZoomOutAnim(pX: Float = 0.5f, pY: Float = 0.5f) {
        post {
            alpha = 1f
            // Shrinks to 83% around the pivot and, because of fillAfter, keeps that size, so the
            // main image ends smaller than its laid-out bounds.
            val scaleAnimation = ScaleAnimation(
                1f, 0.83f, 1f, 0.83f,
                Animation.RELATIVE_TO_SELF, pX,
                Animation.RELATIVE_TO_SELF, pY
            )
            val set = AnimationSet(true).apply {
                duration = 750L
                fillAfter = true
                interpolator = OvershootInterpolator()
                addAnimation(scaleAnimation)
            }
            startAnimation(set)
        }
    }

    // Slides the view up from below its own height, then calls onEnd
    fun View.startPopupAnim(durationPerLeg: Long = 500L, onEnd: () -> Unit) {
        post {
            alpha = 1f
            // height is read inside post so it reflects the measured view; a view 300 px tall
            // starts 300 px below its final position.
            val translateAnimation = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
            val set = AnimationSet(true).apply {
                startOffset = 100L
                duration = durationPerLeg
                fillAfter = true
                interpolator = OvershootInterpolator()
                addAnimation(translateAnimation)
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // This is the hook that playAnim uses to chain the zoom animations after
                        // the slide.
                        onEnd()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
            startAnimation(set)
        }
    }

    override fun initListener() {
    }
}
