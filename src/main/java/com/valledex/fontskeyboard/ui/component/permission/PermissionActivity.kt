/*
 * Guides the user through two steps, enabling the keyboard and then selecting it as the default
 * input method, before letting them continue. Each switch mirrors a live system check rather than
 * its own toggle. onResume rereads both checks. A ContentObserver on the default input method
 * setting is registered in onCreate and unregistered in onDestroy, and while the screen is alive
 * it refreshes the second switch. setState summarises both checks in a coloured label, and
 * Continue runs next from the callback given to actionShowInter.
 */
package com.valledex.fontskeyboard.ui.component.permission

import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.viewModels
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityPermissionBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.showInterBeforeHomeFirstSession

class PermissionActivity :
    BaseActivity<PermissionViewModel, ActivityPermissionBinding>() {

    override val viewModel: PermissionViewModel by viewModels()

    override fun getViewBinding(): ActivityPermissionBinding =
        ActivityPermissionBinding.inflate(layoutInflater)

    // Refreshes the switch state when the default input method changes
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            binding.apply {
                swSwitchToFontsKeyboard.isChecked = isUsingKeyboard(this@PermissionActivity)
                swSwitchToFontsKeyboard.isEnabled = !isUsingKeyboard(this@PermissionActivity)
                setState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD),
            true,
            observer
        )
    }

    override fun onResume() {
        super.onResume()
        NativeAdsUtil.getInstance().showNativeAd(
            this,
            binding.containerNativeAd,
            "screen_permission"
        )
        binding.apply {
            // Enabling happens outside this screen and is not covered by the observer, so the
            // checks are reread every time the activity returns to the foreground.
            swEnableFontsKeyboard.isChecked = isKeyboardEnabled(this@PermissionActivity)
            swSwitchToFontsKeyboard.isChecked = isUsingKeyboard(this@PermissionActivity)
            // Each switch is disabled once its step is satisfied, so a granted step cannot be
            // clicked again.
            swEnableFontsKeyboard.isEnabled = !isKeyboardEnabled(this@PermissionActivity)
            swSwitchToFontsKeyboard.isEnabled = !isUsingKeyboard(this@PermissionActivity)
            setState()
        }
    }

    override fun observeViewModel() {

    }

    override fun initListener() {
        binding.apply {
            tvContinue.setOnClickListener {
                actionShowInter(this@PermissionActivity, showInterBeforeHomeFirstSession()) {
                    next()
                }
            }
            swEnableFontsKeyboard.setOnClickListener {
                // Clicking a switch flips its checked state, so it is reset here; it only turns on
                // when a later refresh finds the system condition true.
                swEnableFontsKeyboard.isChecked = false
                AppDialog.dialogEnableKeyboard(this@PermissionActivity)
            }
            swSwitchToFontsKeyboard.setOnClickListener {
                swSwitchToFontsKeyboard.isChecked = false
                // Selecting the keyboard is only offered once it is enabled; otherwise a toast
                // asks for the first step.
                if (!isKeyboardEnabled(this@PermissionActivity)) {
                    Toast.makeText(
                        this@PermissionActivity,
                        getString(R.string.enable_font_keyboard),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    AppDialog.dialogUseKeyboard(this@PermissionActivity)
                }
            }
        }
    }

    private fun setState() {
        binding.apply {
            // The state counts as allowed only when both checks pass; for example, enabled but not
            // selected gives the red not-allowed text.
            val isAllowed = (isKeyboardEnabled(this@PermissionActivity)
                    && isUsingKeyboard(this@PermissionActivity))
            tvState.text = if (isAllowed) {
                getString(R.string.permission_is_allowed)
            } else {
                getString(R.string.permission_is_not_allowed)
            }
            tvState.setTextColor(
                getColor(
                    if (isAllowed) R.color.purple_B06EFF else R.color.red_FF3933
                )
            )

        }
    }

    private fun next() {
        // A missing action extra becomes an empty string and takes the else branch.
        // "for_use_feature" only closes this screen, returning to whichever screen started it; any
        // other value records set_permission as true and opens HomeActivity.
        when (intent.getStringExtra("action") ?: "") {
            "for_use_feature" -> {
                finish()
            }

            else -> {
                AppPreferences.putData("set_permission", true)
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(observer)
    }
}
