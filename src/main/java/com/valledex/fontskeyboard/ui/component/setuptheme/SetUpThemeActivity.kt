/*
 * Runs the screen where a keyboard theme received through the intent is customised with a font, an
 * effect and a sound, one ViewPager2 page each, and then applied. onCreate loads the three lists,
 * stores the intent theme in the view model and wires the pager, the ads and a listener that lifts
 * the save button above the soft keyboard. Item clicks arrive as view model LiveData events.
 * clickFont, setEffect and setSound either apply the item at once or first show a reward, purchase
 * or coins dialog, and the apply step writes the choice into getConfig(), opens the keyboard for a
 * preview and reveals the save button. Saving or confirming back persists the theme id and opens
 * ThemeSuccessActivity.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.ActivitySetUpThemeBinding
import com.valledex.fontskeyboard.databinding.DialogWatchVideoBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.setuptheme.adapter.SetupThemeAdapter
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.dpToPx
import com.valledex.fontskeyboard.utils.getCurrentTheme
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.handleKeyboardIsUsed
import com.valledex.fontskeyboard.utils.saveCurrentTheme
import com.valledex.fontskeyboard.utils.setThemeData
import com.valledex.fontskeyboard.utils.showKeyboard
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeCollabAdsUtil
import com.zenlavo.ads.RewardedVideoAds
import com.zenlavo.ads.Utils
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

class SetUpThemeActivity :
    BaseActivity<SetUpThemeViewModel, ActivitySetUpThemeBinding>() {
    /**
     * Set only by setSound from the dialog it opens, so the soundPlaying observer can hide that
     * dialog's play icon while a preview plays.
     */
    private var dialogRewardBinding: DialogWatchVideoBinding? = null
    /**
     * Latest navigation bar height from onNavHeightChanged. It is subtracted from the keyboard
     * height when placing the save button.
     */
    private var navHeight = 0
    /**
     * Kept so that a new page selection can cancel an animation still running before it starts its
     * own.
     */
    private var pagerSeekbarAnimator: ValueAnimator? = null

    override val viewModel: SetUpThemeViewModel by viewModels()

    override fun getViewBinding(): ActivitySetUpThemeBinding =
        ActivitySetUpThemeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads the reward flag that clickApply later reads through rewardState.value.
        viewModel.getRewardState()
        viewModel.apply {
            getFonts(this@SetUpThemeActivity)
            getEffects()
            getSounds(this@SetUpThemeActivity)
        }
        // Called with the default showKeyboard = false, so loading the theme here never opens the
        // keyboard by itself.
        getIntentData()
        initBackPress()
        initViewPager()

        // Margin example: keyboard 900px, nav bar 120px, ad container 150px gives delta 630, so
        // tvSave sits 6dp + 630px up and the holder 630px. When the keyboard closes the listener
        // reports 0, delta goes negative, and the margins fall back to 6dp and 0.
        listenerKeyboardHeight(binding.root) {
            val navBarHeight = navHeight
            val adContainerHeight = binding.adsContainer.height
            val delta = it - navBarHeight - adContainerHeight
            val bottomMarginSave = if (delta > 0) delta else 0

            val bottomMarginSaveHolder = 0
            val bottomMarginOffset = dpToPx(6f).toInt()

            val saveParams =
                binding.tvSave.layoutParams as ViewGroup.MarginLayoutParams
            saveParams.bottomMargin = bottomMarginOffset + bottomMarginSave
            binding.tvSave.layoutParams = saveParams

            val holderParams =
                binding.viewSaveHolder.layoutParams as ViewGroup.MarginLayoutParams
            holderParams.bottomMargin = bottomMarginSaveHolder + bottomMarginSave
            binding.viewSaveHolder.layoutParams = holderParams
        }

        // Clears any earlier native collab state before this screen's ads are requested. onDestroy
        // clears it again.
        NativeCollabAdsUtil.getInstance().clearNativeCollab()
        initNativeCollab()
    }

    private fun initNativeCollab() {
        NativeCollabAdsUtil.getInstance().showNativeAdSetUpTheme(
            activity = this@SetUpThemeActivity,
            nativeAdContainerLarger = binding.nativeCollabContainer,
            nativeAdContainerSmaller = binding.nativeBannerContainer,
            nameScreen = "screen_set_up_theme"
        )
    }

    private fun initBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // true marks the system back gesture. It is passed on inverted as isBackAction for
                // the interstitial.
                handleBackPress(true)
            }
        })
    }

    /**
     * Asks for confirmation first. A positive answer while the save button is shown saves the
     * intent theme. Any other answer restores the stored current theme and leaves. Unlike
     * applyKeyboardTheme, the save path does not call setThemeData, does not count the setup, and
     * sends no "caller" extra.
     */
    private fun handleBackPress(isBackDevice: Boolean) {
        AppDialog.dialogConfirm(this) {
            // tvSave is visible only after some item was applied or showKeyboard emitted true, so
            // "yes" saves only when the user has changed something.
            if (it && binding.tvSave.isVisible) {
                // Same lookup as getIntentData: "theme" first, then "surprise_theme". API 33+ uses
                // the typed getParcelable and older releases use the deprecated one.
                val theme =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.extras?.getParcelable("theme", KeyboardTheme::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.extras?.getParcelable<KeyboardTheme>("theme")
                    } ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.extras?.getParcelable("surprise_theme", KeyboardTheme::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.extras?.getParcelable<KeyboardTheme>("surprise_theme")
                    }
                saveCurrentTheme()
                // A null theme skips the whole save, so the dialog closes and the activity stays
                // open.
                theme?.let {
                    actionShowInter(isBackAction = !isBackDevice) {
                        AppPreferences.saveTheme(it.id)
                        AppPreferences.setUseThemeId(it.id)
                        notifySavedThemesChanged()
                        Intent(this, ThemeSuccessActivity::class.java).apply {
                            putExtra("id", it.id)
                            putExtra("theme", it.thumb)
                            putExtra("background", it.background)
                            putExtra("header", it.headerIconColor)
                            startActivity(this)
                        }
                        finish()
                    }
                }
            } else {
                // Puts the previously saved current theme back into the view model so the
                // previewed changes are dropped before finishing.
                getCurrentTheme()?.let {
                    viewModel.setData(it) {}
                }
                actionShowInter(isBackAction = !isBackDevice) {
                    finish()
                }
            }
        }
    }

    private fun initViewPager() {
        binding.vpSetupPages.adapter = SetupThemeAdapter(this)
        // Every page change, whether a swipe or a tab click, goes through updateSelectedPage so
        // the header and progress bar stay in step.
        binding.vpSetupPages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateSelectedPage(position)
            }
        })
    }

    private fun updateSelectedPage(position: Int) {
        // Selection is cumulative (>=), so every tab up to the current page looks selected, not
        // just the current one.
        binding.llFonts.isSelected = position >= SetupTab.FONTS.ordinal
        binding.llEffects.isSelected = position >= SetupTab.EFFECTS.ordinal
        binding.llSounds.isSelected = position >= SetupTab.SOUNDS.ordinal
        binding.ivFontsArrow.isSelected = position >= SetupTab.FONTS.ordinal
        binding.ivEffectsArrow.isSelected = position >= SetupTab.EFFECTS.ordinal

        // Fraction of pages reached. With three entries and a max of 100, position 1 gives 2/3,
        // which animates to 66 after toInt truncation.
        val progress = (position + 1) * 1f / SetupTab.entries.size
        animatePageSeekBarProgress(progress)
    }

    private fun animatePageSeekBarProgress(progress: Float) {
        // Starts from the value shown now, so an interrupted animation continues from where it
        // stopped rather than jumping.
        val currentProgress = binding.sbTabsProgress.progress
        val newProgress = (progress * binding.sbTabsProgress.max).toInt()

        pagerSeekbarAnimator?.cancel()
        pagerSeekbarAnimator = ValueAnimator.ofInt(
            currentProgress,
            newProgress
        ).apply {
            duration = 200
        }

        pagerSeekbarAnimator?.addUpdateListener {
            binding.sbTabsProgress.progress = it.animatedValue as Int
        }

        pagerSeekbarAnimator?.start()
    }

    override fun onResume() {
        super.onResume()

        initUi()
    }

    override fun onDestroy() {
        super.onDestroy()

        NativeCollabAdsUtil.getInstance().clearNativeCollab()
    }

    private fun initUi() {
    }

    /**
     * Reads the theme from "theme", falling back to "surprise_theme". A found theme is checked for
     * a coins purchase and loaded into the view model, and the keyboard opens only when
     * showKeyboard is true.
     */
    private fun getIntentData(showKeyboard: Boolean = false) {
        val theme =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("theme", KeyboardTheme::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable<KeyboardTheme>("theme")
            } ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("surprise_theme", KeyboardTheme::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable<KeyboardTheme>("surprise_theme")
            }

        theme?.let {
            // Sets isThemeBoughtByCoins, which clickApply reads to decide whether the reward
            // dialog is shown.
            viewModel.checkThemeBoughtByCoins(it.id)
            viewModel.setData(it) {
                if (showKeyboard) checkShowKeyboard()
            }
        }
        // Assigned even when null. clickApply then does nothing, because it starts with
        // viewModel.theme?.let.
        viewModel.theme = theme
    }

    override fun observeViewModel() {
        viewModel.apply {
            rewardState.observe(this@SetUpThemeActivity) {

            }
            showKeyboard.observe(this@SetUpThemeActivity) { show ->
                if (show) {
                    // A true emission opens the keyboard and reveals the save button without any
                    // item being picked.
                    checkShowKeyboard()
                    binding.tvSave.toVisible()
                }
            }
            clickFont.observe(this@SetUpThemeActivity) { font ->
                this@SetUpThemeActivity.clickFont(font)
            }
            clickEffect.observe(this@SetUpThemeActivity) { effect ->
                setEffect(effect)
            }
            clickSound.observe(this@SetUpThemeActivity) { sound ->
                setSound(sound)
            }
            soundPlaying.observe(this@SetUpThemeActivity) {
                // The play icon is hidden while the preview sound plays and shown again when it
                // stops.
                dialogRewardBinding?.ivPlaySound?.isVisible = !it
            }
        }
    }

    /**
     * Free items, and any item for premium users, go straight to setFont. Locked items open a
     * dialog offering a rewarded ad, a purchase or coins. "Maybe later" appears only for premium
     * items, not reward-only ones.
     */
    private fun clickFont(font: Font) {
        if (font.premium || font.reward) {
            if (AppPreferences.isPremiumUser) {
                setFont(font)
            } else {
                AppDialog.dialogReward(
                    this,
                    position = "font",
                    data = font,
                    isShowMaybeLater = font.premium,
                    reward = {
                        RewardedVideoAds.instance.checkShowReward(
                            this,
                            doAction = {
                                setFont(font)
                            },
                            rewardNotAvail = {
                                setFont(font)
                            }
                        )
                        Utils.logEventFirebase(this, "ads_reward_fonts_click")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Records the purchase entry point on an IO coroutine. The purchase
                            // screen opens without waiting for the write.
                            DataStoreManager.setStartPremiumBy("popup unlock - set up theme (font item)")
                        }
                        startActivity(getPurchaseIntent().apply {
                            putExtra("caller", "premium_fonts_click")
                        })
                    },
                    getByCoins = {
                        viewModel.checkUseCoins(it, {
                            // Reached when checkUseCoins accepts the cost. Otherwise the toast
                            // shows and, after an interstitial, CoinsActivity opens with
                            // do_not_enough set.
                            setFont(font)
                        }, {
                            Toast.makeText(
                                this,
                                getString(R.string.not_enough_coins),
                                Toast.LENGTH_SHORT
                            ).show()

                            actionShowInter {
                                Intent(this, CoinsActivity::class.java).apply {
                                    putExtra("do_not_enough", true)
                                    startActivity(this)
                                }
                            }
                        })
                        Utils.logEventFirebase(this, "use_coin_fonts_click")
                    },
                )
            }
        } else {
            setFont(font)
        }
    }

    private fun setFont(font: Font) {
        // Marks the font as bought with coins (insertFontGetByCoins) on every apply, free fonts
        // included.
        viewModel.clickFont(font)
        viewModel.insertFontGetByCoins(font.id)
        // Writes to the keyboard config only when the path differs, which avoids a redundant
        // config write.
        if (getConfig().fontPath != font.path) getConfig().fontPath = font.path

        Toast.makeText(this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT).show()
        // Focusing edtFocus shows the keyboard so the new font can be previewed, and the save
        // button becomes available.
        binding.edtFocus.showKeyboard(this)
        binding.tvSave.toVisible()
    }

    /**
     * Same gating as clickFont, but for effects. Both outcomes of the rewarded ad, shown or
     * unavailable, apply the effect.
     */
    private fun setEffect(effect: Effect) {
        if (effect.premium || effect.reward) {
            if (AppPreferences.isPremiumUser) {
                setUseEffect(effect)
            } else {
                AppDialog.dialogReward(
                    this,
                    position = "effect",
                    data = effect,
                    isShowMaybeLater = effect.premium,
                    reward = {
                        RewardedVideoAds.instance.checkShowReward(
                            this,
                            doAction = {
                                setUseEffect(effect)
                            },
                            rewardNotAvail = {
                                setUseEffect(effect)
                            }
                        )
                        Utils.logEventFirebase(this, "ads_reward_effects_click")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            DataStoreManager.setStartPremiumBy("popup unlock - set up theme (effect item)")
                        }
                        startActivity(getPurchaseIntent().apply {
                            putExtra("caller", "premium_effects_click")
                        })
                    },
                    getByCoins = {
                        viewModel.checkUseCoins(it, {
                            setUseEffect(effect)
                        }, {
                            Toast.makeText(
                                this,
                                getString(R.string.not_enough_coins),
                                Toast.LENGTH_SHORT
                            ).show()

                            actionShowInter {
                                Intent(this, CoinsActivity::class.java).apply {
                                    putExtra("do_not_enough", true)
                                    startActivity(this)
                                }
                            }
                        })
                        Utils.logEventFirebase(this, "use_coin_effects_click")
                    },
                )
            }
        } else {
            setUseEffect(effect)
        }
    }

    /**
     * Mirrors setFont for effects: view model selection, coins record, config path only when
     * changed, then the preview keyboard and the save button.
     */
    private fun setUseEffect(effect: Effect) {
        viewModel.clickEffect(effect)
        viewModel.insertEffectGetByCoins(effect.id)
        if (getConfig().effectPath != effect.path) getConfig().effectPath = effect.path

        Toast.makeText(this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT).show()
        binding.edtFocus.showKeyboard(this)
        binding.tvSave.toVisible()
    }

    private fun setSound(sound: Sound) {
        // True when the sound is free or the user is premium, so only a locked sound for a
        // non-premium user reaches the dialog branch.
        if (!(sound.reward || sound.premium) || AppPreferences.isPremiumUser) {
            if ((sound.reward || sound.premium)) {
                // A premium user picking a locked sound gets the selection and config path only.
                // There is no coins record, no keyboard preview and no save button, unlike
                // setUseSound.
                viewModel.clickSound(sound)
                getConfig().soundPath = sound.soundPath
                Toast.makeText(this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT)
                    .show()
            } else {
                setUseSound(sound)
            }
        } else {
            // The binding is kept so the soundPlaying observer can update this dialog's play icon.
            // playSound lets the user preview the sound before unlocking it.
            dialogRewardBinding = AppDialog.dialogReward(
                this,
                position = "sound",
                data = sound,
                isShowMaybeLater = sound.premium,
                reward = {
                    RewardedVideoAds.instance.checkShowReward(
                        this,
                        doAction = {
                            setUseSound(sound)
                        },
                        rewardNotAvail = {
                            setUseSound(sound)
                        }
                    )
                    Utils.logEventFirebase(this, "ads_reward_sounds_click")
                },
                premium = {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("popup unlock - set up theme (sound item)")
                    }
                    startActivity(getPurchaseIntent().apply {
                        putExtra("caller", "premium_sounds_click")
                    })
                },
                getByCoins = {
                    viewModel.checkUseCoins(it, {
                        setUseSound(sound)
                    }, {
                        Toast.makeText(
                            this,
                            getString(R.string.not_enough_coins),
                            Toast.LENGTH_SHORT
                        ).show()

                        actionShowInter {
                            Intent(this, CoinsActivity::class.java).apply {
                                putExtra("do_not_enough", true)
                                startActivity(this)
                            }
                        }
                    })
                    Utils.logEventFirebase(this, "use_coin_sounds_click")
                },
                playSound = {
                    viewModel.playSound(this@SetUpThemeActivity, it)
                }
            )
        }
    }

    private fun setUseSound(sound: Sound) {
        viewModel.clickSound(sound)
        // The config is updated before the coins record, and the preview keyboard and save button
        // follow as in setFont.
        getConfig().soundPath = sound.soundPath
        viewModel.insertSoundGetByCoins(sound.id)

        Toast.makeText(this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT).show()
        binding.edtFocus.showKeyboard(this)
        binding.tvSave.toVisible()
    }

    override fun initListener() {
        // Consumes every touch so the progress bar cannot be dragged. It only follows the pager
        // through animatePageSeekBarProgress.
        binding.sbTabsProgress.setOnTouchListener { _, _ ->
            true
        }

        val clickFontsListner: View.OnClickListener = View.OnClickListener {
            binding.vpSetupPages.currentItem = SetupTab.FONTS.ordinal
        }
        val clickEffectsListner: View.OnClickListener = View.OnClickListener {
            binding.vpSetupPages.currentItem = SetupTab.EFFECTS.ordinal
        }
        val clickSoundsLisner: View.OnClickListener = View.OnClickListener {
            binding.vpSetupPages.currentItem = SetupTab.SOUNDS.ordinal
        }

        // Tab headers and their arrows jump the pager. The sounds tab has no arrow.
        binding.llFonts.setOnClickListener(clickFontsListner)
        binding.llEffects.setOnClickListener(clickEffectsListner)
        binding.llSounds.setOnClickListener(clickSoundsLisner)
        binding.ivFontsArrow.setOnClickListener(clickFontsListner)
        binding.ivEffectsArrow.setOnClickListener(clickEffectsListner)

        binding.tvSave.setOnClickListener {
            // Uses the default saveDirectly = true, so this click applies the theme without the
            // reward or interstitial gate.
            clickApply()
        }
        binding.toolbar.setNavigationOnClickListener {
            // false marks the toolbar arrow, so the interstitial gets isBackAction = true.
            handleBackPress(false)
        }
    }

    /**
     * Does nothing without a theme. Premium users, or saveDirectly = true, apply at once.
     * Otherwise a theme not bought with coins while the reward flag is true goes through the
     * reward dialog, and any other theme is applied after an interstitial.
     */
    private fun clickApply(saveDirectly: Boolean = true) {
        viewModel.theme?.let { theme ->
            if (!AppPreferences.isPremiumUser && !saveDirectly) {
                if (viewModel.rewardState.value!! && !viewModel.isThemeBoughtByCoins) {
                    AppDialog.dialogReward(
                        this,
                        position = "set up theme (apply)",
                        data = theme,
                        isShowMaybeLater = false,
                        reward = {
                            RewardedVideoAds.instance.checkShowReward(
                                this@SetUpThemeActivity,
                                doAction = {
                                    applyKeyboardTheme(theme)
                                },
                                rewardNotAvail = {
                                    applyKeyboardTheme(theme)
                                }
                            )
                        },
                        premium = {
                            actionShowInter {
                                CoroutineScope(Dispatchers.IO).launch {
                                    DataStoreManager.setStartPremiumBy("popup unlock - set up theme (apply theme)")
                                }
                                startActivity(getPurchaseIntent())
                            }
                        },
                        getByCoins = {
                            viewModel.checkUseCoins(
                                coinsNeed = it,
                                used = {
                                    applyKeyboardTheme(theme)
                                    viewModel.insertThemeBoughtCoins(theme.id)
                                },
                                doNotEnough = {
                                    Toast.makeText(
                                        this,
                                        getString(R.string.not_enough_coins),
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    actionShowInter {
                                        Intent(this, CoinsActivity::class.java).apply {
                                            putExtra("do_not_enough", true)
                                            startActivity(this)
                                        }
                                    }
                                }
                            )
                        }
                    )
                    return
                }
                actionShowInter {
                    applyKeyboardTheme(theme)
                }
                return
            }
            applyKeyboardTheme(theme)
        }
    }

    private fun applyKeyboardTheme(theme: KeyboardTheme) {
        // This reads the activity's intent. The local val intent declared further down shadows it
        // only from that point on.
        if (intent.hasExtra("surprise_theme")) {
            // Stops further surprise themes from showing once a surprise theme has been applied.
            viewModel.canShowSurpriseTheme(false)
        }

        // Counts successful setups, so 4 becomes 5 after this call.
        val count = AppPreferences.setupThemeCount + 1
        AppPreferences.setupThemeCount = count
        // Theme data is set before the ids are saved and listeners are notified.
        setThemeData(theme)
        AppPreferences.saveTheme(theme.id)
        AppPreferences.setUseThemeId(theme.id)
        notifySavedThemesChanged()

        val intent = Intent(this, ThemeSuccessActivity::class.java).apply {
            putExtra("id", theme.id)
            putExtra("theme", theme.thumb)
            putExtra("background", theme.background)
            putExtra("header", theme.headerIconColor)
            putExtra("caller", "SetUpThemeActivity")
        }
        startActivity(intent)
        // Finishing keeps back navigation from the success screen out of this editor.
        finish()
    }

    private fun checkShowKeyboard() {
        // Only when handleKeyboardIsUsed() returns true is the action image enabled and the
        // keyboard opened for preview.
        if (handleKeyboardIsUsed()) {
            getConfig().showActionImage = true
            binding.edtFocus.showKeyboard(this)
        }
    }

    // A hidden area taller than 80dp is treated as an open soft keyboard; otherwise reports 0.
    private fun listenerKeyboardHeight(rootView: View, onKeyboardHeightChanged: (Int) -> Unit) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            // Height hidden below the visible frame, for example a 2400px root with a visible
            // bottom at 1500 gives 900. A nav-bar-sized gap stays below the 80dp threshold and
            // reports 0.
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > dpToPx(80f)) {
                onKeyboardHeightChanged(keypadHeight)
            } else {
                onKeyboardHeightChanged(0)
            }
        }
    }

    override fun onNavHeightChanged(height: Int) {
        super.onNavHeightChanged(height)

        // Stored for the keyboard listener, which only reads it on its next layout pass.
        navHeight = height
    }
}
