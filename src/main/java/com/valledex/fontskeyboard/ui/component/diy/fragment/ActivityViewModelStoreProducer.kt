/*
 * Resolves the host activity's ViewModelStore when invoked, letting the fragment share ViewModels
 * kept by its activity.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
