package com.valledex.fontskeyboard.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.valledex.fontskeyboard.utils.LanguageUtil

/**
 * Base of the app's screens: onCreate inflates the layout once through getViewBinding, sets it as
 * content, then calls initListener and observeViewModel, in that order.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    abstract val viewModel: VM

    lateinit var binding: VB
        private set

    /** Inflates a new binding; only onCreate calls it. */
    abstract fun getViewBinding(): VB

    abstract fun initListener()

    abstract fun observeViewModel()

    /** Gets the navigation bar's height in px each time the window insets change. */
    open fun onNavHeightChanged(height: Int) {}

    // The language picked on the language screen is applied again to every screen started later.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.applySavedLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        // Listens on the decor view, since screens put their own inset listeners on binding.root;
        // the decor view still applies the insets itself.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            onNavHeightChanged(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        initListener()
        observeViewModel()
    }
}
