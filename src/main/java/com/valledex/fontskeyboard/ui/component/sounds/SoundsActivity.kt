/*
 * Lets the user browse keyboard key sounds in a grid, set the key volume and apply a sound to the
 * keyboard config. onCreate asks the view model for the sound list, and its sounds LiveData feeds
 * addSoundsData, which builds the adapter once and later only updates it. A tap on an item goes
 * through ensureKeyboardIsEnabled and then setSound. Free sounds, and every sound for premium
 * users, apply at once; any other sound opens a reward dialog offering a rewarded ad, a purchase
 * or coins.
 */
package com.valledex.fontskeyboard.ui.component.sounds

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.ActivitySoundsBinding
import com.valledex.fontskeyboard.databinding.DialogWatchVideoBinding
import com.valledex.fontskeyboard.ui.base.BaseActivity
import com.valledex.fontskeyboard.ui.component.coins.CoinsActivity
import com.valledex.fontskeyboard.ui.component.permission.dialog.PermissionDialog
import com.valledex.fontskeyboard.ui.keyboard.extensions.getConfig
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
import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundsActivity : BaseActivity<SoundsViewModel, ActivitySoundsBinding>() {

    override val viewModel: SoundsViewModel by viewModels()
    private var adapter: SoundsAdapter? = null
    /**
     * Binding of the latest reward dialog, kept so the soundPlaying observer can toggle its play
     * icon; it stays null until setSound first opens a dialog.
     */
    private var dialogRewardBinding: DialogWatchVideoBinding? = null

    override fun getViewBinding(): ActivitySoundsBinding =
        ActivitySoundsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        viewModel.getSounds(this)
    }

    private fun initUi() {
        binding.ivKeyboardState.setOnClickListener {
            binding.edtFocus.showKeyboard(this)
        }
        // The config keeps volume as a 0–1 float and the seek bar uses 0–100, so 0.356 becomes
        // 35.6 and toInt truncates it to 35.
        binding.sbVolume.progress = (getConfig().soundVolume * 100).toInt()

        // The keyboard opens on entry only when both keyboard checks pass; otherwise the user must
        // tap ivKeyboardState.
        if (isUsingKeyboard(this) && isKeyboardEnabled(this)) {
            binding.edtFocus.showKeyboard(this)
        }
    }

    override fun observeViewModel() {
        viewModel.sounds.observe(this, this::addSoundsData)
        // The play icon is hidden while a preview plays; a false or null value shows it.
        viewModel.soundPlaying.observe(this) { isPlaying ->
            dialogRewardBinding?.ivPlaySound?.isVisible = isPlaying != true
        }
        // The list that soundGetByCoins emits is handed straight back to the view model for
        // handling.
        viewModel.soundGetByCoins.observe(this) { sounds ->
            viewModel.handleSoundsGetByCoins(sounds)
        }
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            actionShowInter {
                finish()
            }
        }
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Volume is saved only when the drag ends, not on every progress step; progress 50
            // stores 0.5f in both the config and the view model.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    getConfig().soundVolume = seekBar.progress / 100f
                    viewModel.setVolume(seekBar.progress / 100f)
                }
            }
        })
    }

    /**
     * The first call creates the adapter and the grid; later calls only pass the new list to
     * updateData.
     */
    private fun addSoundsData(data: List<Any?>) {
        binding.pbLoading.toGone()
        if (adapter != null) {
            adapter?.updateData(data)
        } else {
            adapter = SoundsAdapter(data as MutableList<Any?>) {
                ensureKeyboardIsEnabled {
                    setSound(it)
                }
            }

            binding.rvSounds.apply {
                // The grid has four columns: each Sound takes one cell, while any other item spans
                // all four, so a non-Sound item always gets a row of its own.
                layoutManager = GridLayoutManager(this@SoundsActivity, 4).apply {
                    // Sounds take one column, any other item spans the whole row
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (data[position] is Sound) 1 else 4
                        }
                    }
                }
                // With no item animator, updateData redraws items without change animations.
                itemAnimator = null
                adapter = this@SoundsActivity.adapter
            }
        }
    }

    private fun setSound(mSound: Sound) {
        // A sound flagged neither reward nor premium is free and applies at once.
        if (!mSound.reward && !mSound.premium) {
            viewModel.clickSound(mSound)
            (getConfig()).soundPath = mSound.soundPath
            Toast.makeText(
                this,
                getString(R.string.successfuly_applied),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // A premium user can apply any sound, locked or not, with no dialog.
        if (AppPreferences.isPremiumUser()) {
            viewModel.clickSound(mSound)
            (getConfig()).soundPath = mSound.soundPath
            Toast.makeText(
                this,
                getString(R.string.successfuly_applied),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Locked sounds for other users go through the reward dialog, and its binding is kept for
        // the play-icon observer.
        dialogRewardBinding = AppDialog.dialogReward(
            context = this,
            position = "sound",
            data = mSound,
            isShowMaybeLater = false,
            reward = {
                RewardedVideoAds.instance.checkShowReward(this, {
                    // Both callbacks passed to checkShowReward run the same steps, so the sound is
                    // applied and its id stored whichever callback fires.
                    viewModel.clickSound(mSound)
                    (getConfig()).soundPath = mSound.soundPath
                    viewModel.insertSoundGetByCoins(mSound.id)
                    Toast.makeText(
                        this,
                        getString(R.string.successfuly_applied),
                        Toast.LENGTH_SHORT
                    ).show()
                }, {
                    viewModel.clickSound(mSound)
                    (getConfig()).soundPath = mSound.soundPath
                    viewModel.insertSoundGetByCoins(mSound.id)
                    Toast.makeText(
                        this,
                        getString(R.string.successfuly_applied),
                        Toast.LENGTH_SHORT
                    ).show()
                })
                Utils.logEventFirebaseRewardedAdView(this, "theme_sounds")
            },
            premium = {
                CoroutineScope(Dispatchers.IO).launch {
                    // This write runs on its own IO coroutine and is not awaited, so the purchase
                    // screen starts at once.
                    DataStoreManager.setStartPremiumBy("popup unlock - sound screen")
                }
                startActivity(getPurchaseIntent())
            },
            getByCoins = {
                viewModel.checkUseCoins(it, {
                    // Success path of checkUseCoins: applies the sound and stores its id, the same
                    // steps as the rewarded-ad path.
                    viewModel.clickSound(mSound)
                    (getConfig()).soundPath = mSound.soundPath
                    viewModel.insertSoundGetByCoins(mSound.id)
                    Toast.makeText(
                        this,
                        getString(R.string.successfuly_applied),
                        Toast.LENGTH_SHORT
                    ).show()
                }, {
                    // Failure path: the user sees a toast, then an interstitial, then
                    // CoinsActivity, which receives the do_not_enough flag.
                    Toast.makeText(this, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT)
                        .show()

                    actionShowInter {
                        Intent(
                            this,
                            CoinsActivity::class.java
                        ).apply {
                            putExtra("do_not_enough", true)
                            startActivity(this)
                        }
                    }
                })
                Utils.logEventFirebaseCoinsPurchase(this, "theme_sounds")
            },
            playSound = {
                viewModel.playSound(this, it)
            },
        )
    }

    /**
     * The action runs at once when both keyboard checks pass; otherwise it is handed to the
     * permission dialog, so it runs only if that dialog invokes its callback.
     */
    private fun ensureKeyboardIsEnabled(action: () -> Unit) {
        if (isUsingKeyboard(this) && isKeyboardEnabled(this)) {
            action()
            return
        }

        showDialogPermission {
            action()
        }
    }

    /**
     * The action defaults to a no-op, so the dialog can be shown without any follow-up.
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

        // clearNative is called when the activity goes for good; a configuration change keeps
        // the ad, as the ViewModel and its list outlive the activity.
        if (!isChangingConfigurations) viewModel.clearNative()
    }
}
