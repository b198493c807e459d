/*
 * Builds the list of keyboard themes for previewing and hands it back through callbacks, adding
 * null ad slots to it or cutting it down to one theme looked up by id. getCurrentTheme reads the
 * shared themeList, so getThemes or getSingleTheme must fill it first. Applied themes go out
 * through LiveData, and coin purchases and the surprise flag are stored by DataStoreManager in
 * viewModelScope coroutines.
 */
package com.valledex.fontskeyboard.ui.component.preview

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.utils.getThemeAnimeData
import com.valledex.fontskeyboard.utils.getThemeAestheticData
import com.valledex.fontskeyboard.utils.getThemeCartoonData
import com.valledex.fontskeyboard.utils.getThemeChristmasData
import com.valledex.fontskeyboard.utils.getThemeCuteData
import com.valledex.fontskeyboard.utils.getThemeKpopData
import com.valledex.fontskeyboard.utils.getThemeLunarNewYearData
import com.valledex.fontskeyboard.utils.getThemeMarvelData
import com.valledex.fontskeyboard.utils.getThemeMovieData
import com.valledex.fontskeyboard.utils.getThemeNeonData
import com.valledex.fontskeyboard.utils.getThemeSpaceData
import com.zenlavo.ads.NativeAdsUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import data.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewThemeViewModel(application: Application) : BaseViewModel(application) {

    private val _applyTheme = MutableLiveData<KeyboardTheme>()
    internal val applyTheme: LiveData<KeyboardTheme>
        get() = _applyTheme

    private val _nativeHeight = MutableLiveData<Int>()
    internal val nativeHeight: LiveData<Int>
        get() = _nativeHeight

    /**
     * Themes in display order, where null entries are ad slots, so anything reading it must handle
     * null.
     */
    val themeList = mutableListOf<KeyboardTheme?>()
    /**
     * Within this class, only getSingleTheme sets this, and only after its theme is found.
     */
    var isSurpriseThemeOnly = false

    internal fun getThemes(
        context: AppCompatActivity,
        input: KeyboardTheme?,
        result: (themes: MutableList<KeyboardTheme?>, position: Int) -> Unit
    ) {
        // Entries are appended to what themeList already holds: with ads on, four themes become
        // t0, t1, t2, null, t3.
        val themeListLoaded = AppSessionData.hotCategory
        for (i in 0 until themeListLoaded.size) {
            themeList.add(themeListLoaded[i])
            // a null entry marks a native ad slot after every third theme
            if (NativeAdsUtil.instance.checkShowNativeFullAtPreview() && (i + 1) % 3 == 0) {
                themeList.add(null)
            }
        }
        val size = themeList.size
        // A missing input gives -1, which falls outside 0..size, so position 0 is used; in the
        // example above, t3 maps to 4.
        val index = themeList.indexOf(input)
        result(themeList, if ((index in 0..size)) themeList.indexOf(input) else 0)
    }

    internal fun getSingleTheme(
        context: AppCompatActivity,
        input: KeyboardTheme?,
        result: (theme: KeyboardTheme) -> Unit
    ) {
        // Theme data is read on the IO dispatcher, and the callback is then switched to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val allThemes = mutableListOf<KeyboardTheme>()
            allThemes.addAll(getThemeChristmasData(context))
            allThemes.addAll(getThemeLunarNewYearData(context))
            allThemes.addAll(getThemeAnimeData(context))
            allThemes.addAll(getThemeMarvelData(context))
            allThemes.addAll(getThemeCuteData(context))
            allThemes.addAll(getThemeKpopData(context))
            allThemes.addAll(getThemeMovieData(context))
            allThemes.addAll(getThemeCartoonData(context))
            allThemes.addAll(getThemeAestheticData(context))
            allThemes.addAll(getThemeSpaceData(context))
            allThemes.addAll(getThemeNeonData(context))
            // Matches by id across all categories; a null input or no match leaves themeList
            // unchanged and never calls result.
            val currentTheme = input?.let { allThemes.find { it.id == input.id } }
            currentTheme?.let {
                currentTheme.alwaysShowReward = true
                isSurpriseThemeOnly = true
                // Cutting the list to this one theme makes getCurrentTheme(0) return it.
                themeList.clear()
                themeList.add(currentTheme)
                withContext(Dispatchers.Main) {
                    result(currentTheme)
                }
            }
        }
    }

    internal fun getCurrentTheme(pos: Int): KeyboardTheme? {
        // Both out-of-range positions and ad slots return null.
        return if (pos in 0..themeList.lastIndex)
            themeList[pos] else null
    }

    internal fun checkIfThemeBoughtByCoins(
        themeId: Int,
        action: (isBought: Boolean) -> Unit
    ) {
        // viewModelScope runs on Main by default, so action runs on the main thread after the
        // stored lookup returns.
        viewModelScope.launch {
            val isBought = DataStoreManager.checkThemeBoughtByCoins(themeId)
            action(isBought)
        }
    }

    internal fun insertThemeBoughtByCoins(
        themeId: Int
    ) {
        viewModelScope.launch {
            DataStoreManager.insertThemeGetByCoins(themeId)
        }
    }

    internal fun applyTheme(theme: KeyboardTheme, isSurpriseTheme: Boolean = false) {
        // setValue must run on the main thread.
        _applyTheme.value = theme
        if (isSurpriseTheme) {
            canShowSurpriseTheme(canShow = false)
        }
    }

    internal fun canShowSurpriseTheme(canShow: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            DataStoreManager.setPreference(DataStoreManager.SHOW_SURPRISE_THEME, canShow)
        }
    }

    internal fun nativeHeightChanged(height: Int) {
        val oldNativeHeight = _nativeHeight.value
        // Emits only when the height changes, so observers never get the same height twice; the
        // first call always emits.
        if (oldNativeHeight == null || oldNativeHeight != height) {
            _nativeHeight.value = height
        }
    }

    internal fun uiCase(): PreviewUiCase {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // 1 picks the centred button; any other value, including the default 0 when the key is
        // unset, gives the bottom layout.
        return when (firebaseRemoteConfig.getLong("ui_case_screen_preview")) {
            1L -> PreviewUiCase.ActionButtonAtCenter
            else -> PreviewUiCase.ActionButtonAtBottom
        }
    }
}
