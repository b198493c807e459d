/*
 * Checks that DiyViewModel builds its background grid and category list from local data: Hot comes
 * first, every other category is non-empty and matches, in order, the backgrounds that carry its
 * name, the Cute category mirrors getThemeCuteData, and the none and photo-picker entries are
 * present. The model is built by hand on a bare AppCompatActivity, so no DIY screen is involved.
 */
package com.valledex.fontskeyboard.ui.component.diy

import androidx.appcompat.app.AppCompatActivity
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.utils.getThemeCuteData
import data.DataStoreManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiyViewModelTest {

    @Test
    fun backgroundListHoldsTheLocalCategories() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompat views need an AppCompat theme, and it has to be set before setup() inflates
        // anything.
        val activity = controller.get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat) }
        controller.setup()
        // DataStoreManager is initialised before the model is built, as the view model reads from
        // it.
        DataStoreManager.init(activity.application)
        val model = DiyViewModel(activity.application)
        // Results are read right after this call, so the test relies on getBackgrounds having
        // filled both LiveData values before it returns.
        model.getBackgrounds(activity)

        val categories = model.backgroundCategories.value!!
        assertEquals(activity.getString(R.string.hot), categories.first().category)
        val backgrounds = model.backgrounds.value!!.filterIsInstance<Background>()
        // every category's backgrounds are in the grid, under that category
        categories.drop(1).forEach { category ->
            assertTrue(category.data.isNotEmpty())
            // Plain list equality, so the grid must keep each category's backgrounds in the same
            // order as the category holds them.
            assertEquals(category.data, backgrounds.filter { it.category == category.category })
        }
        val cute = getThemeCuteData(activity).map { it.background }
        // The Cute category's urls must equal the backgrounds from getThemeCuteData, item for
        // item.
        assertEquals(cute, categories.first { it.category == activity.getString(R.string.cute) }.data.map { it.url })
        assertTrue(backgrounds.any { it.isNoneItem } && backgrounds.any { it.isChoosePhoto })
    }
}
