package com.valledex.fontskeyboard.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the fragments without a view model: each view is inflated once through getViewBinding,
 * then initListener runs.
 */
abstract class BaseSimpleFragment<VB : ViewBinding> : Fragment() {

    /** Holds the binding of the current view; a recreated view gets a new one. */
    lateinit var binding: VB
        private set

    abstract fun getViewBinding(): VB

    abstract fun initListener()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }
}
