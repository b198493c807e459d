/*
 * Shows a grid of keyboard effects and applies the one the user taps by writing its path into the
 * keyboard config. onCreate builds the UI and asks the view model for effects, and each emitted
 * list goes to addData, which builds the adapter once and only updates it afterwards. A tap passes
 * ensureKeyboardIsEnabled, then setEffect, which applies free effects at once and sends premium or
 * reward effects through a dialog offering a rewarded video, a purchase screen or coins. The video
 * and coin branches end in setUseEffect.
 */
package com.valledex.fontskeyboard.ui.component.effects

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.databinding.ActivityEffectsBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.AppDialog
import com.valledex.fontskeyboard.utils.actionShowInter
import com.valledex.fontskeyboard.utils.getPurchaseIntent
import com.valledex.fontskeyboard.utils.isKeyboardEnabled
import com.valledex.fontskeyboard.utils.isUsingKeyboard
import com.valledex.fontskeyboard.utils.showKeyboard
import com.valledex.fontskeyboard.utils.toGone
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.RewardedVideoAds
import com.zenlavo.ads.Utils
import com.zenlavo.ads.coinsNeedToUnlockOneItem
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectsActivity : BaseActivity<EffectsViewModel, ActivityEffectsBinding>() {

    override val viewModel by viewModels<EffectsViewModel>()
    override fun getViewBinding() = ActivityEffectsBinding.inflate(layoutInflater)
    /**
     * Null until the first effects list arrives; addData checks it to choose between building the
     * grid and updating it.
     */
    private var adapter: EffectsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        // Loading starts after initUi, so the progress bar stays visible until the effects
        // observer reaches addData.
        viewModel.getEffects(this)
    }

    private fun initUi() = with(binding) {
        // The focus field gets the keyboard only when both checks pass; otherwise the user can
        // open it later through ivKeyboardState.
        if (isUsingKeyboard(this@EffectsActivity) && isKeyboardEnabled(this@EffectsActivity)) {
            edtFocus.showKeyboard(this@EffectsActivity)
        }
    }

    override fun observeViewModel() = with(viewModel) {
        effects.observe(this@EffectsActivity) {
            addData(it)
        }
        effectsGetByCoins.observe(this@EffectsActivity) {
            // Each value of effectsGetByCoins is handed straight back to the view model without
            // being inspected here.
            viewModel.handleEffectsGetByCoins(it)
        }
    }

    override fun initListener() = with(binding) {
        toolbar.setNavigationOnClickListener {
            // finish runs only inside the actionShowInter callback.
            actionShowInter {
                finish()
            }
        }
        ivKeyboardState.setOnClickListener { edtFocus.showKeyboard(this@EffectsActivity) }
    }

    private fun addData(data: List<Any?>) = with(binding) {
        pbLoading.toGone()
        if (adapter == null) {
            // The tap callback gets an Effect and is gated by ensureKeyboardIsEnabled, so
            // setEffect may run only after the permission dialog's callback.
            adapter = EffectsAdapter(data as MutableList<Any?>, viewModel.colors) {
                ensureKeyboardIsEnabled {
                    setEffect(it)
                }
            }
            rvEffects.apply {
                // Four spans per row: an Effect takes one span, so four effects share a row, while
                // any other item takes all four and sits alone.
                layoutManager = GridLayoutManager(this@EffectsActivity, 4).apply {
                    // Effects take one column, any other item spans the whole row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (data[position]) {
                                is Effect -> 1
                                else -> 4
                            }
                        }
                    }
                }
                // With no item animator, updateData changes appear without RecyclerView change
                // animations.
                itemAnimator = null
                adapter = this@EffectsActivity.adapter
            }
        } else {
            // Later lists go to the existing adapter instead of rebuilding the grid.
            adapter?.updateData(data)
        }
    }

    private fun setEffect(effect: Effect) {
        // Effects flagged premium or reward are locked; all others are applied directly in the
        // else branch.
        if (effect.premium || effect.reward) {
            if (AppPreferences.isPremiumUser()) {
                setUseEffect(effect)
            } else {
                AppDialog.dialogReward(
                    this,
                    "effect",
                    effect,
                    false,
                    coinsNeedToUnlockOneItem(),
                    {
                        // Both callbacks of checkShowReward apply the effect, so it is applied
                        // whichever of the two outcomes is reported.
                        RewardedVideoAds.instance
                            .checkShowReward(this, {
                                setUseEffect(effect)
                            }, {
                                setUseEffect(effect)
                            })
                        Utils.logEventFirebaseRewardedAdView(this, "theme_effects")
                    },
                    {
                        // The premium source is saved on an IO coroutine not tied to the activity,
                        // and the purchase screen opens without waiting for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            DataStoreManager.setStartPremiumBy("popup unlock - effect screen")
                        }
                        startActivity(getPurchaseIntent(this))
                    },
                    {
                        // The dialog's coin value goes to checkUseCoins; on success the effect is
                        // applied, otherwise a toast shows and CoinsActivity opens with
                        // do_not_enough set to true.
                        viewModel.checkUseCoins(it, {
                            setUseEffect(effect)
                        }, {
                            Toast.makeText(this, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show()
                            actionShowInter {
                                val intent = Intent(this, CoinsActivity::class.java).apply {
                                    putExtra("do_not_enough", true)
                                }
                                startActivity(intent)
                            }
                        })
                        Utils.logEventFirebaseCoinsPurchase(this, "theme_effects")
                    }
                )
            }
        } else {
            setUseEffect(effect)
        }
    }

    private fun setUseEffect(effect: Effect) {
        viewModel.clickEffect(effect)
        // The effect id is inserted on every application, free and premium included, since all
        // branches reach this method.
        viewModel.insertEffectGetByCoins(effect.id)
        // Config is written only when the path differs, so reapplying the current effect changes
        // nothing but still shows the success toast.
        if (config.effectPath != effect.path) {
            config.effectPath = effect.path
        }

        Toast.makeText(this, getString(R.string.successfuly_applied), Toast.LENGTH_SHORT).show()
    }

    /**
     * When the keyboard is not both in use and enabled, the action is deferred to the permission
     * dialog's callback.
     */
    private fun ensureKeyboardIsEnabled(action: () -> Unit) {
        if (isUsingKeyboard(this) && isKeyboardEnabled(this)) {
            action()
        } else {
            showDialogPermission {
                action()
            }
        }
    }

    /**
     * The empty default lets callers show the dialog with nothing to run afterwards.
     */
    internal fun showDialogPermission(action: () -> Unit = {}) {
        PermissionDialog.newInstance {
            action()
        }.apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog92)
        }.show(supportFragmentManager, "PermissionDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // clearNative runs only on a real destroy, not when the activity is recreated for a
        // configuration change and the view model outlives it.
        if (!isChangingConfigurations) viewModel.clearNative()
    }
}
