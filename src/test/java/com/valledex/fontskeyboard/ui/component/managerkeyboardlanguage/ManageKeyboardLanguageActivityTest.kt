/*
 * Ticks the first unselected keyboard language, saves, and checks that its id reaches Config's
 * selectedLanguages while the list stays visible.
 */
package com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardLanguage
import com.valledex.fontskeyboard.ui.keyboard.helpers.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageKeyboardLanguageActivityTest {

    @Test
    fun tickedLanguageSavedLandsInConfig() {
        val activity = Robolectric.buildActivity(ManageKeyboardLanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.viewModel.languages.value!!
        // If every row is already selected, index is -1 and the holder lookup below fails on !!.
        val index = rows.indexOfFirst { it is KeyboardLanguage && !it.selected }
        val rv = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        // Measuring and laying out the list by hand at 1080 × 1920 px makes its rows bind, so a
        // view holder exists for index.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tvSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Config is rebuilt from the activity to read what Save wrote.
        assertTrue((rows[index] as KeyboardLanguage).id in Config.newInstance(activity).selectedLanguages)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rvLanguage).visibility)
    }
}
