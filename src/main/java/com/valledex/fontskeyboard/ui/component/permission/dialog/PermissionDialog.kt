package com.valledex.fontskeyboard.ui.component.permission.dialog

import android.content.DialogInterface
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.DialogPermissionBinding
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.zenlavo.ads.NativeAdsUtil

/**
 * The permission screen as a dialog (Remote Config use_dialog_for_permission): its two steps,
 * enable Fonts Keyboard and switch to it, open the same system dialogs as PermissionActivity.
 * It closes itself once both are done; onClose runs only then, not when the user closes it first.
 */
class PermissionDialog : DialogFragment() {

    companion object {
        fun newInstance(onClose: (Boolean) -> Unit) = PermissionDialog().apply { this.onClose = onClose }
    }

    private var onClose: (Boolean) -> Unit = {}
    private val binding by lazy { DialogPermissionBinding.inflate(layoutInflater) }

    // The keyboard picker does not leave the app, so a change of default keyboard is watched.
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) = setState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NativeAdsUtil.getInstance().showNativeAd(requireActivity(), binding.containerNativeAd, "dialog_permission")
        binding.tvEnableFontsKeyboard.setOnClickListener { AppDialog.dialogEnableKeyboard(requireContext()) }
        binding.tvSwitchToFontsKeyboard.setOnClickListener {
            // As on the screen: the keyboard has to be enabled before it can be chosen.
            if (!isKeyboardEnabled(requireContext())) {
                Toast.makeText(requireContext(), getString(R.string.enable_font_keyboard), Toast.LENGTH_SHORT).show()
            } else {
                AppDialog.dialogUseKeyboard(requireContext())
            }
        }
        requireContext().contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD), true, observer
        )
    }

    // Enabling happens in the system settings, so the state is read again on each return.
    override fun onResume() {
        super.onResume()
        setState()
    }

    /** A step that is done shows selected and takes no more taps. */
    private fun setState() {
        val enabled = isKeyboardEnabled(requireContext())
        val using = isUsingKeyboard(requireContext())
        binding.tvEnableFontsKeyboard.isSelected = enabled
        binding.tvEnableFontsKeyboard.isEnabled = !enabled
        binding.tvSwitchToFontsKeyboard.isSelected = using
        binding.tvSwitchToFontsKeyboard.isEnabled = !using
        if (enabled && using && isResumed) dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        context?.let { if (isKeyboardEnabled(it) && isUsingKeyboard(it)) onClose(true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().contentResolver.unregisterContentObserver(observer)
    }
}
