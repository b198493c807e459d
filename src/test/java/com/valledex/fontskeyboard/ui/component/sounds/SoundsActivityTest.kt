package com.valledex.fontskeyboard.ui.component.sounds

import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.ui.component.clickRow
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getLocalSounds
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SoundsActivityTest {
    @Test
    fun listsLocalAndJsonSoundsAndAppliesAFreeOne() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val activity = open(SoundsActivity::class.java).also { a -> waitFor { a.viewModel.sounds.value != null } }
        val json = Gson().fromJson(app.assets.open("sound.json").reader(), Array<Sound>::class.java).toList()
        val items = activity.viewModel.sounds.value!!
        val sounds = items.filterIsInstance<Sound>()
        assertEquals(getLocalSounds().map { it.soundPath } + json.map { it.soundPath }, sounds.map { it.soundPath })

        val free = sounds.last { !it.premium && !it.reward }
        activity.findViewById<RecyclerView>(R.id.rvSounds).clickRow(items.indexOf(free))
        assertEquals(free.soundPath, app.config.soundPath)
    }
}
