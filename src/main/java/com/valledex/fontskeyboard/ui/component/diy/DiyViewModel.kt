/*
 * Backs a DIY keyboard-theme editor with five item lists (backgrounds, icons, fonts, sounds,
 * effects), each held as LiveData of mixed entries where a null marks a native ad slot and a
 * loaded NativeAd can sit in its place. Each list is built from local data, from a JSON file
 * fetched through loadJsonByGlide, or from a separate sound loader; then its load*Native method
 * re-posts the list, asks NativeItemAdsUtil for an ad, and swaps the first null for that ad or
 * drops it. Ids bought with coins are written to and read back from DataStoreManager, and the
 * handle*GetByCoins methods clear premium and reward flags on matching entries. Click handlers
 * rebuild a list with one entry selected, while clickIcon and setData also write into the app
 * config and save a temporary theme. The class also copies picked images into the cache and plays
 * sound previews through one shared MediaPlayer.
 */
package com.valledex.fontskeyboard.ui.component.diy

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.data.model.BackgroundCategory
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.ServerFont
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.getBackgroundCategoryData
import com.valledex.fontskeyboard.utils.getIconData
import com.valledex.fontskeyboard.utils.getLocalEffects
import com.valledex.fontskeyboard.utils.getLocalFont
import com.valledex.fontskeyboard.utils.saveThemeTemp
import com.valledex.fontskeyboard.utils.toListFont
import com.zenlavo.ads.NativeItemAdsUtil
import com.zenlavo.ads.gitApiKey
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import data.DataStoreManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class DiyViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        private const val TAG = "DiyViewModel"
    }

    // background
    private val _backgroundCategories = MutableLiveData<List<BackgroundCategory>>()
    /**
     * Read-only view of the categories that getBackgrounds loads; findBackgroundCategoryPos looks
     * up indexes in it.
     */
    val backgroundCategories: LiveData<List<BackgroundCategory>>
        get() = _backgroundCategories

    /**
     * Holds the Background entries of every category flattened in category order, mixed with null
     * ad slots or a NativeAd, which is why the element type is Any?.
     */
    private val _backgrounds = MutableLiveData<List<Any?>>()
    val backgrounds: LiveData<List<Any?>>
        get() = _backgrounds

    /**
     * Index of the category last reported by findBackgroundCategoryPos; it keeps the callback from
     * firing again while the middle item stays in the same category.
     */
    private var backgroundCategoryPos = 0
    /**
     * Number of items on one screen: 6 until findBackgroundCategoryPos measures the visible range;
     * findBackgroundPos uses it as a scroll offset.
     */
    private var itemBackgroundPerScreen = 6

    /**
     * Stored ids of backgrounds bought with coins, exposed as LiveData; the matching handler that
     * unlocks them is handleBackgroundGetByCoins.
     */
    val backgroundGetByCoins = DataStoreManager.backgroundGetByCoins.asLiveData()

    /**
     * The store write runs in viewModelScope, so it is cancelled together with the view model.
     */
    internal fun insertBackgroundGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertBackgroundGetByCoins(id)
        }
    }

    /**
     * Unlocks purchased items: each Background whose id is in listId is copied with premium and
     * reward set to false, and everything else, ads and nulls included, passes through unchanged.
     * Example: listId [5] turns id 5 with premium=true, reward=true into premium=false,
     * reward=false. Flags are only ever cleared here, never set back to true.
     */
    internal fun handleBackgroundGetByCoins(listId: List<Int>) {
        val backgroundList = backgrounds.value?.map { item ->
            if (item is Background) {
                item.copy(
                    premium = if (item.id in listId) false else item.premium,
                    reward = if (item.id in listId) false else item.reward,
                )
            } else {
                item
            }
        }?.toMutableList()
        // Before the list has loaded, the map gives null and nothing is posted.
        if (backgroundList != null) {
            _backgrounds.value = backgroundList
        }
    }

    /**
     * Loads the categories synchronously, flattens their data into one list and marks the entry
     * whose url equals the configured backgroundUrl. Only the first match is marked, and it is
     * changed in place on the fresh objects.
     */
    internal fun getBackgrounds(activity: AppCompatActivity) {
        _backgroundCategories.value = getBackgroundCategoryData(activity)
        val backgroundData = mutableListOf<Any?>()
        _backgroundCategories.value?.forEach { category ->
            backgroundData.addAll(category.data)
        }
        val config = activity.config
        backgroundData.filterIsInstance<Background>()
            .find { it.url == config.backgroundUrl }?.selected = true
        _backgrounds.value = backgroundData
        // Has to run after _backgrounds is set, because loadBackgroundNative reads
        // _backgrounds.value and does nothing while it is null.
        loadBackgroundNative(activity)
    }

    /**
     * Assigning a new ad destroys the one held before, so setting null also releases it.
     */
    private var backgroundNative: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    /**
     * Ad flow: the helper gets the current list; in its callback a copy of that same list object
     * is re-posted and any cached ad is dropped; then one item ad is requested. When it arrives,
     * the first null entry is taken as the ad slot.
     */
    internal fun loadBackgroundNative(activity: AppCompatActivity) {
        _backgrounds.value?.let { backgrounds ->
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_backgrounds",
                backgrounds,
            ) {
                // Update data list
                _backgrounds.value = backgrounds.toMutableList()

                // Clear cache
                backgroundNative?.destroy()
                backgroundNative = null

                // Load ads native
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_backgrounds",
                ) { isHasAd, nativeItem ->
                    backgroundNative = nativeItem
                    // Works on a fresh copy so that observers get a new list instance.
                    val updatedBackgrounds = _backgrounds.value?.toMutableList()
                    // indexOf gives -1 when the list has no null, and the guard below then skips
                    // every change.
                    val position = updatedBackgrounds?.indexOf(null)
                    if (position != null && position >= 0 && position < updatedBackgrounds.size) {
                        // Example: [a, b, null, c] becomes [a, b, ad, c] when an ad loaded and [a,
                        // b, c] when none did; only the first null is handled.
                        updatedBackgrounds.remove(null)
                        if (isHasAd) {
                            updatedBackgrounds.add(position, backgroundNative)
                        }
                        _backgrounds.value = updatedBackgrounds
                    }
                }
            }
        }
    }

    /**
     * Maps a visible range to a category: the span becomes itemBackgroundPerScreen and the middle
     * index picks the item. Example: firstPos 10, lastPos 16 gives 6 per screen and item 13; if
     * that item's category sits at index 2 and the last reported index was 1, result(2) fires.
     * When the middle item is an ad or null, nothing happens. A category missing from the list
     * yields -1, which is reported and stored.
     */
    internal fun findBackgroundCategoryPos(firstPos: Int, lastPos: Int, result: (Int) -> Unit) {
        itemBackgroundPerScreen = lastPos - firstPos
        val itemPos = (firstPos + lastPos) / 2
        _backgrounds.value?.let { listItem ->
            if (itemPos >= 0 && itemPos < listItem.size) {
                val item = listItem[itemPos]
                if (item is Background) {
                    val newCate = item.category
                    _backgroundCategories.value?.let { categories ->
                        val newPos = categories.indexOfFirst { it.category == newCate }
                        if (newPos != backgroundCategoryPos) {
                            result.invoke(newPos)
                            backgroundCategoryPos = newPos
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first Background of the named category at index i and reports 0 when i is below
     * itemBackgroundPerScreen, else i plus that count. Example: 6 per screen and a first match at
     * 20 gives 26; a match at 4 gives 0. With no match, result is never called.
     */
    internal fun findBackgroundPos(cateName: String, result: (Int) -> Unit) {
        _backgrounds.value?.let { listBackground ->
            for (i in listBackground.indices) {
                val item = listBackground[i]
                if (item !is Background) {
                    continue
                }
                if (item.category == cateName) {
                    val nextItem = i + itemBackgroundPerScreen
                    if (i < itemBackgroundPerScreen) {
                        result.invoke(0)
                        return
                    } else {
                        result.invoke(nextItem)
                        return
                    }
                }
            }
        }
    }

    // Rebuilds the hot category in place from up to 40 random backgrounds
    internal fun shuffleHotCate(hotName: String) = viewModelScope.launch {
        (_backgrounds.value as? MutableList<Any?>)?.apply {
            // The cast succeeds only when the live value is a MutableList, and the list is then
            // edited in place; otherwise nothing happens. Old hot entries go first so that
            // repeated calls do not pile up.
            this.removeIf { it is Background && it.category == hotName }
            // Picks from every remaining Background except the choose-photo and none items. The
            // copies keep their ids and flags, so each picked item appears twice, once under
            // hotName. Inserting at index 3 needs at least three entries left in the list.
            this.filterIsInstance<Background>().filter { !it.isChoosePhoto && !it.isNoneItem }
                .shuffled().take(40)
                .map { it.copy(category = hotName) }
                .also { this.addAll(index = 3, elements = it) }
            // Posts the same list instance that was edited in place.
            _backgrounds.postValue(this)
        }
    }

    /**
     * Selection uses == on the Background, so the argument must match the list entry in every
     * field, selection flag included. Only selected changes in the copies.
     */
    internal fun clickBackground(background: Background) {
        val updatedBackgrounds = _backgrounds.value?.map { item ->
            if (item is Background) {
                item.copy(
                    url = item.url,
                    category = item.category,
                    isNoneItem = item.isNoneItem,
                    premium = item.premium,
                    reward = item.reward,
                    selected = item == background
                )
            } else {
                item
            }
        }?.toMutableList()
        if (updatedBackgrounds != null) {
            _backgrounds.value = updatedBackgrounds
        }
    }

    /**
     * Absolute path of the last copied picture; distinctUntilChanged drops a repeat of the same
     * path.
     */
    private val _pickerBackground = MutableLiveData<String>()
    internal val pickerBackground = _pickerBackground.distinctUntilChanged()

    // Copies the picked image into the cache so it stays readable later
    internal fun getPickerBackground(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        // Any failure while opening or copying is logged and nothing is posted, so observers get
        // no value for that pick.
        try {
            val contentResolver = getApplication<Application>().contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            // ContentResolver.openInputStream can return null, and the pick is then abandoned.
            if (inputStream == null) {
                Log.e(TAG, "getPickerBackground: Failed to open InputStream for uri=$uri")
                return@launch
            }
            // Copies live in a subfolder of the app cache, which the system may clear.
            val pickerDir = File(getApplication<Application>().cacheDir, "picker_backgrounds")
            if (!pickerDir.exists()) {
                pickerDir.mkdirs()
            }
            // The name comes from the current time in milliseconds, and the bytes are copied
            // unchanged, so the .png suffix says nothing about the real format.
            val fileName = "bg_${System.currentTimeMillis()}.png"
            val destFile = File(pickerDir, fileName)
            // use closes both streams even when copyTo throws.
            inputStream.use { inp ->
                FileOutputStream(destFile).use { out ->
                    inp.copyTo(out)
                }
            }
            Log.d(TAG, "getPickerBackground: Image saved to path=${destFile.absolutePath}")
            // postValue because this runs on the IO dispatcher.
            _pickerBackground.postValue(destFile.absolutePath)
        } catch (e: Exception) {
            Log.e(TAG, "getPickerBackground: Failed to copy image from uri=$uri", e)
        }
    }

    // Icon
    private val _icons = MutableLiveData<List<Any?>>()
    /**
     * Read-only view of the icon list, which has the same mix of items, nulls and ads as
     * backgrounds.
     */
    val icons: LiveData<List<Any?>>
        get() = _icons

    /**
     * Stores the purchased icon id in viewModelScope; iconsGetByCoins reads the stored ids.
     */
    internal fun insertIconGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertIconGetByCoins(id)
        }
    }

    /**
     * Same unlock rule as handleBackgroundGetByCoins, applied to Icon entries.
     */
    internal fun handleIconGetByCoins(listId: List<Int>) {
        val iconList = icons.value?.map { item ->
            if (item is Icon) {
                item.copy(
                    premium = if (item.id in listId) false else item.premium,
                    reward = if (item.id in listId) false else item.reward,
                )
            } else {
                item
            }
        }?.toMutableList()
        if (iconList != null) {
            _icons.value = iconList
        }
    }

    /**
     * Puts a synthetic Icon first, with id -1, built from the key settings now in the config and
     * marked selected, so the current look leads the list; the catalog from getIconData follows.
     */
    internal fun getIcons(activity: AppCompatActivity) {
        val iconsList = mutableListOf<Any?>()
        val keyUrl = activity.config.keyUrl
        val keyColor = activity.config.keyColor
        val numberUrl = activity.config.numberUrl
        val numberColor = activity.config.numberColor
        val shiftUrl = activity.config.shiftUrl
        val symbolsUrl = activity.config.symbolsUrl
        val spaceUrl = activity.config.spaceUrl
        val enterUrl = activity.config.enterUrl
        val deleteUrl = activity.config.deleteUrl
        val shiftTint = activity.config.shiftTint
        val symbolsTint = activity.config.symbolsTint
        val enterTint = activity.config.enterTint
        val deleteTint = activity.config.deleteTint
        val shapedIcon = activity.config.shapedIcon
        // The id -1 entry is matched by id in clickIcon, so it loses its selection once any
        // catalog icon is clicked.
        iconsList.add(
            Icon(
                id = -1,
                keyBackground = keyUrl,
                keyColor = keyColor,
                numberBackground = numberUrl,
                numberColor = numberColor,
                shiftBackground = shiftUrl,
                symbolsBackground = symbolsUrl,
                spaceBackground = spaceUrl,
                enterBackground = enterUrl,
                deleteBackground = deleteUrl,
                reward = false,
                premium = false,
                isSelected = true,
                shiftTint = shiftTint,
                symbolsTint = symbolsTint,
                enterTint = enterTint,
                deleteTint = deleteTint,
                keyShadowScale = activity.config.keyShadowScale,
                shapedIcon = shapedIcon
            )
        )
        iconsList.addAll(getIconData(activity))
        _icons.value = iconsList
        // Runs after _icons is set, for the same reason as in getBackgrounds.
        loadIconNative(activity)
    }

    /**
     * Same destroy-on-replace setter as backgroundNative.
     */
    private var iconNative: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    /**
     * Same ad-slot flow as loadBackgroundNative, on the icons list and under its own placement
     * name.
     */
    internal fun loadIconNative(activity: AppCompatActivity) {
        _icons.value?.let { icons ->
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_icons",
                icons,
            ) {
                // Update data list
                _icons.value = icons.toMutableList()

                // Clear cache
                iconNative?.destroy()
                iconNative = null

                // Load ads native
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_icons",
                ) { isHasAd, nativeItem ->
                    iconNative = nativeItem
                    // First null becomes the ad, or is removed when no ad loaded, as traced for
                    // backgrounds.
                    val updatedIcons = _icons.value?.toMutableList()
                    val position = updatedIcons?.indexOf(null)
                    if (position != null && position >= 0 && position < updatedIcons.size) {
                        updatedIcons.remove(null)
                        if (isHasAd) {
                            updatedIcons.add(position, iconNative)
                        }
                        _icons.value = updatedIcons
                    }
                }
            }
        }
    }

    /**
     * Stored ids of icons bought with coins, exposed as LiveData.
     */
    val iconsGetByCoins = DataStoreManager.iconGetByCoins.asLiveData()

    /**
     * Writes every key field of the icon into the app config, then saves the temporary theme, then
     * rebuilds the list. Selection here goes by id, not by ==. Example: clicking id 7 selects
     * every entry with id 7 and clears the rest, the -1 entry included.
     */
    internal fun clickIcon(icon: Icon) {
        getApplication<Application>().config.apply {
            keyUrl = icon.keyBackground
            keyColor = icon.keyColor
            numberUrl = icon.numberBackground
            numberColor = icon.numberColor
            shiftUrl = icon.shiftBackground
            symbolsUrl = icon.symbolsBackground
            spaceUrl = icon.spaceBackground
            enterUrl = icon.enterBackground
            deleteUrl = icon.deleteBackground
            shiftTint = icon.shiftTint
            symbolsTint = icon.symbolsTint
            enterTint = icon.enterTint
            deleteTint = icon.deleteTint
            keyShadowScale = icon.keyShadowScale
            shapedIcon = icon.shapedIcon
        }
        // Runs after the config writes so that the saved theme holds the new key values.
        getApplication<Application>().saveThemeTemp()
        val updatedIcons = icons.value?.map {  item ->
            if (item is Icon) {
                item.copy(
                    isSelected = item.id == icon.id
                )
            } else {
                item
            }
        }?.toMutableList()
        if (updatedIcons != null) {
            _icons.value = updatedIcons
        }
    }

    // Font
    private val _fonts = MutableLiveData<List<Any?>>()
    val fonts: LiveData<List<Any?>>
        get() = _fonts
    /**
     * A second name for the same LiveData object as fonts.
     */
    val font: LiveData<List<Any?>> = _fonts

    /**
     * Unlike the other insert methods, this one also calls notifySavedThemesChanged once the id is
     * stored.
     */
    internal fun insertFontGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertFontGetByCoins(id)
            getApplication<Application>().notifySavedThemesChanged()
        }
    }

    /**
     * Same unlock rule, applied to Font entries.
     */
    internal fun handleFontsGetByCoins(listId: List<Int>) {
        val fontList = fonts.value?.map { item ->
            if (item is Font) {
                item.copy(
                    premium = if (item.id in listId) false else item.premium,
                    reward = if (item.id in listId) false else item.reward,
                )
            } else {
                item
            }
        }?.toMutableList()
        if (fontList != null) {
            _fonts.value = fontList
        }
    }

    /**
     * Starts from the local fonts, then appends the server fonts once loadJsonByGlide hands back
     * the JSON. The callback does nothing if the activity is finishing or destroyed. The font
     * whose path equals the configured fontPath is marked selected, and ads are loaded on the main
     * thread.
     */
    fun getFonts(activity: AppCompatActivity) {
        viewModelScope.launch {
            val localFonts = mutableListOf<Any>()
            localFonts.addAll(getLocalFont(activity))
            activity.loadJsonByGlide(
                remotePath = "json/font.json",
                localPath = "font.json"
            ) { _, json ->
                if (activity.isFinishing) return@loadJsonByGlide
                if (activity.isDestroyed) return@loadJsonByGlide

                viewModelScope.launch {
                    try {
                        // Only a JsonSyntaxException is caught. A null parse result skips the
                        // append through the safe calls.
                        val serverFont = Gson().fromJson(json, Array<ServerFont>::class.java)
                        serverFont?.toList()
                            ?.toListFont()?.let { localFonts.addAll(it) }
                    } catch (e: JsonSyntaxException) {
                        // Malformed server data: keep only the local items
                    }

                    // Only the first font with a matching path is marked, and it is changed in
                    // place before posting.
                    val fontPath = activity.getConfig().fontPath
                    localFonts.find { it is Font && it.path == fontPath }?.let {
                        (it as Font).selected = true
                    }
                    // postValue delivers the list on the main thread.
                    _fonts.postValue(localFonts)

                    withContext(Dispatchers.Main) {
                        loadFontsNative(activity)
                    }
                }
            }
        }
    }

    /**
     * Same ad-slot flow as for backgrounds, with one extra bound check before the ad is inserted.
     */
    private fun loadFontsNative(activity: AppCompatActivity) {
        _fonts.value?.let { fonts ->
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_fonts",
                fonts,
            ) {
                // Update data list
                _fonts.value = fonts.toMutableList()

                // Clear cache
                fontNative?.destroy()
                fontNative = null

                // Load ads native
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_fonts",
                ) { isHasAd, nativeItem ->
                    fontNative = nativeItem
                    val updatedFonts = _fonts.value?.toMutableList()
                    val position = updatedFonts?.indexOf(null)
                    if (position != null && position >= 0 && position < updatedFonts.size) {
                        updatedFonts.remove(null)
                        // The ad goes in only if the slot index also fits the list captured when
                        // the ad request began; otherwise the placeholder is just removed.
                        if (isHasAd && position >= 0 && position < fonts.size) {
                            updatedFonts.add(position, fontNative)
                        }
                        _fonts.value = updatedFonts
                    }
                }
            }
        }
    }

    /**
     * Same destroy-on-replace setter as the other ad fields.
     */
    private var fontNative: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    /**
     * Stored ids of fonts bought with coins, exposed as LiveData.
     */
    val fontsGetByCoins = DataStoreManager.fontsGetByCoins.asLiveData()

    /**
     * As in clickBackground, == against the argument decides the new selected flag, and the copies
     * keep every other field.
     */
    internal fun clickFont(font: Font) {
        val updatedFonts = fonts.value?.map { item ->
            if (item is Font) {
                item.copy(
                    thumb = item.thumb,
                    path = item.path,
                    selected = item == font,
                    premium = item.premium,
                    reward = item.reward
                )
            } else {
                item
            }
        }?.toMutableList()
        if (updatedFonts != null) {
            _fonts.value = updatedFonts
        }
    }

    // Sound
    internal val _sounds = MutableLiveData<List<Any?>>()
    /**
     * _sounds stays internal and mutable because the sound loader called from getSounds fills it
     * from outside this class.
     */
    val sounds: LiveData<List<Any?>>
        get() = _sounds

    /**
     * Stores the purchased sound id in viewModelScope.
     */
    internal fun insertSoundGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertSoundGetByCoins(id)
        }
    }

    /**
     * Same unlock rule, applied to Sound entries.
     */
    internal fun handleSoundsGetByCoins(listId: List<Int>) {
        val soundList = sounds.value?.map { item ->
            if (item is Sound) {
                item.copy(
                    premium = if (item.id in listId) false else item.premium,
                    reward = if (item.id in listId) false else item.reward,
                )
            } else {
                item
            }
        }?.toMutableList()
        if (soundList != null) {
            _sounds.value = soundList
        }
    }

    // Local sounds and the server json are merged in GetSoundsCoroutine.kt
    fun getSounds(activity: AppCompatActivity) {
        // The call with two arguments resolves to the loader function and not to this one-argument
        // member, so nothing recurses.
        viewModelScope.launch {
            getSounds(activity, this@DiyViewModel)
        }
    }

    /**
     * Same ad-slot flow as loadBackgroundNative, on the sounds list.
     */
    internal fun loadSoundsNative(activity: AppCompatActivity) {
        _sounds.value?.let { sounds ->
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_sounds",
                sounds,
            ) {
                // Update data list
                _sounds.value = sounds.toMutableList()

                // Clear cache
                soundNative?.destroy()
                soundNative = null

                // Load ads native
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_sounds",
                ) { isHasAd, nativeItem ->
                    soundNative = nativeItem
                    // First null becomes the ad, or is removed when no ad loaded.
                    val updatedSounds = _sounds.value?.toMutableList()
                    val position = updatedSounds?.indexOf(null)
                    if (position != null && position >= 0 && position < updatedSounds.size) {
                        updatedSounds.remove(null)
                        if (isHasAd) {
                            updatedSounds.add(position, soundNative)
                        }
                        _sounds.value = updatedSounds
                    }
                }
            }
        }
    }

    /**
     * Same destroy-on-replace setter as the other ad fields.
     */
    private var soundNative: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    /**
     * Stored ids of sounds bought with coins, exposed as LiveData.
     */
    val soundGetByCoins = DataStoreManager.soundsGetByCoins.asLiveData()

    /**
     * Selection by == against the argument, as in clickFont; nothing is posted before the list has
     * loaded.
     */
    internal fun clickSound(sound: Sound) {
        sounds.value?.map { item ->
            if (item is Sound) {
                item.copy(
                    thumb = item.thumb,
                    soundPath = item.soundPath,
                    premium = item.premium,
                    reward = item.reward,
                    selected = item == sound
                )
            } else {
                item
            }
        }?.toMutableList()?.let { _sounds.value = it }
    }

    // Sound process...
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Path of the sound loaded into mediaPlayer; it is compared on the next playSound call to
     * reuse the player.
     */
    private var playingSound: String? = null
    /**
     * True from the start of playSound until completion, an error or a failed setup.
     */
    private val _soundPlaying = MutableLiveData<Boolean>()
    val soundPlaying: LiveData<Boolean>
        get() = _soundPlaying

    // Plays from bundled assets, falling back to the remote sound repository
    internal fun playSound(context: Context, path: String) {
        // Any exception during setup ends in onFailure, which resets the player state.
        runCatching {
            _soundPlaying.value = true
            // The same path with a live player resumes it instead of reloading, and start() is
            // skipped while it is already playing.
            if (playingSound == path && mediaPlayer != null) {
                if (!mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.start()
                }
                return@runCatching
            } else {
                // A different path releases the old player before a new one is built.
                mediaPlayer?.release()
            }
            // A missing asset turns into null here, and that picks the remote branch below.
            val fileFD = runCatching { context.assets.openFd(path) }.getOrNull()
            // Volume comes from the config and is applied to both channels.
            val volume = context.config.soundVolume
            MediaPlayer().also { mediaPlayer = it }.apply {
                if (fileFD != null) {
                    // An asset descriptor points into the packaged APK, so offset and length are
                    // both needed; use closes it after setDataSource.
                    fileFD.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                } else {
                    // The trimmed path is appended to a fixed base URL, and the request carries an
                    // Authorization header.
                    val url = "https://content.example/themes/master/" + path.trim()
                    setDataSource(
                        getApplication<Application>(),
                        url.toUri(),
                        mapOf("Authorization" to " $gitApiKey")
                    )
                }
                setVolume(volume, volume)
                // Preparation is asynchronous, and playback starts from the prepared listener.
                prepareAsync()
                setOnPreparedListener { start() }
                setOnCompletionListener { _soundPlaying.value = false }
                // Returning false from the error listener lets MediaPlayer call the completion
                // listener as well.
                setOnErrorListener { _, _, _ ->
                    _soundPlaying.value = false
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    return@setOnErrorListener false
                }
            }.also {
                // The path is only recorded here, after setup has gone through without throwing.
                playingSound = path
            }
        }.onFailure {
            // A failed setup leaves no half-built player, so the next call starts fresh.
            mediaPlayer?.release()
            mediaPlayer = null
            playingSound = null
            _soundPlaying.value = false
        }
    }

    /**
     * Changes the live player's volume; errors are swallowed into the returned Result, and nothing
     * happens when no player exists.
     */
    internal fun setVolume(volume: Float) = runCatching {
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the preview player when the view model is cleared.
        mediaPlayer?.release()
    }

    // Effect
    private val _effects = MutableLiveData<List<Any?>>()
    /**
     * Read-only view of the effect list, which has the same mix of items, nulls and ads as the
     * others.
     */
    val effects: LiveData<List<Any?>>
        get() = _effects

    /**
     * Stores the purchased effect id in viewModelScope.
     */
    internal fun insertEffectGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertEffectGetByCoins(id)
        }
    }

    /**
     * Same unlock rule, applied to Effect entries.
     */
    internal fun handleEffectsGetByCoins(listId: List<Int>) {
        val effectList = effects.value?.map { item ->
            if (item is Effect) {
                item.copy(
                    premium = if (item.id in listId) false else item.premium,
                    reward = if (item.id in listId) false else item.reward,
                )
            } else {
                item
            }
        }?.toMutableList()
        if (effectList != null) {
            _effects.value = effectList
        }
    }

    /**
     * Same flow as getFonts, but the server JSON is parsed straight into Effect objects and
     * matched against the configured effectPath.
     */
    fun getEffects(activity: AppCompatActivity) {
        viewModelScope.launch {
            val localEffects = mutableListOf<Any>()
            localEffects.addAll(getLocalEffects())
            activity.loadJsonByGlide(
                remotePath = "json/effect.json",
                localPath = "effect.json"
            ) { _, json ->
                if (activity.isFinishing) return@loadJsonByGlide
                if (activity.isDestroyed) return@loadJsonByGlide

                viewModelScope.launch {
                    try {
                        val serverEffect = Gson().fromJson(json, Array<Effect>::class.java)
                        serverEffect?.toList()?.let { localEffects.addAll(it) }
                    } catch (e: JsonSyntaxException) {
                        // Malformed server data: keep only the local items
                    }

                    // Only the first effect with a matching path is marked selected, in place.
                    val effectPath = activity.getConfig().effectPath
                    localEffects.find { it is Effect && it.path == effectPath }?.let {
                        (it as Effect).selected = true
                    }
                    _effects.postValue(localEffects)

                    withContext(Dispatchers.Main) {
                        loadEffectsNative(activity)
                    }
                }
            }
        }
    }

    /**
     * Same ad-slot flow as loadBackgroundNative, on the effects list.
     */
    private fun loadEffectsNative(activity: AppCompatActivity) {
        _effects.value?.let { effects ->
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_effects",
                effects,
            ) {
                // Update data list
                _effects.value = effects.toMutableList()

                // Clear cache
                effectNative?.destroy()
                effectNative = null

                // Load ads native
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_effects",
                ) { isHasAd, nativeItem ->
                    effectNative = nativeItem
                    val updatedEffects = _effects.value?.toMutableList()
                    val position = updatedEffects?.indexOf(null)
                    if (position != null && position >= 0 && position < updatedEffects.size) {
                        updatedEffects.remove(null)
                        if (isHasAd) {
                            updatedEffects.add(position, effectNative)
                        }
                        _effects.value = updatedEffects
                    }
                }
            }
        }
    }

    /**
     * Same destroy-on-replace setter as the other ad fields.
     */
    private var effectNative: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    /**
     * Stored ids of effects bought with coins, exposed as LiveData.
     */
    val effectsGetByCoins = DataStoreManager.effectsGetByCoins.asLiveData()

    /**
     * Selection by == against the argument, as in clickFont.
     */
    internal fun clickEffect(effect: Effect) {
        effects.value?.map { item ->
            if (item is Effect) {
                item.copy(
                    path = item.path,
                    premium = item.premium,
                    reward = item.reward,
                    selected = item == effect
                )
            } else {
                item
            }
        }?.toMutableList()?.let { _effects.value = it }
    }

    /**
     * Copies a whole theme into the app config, then saves the temporary theme.
     */
    internal fun setData(theme: KeyboardTheme) {
        getApplication<Application>().config.apply {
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
            // An empty soundPath or effectPath keeps the current sound or effect instead of
            // clearing it.
            if (theme.soundPath.isNotEmpty()) {
                soundPath = theme.soundPath
            }
            if (theme.effectPath.isNotEmpty()) {
                effectPath = theme.effectPath
            }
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
        getApplication<Application>().saveThemeTemp()
    }

    /**
     * Returns the list object itself, so changes made by a caller show in later calls; as a
     * function it reads colorList only after construction.
     */
    internal fun getColors() = colorList

    /**
     * Thirteen color resource ids, in display order.
     */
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
        R.color.blue_e0f4ff,
    )

    /**
     * Destroys and drops all five cached ads. The item lists are not changed here.
     */
    internal fun clearNativeItem() {
        // background Item
        backgroundNative?.destroy()
        backgroundNative = null

        // icon Item
        iconNative?.destroy()
        iconNative = null

        // font Item
        fontNative?.destroy()
        fontNative = null

        // effect Item
        effectNative?.destroy()
        effectNative = null

        // sound Item
        soundNative?.destroy()
        soundNative = null
    }
}
