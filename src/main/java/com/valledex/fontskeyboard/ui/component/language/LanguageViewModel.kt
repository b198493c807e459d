/*
 * Builds the fixed list of languages a user can pick, exposes it as observable data and keeps
 * exactly one entry marked when a pick is made. The list is built once, when the view model is
 * created, and the saved choice is marked in it only if the "set_language" flag is set. Each click
 * replaces the published list with fresh copies rather than changing entries in place. A separate
 * helper runs a callback on the main thread after a fixed wait.
 */
package com.valledex.fontskeyboard.ui.component.language

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.zenlavo.ads.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Filled during construction, so loadLanguages runs before any observer attaches; reading the
     * application here is possible because it is passed to the base class first.
     */
    private val _languages = MutableLiveData(loadLanguages())
    val languages: LiveData<List<Language>> get() = _languages

    internal fun getTitle(context: Context): String {
        // Until a language has been saved, the title stays the fixed English text instead of the
        // localized resource.
        return if (AppPreferences.getData("set_language", false)) {
            context.getString(R.string.language)
        } else {
            "Language"
        }
    }

    private fun loadLanguages(): List<Language> {
        // Each of the 16 entries uses the same code for both key and country, such as "fr" and
        // "fr".
        val languages = mutableListOf<Language>()
        languages.add(
            Language(R.drawable.ic_flag_en, getApplication<Application>().getString(R.string.english), "en", "en")
        )
        languages.add(
            Language(R.drawable.ic_flag_vn, getApplication<Application>().getString(R.string.tieng_viet), "vi", "vi")
        )
        languages.add(
            Language(R.drawable.ic_flag_ja, getApplication<Application>().getString(R.string.japan), "ja", "ja")
        )
        languages.add(
            Language(R.drawable.ic_flag_china, getApplication<Application>().getString(R.string.china), "zh", "zh")
        )
        languages.add(
            Language(R.drawable.ic_flag_es, getApplication<Application>().getString(R.string.espanol), "es", "es")
        )
        languages.add(
            Language(R.drawable.ic_flag_pt, getApplication<Application>().getString(R.string.portugues), "pt", "pt")
        )
        languages.add(
            Language(R.drawable.ic_flag_de, getApplication<Application>().getString(R.string.deutsch), "de", "de")
        )
        languages.add(
            Language(R.drawable.ic_flag_in, getApplication<Application>().getString(R.string.indonesia), "in", "in")
        )
        languages.add(
            Language(R.drawable.ic_flag_ru, getApplication<Application>().getString(R.string.rusian), "ru", "ru")
        )
        languages.add(
            Language(R.drawable.ic_flag_fr, getApplication<Application>().getString(R.string.francais), "fr", "fr")
        )
        languages.add(
            Language(R.drawable.ic_flag_ko, getApplication<Application>().getString(R.string.korean), "ko", "ko")
        )
        languages.add(
            Language(R.drawable.ic_flag_th, getApplication<Application>().getString(R.string.thai_lan), "th", "th")
        )
        languages.add(
            Language(R.drawable.ic_flag_ar, getApplication<Application>().getString(R.string.arabit), "ar", "ar")
        )
        languages.add(
            Language(R.drawable.ic_flag_india, getApplication<Application>().getString(R.string.hindi), "hi", "hi")
        )
        languages.add(
            Language(R.drawable.ic_flag_balan, getApplication<Application>().getString(R.string.polska), "pl", "pl")
        )
        languages.add(
            Language(R.drawable.ic_flag_malay, getApplication<Application>().getString(R.string.malaysia), "ms", "ms")
        )

        // With the flag unset, or with stored codes matching no entry, no entry is marked. With
        // nothing stored, both codes default to "en", so English is marked.
        if (AppPreferences.getData("set_language", false)) {
            val language = AppPreferences.getData("language_key", "en")
            val country = AppPreferences.getData("region_key", "en")
            languages.find { it.key == language && it.country == country }?.selected = true
        }

        return languages
    }

    internal fun clickLanguage(language: Language) {
        val list = _languages.value?.map {
            // Every entry is copied and marked only if it equals the clicked item, so at most one
            // entry ends up selected.
            it.copy(selected = it == language)
        } ?: return
        _languages.value = list.toMutableList()
    }

    internal fun delayLoading(function: () -> Unit) {
        // Tied to viewModelScope, so the callback never runs once the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The wait is 12000 ms, which is 12 seconds.
            delay(12000)
            withContext(Dispatchers.Main) {
                function()
            }
        }
    }
}
