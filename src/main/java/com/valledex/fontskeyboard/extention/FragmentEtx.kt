package com.valledex.fontskeyboard.extention

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private const val VM_KEY = "view_model_contract_key"

/**
 * Lazily resolves the activity-scoped ViewModel whose class is passed in the fragment arguments.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.viewModelContracts(): Lazy<T> =
    lazy {
        // The VM_KEY argument must hold a ViewModel Class. Without it the cast throws on first
        // access.
        val viewModelClass = arguments?.getSerializable(VM_KEY) as Class<ViewModel>
        ViewModelProvider(requireActivity()).get(viewModelClass) as T
    }
