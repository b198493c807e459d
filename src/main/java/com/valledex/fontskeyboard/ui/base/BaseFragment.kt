package com.valledex.fontskeyboard.ui.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Base of the fragments with a view model: a BaseSimpleFragment whose observeViewModel runs after
 * initListener, once the view exists.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseSimpleFragment<VB>() {

    abstract val viewModel: VM

    abstract fun observeViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
