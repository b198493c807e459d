/*
 * Backs a keyboard theme setup screen: it holds the theme being edited next to a baseline copy,
 * publishes font, effect and sound lists whose selected flags are rebuilt on every click, and
 * writes the finished theme into the keyboard config. Click methods write the chosen path into the
 * edited theme, so setTheme should be called before them. The list-based loaders deliver their
 * results through LiveData, while the callback-based loaders read purchases from DataStoreManager
 * on the IO dispatcher and hand the result back on the main thread. A single MediaPlayer is shared
 * by all sound previews and is released in onCleared.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.zenlavo.ads.distanceApplyThemeByReward
import data.DataStoreManager
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class SetUpThemeNewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Theme under edit. The click methods update it through safe calls, so while it is null they
     * still refresh their lists but change no theme.
     */
    private var theme: KeyboardTheme? = null
    /**
     * Baseline that hasChange() compares against the edited theme.
     */
    private var initTheme: KeyboardTheme? = null
    /**
     * Flag set by callers for changes that the theme comparison would not catch.
     */
    private var hasChange = false
    private val _rewardState = MutableLiveData(false)
    val rewardState: LiveData<Boolean> = _rewardState
    /**
     * Filled in asynchronously by checkThemeBoughtByCoins, so a read before that coroutine
     * finishes returns the previous value.
     */
    private var isThemeBoughtByCoins = false
    private val TAG = "SetUpThemeViewModel"


    private val _showKeyboard = MutableLiveData(false)
    val showKeyboard: LiveData<Boolean> = _showKeyboard
    private val _fonts = MutableLiveData<List<Any>>()
    val fonts: LiveData<List<Any>> = _fonts
    private val _clickFont = MutableLiveData<Font>()
    val clickFont: LiveData<Font> = _clickFont
    private val _effects = MutableLiveData<List<Any>>()
    val effects: LiveData<List<Any>> = _effects
    private val _clickEffect = MutableLiveData<Effect>()
    val clickEffect: LiveData<Effect> = _clickEffect
    private val _sounds = MutableLiveData<List<Any>>()
    val sounds: LiveData<List<Any>> = _sounds
    private val _clickSound = MutableLiveData<Sound>()
    val clickSound: LiveData<Sound> = _clickSound
    private val _soundPlaying = MutableLiveData<Boolean>()
    val soundPlaying: LiveData<Boolean> = _soundPlaying


    internal fun showKeyboard(isShow: Boolean) {
        _showKeyboard.value = isShow
    }

    fun getTheme(): KeyboardTheme? {
        return theme
    }

    fun setTheme(theme: KeyboardTheme?) {
        this.theme = theme
    }

    fun getInitTheme(): KeyboardTheme? {
        return initTheme
    }

    fun setInitTheme(initTheme: KeyboardTheme?) {
        this.initTheme = initTheme
    }

    fun getHasChange(): Boolean {
        return hasChange
    }

    fun setHasChange(hasChange: Boolean) {
        this.hasChange = hasChange
    }

    internal fun hasChange(): Boolean {
        // Kotlin != calls equals, so whether an edit counts as a change depends on how
        // KeyboardTheme defines equality; the manual flag can force true either way.
        return theme != initTheme || hasChange
    }

    internal fun setData(
        theme: KeyboardTheme,
        ok: () -> Unit,
    ) {
        viewModelScope.launch {
            // Every theme field is copied onto this config object before saveThemeTemp runs, so
            // the save sees the complete theme.
            val config = getApplication<Application>().getConfig()
            config.fontPath = theme.fontPath
            config.fontSize = theme.textSize
            //set image
            config.backgroundUrl = theme.background
            config.keyUrl = theme.keyBackground
            config.keyColor = theme.keyColor
            config.numberUrl = theme.numberBackground
            config.numberColor = theme.numberColor
            config.shiftUrl = theme.shiftBackground
            config.symbolsUrl = theme.symbolsBackground
            config.spaceUrl = theme.spaceBackground
            config.enterUrl = theme.enterBackground
            config.deleteUrl = theme.deleteBackground


            config.backgroundColor = theme.backgroundColor
            config.headerIconColor = theme.headerIconColor

            config.soundPath = theme.soundPath
            config.effectPath = theme.effectPath

            config.shiftTint = theme.shiftTint
            config.deleteTint = theme.deleteTint
            config.symbolsTint = theme.symbolsTint
            config.enterTint = theme.enterTint
            config.keyTextBias = theme.keyTextBias
            config.keyShadowScale = theme.keyShadowScale
            config.numberTextSize = theme.numberSize
            config.numberFontPath = theme.numberFontPath
            config.textBorderStroke = theme.textBorderStroke
            config.shadowAttrs = theme.shadowAttrs

            config.numberTextSize = theme.numberSize

            config.numberFontPath = theme.numberFontPath
            config.textBorderStroke = theme.textBorderStroke
            config.doNotShowKeys = theme.doNotShowKeys
            config.headerBackground = theme.headerBackground
            config.backgroundBrightness = theme.backgroundBrightness
            config.keyBrightness = theme.keyBrightness
            config.keyboardTextColor = theme.keyboardTextColor
            config.keyboardKeyColor = theme.keyboardKeyColor
            config.shapedIcon = theme.shapedIcon


            getApplication<Application>().saveThemeTemp()
            // The callback runs no sooner than half a second after saveThemeTemp returns.
            delay(500L)
            // viewModelScope already runs on the main dispatcher, and this block makes sure ok is
            // always invoked on the UI thread.
            withContext(Dispatchers.Main) {
                ok.invoke()
            }
        }
    }

    internal fun getRewardState() {
        val count = distanceApplyThemeByReward().toInt()
        // True when the setup count is a multiple of count + 1. For example, count 2 gives true at
        // setup counts 0, 3 and 6, and count 0 gives true every time.
        _rewardState.value = AppPreferences.setupThemeCount % (count + 1) == 0
    }

    fun isThemeBoughtByCoins(): Boolean {
        return isThemeBoughtByCoins
    }

    fun setThemeBoughtByCoins(isBought: Boolean) {
        isThemeBoughtByCoins = isBought
    }

    internal fun checkThemeBoughtByCoins(themeId: Int) {
        viewModelScope.launch {
            // The value is overwritten only when the suspending check returns.
            isThemeBoughtByCoins = DataStoreManager.checkThemeBoughtByCoins(themeId)
            Log.e(TAG, "checkThemeBoughtByCoins: $isThemeBoughtByCoins")
        }
    }

    internal fun insertThemeBoughtCoins(themeId: Int) {
        viewModelScope.launch {
            DataStoreManager.insertThemeGetByCoins(themeId)
        }
    }

    internal fun canShowSurpriseTheme(show: Boolean) {
        // The preference write runs on the IO dispatcher so it stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            DataStoreManager.setPreference(DataStoreManager.SHOW_SURPRISE_THEME, show)
        }
    }

    internal fun insertFontGetByCoins(fontId: Int) {
        viewModelScope.launch {
            DataStoreManager.insertFontGetByCoins(fontId)
        }
    }

    internal fun getFonts(activity: AppCompatActivity) {
        val items = ArrayList<Any>()

        val fonts = getLocalFont(activity)
        // Marks the font whose path matches the saved config. This changes the object returned by
        // getLocalFont, and if no path matches, nothing is selected.
        val current = fonts.firstOrNull { it.path == activity.getConfig().fontPath }
        current?.selected = true

        items.addAll(fonts)
        // Published as a List<Any> so that clickFont can pass through entries that are not fonts
        // unchanged.
        _fonts.value = items
    }

    internal fun clickFont(clicked: Font) {
        // The theme takes the new path even if the list below was never loaded.
        theme?.fontPath = clicked.path
        var result = _fonts.value?.map {
            // Each font becomes a copy in which only selected can differ. selected is true where
            // the entry equals clicked by ==, so clicked must match a list entry in every compared
            // property, including its current selected state.
            if (it is Font) it.copy(
                thumb = it.thumb,
                path = it.path,
                selected = it == clicked,
                premium = it.premium,
                reward = it.reward,
            )
            else it
        }
        result = result?.toMutableList()
        // The list is null until getFonts(activity) has run; in that case nothing is posted.
        if (result != null) _fonts.value = result
    }

    internal fun insertEffectGetByCoins(effectId: Int) {
        viewModelScope.launch {
            DataStoreManager.insertEffectGetByCoins(effectId)
        }
    }

    internal fun clickEffect(clicked: Effect) {
        // Works the same way as clickFont, keyed on the effect path.
        theme?.effectPath = clicked.path
        var result = _effects.value?.map {
            if (it is Effect) it.copy(
                path = it.path, premium = it.premium, reward = it.reward,
                selected = it == clicked,
            )
            else it
        }
        result = result?.toMutableList()
        if (result != null) _effects.value = result
    }


    internal fun insertSoundGetByCoins(soundId: Int) {
        viewModelScope.launch {
            DataStoreManager.insertSoundGetByCoins(soundId)
        }
    }

    internal fun clickSound(clicked: Sound) {
        // Works the same way as clickFont, keyed on soundPath.
        theme?.soundPath = clicked.soundPath
        var result = _sounds.value?.map {
            if (it is Sound) it.copy(
                thumb = it.thumb,
                soundPath = it.soundPath,
                premium = it.premium,
                reward = it.reward,
                selected = it == clicked,
            )
            else it
        }
        result = result?.toMutableList()
        if (result != null) _sounds.value = result
    }

    /**
     * One player serves every preview, and playingSound records which asset path it currently
     * holds.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playingSound: String? = null

    /**
     * Replaying the loaded path resumes or restarts the existing player instead of reloading it.
     * Any other path releases the old player and loads the asset afresh. soundPlaying is set to
     * true before either branch.
     */
    internal fun playSound(context: Context, path: String) {
        _soundPlaying.value = true
        if (playingSound == path && mediaPlayer != null) {
            // If the sound is already playing, the call leaves it alone rather than restarting it.
            if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
        } else {
            // The old player is released before a new one is built, so at most one player is held
            // at a time.
            mediaPlayer?.release()
            mediaPlayer = null
            try {
                val afd = context.assets.openFd(path)
                val volume = context.getConfig().soundVolume
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // The descriptor can be closed as soon as setDataSource returns.
                    afd.close()
                    // prepare is synchronous, so the asset is decoded on the calling thread before
                    // start.
                    prepare()
                    // The player is kept after completion, so a later call with the same path
                    // takes the restart branch.
                    setOnCompletionListener { _soundPlaying.value = false }
                    setOnErrorListener { _, _, _ ->
                        soundFailed(context)
                        // Returning false means MediaPlayer also calls the completion listener
                        // after this error handler.
                        return@setOnErrorListener false
                    }
                    setVolume(volume, volume)
                    start()
                }
                // The path is recorded only after a successful start; on failure mediaPlayer stays
                // null, so the next call reloads.
                playingSound = path
            } catch (ignored: FileNotFoundException) {
                soundFailed(context)
            }
        }
    }

    /** A sound that fails to open or to play ends the playing state and says so. */
    private fun soundFailed(context: Context) {
        _soundPlaying.value = false
        Toast.makeText(
            context,
            R.string.something_went_wrong,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the preview player when the ViewModel is cleared.
        mediaPlayer?.release()
    }


    internal fun getFonts(
        insertId: Int? = null,
        result: (List<Font>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // An optional purchase is recorded before the list is read, so the returned list
            // already shows it as bought. Only this loader also calls notifySavedThemesChanged.
            insertId?.let {
                DataStoreManager.insertFontGetByCoins(insertId)
                getApplication<Application>().notifySavedThemesChanged()
            }
            // first() takes a single snapshot of the bought font ids instead of collecting
            // updates.
            val listBuy = DataStoreManager.fontsGetByCoins.first()
            // Four fixed fonts, each with a Typeface loaded from assets on the IO thread. For ids
            // 13 and 12 the sixth argument is true until that id appears in listBuy; ids 10 and 18
            // always pass false.
            val listFont = mutableListOf(
                Font(
                    10,
                    R.drawable.thumb_font_normal,
                    "local_fonts/inter_400.ttf",
                    false,
                    false,
                    false,
                    Typeface.createFromAsset(getApplication<Application>().assets, "local_fonts/inter_400.ttf"),
                    "Normal",
                    ),
                Font(
                    13,
                    R.drawable.thumb_font_inika,
                    "local_fonts/inika_400.ttf",
                    false,
                    false,
                    !listBuy.contains(13),
                    Typeface.createFromAsset(getApplication<Application>().assets, "local_fonts/inika_400.ttf"),
                    "Inika",
                    ),
                Font(
                    12,
                    R.drawable.thumb_font_italianta,
                    "local_fonts/italiana_400.ttf",
                    false,
                    false,
                    !listBuy.contains(12),
                    Typeface.createFromAsset(getApplication<Application>().assets, "local_fonts/italiana_400.ttf"),
                    "Italiana",
                    ),
                Font(
                    18,
                    R.drawable.thumb_font_impact,
                    "local_fonts/impact_400.ttf",
                    false,
                    false,
                    false,
                    Typeface.createFromAsset(getApplication<Application>().assets, "local_fonts/impact_400.ttf"),
                    "Impact",
                    ),
            )

            // The callback receives the list on the main thread.
            withContext(Dispatchers.Main) {
                result.invoke(listFont)
            }
        }
    }

    internal fun getSounds(
        insertId: Int? = null,
        result: (List<Sound>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            insertId?.let {
                // The purchase is written first, so the snapshot read next includes it.
                DataStoreManager.insertSoundGetByCoins(insertId)
            }
            val listBuy = DataStoreManager.soundsGetByCoins.first()
            val remoteSounds = arrayOf(
                5,
                7,
                2,
                3,
                6,
            )
            // Keeps only local sounds whose id is in remoteSounds. The order follows
            // getLocalSounds, not the array.
            val listSounds = getLocalSounds().filter {
                it.id in remoteSounds
            }.toMutableList()

            // Only paid sounds change. Both flags become true when the id has not been bought and
            // false once it has; for example, premium sound 5 with 5 in listBuy ends with both
            // flags false. Free sounds keep their flags. The sound objects from getLocalSounds are
            // modified in place.
            listSounds.forEach { sound ->
                if (sound.premium || sound.reward) {
                    sound.reward = !listBuy.contains(sound.id)
                    sound.premium = !listBuy.contains(sound.id)
                }
            }

            withContext(Dispatchers.Main) {
                result.invoke(listSounds)
            }
        }
    }

    internal fun getEffects(
        insertId: Int? = null,
        result: (List<Pair<Effect, ColorStateList>>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            insertId?.let {
                DataStoreManager.insertEffectGetByCoins(insertId)
            }

            val listBuy = DataStoreManager.effectsGetByCoins.first()
            val scaleTypes = listOf(
                ColorStateList.valueOf(Color.parseColor("#FFF9D7")),
                ColorStateList.valueOf(Color.parseColor("#E1FAEF")),
                ColorStateList.valueOf(Color.parseColor("#E7F3FF")),
                ColorStateList.valueOf(Color.parseColor("#F6FFF1")),
                ColorStateList.valueOf(Color.parseColor("#EBFEFF")),
            )
            // The same id filter as for sounds, applied to effects.
            val remoteEffect = arrayOf(
                5,
                30,
                7,
                10,
                9,
            )
            val listEffects = getLocalEffects().filter {
                it.id in remoteEffect
            }.toMutableList()

            // Paid effects get the same bought and unbought flag rule as sounds; free effects are
            // left as they are.
            listEffects.forEach { effect ->
                if (effect.premium || effect.reward) {
                    effect.reward = !listBuy.contains(effect.id)
                    effect.premium = !listBuy.contains(effect.id)
                }
            }

            withContext(Dispatchers.Main) {
                result.invoke(
                    listEffects.mapIndexed { i, effect ->
                        effect to scaleTypes[i % scaleTypes.size]
                    })
            }
        }
    }
}
