/*
 * Builds a TextSeekbar with minProgress 50 and maxProgress 120 from an attribute set, then checks
 * that desiredValue keeps the raw progress within that range. Progress 80 reads 80, 10 reads 50
 * and 200 reads 120.
 */
package com.valledex.fontskeyboard.ui.customview

import android.view.ContextThemeWrapper
import com.valledex.fontskeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextSeekbarTest {

    @Test
    fun progressIsReadBackWithinMinAndMax() {
        // The view is built on an AppCompat theme wrapper and not on the bare application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.minProgress, "50")
            .addAttribute(R.attr.maxProgress, "120")
            .build()
        val seekbar = TextSeekbar(context, attrs)

        seekbar.progress = 80
        assertEquals(80, seekbar.desiredValue)
        seekbar.progress = 10
        assertEquals(50, seekbar.desiredValue)
        seekbar.progress = 200
        assertEquals(120, seekbar.desiredValue)
    }
}
