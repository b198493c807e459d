/*
 * Holds the list for an effects screen, which mixes Effect items with a native ad slot. getEffects
 * starts from localEffects, appends effects parsed from a remote JSON file and marks the one whose
 * path matches the config. It then calls loadEffectsNative, which strips old ad entries, asks
 * NativeItemAdsUtil for a slot position and writes the loaded ad into that slot. Coin unlocks from
 * DataStoreManager and card clicks rebuild the current list with copied Effects, and both do
 * nothing while the list is still null.
 */
package com.valledex.fontskeyboard.ui.component.effects

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.remote.loadJsonByGlide
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.localEffects
import com.zenlavo.ads.NativeItemAdsUtil
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import data.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectsViewModel(application: Application) : BaseViewModel(application) {

    private val _effects = MutableLiveData<List<Any?>>()
    val effects: LiveData<List<Any?>> = _effects

    /**
     * The setter destroys the previous ad before storing the new one, so assigning null also
     * releases it.
     */
    private var nativeItem: NativeAd? = null
        set(value) {
            field?.destroy()
            field = value
        }

    val effectsGetByCoins: LiveData<List<Int>> = DataStoreManager.effectsGetByCoins.asLiveData()
    /**
     * Persists the id in DataStoreManager, which backs the effectsGetByCoins flow that
     * handleEffectsGetByCoins consumes.
     */
    internal fun insertEffectGetByCoins(id: Int) {
        viewModelScope.launch {
            DataStoreManager.insertEffectGetByCoins(id)
        }
    }

    // Unlock effects bought with coins --> update view
    internal fun handleEffectsGetByCoins(listId: List<Int>) {
        // An Effect stays premium or reward only if it already was and its id is not in listId.
        // For example, premium effect 5 with listId [5] becomes free.
        effects.value?.let { list ->
            val newList = list.map {
                if (it is Effect) {
                    it.copy(
                        premium = listId.contains(it.id).not() && it.premium,
                        reward = listId.contains(it.id).not() && it.reward
                    )
                } else {
                    // Ads and null entries pass through unchanged, so their positions stay the
                    // same.
                    it
                }
            }.toMutableList()
            _effects.value = newList
        }
    }

    internal fun getEffects(activity: AppCompatActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            val allEffects = mutableListOf<Any>()
            allEffects.addAll(localEffects)
            // Local effects are already in allEffects, so if parsing fails the screen still shows
            // them.
            activity.loadJsonByGlide("json/effect.json", "effect.json") { _, json ->
                if (activity.isFinishing) return@loadJsonByGlide
                if (activity.isDestroyed) return@loadJsonByGlide
                viewModelScope.launch {
                    try {
                        val serverEffects = Gson().fromJson(json, Array<Effect>::class.java)
                        // Gson can return null for empty JSON, so the null check keeps only the
                        // local effects in that case.
                        if (serverEffects != null) {
                            allEffects.addAll(serverEffects.toList())
                        }
                    } catch (e: JsonSyntaxException) {
                        // Else do nothing, use local effects
                    }
                    // Set selected true for effect in config
                    val path = activity.getConfig().effectPath
                    // Only the first effect whose path matches the configured effectPath is marked
                    // as selected.
                    allEffects.firstOrNull { it is Effect && it.path == path }?.let {
                        (it as? Effect)?.selected = true
                    }
                    _effects.postValue(allEffects)

                    // Load native ads for effects screen --> must on main thread
                    withContext(Dispatchers.Main) {
                        loadEffectsNative(activity)
                    }
                }
            }
        }
    }

    private fun loadEffectsNative(activity: AppCompatActivity) {
        // If the current value is not a MutableList, no ad is loaded.
        val list = _effects.value as? MutableList<Any?>
        list?.let { mList ->
            mList.remove(null)
            mList.removeIf { it is NativeAd }
            NativeItemAdsUtil.getInstance().calculatorItemNativePos(
                activity,
                "screen_diy_effects",
                mList
            ) { position ->
                _effects.value = mList.toMutableList()
                nativeItem?.destroy()
                nativeItem = null
                NativeItemAdsUtil.getInstance().loadItemNative(
                    activity,
                    "screen_diy_effects"
                ) { loadSuccessfully, iAds ->
                    nativeItem = iAds
                    _effects.value?.toMutableList()?.let { list ->
                        if (loadSuccessfully && position >= 0 && position < list.size) {
                            // The ad replaces the item at that position instead of being inserted
                            // before it.
                            list[position] = nativeItem as Any
                            _effects.value = list
                        }
                    }
                }
            }
        }
    }

    internal fun clickEffect(effect: Effect) {
        // Every Effect equal to the clicked one becomes selected and all other effects are
        // cleared. The copies are new objects, so observers see a changed list.
        _effects.value?.map {
            if (it is Effect) {
                it.copy(
                    path = it.path,
                    premium = it.premium,
                    reward = it.reward,
                    selected = it == effect
                )
            } else {
                it
            }
        }?.toMutableList()?.let { list ->
            _effects.value = list
        }
    }

    // Colors of effect card extra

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
     * Exposes colorList as a read-only List; it is still backed by the same mutable list.
     */
    internal val colors: List<Int>
        get() = colorList

    /**
     * Releases the current ad through destroy and clears the reference.
     */
    internal fun clearNative() {
        nativeItem?.destroy()
        nativeItem = null
    }
}
