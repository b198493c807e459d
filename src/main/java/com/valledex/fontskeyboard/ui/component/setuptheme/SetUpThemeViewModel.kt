/*
 * Backs the theme set-up screen by copying a chosen KeyboardTheme into the keyboard config and
 * saving it, and by keeping three selectable lists (fonts, effects, sounds) as LiveData for the
 * screen to observe. Each list must be loaded first with its get method, because the ad, coin and
 * click methods do nothing while the list is null. Ad loading places native ads into a list, and
 * coin ids from DataStoreManager clear the premium and reward flags of bought items. Clicks
 * rebuild a list with one selected item and write the chosen path into the pending `theme`. Sound
 * previews share one MediaPlayer, which is reused for the same path and released in onCleared.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.getLocalEffects
import com.valledex.fontskeyboard.utils.getLocalFont
import com.valledex.fontskeyboard.utils.getLocalSounds
import com.valledex.fontskeyboard.utils.saveThemeTemp
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeItemAdsUtil
import com.zenlavo.ads.distanceApplyThemeByReward
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

import data.DataStoreManager

import java.io.FileNotFoundException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class SetUpThemeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * True when this set-up should be gated by a rewarded ad; it stays false until getRewardState
     * runs.
     */
    private val _rewardState = MutableLiveData(false)
    val rewardState: LiveData<Boolean> get() = _rewardState

    private val TAG = "SetUpThemeViewModel"
    private val _showKeyboard = MutableLiveData(false)
    val showKeyboard: LiveData<Boolean> get() = _showKeyboard

    internal fun showKeyboard(show: Boolean) {
        _showKeyboard.value = show

    }

    /**
     * Copies every visual setting of the theme onto the object returned by getConfig, saves it
     * with saveThemeTemp, waits 500 ms, then calls ok on the main thread. All of this runs in
     * viewModelScope, so ok is never called if the ViewModel is cleared before the delay ends.
     */
    internal fun setData(theme: KeyboardTheme, ok: () -> Unit) {
        viewModelScope.launch {
            getApplication<Application>().getConfig().apply {
                fontPath = theme.fontPath
                fontSize = theme.textSize
                backgroundUrl = theme.background
                keyUrl = theme.keyBackground
                keyColor = theme.keyColor
                numberUrl = theme.numberBackground
                numberColor = theme.numberColor
                shiftUrl = theme.shiftBackground
                symbolsUrl = theme.symbolsBackground
                spaceUrl = theme.spaceBackground
                enterUrl = theme.enterBackground
                deleteUrl = theme.deleteBackground
                backgroundColor = theme.backgroundColor
                headerIconColor = theme.headerIconColor
                soundPath = theme.soundPath
                effectPath = theme.effectPath
                shiftTint = theme.shiftTint
                deleteTint = theme.deleteTint
                symbolsTint = theme.symbolsTint
                enterTint = theme.enterTint
                keyTextBias = theme.keyTextBias
                keyShadowScale = theme.keyShadowScale
                numberTextSize = theme.numberSize
                numberFontPath = theme.numberFontPath
                textBorderStroke = theme.textBorderStroke
                shadowAttrs = theme.shadowAttrs

                numberTextSize = theme.numberSize
                numberFontPath = theme.numberFontPath
                textBorderStroke = theme.textBorderStroke
                doNotShowKeys = theme.doNotShowKeys
                headerBackground = theme.headerBackground
                backgroundBrightness = theme.backgroundBrightness
                keyBrightness = theme.keyBrightness
                keyboardTextColor = theme.keyboardTextColor
                keyboardKeyColor = theme.keyboardKeyColor
                shapedIcon = theme.shapedIcon
            }
            // The save runs only after every field is assigned, so the stored config holds the
            // whole theme.
            getApplication<Application>().saveThemeTemp()
            delay(500)
            withContext(Dispatchers.Main) {
                ok()
            }
        }
    }

    /**
     * Written asynchronously by checkThemeBoughtByCoins, so it keeps its previous value until that
     * coroutine finishes.
     */
    var isThemeBoughtByCoins = false
    /**
     * Pending theme edited by clickFont, clickEffect and clickSound; those edits are skipped while
     * it is null.
     */
    var theme: KeyboardTheme? = null
    internal fun getRewardState() {
        val numAdCheck = distanceApplyThemeByReward().toInt()
        // The count qualifies when it is a multiple of numAdCheck + 1. Example: numAdCheck = 2
        // gives true for setupThemeCount 0, 3 and 6, and false for 1, 2, 4 and 5.
        val state = AppPreferences.setupThemeCount % (numAdCheck + 1) == 0
        _rewardState.value = state
    }

    internal fun checkThemeBoughtByCoins(id: Int) {
        viewModelScope.launch {
            isThemeBoughtByCoins = DataStoreManager.checkThemeBoughtByCoins(id)
            Log.e(TAG, "checkThemeBoughtByCoins: $isThemeBoughtByCoins")
        }
    }

    internal fun insertThemeBoughtCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertThemeGetByCoins(id)
        }
    }

    internal fun canShowSurpriseTheme(canShow: Boolean) {
        // The write runs on the IO dispatcher, and the caller gets no signal when it ends.
        viewModelScope.launch(Dispatchers.IO) {
            DataStoreManager.setPreference(DataStoreManager.SHOW_SURPRISE_THEME, canShow)
        }
    }

    //fonts
    private val _fonts = MutableLiveData<List<Any?>>()
    /**
     * Mixed list of Font items, native ads and null placeholders, so consumers must check the type
     * of each entry.
     */
    val fonts: LiveData<List<Any?>> get() = _fonts

    private val _clickFont = MutableLiveData<Font>()
    val clickFont: LiveData<Font> get() = _clickFont

    val fontsGetByCoins: LiveData<List<Int>> = DataStoreManager.fontsGetByCoins.asLiveData()


    internal fun insertFontGetByCoins(id: Int) {
        viewModelScope.launch {
            // notifySavedThemesChanged is reached only after the insert call returns.
            DataStoreManager.insertFontGetByCoins(id)
            getApplication<Application>().notifySavedThemesChanged()
        }
    }

    /**
     * Rebuilds the list, clearing premium and reward on each Font whose id is in listId while
     * leaving ads and placeholders as they are. Example: listId [3] turns Font 3 with premium=true
     * and reward=true into premium=false and reward=false. It does nothing before getFonts has
     * run.
     */
    internal fun handleFontsGetByCoins(listId: List<Int>) {
        val newList = fonts.value?.map {
            when (it) {
                is Font -> {
                    it.copy(
                        premium = if (listId.contains(it.id)) false else it.premium,
                        reward = if (listId.contains(it.id)) false else it.reward
                    )
                }

                else -> {
                    it
                }
            }
        }?.toMutableList()
        newList?.let { _fonts.value = it }
    }

    /**
     * Replaces the whole list, dropping any ads, and marks as selected the first font whose path
     * equals the config's fontPath. If no path matches, nothing is selected.
     */
    internal fun getFonts(activity: AppCompatActivity) {
        val newList = mutableListOf<Any>()
        val fonts = getLocalFont(activity)

        val config = activity.getConfig()
        val selectedFont = fonts.find { it.path == config.fontPath }
        // Sets the flag on the object returned by getLocalFont itself, not on a copy.
        selectedFont?.selected = true
        newList.addAll(fonts)
        _fonts.value = newList

    }

    /**
     * Once positions are computed, this republishes a copy of the list. When the ad load returns,
     * it removes the first null placeholder and inserts the ad at that index. The pos value is not
     * used here.
     */
    internal fun loadFontsNative(activity: AppCompatActivity) {
        _fonts.value?.let { list ->
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_fonts",
                list
            ) { pos ->
                _fonts.value = list.toMutableList()
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_fonts"
                ) { success, ad ->

                    val newList = _fonts.value?.toMutableList()
                    newList?.let {
                        val indexOfNullPlaceHolder = it.indexOf(null)
                        it.remove(null)
                        // The bound uses the size of the list captured at the start. With 10
                        // captured items, a placeholder at index 4 receives the ad, while one at
                        // index 10 is removed and nothing replaces it. A failed load also removes
                        // the placeholder without a replacement.
                        if (success && indexOfNullPlaceHolder >= 0 && indexOfNullPlaceHolder < list.size) {
                            it.add(indexOfNullPlaceHolder, ad)
                        }
                        _fonts.value = it
                    }
                }
            }
        }
    }

    /**
     * An entry is selected only if it equals font under data-class equality. The passed font must
     * therefore match its list entry in every constructor field, selected included, or nothing
     * ends up selected.
     */
    internal fun clickFont(font: Font) {
        theme?.fontPath = font.path
        val newList = fonts.value?.map {
            when (it) {
                is Font -> {
                    it.copy(
                        selected = it == font
                    )
                }

                else -> {
                    it
                }
            }
        }?.toMutableList()
        newList?.let { _fonts.value = it }
    }

    /**
     * Only publishes the click event; the selection change is made by clickFont.
     */
    internal fun onClickFont(font: Font) {
        _clickFont.value = font
    }


    //effects
    private val _effects = MutableLiveData<MutableList<Any?>>()
    val effects: LiveData<MutableList<Any?>> get() = _effects

    private val _clickEffect = MutableLiveData<Effect>()
    val clickEffect: LiveData<Effect> get() = _clickEffect

    val effectsGetByCoins: LiveData<List<Int>> = DataStoreManager.effectsGetByCoins.asLiveData()


    internal fun insertEffectGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertEffectGetByCoins(id)
        }
    }

    internal fun handleEffectsGetByCoins(listId: List<Int>) {
        val newList = effects.value?.map {
            when (it) {
                is Effect -> {
                    it.copy(
                        premium = if (listId.contains(it.id)) false else it.premium,
                        reward = if (listId.contains(it.id)) false else it.reward
                    )
                }

                else -> {
                    it
                }
            }
        }?.toMutableList()
        newList?.let { _effects.value = it }
    }

    /**
     * Replaces the whole list with the local effects, dropping any ads.
     */
    internal fun getEffects() {
        val newList = mutableListOf<Any?>()
        val effects = getLocalEffects()
        newList.addAll(effects)
        _effects.value = newList
    }

    /**
     * Unlike the font list, this one is cleaned in place before positions are computed: the first
     * null and every NativeAd are removed. The ad then overwrites the entry at pos instead of
     * being inserted.
     */
    internal fun loadEffectsNative(activity: AppCompatActivity) {
        _effects.value?.let { list ->
            // Drop old placeholders and ads before positions are recalculated
            list.remove(null)
            list.removeIf { it is NativeAd }
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_effects",
                list
            ) { pos ->
                _effects.value = list.toMutableList()
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_effects"
                ) { success, ad ->
                    val newList = _effects.value?.toMutableList()
                    newList?.let {
                        // pos refers to the cleaned list. Example: pos 3 in an 8-entry list
                        // replaces the fourth entry. A failed load or an out-of-range pos leaves
                        // the list published just before the load without an ad.
                        if (success && pos >= 0 && pos < it.size) {
                            it[pos] = ad
                            _effects.value = it
                        }
                    }

                }
            }
        }
    }

    /**
     * Uses the same equality rule as clickFont and writes the effect's path into the pending
     * theme.
     */
    internal fun clickEffect(effect: Effect) {
        theme?.effectPath = effect.path
        val newList = effects.value?.map {
            when (it) {
                is Effect -> {
                    it.copy(
                        selected = it == effect
                    )
                }

                else -> {
                    it
                }
            }
        }?.toMutableList()
        newList?.let { _effects.value = it }
    }

    internal fun onClickEffect(effect: Effect) {
        _clickEffect.value = effect
    }


    //colors

    private val colorList = mutableListOf(
        R.color.pink_fff0eb,
        R.color.blue_f1fcff,
        R.color.peach_fff1de,
        R.color.blue_e7f3ff,
        R.color.yellow_fff9d7,
        R.color.green_f6fff1,
        R.color.aqua_ebfeff,
        R.color.peach_ffefdf,
        R.color.green_dcffd7,
        R.color.peach_ffeedd,
        R.color.yellow_feffeb,
        R.color.blue_e7fcff,
        R.color.blue_e0f4ff
    )
    /**
     * Returns the same list instance on every call; its entries are color resource ids, not color
     * values.
     */
    internal fun getColors(): List<Int> {
        return colorList
    }


    //sounds
    private val _sounds = MutableLiveData<MutableList<Any?>>()
    val sounds: LiveData<MutableList<Any?>> get() = _sounds

    private val _clickSound = MutableLiveData<Sound>()
    val clickSound: LiveData<Sound> get() = _clickSound

    val soundGetByCoins: LiveData<List<Int>> = DataStoreManager.soundsGetByCoins.asLiveData()


    internal fun insertSoundGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertSoundGetByCoins(id)
        }
    }

    internal fun handleSoundsGetByCoins(listId: List<Int>) {
        val newList = sounds.value?.map {
            when (it) {
                is Sound -> {
                    it.copy(
                        premium = if (listId.contains(it.id)) false else it.premium,
                        reward = if (listId.contains(it.id)) false else it.reward
                    )
                }

                else -> {
                    it
                }
            }
        }?.toMutableList()
        newList?.let { _sounds.value = it }
    }

    /**
     * Replaces the whole list with the local sounds, dropping any ads.
     */
    internal fun getSounds(activity: AppCompatActivity) {
        val newList = mutableListOf<Any?>()
        val sounds = getLocalSounds()
        newList.addAll(sounds)
        _sounds.value = newList

    }

    /**
     * Works like loadEffectsNative: in-place cleaning, then the ad overwrites the entry at pos
     * only on success and in range.
     */
    internal fun loadSoundsNative(activity: AppCompatActivity) {
        _sounds.value?.let { list ->
            // Drop old placeholders and ads before positions are recalculated
            list.remove(null)
            list.removeIf { it is NativeAd }
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_sounds",
                list
            ) { pos ->
                _sounds.value = list.toMutableList()
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_sounds"
                ) { success, ad ->
                    val newList = _sounds.value?.toMutableList()
                    newList?.let {
                        if (success && pos >= 0 && pos < it.size) {
                            it[pos] = ad
                            _sounds.value = it
                        }
                    }

                }
            }
        }
    }

    /**
     * Uses the same equality rule as clickFont and stores the sound's soundPath in the pending
     * theme.
     */
    internal fun clickSound(sound: Sound) {
        theme?.soundPath = sound.soundPath
        val newList = sounds.value?.map {
            when (it) {
                is Sound -> {
                    it.copy(
                        selected = it == sound
                    )
                }

                else -> {
                    it
                }
            }
        }?.toMutableList()
        newList?.let { _sounds.value = it }
    }

    internal fun onClickSound(sound: Sound) {
        _clickSound.value = sound
    }

    /**
     * One player is shared by all previews. playingSound is the asset path that player was
     * prepared with and is set only after start succeeds.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playingSound: String? = null
    private val _soundPlaying = MutableLiveData<Boolean>()
    val soundPlaying: LiveData<Boolean> get() = _soundPlaying

    /**
     * Marks playback as started at once. For the same path with an existing player, it starts the
     * player again if stopped and then returns. Otherwise it releases the old player, prepares a
     * new one from the asset, applies the config volume and starts it.
     */
    internal fun playSound(context: Context, path: String) {
        try {
            _soundPlaying.value = true
            if (playingSound == path && mediaPlayer != null) {
                if (!mediaPlayer!!.isPlaying) {
                    // start returns Unit, so the elvis return fires only when mediaPlayer is null.
                    mediaPlayer?.start() ?: return
                }
                return
            }

            // These are cleared before the new asset is opened, so a failure below leaves no stale
            // player for the same-path check to match.
            mediaPlayer?.release()
            mediaPlayer = null
            playingSound = null
            // Only FileNotFoundException is caught. Other exceptions from openFd or prepare reach
            // the caller with soundPlaying still true.
            val afd = context.assets.openFd(path)
            val soundVolume = context.getConfig().soundVolume
            mediaPlayer = MediaPlayer().apply {
                // use closes the descriptor right after setDataSource, before prepare.
                afd.use { setDataSource(afd.fileDescriptor, afd.startOffset, afd.length) }
                // prepare blocks the calling thread until the asset is loaded.
                prepare()
                setOnCompletionListener { _soundPlaying.value = false }
                setOnErrorListener { _, _, _ ->
                    _soundPlaying.value = false
                    Toast.makeText(
                        context,
                        R.string.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returning false from the error listener makes MediaPlayer also call the
                    // completion listener.
                    false
                }
                setVolume(soundVolume, soundVolume)
                start()
            }
            playingSound = path
        } catch (e: FileNotFoundException) {
            // Missing asset: nothing is played
            _soundPlaying.value = false
        }
    }

    /**
     * Changes only the current player and does not save the value, so the next new player uses the
     * config's soundVolume again.
     */
    internal fun setVolume(value: Float) {
        mediaPlayer?.setVolume(value, value)
    }

    /**
     * Releases the preview player so it does not outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        mediaPlayer?.release()
    }
}
