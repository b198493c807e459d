/*
 * Builds and updates the list shown on the fonts screen, which mixes Font items with a native ad
 * slot. getFonts gathers local fonts, appends fonts parsed from the JSON fetched by
 * loadJsonByGlide, flags the font whose path matches the keyboard config as selected and posts the
 * list. loadFontsNative then lets the ad helper work out the ad position and replaces the null
 * entry with the loaded ad. handleFontsGetByCoins and clickFont publish copied lists with copied
 * Font items instead of changing items in place.
 */
package com.valledex.fontskeyboard.ui.component.fonts

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.ServerFont
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.getLocalFont
import com.valledex.fontskeyboard.utils.toListFont
import com.zenlavo.ads.NativeItemAdsUtil
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import data.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class FontsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Elements may be Font objects, a null ad slot or a NativeAd, hence the element type Any?.
     */
    private val _fonts = MutableLiveData<List<Any?>>()
    val fonts: LiveData<List<Any?>> = _fonts

    val fontsGetByCoins = DataStoreManager.fontsGetByCoins.asLiveData()

    /**
     * The setter destroys whatever ad was stored before taking the new value, so replacing the ad
     * releases the old one.
     */
    private var nativeItem: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    internal fun insertFontGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertFontGetByCoins(id)
            getApplication<Application>().notifySavedThemesChanged()
        }
    }

    internal fun handleFontsGetByCoins(listId: List<Int>) {
        // A Font whose id is in listId loses its premium and reward flags, e.g. id 7 with
        // premium=true and listId [7] becomes premium=false; ads and nulls pass through unchanged,
        // and nothing is published if the list has not been set yet.
        fonts.value?.map { item ->
            when (item is Font) {
                false -> {
                    item
                }

                true -> {
                    item.copy(
                        premium = item.premium && !listId.contains(item.id),
                        reward = item.reward && !listId.contains(item.id)
                    )
                }
            }
        }?.toMutableList()?.let { _fonts.value = it }
    }


    internal fun getFonts(activity: AppCompatActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            val fonts = mutableListOf<Any>()
            fonts.addAll(getLocalFont(activity))
            activity.loadJsonByGlide(
                "json/font.json",
                "font.json",
                jsonResult = { _, s ->
                    if (activity.isFinishing) return@loadJsonByGlide
                    if (activity.isDestroyed) return@loadJsonByGlide
                    viewModelScope.launch {
                        // Malformed JSON is swallowed, so the list still holds the local fonts.
                        try {
                            Gson().fromJson(s, Array<ServerFont>::class.java)?.let {
                                fonts.addAll(it.toList().toListFont())
                            }
                        } catch (_: JsonSyntaxException) {
                        }
                        // Only the first Font with a matching path is marked selected; if none
                        // matches, nothing is selected.
                        val fontPath = activity.config.fontPath
                        (fonts.firstOrNull { it is Font && it.path == fontPath } as? Font)
                            ?.selected = true

                        _fonts.postValue(fonts)
                        withContext(Dispatchers.Main) {
                            loadFontsNative(activity)
                        }
                    }
                }
            )
        }
    }

    private fun loadFontsNative(activity: AppCompatActivity) {
        // Returns without loading an ad when no list has been published yet.
        val fontsListCurrent = _fonts.value ?: return
        NativeItemAdsUtil.getInstance()
            .calculatorItemNativePos(
                activity,
                "screen_fonts",
                fontsListCurrent,
            ) { calculatorComplete ->
                _fonts.value = fontsListCurrent.toMutableList()
                nativeItem?.destroy()
                nativeItem = null
                NativeItemAdsUtil.getInstance()
                    .loadItemNative(
                        activity,
                        "screen_fonts",
                    ) { isSuccess, ad ->
                        nativeItem = ad
                        // The null slot's index is read before the null is removed, so a
                        // successful ad takes that exact position; on failure or an out-of-range
                        // index the slot is simply dropped.
                        _fonts.value?.let { fontsList ->
                            val fontsListMutable = fontsList.toMutableList()
                            // the null entry marks the slot for the native ad
                            val index = fontsListMutable.indexOf(null)
                            fontsListMutable.remove(null)
                            if (isSuccess && index >= 0 && index < fontsListCurrent.size) {
                                fontsListMutable.add(index, nativeItem)
                            }
                            _fonts.value = fontsListMutable
                        }
                    }
            }

    }

    internal fun clickFont(font: Font) {
        _fonts.value?.map { item ->
            when (item is Font) {
                false -> item
                // Selection uses Font equality, so every item equal to the clicked font is
                // selected and all others are cleared.
                true -> item.copy(selected = item == font)
            }
        }?.toMutableList()?.let { _fonts.value = it }
    }


    /**
     * Releases the current ad and drops the reference to it.
     */
    internal fun clearNative() {
        nativeItem?.destroy()
        nativeItem = null
    }
}
