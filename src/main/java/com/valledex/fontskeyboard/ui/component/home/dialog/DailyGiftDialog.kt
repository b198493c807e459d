/*
 * Shows a full-screen daily reward dialog backed by the activity-scoped HomeViewModel.
 * onViewCreated registers LiveData observers, then asks the view model for the day items and the
 * special theme; the results fill the streak grid, the seventh-day image and the claim button.
 * Claiming disables the button, credits coins, records the daily time and streak, and then reloads
 * items and starts the timer from the streak callback. While the claim button is enabled, the back
 * key, the close button and taps on available days only show a toast. A shared session flag marks
 * another dialog as showing from dialog creation until onDestroy.
 */
package com.valledex.fontskeyboard.ui.component.home.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.data.model.DailyGiftItem
import com.valledex.fontskeyboard.databinding.FragmentDialogDailyGiftBinding
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.utils.FullScreenUtils
import com.zenlavo.ads.logDailyGiftByDayEvent
import com.bumptech.glide.Glide

class DailyGiftDialog: DialogFragment() {
    /**
     * Inflated once on first access and kept for the fragment's life, so onCreateView and the key
     * listener from onCreateDialog work on the same views.
     */
    private val binding: FragmentDialogDailyGiftBinding by lazy {
        FragmentDialogDailyGiftBinding.inflate(layoutInflater)
    }
    /**
     * The same instance the hosting activity uses, so flags such as isSpecialGift and
     * currentDayStreak are read from shared state.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private var adapter: DailyGiftItemAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        AppSessionData.otherDialogIsShowing = true
        // Only the back key's ACTION_UP is consumed; returning true blocks the default cancel, so
        // back closes the dialog only while the claim button is disabled.
        dialog.setOnKeyListener { _, keyCode, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (binding.tvClaim.isEnabled) {
                    activity?.let {
                        Toast.makeText(
                            it,
                            getString(R.string.tap_the_claim_button_to_receive_your_reward_for_today),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    dismissAllowingStateLoss()
                }
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Applied in onStart because the dialog window is set up by then; this makes the
            // dialog fill the screen over a 0.9 dim.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            FullScreenUtils.checkBuild(it)
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(0.9f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        obsViewModel()
        initClick()
        // Observers are registered before these loads, so the items and claim state they produce
        // reach initDayStreak and setClaimState.
        viewModel.getDailyItem()
        viewModel.getSpecialTheme()
    }

    private fun initClick() {
        binding.ivClose.setOnClickListener {
            if (binding.tvClaim.isEnabled) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.tap_the_claim_button_to_receive_your_reward_for_today),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
        }

        binding.tvClaim.setOnClickListener {
            // Disabled at once so a second tap cannot credit coins twice; it also lets back and
            // close dismiss until claimState enables it again.
            binding.tvClaim.isEnabled = false
            viewModel.apply {
                increaseCoins(availableCoinsGift)
                setDailyTime()
                // The item reload and timer start run inside the streak callback, so the grid is
                // refreshed with the stored streak.
                setDailyStreak {
                    it.toInt()
                    viewModel.getDailyItem() // load status of day streak
                    viewModel.startDailyTimer()
                }
                // For a special gift, HomeActivity opens its special dialog and this one closes;
                // onDismiss then skips showSpecialDeal because isSpecialGift is true.
                if (isSpecialGift) {
                    activity?.let { act ->
                        if (act is HomeActivity) {
                            act.showSpecialDialog()
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
            // Logged on every claim tap, including the special-gift case.
            activity?.let { act ->
                act.logDailyGiftByDayEvent(
                    viewModel.currentDayStreak,
                    viewModel.availableCoinsGift
                )
            }
        }
    }

    private fun obsViewModel() {
        viewModel.dailyGiftItems.observe(viewLifecycleOwner) { data ->
            initDayStreak(data)
        }

        viewModel.dailyTime.observe(viewLifecycleOwner) {
            handleDailyState(it)
        }

        viewModel.claimState.observe(viewLifecycleOwner) {
            setClaimState(it)
        }
    }

    /**
     * When first is true, the label is reset to the claim text. When first is false, second
     * becomes the label only if it is a String; for example, (false, null) disables the button and
     * keeps the current text.
     */
    private fun setClaimState(state: Pair<Boolean, Any?>) {
        Log.i(TAG, "setClaimState: state = ${state.first}")
        binding.tvClaim.isEnabled = state.first
        if (state.first) {
            binding.tvClaim.text = getString(R.string.claim)
            return
        }
        (state.second as? String)?.let {
            binding.tvClaim.text = it
        }
    }

    private fun handleDailyState(lastTime: Long) {}

    private fun initDayStreak(dailyGiftItems: List<DailyGiftItem>) {
        // The adapter and grid are built on the first emission only; later emissions reuse them
        // and pass through the adapter's diff. Item taps show one of two toasts depending on
        // whether claiming is still possible.
        if (adapter == null) {
            adapter = DailyGiftItemAdapter { dailyGiftItem ->
                if (binding.tvClaim.isEnabled) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.tap_the_claim_button_to_receive_your_reward_for_today),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_come_back_tomorrow_to_claim_your_reward),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            binding.rvDailyGift.apply {
                adapter = this@DailyGiftDialog.adapter
                // Three columns with the adapter capped at six cells gives two rows. With seven
                // items, the seventh appears only in ivDay7 below.
                layoutManager = GridLayoutManager(requireContext(), 3)
                itemAnimator = null
            }
        }
        adapter?.update(dailyGiftItems)
        dailyGiftItems.lastOrNull()?.let {
            Glide.with(requireContext())
                .load(it.imagePath)
                .into(binding.ivDay7)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer started after claiming and clears the session flag set in
        // onCreateDialog.
        viewModel.clearDailyTimer()
        AppSessionData.otherDialogIsShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, whether from back, close or the special-gift branch, and
        // offers the special deal only when this was not a special gift.
        if (!viewModel.isSpecialGift) {
            viewModel.showSpecialDeal()
        }
    }
    companion object {
        const val TAG = "DailyGiftDialog"

        fun newInstance() = DailyGiftDialog()
    }
}
