/*
 * Robolectric tests for EffectsActivity: the list must be the local effects followed by those in
 * the bundled effect.json, a free effect tapped goes straight to the config, a locked one with
 * zero coins opens CoinsActivity instead of unlocking, and backing out of the dialog shown while
 * the keyboard is not enabled leaves the config unchanged. Each test turns the app's keyboard on
 * first, opens the screen and waits for the view model's effects LiveData to load before tapping
 * rows.
 */
package com.valledex.fontskeyboard.ui.component.effects

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.zenlavo.ads.coinsNeedToUnlockOneItem
import data.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.ui.component.clickRow
import com.valledex.fontskeyboard.ui.component.idle
import com.valledex.fontskeyboard.ui.component.open
import com.valledex.fontskeyboard.ui.component.turnOnOurKeyboard
import com.valledex.fontskeyboard.ui.component.waitFor
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getLocalEffects
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import com.valledex.fontskeyboard.ui.component.aRotationHandsOnLiveAds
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
        // Parses effect.json from the app's assets with Gson, giving the expected tail of the
        // list.
        val json = Gson().fromJson(app.assets.open("effect.json").reader(), Array<Effect>::class.java).toList()
        val items = activity.viewModel.effects.value!!
        // The LiveData may hold non-Effect entries, so only Effect items are compared, and rows
        // are later found through items.indexOf to turn an Effect back into its adapter position.
        val effects = items.filterIsInstance<Effect>()
        // Order matters: local effects first, then those from the json, each in its source order.
        assertEquals(getLocalEffects().map { it.path } + json.map { it.path }, effects.map { it.path })

        val free = effects.last { !it.premium && !it.reward }
        activity.findViewById<RecyclerView>(R.id.rvEffects).clickRow(items.indexOf(free))
        assertEquals(free.path, app.config.effectPath)
    }

    @Test
    fun aLockedEffectCostsCoinsSoAnEmptyBalanceDoesNotUnlockIt() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        // Adding the negative of the current balance brings the coin count to exactly zero.
        runBlocking { DataStoreManager.increaseCoinsCount(-DataStoreManager.getCoinsCountFirst()) }
        val activity = open(EffectsActivity::class.java).also { a -> waitFor { a.viewModel.effects.value != null } }
        val items = activity.viewModel.effects.value!!
        // Takes the first premium effect, so the tap opens the unlock dialog instead of applying
        // it.
        val locked = items.filterIsInstance<Effect>().first { it.premium }
        activity.findViewById<RecyclerView>(R.id.rvEffects).clickRow(items.indexOf(locked))
        val dialog = ShadowDialog.getLatestDialog()
        // The coins button's label must contain the unlock price, formatted through the n_coins
        // string.
        assertTrue(dialog.findViewById<TextView>(R.id.tvGetByCoins).text.contains(app.getString(R.string.n_coins, coinsNeedToUnlockOneItem())))
        dialog.findViewById<View>(R.id.flGetByCoins).performClick()
        // With no coins, the coins button opens another screen rather than unlocking; this waits
        // for that start.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertNotEquals(locked.path, app.config.effectPath)
        assertEquals(CoinsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingThePermissionDialogWithTheKeyboardOffLeavesTheEffectUnapplied() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        // Clearing the enabled input methods after turnOnOurKeyboard makes the app see its
        // keyboard as off, so tapping a free effect shows a dialog first.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(emptyList())
        val activity = open(EffectsActivity::class.java).also { a -> waitFor { a.viewModel.effects.value != null } }
        val items = activity.viewModel.effects.value!!
        val free = items.filterIsInstance<Effect>().last { !it.premium && !it.reward }
        activity.findViewById<RecyclerView>(R.id.rvEffects).clickRow(items.indexOf(free))
        ShadowDialog.getLatestDialog().cancel() // the user backs out of the dialog
        idle()
        assertNotEquals(free.path, app.config.effectPath)
    }

    @Test
    fun aRotationHandsTheNewScreenALiveAd() {
        assertTrue(aRotationHandsOnLiveAds(EffectsActivity::class.java) { it.viewModel.effects.value })
    }
}
