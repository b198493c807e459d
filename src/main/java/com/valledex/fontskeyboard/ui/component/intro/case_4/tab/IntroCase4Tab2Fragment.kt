/*
 * Shows the second intro tab: it loads a phone frame, four content images and four background
 * layers, then plays a three-step reveal in which each layer fades out to show the one beneath it.
 * Image loads are counted through setLoadImageCount, and the animation may start only once all
 * eight tracked loads have reported and the fragment is resumed. playAnim chains startAnim steps,
 * each running a progressAnim animator whose end callback starts the next step. isShowing and the
 * playAnimCount token stop steps once the fragment pauses. onPause also cancels the current
 * animator and restores the first frame.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.tab

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import com.valledex.fontskeyboard.databinding.FragmentIntroCase4Tab2Binding
import com.valledex.fontskeyboard.ui.base.BaseSimpleFragment
import com.valledex.fontskeyboard.ui.component.intro.case_4.customview.ScrollImageView
import com.valledex.fontskeyboard.utils.resultListener
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible
import com.bumptech.glide.Glide

class IntroCase4Tab2Fragment : BaseSimpleFragment<FragmentIntroCase4Tab2Binding>() {

    /**
     * True only between onResume and onPause; every step checks it before it starts, on each
     * frame, and before it moves on to the next step.
     */
    private var isShowing = false
    /**
     * Holds just the latest step's animator, the only one that can still be running, so that
     * onPause can cancel it.
     */
    private var currentAnimator: Animator? = null
    /**
     * Counts load callbacks from the eight images that carry a listener; iv4 has none and is never
     * counted.
     */
    private var loadImageCount = 0
    /**
     * Acts as a run token: each playAnim increments it, and steps captured under an older value
     * are dropped. While it is zero, no play has started yet.
     */
    private var playAnimCount = 0
        set(value) {
            field = value
        }


    override fun getViewBinding(): FragmentIntroCase4Tab2Binding {
        return FragmentIntroCase4Tab2Binding.inflate(layoutInflater)
    }

    // Starts the animation once every tracked image has finished loading
    private fun setLoadImageCount(count: Int) {
        // Only the first play starts here (playAnimCount == 0), and only while showing; later
        // plays start from onResume.
        loadImageCount = count
        if (loadImageCount == IMAGE_COUNT && playAnimCount == 0 && isShowing) {
            playAnim()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        changeCardBorder()
    }

    private fun changeCardBorder() {
        // Keeps the corner radius at width / 7.25, so a card 290 px wide gets 40 px corners. A
        // layout pass that leaves the size unchanged returns before setRadius.
        binding.cvImage.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val width = right - left
            val height = bottom - top
            if (width == oldRight - oldLeft && height == oldBottom - oldTop) return@addOnLayoutChangeListener
            val newRadius = width / 7.25f
            binding.cvImage.setRadius(newRadius)
        }
    }

    private fun initData() = binding.apply {
        // Eight of these loads report through resultListener into setLoadImageCount, which matches
        // IMAGE_COUNT.
        val glide = Glide.with(root)
        val urlFrame = "file:///android_asset/intro/case_4/phone_frame.webp"
        glide.load(urlFrame)
            .listener(resultListener {
                setLoadImageCount(loadImageCount + 1)
            })
            .into(ivFrame)

        val url1 = "file:///android_asset/intro/case_4/content/img_tab_2_1.webp"
        glide.load(url1)
            .listener(resultListener {
                setLoadImageCount(loadImageCount + 1)
            })
            .into(iv1)
        val url2 = "file:///android_asset/intro/case_4/content/img_tab_2_2.webp"
        glide.load(url2)
            .listener(resultListener {
                setLoadImageCount(loadImageCount + 1)
            })
            .into(iv2)
        val url3 = "file:///android_asset/intro/case_4/content/img_tab_2_3.webp"
        glide.load(url3)
            .listener(resultListener {
                setLoadImageCount(loadImageCount + 1)
            })
            .into(iv3)
        val url4 = "file:///android_asset/intro/case_4/content/img_tab_2_4.webp"
        // Has no listener, so this load never holds back the start.
        glide.load(url4)
            .into(iv4)

        val urlResTab2_1 = "file:///android_asset/intro/case_4/bg_intro_case_4_tab_2_1.webp"
        glide.load(urlResTab2_1)
            .listener(resultListener { setLoadImageCount(loadImageCount + 1) })
            .into(ivBg1)
        val urlResTab2_2 = "file:///android_asset/intro/case_4/bg_intro_case_4_tab_2_2.webp"
        glide.load(urlResTab2_2)
            .listener(resultListener { setLoadImageCount(loadImageCount + 1) })
            .into(ivBg2)
        val urlResTab2_3 = "file:///android_asset/intro/case_4/bg_intro_case_4_tab_2_3.webp"
        glide.load(urlResTab2_3)
            .listener(resultListener { setLoadImageCount(loadImageCount + 1) })
            .into(ivBg3)
        val urlResTab2_4 = "file:///android_asset/intro/case_4/bg_intro_case_4_tab_2_4.webp"
        glide.load(urlResTab2_4)
            .listener(resultListener { setLoadImageCount(loadImageCount + 1) })
            .into(ivBg4)
    }

    override fun initListener() = Unit

    /**
     * The running animator is cancelled and isShowing cleared, so the chain does not go on, even
     * from a step still in its start delay. The views return to their first-frame state so the
     * next onResume starts over.
     */
    override fun onPause() {
        super.onPause()
        isShowing = false
        currentAnimator?.cancel()
        currentAnimator = null
        binding.iv3.toInvisible()
        binding.iv4.toInvisible()
        binding.iv1.toVisible()
        binding.iv2.toVisible()
        binding.iv1.bringToFront()
        binding.iv1.reset()
        binding.iv2.reset()
        binding.iv3.reset()
        binding.ivBg1.alpha = 1f
        binding.ivBg2.alpha = 1f
        binding.ivBg3.alpha = 0f
        binding.ivBg4.alpha = 0f
    }

    override fun onResume() {
        super.onResume()
        isShowing = true
        // If loads are still pending, nothing starts here; setLoadImageCount starts the first play
        // when the last one arrives.
        if (loadImageCount == IMAGE_COUNT) {
            playAnim()
        }
    }


    private fun playAnim() {
        // Bumping the token makes any step still queued from an earlier play return without
        // running.
        playAnimCount++
        binding.iv1.toVisible()
        binding.iv2.toVisible()
        binding.iv1.bringToFront()
        binding.ivBg1.alpha = 1f
        binding.ivBg2.alpha = 1f
        // Three nested steps: layer 1 fades to reveal layer 2, which then fades to reveal layer 3.
        // When a step ends, it resets its image and shows the next layers at full alpha. Each step
        // takes 500 ms of delay plus 1250 ms of animation, so the full chain takes about 5.25 s.
        startAnim(binding.iv1, binding.ivBg1) {
            binding.iv1.reset()
            binding.iv2.toVisible()
            binding.iv3.toVisible()
            binding.ivBg2.alpha = 1f
            binding.ivBg3.alpha = 1f
            startAnim(binding.iv2, binding.ivBg2) {
                binding.iv2.reset()
                binding.iv3.toVisible()
                binding.iv4.toVisible()
                binding.ivBg3.alpha = 1f
                binding.ivBg4.alpha = 1f
                startAnim(binding.iv3, binding.ivBg3) {
                    binding.iv3.reset()
                }
            }
        }
    }

    private fun startAnim(view: ScrollImageView, viewAlpha: View, onNext: () -> Unit = {}) {
        val run = playAnimCount
        // The post runs later, by which time the fragment may have paused or replayed. For
        // example, a step posted with run = 1 returns early if a pause and resume has raised
        // playAnimCount to 2.
        view.post {
            if (!isShowing || run != playAnimCount) return@post
            progressAnim({
                view.setProgress(it)
                viewAlpha.alpha = it
            }, onNext)
        }
    }

    private fun progressAnim(onProgress: (Float) -> Unit, onEnd: () -> Unit) {
        // The value falls from 1 to 0, driving the image progress and the layer alpha together;
        // halfway through, both are 0.5.
        val animator = ObjectAnimator.ofFloat(1f, 0f).apply {
            duration = 1250
            startDelay = 500
        }
        // If the fragment stops showing mid-run, the next frame cancels this animator.
        animator.addUpdateListener {
            if (isShowing) {
                val progress = animator.animatedValue as Float
                onProgress.invoke(progress)
            } else {
                if (animator.isRunning) {
                    animator.cancel()
                }
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Android also calls onAnimationEnd after a cancel; the isShowing check keeps a
            // cancelled step from starting the next one.
            override fun onAnimationEnd(animation: Animator) {
                if (isShowing) onEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        currentAnimator = animator
        animator.start()
    }

    companion object {
        /**
         * Equals the number of loads in initData that have a listener.
         */
        private const val IMAGE_COUNT = 8

        @JvmStatic
        fun newInstance(): IntroCase4Tab2Fragment {
            return IntroCase4Tab2Fragment()
        }
    }
}
