/*
 * Shows a dialog with a special theme's thumbnail and a claim button that applies that theme
 * through the hosting HomeActivity. HomeViewModel is shared with the activity: onViewCreated
 * observes specialTheme, wires the click, then asks the view model to load the theme, and Glide
 * puts the thumb into the image. AppSessionData.otherDialogIsShowing is set true when the Dialog
 * is built and set false in onDestroy.
 */
package com.valledex.fontskeyboard.ui.component.home.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.databinding.FragmentDialogSpecialGiftBinding
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.utils.FullScreenUtils
import com.bumptech.glide.Glide

class SpecialGiftDialog : DialogFragment() {

    // region --- Companion ---
    companion object {
        const val TAG = "SpecialGiftDialog"
        fun newInstance(): SpecialGiftDialog {
            return SpecialGiftDialog()
        }
    }
    // endregion

    // region --- Properties ---
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Lazily inflated on first access in onCreateView; the same binding then serves the click and
     * observer code.
     */
    private val binding by lazy { FragmentDialogSpecialGiftBinding.inflate(layoutInflater) }
    // endregion

    // region --- Override Methods ---
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        AppSessionData.otherDialogIsShowing = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // Sizing happens in onStart because the dialog window exists by then; MATCH_PARENT
                // on both axes stretches it over the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                FullScreenUtils.checkBuild(window)
                // dim color
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setDimAmount(0.90f)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before getSpecialTheme, so the loaded theme reaches the
        // thumbnail.
        obsViewModel()
        initClick()

        viewModel.getSpecialTheme()
    }
    // endregion

    // region --- Main Methods ---
    private fun initClick() {
        binding.tvClaim.setOnClickListener {
            // Disabling first blocks repeated taps; if the host is not HomeActivity, the button
            // stays disabled and the dialog stays open.
            it.isEnabled = false
            if (activity != null && activity is HomeActivity){
                val homeActivity = activity as HomeActivity
                // With no theme loaded yet, the dialog still closes without applying anything.
                if (viewModel.specialTheme.value != null){
                    homeActivity.applySpecialTheme(viewModel.specialTheme.value!!)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun obsViewModel(){
        viewModel.specialTheme.observe(viewLifecycleOwner){specialTheme->
            Glide.with(binding.root).load(specialTheme.thumb).into(binding.ivThemeThumb)
        }
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        AppSessionData.otherDialogIsShowing = false
    }
}
