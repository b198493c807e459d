/*
 * Lets the user tailor one keyboard theme received through the intent: pick a font, sound and
 * effect from three grids, set keyboard height and font size with two sliders, then save. onCreate
 * loads the theme into SetUpThemeNewViewModel and builds the grids. Each tap first passes
 * ensureKeyboardIsEnabled, then an unlock gate (premium user, rewarded video, purchase screen or
 * coins), then a set method that writes the choice to getConfig() and the view model and rebuilds
 * that grid. Save goes through clickApply and a similar gate to applyKeyboardTheme, which stores
 * the theme, opens the success screen and finishes. Back asks for confirmation first.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.ActivitySetUpThemeNewBinding
import com.valledex.fontskeyboard.databinding.DialogWatchVideoBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.effects.EffectsActivity
import com.valledex.fontskeyboard.ui.component.fonts.FontsActivity
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.valledex.fontskeyboard.ui.component.setuptheme.adapter.EffectAdapter
import com.valledex.fontskeyboard.ui.component.setuptheme.adapter.FontsAdapter
import com.valledex.fontskeyboard.ui.component.setuptheme.adapter.SoundsAdapter
import com.valledex.fontskeyboard.ui.component.sounds.SoundsActivity
import com.valledex.fontskeyboard.ui.component.success.ThemeSuccessActivity
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.dpToPx
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.handleKeyboardIsUsed
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.currentTheme
import com.valledex.fontskeyboard.utils.setThemeData
import com.valledex.fontskeyboard.utils.showKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeCollabAdsUtil
import com.zenlavo.ads.RewardedVideoAds
import com.zenlavo.ads.Utils
import com.zenlavo.ads.coinsNeedToUnlockOneThemeInSetupTheme
import com.google.firebase.analytics.FirebaseAnalytics
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valledex.fontskeyboard.utils.notifySavedThemesChanged

/**
 * Choices are written to getConfig() as soon as they are made and also copied onto the view
 * model's working theme. That theme is what applyKeyboardTheme later passes to setThemeData.
 */
class SetUpThemeNewActivity : BaseActivity<SetUpThemeNewViewModel, ActivitySetUpThemeNewBinding>() {

    override val viewModel: SetUpThemeNewViewModel by viewModels()

    override fun getViewBinding(): ActivitySetUpThemeNewBinding {
        return ActivitySetUpThemeNewBinding.inflate(layoutInflater)
    }

    /**
     * getIntentData runs before the three init calls because each adapter takes its selected path
     * from viewModel.getTheme(), which getIntentData sets. getRewardState runs first because
     * clickApply force-reads rewardState.value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getRewardState()
        getIntentData()
        initFonts()
        initSounds()
        initEffects()
        initBackPress()
        // Hide the ads and save button while the soft keyboard is open
        listenerKeyboardHeight(binding.root) { heightKb ->
            if (heightKb > 150) {
                // listenerKeyboardHeight reports 0 for heights of 80dp or less, so this branch
                // compares raw pixels against 150. At density 3, 80dp is 240px, so any non-zero
                // report already exceeds 150. At density 1, reports from 81 to 150px would leave
                // the views visible.
                binding.adsContainer.toGone()
                binding.tvSave.toGone()
            } else {
                binding.adsContainer.toVisible()
                binding.tvSave.toVisible()
            }
        }
    }

    private val TAG = "================================"

    /**
     * id is the effect just chosen, or null on the first load, and is passed through to
     * viewModel.getEffects. Each call installs a new adapter on a 5-column grid rather than
     * updating the old one. The adapter marks the selection by comparing against the theme's
     * effectPath, or an empty string when there is no theme. The analytics event is logged on
     * every tap, even when the permission dialog delays setEffect.
     */
    private fun initEffects(id: Int? = null) {
        Log.e(TAG, "initEffects: ")
        viewModel.getEffects(id) { effects ->
            binding.rvEffects.layoutManager = GridLayoutManager(this@SetUpThemeNewActivity, 5)
            binding.rvEffects.adapter =
                EffectAdapter(effects, viewModel.getTheme()?.effectPath ?: "") { effect ->
                    ensureKeyboardIsEnabled {
                       setEffect(effect)
                    }
                    Utils.logEventFirebase(this, "effect_item_click_set_up_theme")
                }
        }
    }

