/*
 * Builds the data for the intro screens and runs timed callbacks for them, doing the waiting and
 * string lookups on the IO dispatcher and calling back on the main thread. Every method launches
 * its own coroutine in viewModelScope, so nothing is returned directly; results arrive later
 * through the lambda the caller passes. Calls are independent and share no state, and a pending
 * callback is dropped if the scope is cancelled when the ViewModel is cleared.
 */
package com.valledex.fontskeyboard.ui.component.intro

import android.app.Application
import android.content.Context
import android.text.SpannableString
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.component.intro.model.ItemIntroCase2
import com.zenlavo.ads.delayTimeToEnableSwipeIntro
import com.zenlavo.ads.delayTimeToShowCloseNativeFullIntro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntroViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Waits for delayTimeToEnableSwipeIntro() milliseconds, then runs onFinish once; each call
     * starts its own timer, so calling twice runs onFinish twice.
     */
    internal fun delayNativeFullSwipe(onFinish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(delayTimeToEnableSwipeIntro())
            // The wait runs on IO, but onFinish is switched to Main so the caller can touch views
            // inside it.
            withContext(Dispatchers.Main) {
                onFinish()
            }
        }
    }

    /**
     * Same pattern as delayNativeFullSwipe, but the wait length comes from
     * delayTimeToShowCloseNativeFullIntro().
     */
    internal fun delayNativeFullCloseButton(onFinish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(delayTimeToShowCloseNativeFullIntro())
            withContext(Dispatchers.Main) {
                onFinish()
            }
        }
    }

    /**
     * Builds the three intro pages in display order and hands them to data on the main thread.
     * Each call delivers a new list. initHeight, which defaults to 0, is copied into every page's
     * paddingBottom.
     */
    internal fun getIntroCase2Data(
        context: Context,
        initHeight: Int = 0,
        data: (List<ItemIntroCase2>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Looked up but not used by the items below
            val paddingBottomForText = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._15sdp)
            val paddingBottomForDescription = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._17sdp)
            // No spans are set here; the StringBuilder holds a single resource string, so the
            // result is that string unchanged.
            val titleIntro2 = SpannableString(
                StringBuilder()
                    .append(context.getString(R.string.your_keyboard_your_style_enter))
                    .toString()
            )

            // The two strings are joined with a newline, so the title always shows on two lines,
            // e.g. the _1000_trendy text above the keyboard_themes text.
            val titleIntro4 = SpannableString(
                StringBuilder()
                    .append(context.getString(R.string._1000_trendy))
                    .append("\n")
                    .append(context.getString(R.string.keyboard_themes))
                    .toString()
            )

            val titleIntro5 = SpannableString(
                StringBuilder()
                    .append(context.getString(R.string.design_your))
                    .append("\n")
                    .append(context.getString(R.string.own_keyboard))
                    .toString()
            )

            // Pages are listed in the order they are shown; imageRes pairs a main image with a
            // second resource, and the first page's main image is a raw animation rather than a
            // drawable.
            val list = mutableListOf(
                ItemIntroCase2(
                    background = R.drawable.img_intro_case2_bg_1,
                    imageRes = R.raw.anim_intro_case2 to -1,
                    imageScaleType = ImageView.ScaleType.CENTER_CROP,
                    message = titleIntro2,
                    paddingBottom = initHeight
                ),
                ItemIntroCase2(
                    background = R.drawable.shape_feeef8,
                    imageRes = R.drawable.img_intro_case2_image_2_1 to R.drawable.fg_introcase2_2,
                    imageScaleType = ImageView.ScaleType.CENTER_CROP,
                    message = titleIntro4,
                    paddingBottom = initHeight
                ),
                ItemIntroCase2(
                    background = R.drawable.img_intro_case2_bg_3,
                    imageRes = R.drawable.img_intro_case2_image_3 to R.drawable.fg_introcase2_2,
                    imageScaleType = ImageView.ScaleType.FIT_CENTER,
                    message = titleIntro5,
                    paddingBottom = initHeight
                )
            )
            // The list is built off the main thread and passed to data on Main, so the callback
            // can hand it straight to UI code.
            withContext(Dispatchers.Main) {
                data(list)
            }
        }
    }

    /**
     * Builds the same three pages with the same titles and padding as getIntroCase2Data. The
     * differences are in the resources: page two uses img_intro_case2_image_2, page three uses
     * img_intro_case3_bg_3 as its background, and page three's second image value is 0.
     */
    internal fun getIntroCase3Data(
        context: Context,
        initHeight: Int = 0,
        data: (List<ItemIntroCase2>) -> Unit
    ) {
        // No dimensions are read here; the only padding is initHeight, which defaults to 0 and is
        // copied into every page.
        viewModelScope.launch(Dispatchers.IO) {
            val titleIntro2 = SpannableString(
                StringBuilder()
                    .append(context.getString(R.string.your_keyboard_your_style_enter))
                    .toString()
            )

            val titleIntro4 = SpannableString(
                StringBuilder()
                    .append(context.getString(R.string._1000_trendy))
                    .append("\n")
                    .append(context.getString(R.string.keyboard_themes))
                    .toString()
            )

            val titleIntro5 = SpannableString(
                StringBuilder()
                    .append(context.getString(R.string.design_your))
                    .append("\n")
                    .append(context.getString(R.string.own_keyboard))
                    .toString()
            )

            val list = mutableListOf(
                ItemIntroCase2(
                    background = R.drawable.img_intro_case2_bg_1,
                    imageRes = R.raw.anim_intro_case2 to -1,
                    imageScaleType = ImageView.ScaleType.CENTER_CROP,
                    message = titleIntro2,
                    paddingBottom = initHeight
                ),
                ItemIntroCase2(
                    background = R.drawable.shape_feeef8,
                    imageRes = R.drawable.img_intro_case2_image_2 to R.drawable.fg_introcase2_2,
                    imageScaleType = ImageView.ScaleType.CENTER_CROP,
                    message = titleIntro4,
                    paddingBottom = initHeight
                ),
                ItemIntroCase2(
                    background = R.drawable.img_intro_case3_bg_3,
                    imageRes = R.drawable.img_intro_case2_image_3 to 0,
                    imageScaleType = ImageView.ScaleType.FIT_CENTER,
                    message = titleIntro5,
                    paddingBottom = initHeight
                )
            )
            // As in getIntroCase2Data, the list is delivered on Main, and a new list is built for
            // each call.
            withContext(Dispatchers.Main) {
                data(list)
            }
        }
    }
}
