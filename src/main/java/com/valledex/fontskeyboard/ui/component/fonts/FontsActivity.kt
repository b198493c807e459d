/*
 * Shows a two-column grid of fonts and writes the chosen font's path into the keyboard config.
 * Font data comes in through the view model's fonts LiveData: the first emission builds the
 * adapter, and later ones refresh it. A tap first passes a keyboard check, which opens a
 * permission dialog if this keyboard is not both in use and enabled. It then reaches clickFont,
 * which applies free fonts at once and sends premium or rewarded ones through an unlock dialog for
 * non-premium users. The font is applied only in setFont.
 */
package com.valledex.fontskeyboard.ui.component.fonts

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.ActivityFontsBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.diy.adapter.FontsAdapter
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.showKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeType
import com.zenlavo.ads.RewardedVideoAds
import com.zenlavo.ads.Utils
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FontsActivity : BaseActivity<FontsViewModel, ActivityFontsBinding>() {
    override val viewModel: FontsViewModel get() {
        return fontsViewModel
    }

    override fun getViewBinding(): ActivityFontsBinding {
        return ActivityFontsBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily by the viewModels delegate and scoped to the activity, so it outlives
     * configuration changes; the viewModel override above only exposes it to the base class.
     */
    private val fontsViewModel by viewModels<FontsViewModel>()
    /**
     * Stays null until the first fonts emission; addFontsData checks it to choose between building
     * the grid and updating it.
     */
    private var adapter: FontsAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        // The result comes back through the fonts observer registered in observeViewModel.
        fontsViewModel.getFonts(this)
    }

    private fun initUi() {
        // Opens the soft keyboard on the focus field only when this keyboard is both in use and
        // enabled, so fonts can be previewed at once.
        val isUsingKeyboard = isUsingKeyboard(this)
        if (isUsingKeyboard && isKeyboardEnabled(this)) {
            binding.edtFocus.showKeyboard(this)
        }
    }

    override fun observeViewModel() {
        fontsViewModel.fonts.observe(this) {
            addFontsData(it)
        }

        // Each emission is passed straight back to the view model to handle.
        fontsViewModel.fontsGetByCoins.observe(this) {
            fontsViewModel.handleFontsGetByCoins(it)
        }
    }

    override fun initListener() {
        //BACK
        binding.toolbar.setNavigationOnClickListener { actionShowInter { finish() } }
        binding.ivKeyboardState.setOnClickListener {
            binding.edtFocus.showKeyboard(this)
        }
    }

    private fun addFontsData(items: List<Any?>) {
        // Hides the spinner on every emission, refreshes included.
        binding.pbLoading.toGone()
        // Later emissions reuse the adapter and return early, so the layout manager and span
        // lookup are set up only once.
        adapter?.let {
            it.updateData(items)
            return
        }
        // Font clicks are wrapped so that clickFont runs only after the keyboard check passes or
        // the permission dialog calls back.
        adapter = FontsAdapter(items as MutableList<Any?>, NativeType.MEDIUM) {
            ensureKeyboardIsEnabled {
                clickFont(it)
            }
        }

        binding.rvFonts.apply {
            layoutManager = GridLayoutManager(
                this@FontsActivity,
                2
            ).apply {
                // Fonts take one column, every other item spans the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With two columns, a Font gets span 1 and fills half a row, while any
                        // other entry gets span 2 and takes the whole row.
                        return if (items[position] is Font) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
            this.itemAnimator = null
            this.adapter = this@FontsActivity.adapter
        }
    }

    private fun clickFont(font: Font) {
        // Fonts that are neither premium nor reward are applied directly; otherwise premium users
        // still get them directly, and everyone else sees the unlock dialog.
        if (!font.premium && !font.reward) {
            setFont(font)
        } else {
            if (AppPreferences.isPremiumUser) {
                setFont(font)
            } else {
                AppDialog.dialogReward(
                    this,
                    "font",
                    font,
                    isShowMaybeLater = false,
                    reward = {
                        RewardedVideoAds.instance
                            .checkShowReward(this, {
                                setFont(font)
                            }, {
                                setFont(font)
                            })
                        Utils.logEventFirebaseRewardedAdView(this, "theme_fonts")
                    },
                    premium = {
                        CoroutineScope(Dispatchers.IO).launch {
                            DataStoreManager.setStartPremiumBy("popup unlock - font screen")
                        }

                        this.startActivity(getPurchaseIntent(this))
                    },
                    getByCoins = {
                        fontsViewModel.checkUseCoins(it, {
                            setFont(font)
                        }, {
                            Toast.makeText(
                                this,
                                getString(R.string.not_enough_coins),
                                Toast.LENGTH_SHORT
                            ).show()
                            actionShowInter {
                                this.startActivity(
                                    Intent(
                                        this,
                                        CoinsActivity::class.java
                                    ).apply {
                                        putExtra("do_not_enough", true)
                                    })
                            }
                        })
                        Utils.logEventFirebaseCoinsPurchase(this, "theme_fonts")
                    },
                )
            }

        }

    }

    private fun setFont(font: Font) {
        fontsViewModel.clickFont(font)
        fontsViewModel.insertFontGetByCoins(font.id)
        // Writes fontPath only when it differs, so picking the current font again leaves the
        // config untouched.
        if (getConfig(this).fontPath != font.path) {
            getConfig(this).fontPath = font.path
        }
        // Reopens the keyboard so the new font can be tried right away.
        binding.edtFocus.showKeyboard(this)
    }

    private fun ensureKeyboardIsEnabled(action: () -> Unit) {
        val isUsingKeyboard = isUsingKeyboard(this)
        if (isUsingKeyboard && isKeyboardEnabled(this)) {
            action()
        } else {
            // The dialog receives the same action, so the font click still completes once the
            // dialog invokes its callback.
            showDialogPermission { action() }
        }
    }

    internal fun showDialogPermission(action: () -> Unit = {}) {
        // The default empty action lets callers open the dialog with no follow-up step.
        val notificationDialog = PermissionDialog.newInstance { action() }
        notificationDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog92)
        notificationDialog.show(supportFragmentManager, "PermissionDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the ad: the ViewModel and its list outlive the activity.
        if (!isChangingConfigurations) fontsViewModel.clearNative()
    }
}
