/*
 * Hands back the host activity's default ViewModel factory when invoked, so activity-scoped
 * ViewModels are created by the activity.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
