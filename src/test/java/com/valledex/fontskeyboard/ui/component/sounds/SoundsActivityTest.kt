/*
 * Opens the sounds screen, waits until its view model publishes the list, and checks the list's
 * order against getLocalSounds followed by the app's sound.json asset. It also checks that a free
 * sound is applied, that a premium sound opens an unlock dialog whose preview plays, and that a
 * sound which can't be opened doesn't leave playback stuck. The last test passes the screen to the
 * shared rotation helper. Sound taps go through clickRow with an index into the full item list.
 */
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
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import com.valledex.fontskeyboard.ui.component.aRotationHandsOnLiveAds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SoundsActivityTest {
    @Test
    fun listsLocalAndJsonSoundsAndAppliesAFreeOne() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        // waitFor holds off until viewModel.sounds has a value, since the list is not there the
        // moment the screen opens.
        val activity = open(SoundsActivity::class.java).also { a -> waitFor { a.viewModel.sounds.value != null } }
        // The test reads sound.json from assets itself, to build the expected order on its own.
        val json = Gson().fromJson(app.assets.open("sound.json").reader(), Array<Sound>::class.java).toList()
        val items = activity.viewModel.sounds.value!!
        val sounds = items.filterIsInstance<Sound>()
        // Local sounds must come first and JSON sounds after them, each in their own order. Rows
        // that are not Sound are dropped before comparing.
        assertEquals(getLocalSounds().map { it.soundPath } + json.map { it.soundPath }, sounds.map { it.soundPath })

        // This is the last sound that is neither premium nor reward.
        val free = sounds.last { !it.premium && !it.reward }
        // The row index comes from the full item list, not the filtered one, because non-Sound
        // rows take up adapter positions.
        activity.findViewById<RecyclerView>(R.id.rvSounds).clickRow(items.indexOf(free))
        assertEquals(free.soundPath, app.config.soundPath)
    }

    @Test
    fun aLockedSoundOpensTheUnlockDialogWhosePreviewPlaysTheAsset() {
        val app = RuntimeEnvironment.getApplication().apply { turnOnOurKeyboard() }
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val activity = open(SoundsActivity::class.java).also { a -> waitFor { a.viewModel.sounds.value != null } }
        val items = activity.viewModel.sounds.value!!
        // A premium sound stored under local_sounds, so its preview can be opened from assets.
        val locked = items.filterIsInstance<Sound>().first { it.premium && it.soundPath.startsWith("local_sounds/") }
        activity.findViewById<RecyclerView>(R.id.rvSounds).clickRow(items.indexOf(locked))
        // The preview is tapped in the unlock dialog, not on the list row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivPlaySound).performClick()

        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        // Previewing a locked sound must not apply it to config.
        assertNotEquals(locked.soundPath, app.config.soundPath)
    }

    @Test
    fun aSoundThatCannotBeOpenedEndsThePlayingStateAndTheLastSoundPlaysAgain() {
        RuntimeEnvironment.getApplication().turnOnOurKeyboard()
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Players act as on a device: a call in a state that doesn't allow it throws.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            player = shadow.apply { setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        }
        val activity = open(SoundsActivity::class.java)
        val local = getLocalSounds().first { it.soundPath.startsWith("local_sounds/") }.soundPath
        activity.viewModel.playSound(activity, local)
        // A sound of the server's list, which the app's assets don't hold.
        activity.viewModel.playSound(activity, "sounds/sound_99.ogg")
        // The failed open must set soundPlaying to false.
        assertEquals(false, activity.viewModel.soundPlaying.value)

        activity.viewModel.playSound(activity, local)
        // Playing the local sound again must start the last player created.
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }

    @Test
    fun aRotationHandsTheNewScreenALiveAd() {
        // The lambda gives the helper a way to read sounds.value from each SoundsActivity it
        // handles.
        assertTrue(aRotationHandsOnLiveAds(SoundsActivity::class.java) { it.viewModel.sounds.value })
    }
}
