package com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.KeyboardLanguage
import com.valledex.fontskeyboard.ui.base.BaseViewModel
import com.valledex.fontskeyboard.ui.keyboard.helpers.Config
import com.valledex.fontskeyboard.utils.LanguageUtil

/**
 * The keyboard languages the keyboard switches between (Config.selectedLanguages): the list shows
 * the chosen ones under a title, then the others; taps tick and untick, save stores the ticks.
 */
class ManageKeyboardLanguageViewModel(application: Application) : BaseViewModel(application) {

    private val _languages = MutableLiveData<MutableList<Any>>()
    val languages: LiveData<MutableList<Any>> = _languages

    /** The ticked language ids, not saved until save. */
    private val selected = mutableSetOf<Int>()

    internal fun getData(context: Context) {
        selected.clear()
        selected.addAll(Config.newInstance(context).selectedLanguages)
        val all = LanguageUtil.getLanguages(context).onEach { it.selected = it.id in selected }
        _languages.value = mutableListOf<Any>(context.getString(R.string.selected_languages)).apply {
            addAll(all.filter { it.selected })
            add(context.getString(R.string.all_language))
            addAll(all.filterNot { it.selected })
        }
    }

    /**
     * Ticks or unticks the language where it stands; the last ticked one stays, since the keyboard
     * needs a language. onBack runs when the ticks are back to the saved ones: nothing to save.
     */
    internal fun clickLanguage(context: Context, language: KeyboardLanguage, onBack: () -> Unit) {
        if (language.id !in selected) selected.add(language.id) else if (selected.size > 1) selected.remove(language.id)
        // New items, so that the list's diff sees the changed ticks.
        _languages.value = _languages.value?.mapTo(mutableListOf()) {
            if (it is KeyboardLanguage) it.copy(selected = it.id in selected) else it
        }
        if (selected == Config.newInstance(context).selectedLanguages) onBack()
    }

    /** Stores the ticks; the keyboard's current language moves to a ticked one if it was unticked. */
    internal fun save(context: Context, onDone: () -> Unit) {
        val config = Config.newInstance(context)
        config.selectedLanguages = selected.toMutableSet()
        if (config.keyboardLanguage !in selected) config.keyboardLanguage = selected.first()
        onDone()
    }
}