    /**
     * Same pattern as initEffects: a fresh 5-column grid whose selection is matched against
     * soundPath, and taps go through the permission check to setSound.
     */
    private fun initSounds(id: Int? = null) {
        Log.e(TAG, "initSounds: ")
        viewModel.getSounds(id) { sounds ->
            binding.rvSounds.layoutManager = GridLayoutManager(this@SetUpThemeNewActivity, 5)
            binding.rvSounds.adapter =
                SoundsAdapter(sounds, viewModel.getTheme()?.soundPath ?: "") { sound ->
                    ensureKeyboardIsEnabled {
                        setSound(sound)
                    }
                    Utils.logEventFirebase(this, "sound_item_click_set_up_theme")
                }
        }
    }

    /**
     * Same pattern with a 4-column grid matched against fontPath. Taps call clickFont, which
     * applies the unlock gate before setFont.
     */
    private fun initFonts(id: Int? = null) {
        Log.e(TAG, "initFonts: ")
        viewModel.getFonts(id) { lsData ->
            binding.rvFonts.layoutManager = GridLayoutManager(this@SetUpThemeNewActivity, 4)
            binding.rvFonts.adapter =
                FontsAdapter(lsData, viewModel.getTheme()?.fontPath ?: "") { font ->
                    ensureKeyboardIsEnabled {
                        clickFont(font)
                    }
                    Utils.logEventFirebase(this, "font_item_click_set_up_theme")
                }
        }
    }

    /**
     * The native ad is requested again on every resume, including when returning from the More
     * screens or the purchase screen. onDestroy clears it.
     */
    override fun onResume() {
        super.onResume()
        initNativeCollab()
    }

    override fun onDestroy() {
        super.onDestroy()
        NativeCollabAdsUtil.instance.clearNativeCollab()
    }

    private fun initNativeCollab() {
        binding.let {
            NativeCollabAdsUtil.instance.showNativeAdSetUpTheme(
                this,
                it.nativeCollabContainer,
                it.nativeBannerContainer,
                "screen_set_up_theme"
            )
        }

    }

