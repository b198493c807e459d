/*
 * Runs the DIY theme screen. A pager of six tabs is linked to a TabLayout with custom
 * icon-and-name tab views, a rewarded ad is loaded for every tab except keyboards, and a keyboard
 * preview is shown after a delay. Leaving takes one of two paths. Saving, from the save button or
 * a confirmed back press, sets useThemeId to -1, saves and announces the theme, then opens
 * ThemeSuccessActivity once actionShowInter calls back. Discarding pushes currentTheme into the
 * view model and finishes.
 */
package com.valledex.fontskeyboard.ui.component.diy

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ActivityDiyBinding
import com.valledex.fontskeyboard.databinding.ItemTabDiyBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.diy.adapter.DiyTabAdapter
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.actionShowInterForDiyTab
import com.valledex.fontskeyboard.utils.currentTheme
import com.valledex.fontskeyboard.utils.handleKeyboardIsUsed
import com.valledex.fontskeyboard.utils.saveCurrentTheme
import com.valledex.fontskeyboard.utils.showKeyboard
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.RewardedVideoAdsForDiy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class DiyActivity : BaseActivity<DiyViewModel, ActivityDiyBinding>() {
    override val viewModel: DiyViewModel by viewModels()

    override fun getViewBinding(): ActivityDiyBinding = ActivityDiyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBackPress()
        initUi()
    }

    private fun initBackPress() {
        // The callback is created enabled, so every back press lands here, and the dialog result
        // alone picks between saving and discarding.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppDialog.dialogConfirm(this@DiyActivity) { isConfirm ->
                    val activity = this@DiyActivity
                    // This is the same sequence as the save button. The success screen opens and
                    // the activity finishes only inside the actionShowInter callback.
                    if (isConfirm) {
                        AppPreferences.useThemeId = -1
                        activity.saveCurrentTheme()
                        activity.notifySavedThemesChanged()
                        activity.actionShowInter {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    ThemeSuccessActivity::class.java
                                )
                            )
                            activity.finish()
                        }
                    } else {
                        // If currentTheme is null, the view model is left as it is, but the
                        // activity still finishes.
                        currentTheme?.let {
                            viewModel.setData(it)
                        }
                        activity.finish()
                    }
                }
            }
        })
    }

    private fun initUi() {
        val binding = this.binding
        // The mediator calls this lambda once per page position. Both lists hold six entries, so
        // the adapter must not report more than six pages, or listIcon[position] throws.
        val adapterViewPaper = DiyTabAdapter(this)
        binding.vpDiy.adapter = adapterViewPaper
        TabLayoutMediator(binding.tlDiy, binding.vpDiy) { tab, position ->
            val listIcon = listOf(
                R.drawable.ic_background_diy,
                R.drawable.ic_keyboard_diy_selector,
                R.drawable.ic_icon_diy,
                R.drawable.ic_font_diy,
                R.drawable.ic_effect_diy,
                R.drawable.ic_sound_diy
            )
            val listName = listOf(
                getString(R.string.backgrounds),
                getString(R.string.keyboards),
                getString(R.string.icons),
                getString(R.string.fonts),
                getString(R.string.efects),
                getString(R.string.sounds)
            )
            // Each tab gets a freshly inflated view. The safe calls skip the icon or name if the
            // layout lacks that id.
            tab.customView = ItemTabDiyBinding.inflate(layoutInflater).root
            tab.customView?.findViewById<ImageView>(R.id.ivIcon)?.setImageResource(listIcon[position])
            tab.customView?.findViewById<TextView>(R.id.tvName)?.text = listName[position]
        }.attach()
        // one DIY rewarded ad per tab that unlocks items, in its DiyTab slot
        DiyTab.values().filter { it != DiyTab.KEYBOARDS }
            .forEach { RewardedVideoAdsForDiy.instance.loadRewardedVideo(this, it.ordinal) }

        // After one second on the main looper, the keyboard is shown only when
        // handleKeyboardIsUsed returns true. Focus on edtFocus is cleared either way.
        Handler(Looper.getMainLooper()).postDelayed({
            if (handleKeyboardIsUsed()) {
                binding.edtFocus.showKeyboard(this)
            }
            binding.edtFocus.clearFocus()
        }, 1000)

        binding.tlDiy.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every selection, including one caused by swiping the pager, calls
            // actionShowInterForDiyTab with an empty callback, so nothing waits on it. Reselecting
            // and unselecting do nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                actionShowInterForDiyTab {}
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * This screen observes nothing from its view model.
     */
    override fun observeViewModel() {}

    override fun initListener() {
        val binding = this.binding
        binding.ivKeyboardState.setOnClickListener {
            if (handleKeyboardIsUsed()) {
                // showActionImage is set on config before the keyboard opens, and only when
                // handleKeyboardIsUsed allows the keyboard.
                config.apply { showActionImage = true }
                binding.edtFocus.showKeyboard(this)
            }
        }
        binding.tvSave.setOnClickListener {
            // useThemeId is reset before saveCurrentTheme and notifySavedThemesChanged run, in the
            // same order as the confirmed back press.
            AppPreferences.useThemeId = -1
            saveCurrentTheme()
            notifySavedThemesChanged()
            actionShowInter {
                startActivity(Intent(this, ThemeSuccessActivity::class.java))
                finish()
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            // Unlike a back press, the toolbar's back arrow shows no dialog and never saves. It
            // waits for actionShowInter, then restores currentTheme into the view model and
            // finishes.
            actionShowInter {
                currentTheme?.let {
                    viewModel.setData(it)
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy when the activity goes for good; a configuration change
        // keeps the ads, as the ViewModel and its lists outlive the activity.
        if (!isChangingConfigurations) viewModel.clearNativeItem()
    }
}
