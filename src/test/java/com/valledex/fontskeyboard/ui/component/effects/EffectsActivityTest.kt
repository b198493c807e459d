package com.valledex.fontskeyboard.ui.component.effects

import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.ui.component.clickRow
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getLocalEffects
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EffectsActivityTest {
    @Test
    fun listsLocalAndJsonEffectsAndAppliesAFreeOne() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        val activity = open(EffectsActivity::class.java).also { a -> waitFor { a.viewModel.effects.value != null } }
        val json = Gson().fromJson(app.assets.open("effect.json").reader(), Array<Effect>::class.java).toList()
        val items = activity.viewModel.effects.value!!
        val effects = items.filterIsInstance<Effect>()
        assertEquals(getLocalEffects().map { it.path } + json.map { it.path }, effects.map { it.path })

        val free = effects.last { !it.premium && !it.reward }
        activity.findViewById<RecyclerView>(R.id.rvEffects).clickRow(items.indexOf(free))
        assertEquals(free.path, app.config.effectPath)
    }
}