    private fun initBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(true)
            }
        })
    }

    /**
     * isBackDevice is true for the system back button and false for the toolbar arrow, and
     * actionShowInter receives its negation. Confirming saves only while tvSave is visible.
     * Because the keyboard-height listener hides tvSave while the soft keyboard is open, a confirm
     * in that state takes the leave branch instead.
     */
    private fun handleBackPress(isBackDevice: Boolean) {
        AppDialog.dialogConfirm(this) { isClick ->
            if (isClick && binding.tvSave.isVisible) {
                ensureKeyboardIsEnabled {
                    clickApply()
                }
            } else {
                // Passes the top-level currentTheme to viewModel.setData with an empty callback
                // before leaving. This is skipped when currentTheme is null.
                currentTheme?.let { keyboardTheme ->
                    viewModel.setData(keyboardTheme) {}
                }
                actionShowInter(!isBackDevice) {
                    finish()
                }
            }
        }
    }

    /**
     * The "theme" extra is tried first and "surprise_theme" is the fallback. API 33 and above use
     * the typed getParcelable overload, while older releases use the deprecated one. The only
     * caller uses the default showKeyboard = false, so the keyboard is not opened from here. If
     * neither extra is present, the view model gets null and clickApply later does nothing but log
     * its event.
     */
    private fun getIntentData(showKeyboard: Boolean = false) {
        val theme: KeyboardTheme? =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("theme", KeyboardTheme::class.java)
            } else {
                @Suppress("DEPRECATION") intent.extras?.getParcelable<KeyboardTheme>("theme");
            }) ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("surprise_theme", KeyboardTheme::class.java)
            } else {
                @Suppress("DEPRECATION") intent.extras?.getParcelable<KeyboardTheme>("surprise_theme")
            }

        theme?.let { keyboardTheme ->
            viewModel.checkThemeBoughtByCoins(keyboardTheme.id)
            viewModel.setData(keyboardTheme) {
                if (showKeyboard) checkShowKeyboard()
                // The sliders are set inside the setData callback and read their values from
                // getConfig(), not from the theme fields.
                setupProgressBars()
            }
            Log.e(TAG, "getIntentData: ${keyboardTheme.numberSize}")
        }
        viewModel.setTheme(theme)
        // A separate copy() is stored as the initial theme, apart from the working theme that the
        // sliders and the launchers change in place.
        viewModel.setInitTheme(theme?.copy())
    }

    private fun setupProgressBars() {
        binding.apply {
            sbKeyboardSize.progress = getConfig().keyboardHeightPercentage
            sbFontSize.progress = getConfig().fontSize.toInt()
        }
    }

    /**
     * The clickFont, clickEffect and clickSound observers re-enter the gated paths, not the direct
     * set methods. The soundPlaying observer toggles the play icon only while a sound reward
     * dialog binding is held.
     */
    override fun observeViewModel() {

        viewModel.rewardState.observe(this) {

        }

        viewModel.showKeyboard.observe(this) { isShow ->
            if (isShow) {
                checkShowKeyboard()
                binding.tvSave.toVisible()
            }
        }

        viewModel.clickFont.observe(this) { font ->
            clickFont(font!!)
        }
        viewModel.clickEffect.observe(this) { effect ->
            setEffect(effect!!)
        }

        viewModel.clickSound.observe(this) { sound ->
            setSound(sound!!)
        }
        viewModel.soundPlaying.observe(this) { isPlaying ->
            dialogRewardBinding?.ivPlaySound?.visibility = if (isPlaying) View.GONE else View.VISIBLE
        }
    }

    /**
     * Free items go straight to setFont, and premium users get locked items directly too.
     * Otherwise the reward dialog offers three routes. Rewarded video applies the font in both
     * checkShowReward callbacks. Premium only records the source and opens the purchase screen,
     * without applying. Coins applies on success; on failure it shows a toast, then an
     * interstitial, then CoinsActivity with do_not_enough.
     */
    private fun clickFont(font: Font) {

        if (font.premium || font.reward) {
            if (AppPreferences.isPremiumUser) {
                setFont(font)
            } else {
                AppDialog.dialogReward(this, "font", font, false, reward = {
                    RewardedVideoAds.instance.checkShowReward(this, {
                        setFont(font)
                    }, {
                        setFont(font)
                    })
                    Utils.logEventFirebaseRewardedAdView(this, "theme_fonts")
                }, premium = {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("popup unlock - set up theme (font item)")
                    }
                    startActivity(getPurchaseIntent().apply {
                        putExtra("caller", "premium_fonts_click")
                    })
                }, getByCoins = { it ->
                    viewModel.checkUseCoins(it, {
                        setFont(font)
                    }, {
                        Toast.makeText(this, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show()
                        actionShowInter {
                            startActivity(Intent(this, CoinsActivity::class.java).apply {
                                putExtra("do_not_enough", true)
                            })
                        }
                    })
                    Utils.logEventFirebaseCoinsPurchase(this, "theme_fonts")
                })
            }
        } else {
            setFont(font)
        }
    }

    /**
     * The view model is updated first. getConfig().fontPath is written only when the path differs.
     * The grid is then rebuilt with font.id so the new choice shows as selected.
     */
    private fun setFont(font: Font) {
        viewModel.clickFont(font)
        if (getConfig().fontPath != font.path) {
            getConfig().fontPath = font.path
        }
        Toast.makeText(
            this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT
        ).show()

        initFonts(font.id)
    }

    /**
     * Same unlock gate as clickFont, with setUseEffect as the apply step and "theme_effects" as
     * the analytics label.
     */
    private fun setEffect(effect: Effect) {
        if (effect.premium || effect.reward) {
            if (AppPreferences.isPremiumUser) {
                setUseEffect(effect)
            } else {
                AppDialog.dialogReward(this, "effect", effect, false, reward = {
                    RewardedVideoAds.instance.checkShowReward(this, {
                        setUseEffect(effect)
                    }, {
                        setUseEffect(effect)
                    })
                    Utils.logEventFirebaseRewardedAdView(this, "theme_effects")
                }, premium = {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("popup unlock - set up theme (effect item)")
                    }
                    startActivity(getPurchaseIntent().apply {
                        putExtra("caller", "premium_effects_click")
                    })
                }, getByCoins = { it ->
                    viewModel.checkUseCoins(it, {
                        setUseEffect(effect)
                    }, {
                        Toast.makeText(this, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show()
                        actionShowInter {
                            startActivity(Intent(this, CoinsActivity::class.java).apply {
                                putExtra("do_not_enough", true)
                            })
                        }
                    })
                    Utils.logEventFirebaseCoinsPurchase(this, "theme_effects")
                })
            }
        } else {
            setUseEffect(effect)
        }
    }

    /**
     * Mirrors setFont: the config write is skipped when effectPath already matches, then the grid
     * is rebuilt around effect.id.
     */
    private fun setUseEffect(effect: Effect) {
        viewModel.clickEffect(effect)
        if (getConfig().effectPath != effect.path) {
            getConfig().effectPath = effect.path
        }
        Toast.makeText(
            this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT
        ).show()

        initEffects(effect.id)
    }

    /**
     * Holds only the sound reward dialog's binding so the soundPlaying observer can swap the play
     * icon. The font and effect dialogs' return values are not kept.
     */
    private var dialogRewardBinding: DialogWatchVideoBinding? = null
    private fun setSound(sound: Sound) {
        if (sound.reward || sound.premium) {
            if (AppPreferences.isPremiumUser) {
                viewModel.clickSound(sound)
                getConfig().soundPath = sound.soundPath
                Toast.makeText(
                    this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT
                ).show()
            } else {
                // Unlike the font and effect dialogs, this one also gets a playSound callback that
                // previews the sound through the view model. Playback state returns through
                // soundPlaying.
                dialogRewardBinding = AppDialog.dialogReward(
                    this,
                    "sound",
                    sound,
                    false,
                    reward = {
                        RewardedVideoAds.instance.checkShowReward(this, {
                            setUseSound(sound)
                        }, {
                            setUseSound(sound)
                        })
                        Utils.logEventFirebaseRewardedAdView(this, "theme_sounds")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            DataStoreManager.setStartPremiumBy("popup unlock - set up theme (sound item)")
                        }
                        startActivity(getPurchaseIntent().apply {
                            putExtra("caller", "premium_sounds_click")
                        })
                    },
                    getByCoins = { it ->
                        viewModel.checkUseCoins(it, {
                            setUseSound(sound)
                        }, {
                            Toast.makeText(this, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show()
                            actionShowInter {
                                startActivity(Intent(this, CoinsActivity::class.java).apply {
                                    putExtra("do_not_enough", true)
                                })
                            }
                        })
                        Utils.logEventFirebaseCoinsPurchase(this, "theme_sounds")
                    },
                    playSound = {
                        viewModel.playSound(this, it)
                    }
                )
            }
        } else {
            setUseSound(sound)
        }
    }

    /**
     * Unlike setFont and setUseEffect, soundPath is written to the config without first comparing
     * it to the current value.
     */
    private fun setUseSound(sound: Sound) {
        viewModel.clickSound(sound)
        getConfig().soundPath = sound.soundPath
        Toast.makeText(
            this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT
        ).show()

        initSounds(sound.id)
    }

    /**
     * The 350 ms delay is posted on the main looper. The isFinishing and isDestroyed check stops
     * it from focusing edtFocus after the activity has closed in the meantime.
     */
    private fun showKeyboard() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing && !isDestroyed) {
                binding.edtFocus.showKeyboard(this)
            }
        }, 350)
    }

    /**
     * Save goes through the permission check to clickApply. Each More button shows an
     * interstitial, then opens its list screen with the current path in the "theme" extra. The
     * matching launcher handles the return.
     */
    override fun initListener() {
        binding.let { binding ->
            binding.tvSave.setOnClickListener {
                ensureKeyboardIsEnabled {
                    clickApply()
                }
            }

            binding.toolbar.setNavigationOnClickListener {
                handleBackPress(false)
            }
            binding.tvMoreFonts.setOnClickListener {
                actionShowInter {
                    fontsLauncher.launch(Intent(this, FontsActivity::class.java).apply {
                        putExtra("theme", viewModel.getTheme()?.fontPath)
                    })
                }
                Utils.logEventFirebase(this, "more_fonts_click_set_up_theme")
            }

            binding.tvMoreSounds.setOnClickListener {
                actionShowInter {
                    soundsLauncher.launch(Intent(this, SoundsActivity::class.java).apply {
                        putExtra("theme", viewModel.getTheme()?.soundPath)
                    })
                }
                Utils.logEventFirebase(this, "more_sounds_click_set_up_theme")
            }

            binding.tvMoreEffects.setOnClickListener {
                actionShowInter {
                    effectsLauncher.launch(Intent(this, EffectsActivity::class.java).apply {
                        putExtra("theme", viewModel.getTheme()?.effectPath)
                    })
                }
                Utils.logEventFirebase(this, "more_effects_click_set_up_theme")
            }

            binding.sbKeyboardSize.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {

                }

                // Opens the keyboard immediately, not through the delayed showKeyboard, so the
                // height change can be watched while dragging.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    ensureKeyboardIsEnabled {
                        binding.edtFocus.showKeyboard(this@SetUpThemeNewActivity)
                    }
                }

                // The height is committed only when the drag ends, and only this step marks the
                // theme as changed.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    getConfig().keyboardHeightPercentage = binding.sbKeyboardSize.desiredValue
                    viewModel.setHasChange(true)
                }
            })

            binding.sbFontSize.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Unlike keyboard height, font size is written to the config on every progress
                    // step, which updates the live keyboard continuously.
                    val fontSize = binding.sbFontSize.desiredValue
                    getConfig().fontSize = fontSize.toFloat()
                    viewModel.getTheme()?.let {
                        // Keeps digits in the same proportion to letters. Example: with textSize
                        // 20 and numberSize 10 the divisor is 2, so a slider value of 24 gives
                        // ratio 12. The theme then holds 24 and 12, so the next step again divides
                        // by 2.
                        val ratio = fontSize / (it.textSize / it.numberSize)
                        getConfig().numberTextSize = ratio
                        // Save applies the theme to Config again, so the theme carries the sizes.
                        it.textSize = fontSize.toFloat()
                        it.numberSize = ratio
                    }
                }

                // Uses the delayed showKeyboard, unlike the keyboard-size slider's direct call.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    ensureKeyboardIsEnabled {
                        showKeyboard()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    viewModel.setHasChange(true)
                }
            })
        }
    }

    /**
     * Premium users apply at once. Other users see the reward dialog when rewardState is true and
     * the theme was not bought with coins, or when the theme has alwaysShowReward. Otherwise an
     * interstitial runs before applying. Example: a non-premium user with rewardState false and
     * alwaysShowReward false gets the interstitial, then applyKeyboardTheme. With no theme, only
     * the analytics event is logged.
     */
    private fun clickApply() {
        viewModel.getTheme()?.let { theme ->
            if (AppPreferences.isPremiumUser) {
                applyKeyboardTheme(theme)
            } else {
                // The !! means getRewardState must have populated rewardState before Save can be
                // pressed.
                if (viewModel.rewardState.value!! && !viewModel.isThemeBoughtByCoins()) {
                    showDialogApplyTheme(theme)
                } else {
                    if (theme.alwaysShowReward) {
                        showDialogApplyTheme(theme)
                    } else {
                        actionShowInter {
                            applyKeyboardTheme(theme)
                        }
                    }
                }
            }
            Log.e(TAG, "clickApply: always show reward: ${theme.alwaysShowReward}")
        }
        Utils.logEventFirebase(this, "save_click_set_up_theme")
    }

    /**
     * Passes the coin price from coinsNeedToUnlockOneThemeInSetupTheme to the dialog. Rewarded
     * video applies in both callbacks but logs the view event only when an ad is ready. Premium
     * shows an interstitial before recording the source and opening the purchase screen, which
     * gets no caller extra here.
     */
    private fun showDialogApplyTheme(theme: KeyboardTheme) {
        AppDialog.dialogReward(
            this,
            "set up theme (apply)",
            theme,
            false,
            coinsNeedToUnlockOneThemeInSetupTheme(),
            reward = {
                if (RewardedVideoAds.instance.isReady(this@SetUpThemeNewActivity)) {
                    Utils.logEventFirebaseRewardedAdView(this, "theme_save")
                }
                RewardedVideoAds.instance.checkShowReward(this, {
                    applyKeyboardTheme(theme)
                }, {
                    applyKeyboardTheme(theme)
                })
            },
            premium = {
                actionShowInter {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreManager.setStartPremiumBy("popup unlock - set up theme (apply theme)")
                    }
                    startActivity(getPurchaseIntent())
                }
            },
            getByCoins = { it ->
                viewModel.checkUseCoins(it, {
                    applyKeyboardTheme(theme)
                    // Runs after applyKeyboardTheme has already called finish, which does not stop
                    // this line. Recording the purchase makes isThemeBoughtByCoins true, so a
                    // later Save skips the dialog unless alwaysShowReward is set.
                    viewModel.insertThemeBoughtCoins(theme.id)
                }, {
                    Toast.makeText(this, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show()
                    actionShowInter {
                        startActivity(Intent(this, CoinsActivity::class.java).apply {
                            putExtra("do_not_enough", true)
                        })
                    }
                })
                Utils.logEventFirebaseCoinsPurchase(this, "theme_save")
            }
        )
    }

    /**
     * A theme opened as a surprise turns off the surprise offer. The theme is then applied, saved,
     * marked as the one in use and announced through notifySavedThemesChanged before the success
     * screen opens. click_save_set_up_theme is logged only when a slider set hasChange.
     */
    private fun applyKeyboardTheme(theme: KeyboardTheme) {
        if (intent.hasExtra("surprise_theme")) {
            viewModel.canShowSurpriseTheme(false)
        }
        AppPreferences.setupThemeCount++

        setThemeData(theme)
        if (viewModel.hasChange()) {
            FirebaseAnalytics.getInstance(this).logEvent("click_save_set_up_theme", null)
        }
        AppPreferences.saveTheme(theme.id)
        AppPreferences.setUseThemeId(theme.id)
        notifySavedThemesChanged()

        startActivity(Intent(this, ThemeSuccessActivity::class.java).apply {
            putExtra("id", theme.id)
            putExtra("theme", theme.thumb)
            putExtra("background", theme.background)
            putExtra("header", theme.headerIconColor)
            putExtra("caller", "SetUpThemeActivity")
        })
        // Finishing removes this screen from the stack, so back from the success screen does not
        // return here.
        finish()
    }

    /**
     * Nothing happens unless handleKeyboardIsUsed returns true. In that case showActionImage is
     * set in the config before the delayed keyboard open.
     */
    private fun checkShowKeyboard() {
        binding.apply {
            if (handleKeyboardIsUsed()) {
                getConfig().showActionImage = true
                showKeyboard()
            }
        }
    }

    /**
     * Runs on every global layout pass. The keypad height is the root view's height minus the
     * bottom of the visible frame. Example: a root of 2400px with a visible bottom of 1500 gives
     * 900, which passes the 80dp check (240px at density 3). A bottom of 2280 gives 120, which is
     * reported as 0.
     */
    private fun listenerKeyboardHeight(rootView: View, onKeyboardHeightChanged: (Int) -> Unit) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > dpToPx(80f)) {
                onKeyboardHeightChanged(keypadHeight)
            } else {
                onKeyboardHeightChanged(0)
            }
        }
    }

    private var navHeight = 0
    override fun onNavHeightChanged(height: Int) {
        super.onNavHeightChanged(height)
        navHeight = height
    }

    /**
     * The launchers are registered as property initializers, which satisfies the framework rule
     * that registerForActivityResult be called before the activity starts. Each ignores the result
     * code, reads the path back from getConfig(), refreshes the adapter's selection and copies the
     * path onto the theme so Save carries it.
     */
    private val fontsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val path = getConfig().fontPath
        (binding.rvFonts.adapter as? FontsAdapter)?.notifyIfNeeded(path)
        viewModel.getTheme()?.fontPath = path
    }

    private val soundsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val path = getConfig().soundPath
        (binding.rvSounds.adapter as? SoundsAdapter)?.notifyIfNeeded(path)
        viewModel.getTheme()?.soundPath = path
    }

    private val effectsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val path = getConfig().effectPath
        (binding.rvEffects.adapter as? EffectAdapter)?.notifyIfNeeded(path)
        viewModel.getTheme()?.effectPath = path
    }

    /**
     * The permission dialog appears when the keyboard is either not enabled or not the current
     * input method. Otherwise the action runs immediately. With the dialog, the action waits for
     * its callback.
     */
    fun ensureKeyboardIsEnabled(action: () -> Unit) {

        if (!isUsingKeyboard() || !isKeyboardEnabled()) {
            showDialogPermission {
                action()
            }
        } else {
            action()
        }
    }

    /**
     * The callback runs the action whatever value isClickReopen has. The dialog uses the dialog92
     * style and the "PermissionDialog" tag.
     */
    internal fun showDialogPermission(action: () -> Unit = {}) {
        PermissionDialog.newInstance { isClickReopen ->
            action()
        }.apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog92);
        }.show(supportFragmentManager, "PermissionDialog")
    }
}
