/*
 * Robolectric tests for FontsActivity: the font list must be the local fonts followed by those
 * from the bundled font.json, and tapping the last free font must put its path in the config. A
 * second test passes the loaded font list to the shared rotation check for ads.
 */
package com.valledex.fontskeyboard.ui.component.fonts

import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.ServerFont
import com.valledex.fontskeyboard.ui.component.clickRow
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getLocalFont
import com.valledex.fontskeyboard.utils.toListFont
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import com.valledex.fontskeyboard.ui.component.aRotationHandsOnLiveAds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontsActivityTest {
    @Test
    fun listsLocalAndJsonFontsAndAppliesAFreeOne() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val activity = open(FontsActivity::class.java).also { a -> waitFor { a.viewModel.fonts.value != null } }
        // font.json parses as ServerFont records, and toListFont turns them into Font items so
        // their paths can be compared with the screen's list.
        val json = Gson().fromJson(app.assets.open("font.json").reader(), Array<ServerFont>::class.java).toList()
        val fonts = activity.viewModel.fonts.value!!.filterIsInstance<Font>()
        // The order is fixed: fonts from getLocalFont first, then the json fonts.
        assertEquals(getLocalFont(app).map { it.path } + json.toListFont().map { it.path }, fonts.map { it.path })

        // free indexes the Font-only list, so it is mapped back to the adapter position through
        // indexOf on the full LiveData list, which may hold other entries.
        val free = fonts.indexOfLast { !it.premium && !it.reward }
        activity.findViewById<RecyclerView>(R.id.rvFonts).clickRow(activity.viewModel.fonts.value!!.indexOf(fonts[free]))
        assertEquals(fonts[free].path, app.config.fontPath)
    }

    @Test
    fun aRotationHandsTheNewScreenALiveAd() {
        assertTrue(aRotationHandsOnLiveAds(FontsActivity::class.java) { it.viewModel.fonts.value })
    }
}
