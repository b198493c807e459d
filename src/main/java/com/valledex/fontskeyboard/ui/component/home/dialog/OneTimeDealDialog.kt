/*
 * Shows a deal dialog that stays in a loading state until the activity-shared HomeViewModel emits
 * a yearly price. Once a price arrives it fills two styled price lines, enables the claim button
 * and starts a five-minute countdown that dismisses the dialog when it ends. A session-wide flag
 * is raised when the dialog is built and lowered in onDestroy, where the timer is also cancelled.
 * Closing or cancelling asks the host HomeActivity to clear its billing client, while claiming
 * dismisses first and then calls the activity; both host calls are skipped when the host is not a
 * HomeActivity.
 */
package com.valledex.fontskeyboard.ui.component.home.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.local.AppSessionData
import com.valledex.fontskeyboard.databinding.DialogOneTimeDealBinding
import com.valledex.fontskeyboard.ui.component.home.HomeActivity
import com.valledex.fontskeyboard.ui.component.home.HomeViewModel
import com.valledex.fontskeyboard.utils.FullScreenUtils
import com.valledex.fontskeyboard.utils.toGone
import com.bumptech.glide.Glide
import java.util.Locale

class OneTimeDealDialog : DialogFragment() {

    companion object {
        const val TAG = "OneTimeDealDialog"
        fun newInstance() = OneTimeDealDialog()
    }

    /**
     * Scoped to the activity, so price data loaded by the host reaches this dialog through the
     * same HomeViewModel instance.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Created on first access; onCreateView returns its root, and the timer callbacks and price
     * setup write to it later.
     */
    private val binding by lazy { DialogOneTimeDealBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Raised here and lowered only in onDestroy.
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
        dialog?.let {
            it.window?.apply {
                this.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                FullScreenUtils.checkBuild(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        obsViewModel()
        initClick()
        // Claim starts disabled and dimmed; initPrice re-enables it, so it cannot be tapped before
        // a price has been shown.
        binding.tvClaimNow.apply {
            isEnabled = false
            alpha = 0.65f
        }
    }

    private fun initUI() {
        binding.apply {
            Glide.with(requireContext()).load(R.drawable.img_one_time_deal)
                .into(ivBackground)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (activity as? HomeActivity)?.clearBillingClient()
    }

    private fun initClick() {
        binding.apply {
            ivClose.setOnClickListener {
                (activity as? HomeActivity)?.clearBillingClient()
                dismissAllowingStateLoss()
            }

            tvClaimNow.setOnClickListener {
                // The dialog is dismissed before the host activity's claim handler runs.
                dismissAllowingStateLoss()
                (activity as? HomeActivity)?.clickClaimOneTimeDeal()
            }
        }
    }

    private fun obsViewModel() {
        // Every emission calls initPrice, which rebuilds both price texts and calls timer.start
        // again.
        viewModel.priceYearlyCost.observe(viewLifecycleOwner) {
            initPrice(it)
        }
    }

    /**
     * 5 × 60 × 1000 = 300,000 ms, the full countdown length.
     */
    private val total: Long = 5 * 60 * 1000

    /**
     * Built with the fragment but idle until initPrice starts it; it ticks every 1000 ms on the
     * main thread.
     */
    private val timer = object : CountDownTimer(total, 1000) {
        override fun onTick(ms: Long) {
            // Adding 999 rounds up to whole seconds. A tick at 299,400 ms gives 300,399, so 300 s,
            // shown as 00:05:00. A tick at 400 ms shows 00:00:01, so 00:00:00 appears only in
            // onFinish.
            binding.tvCountDown.text = formatHMS(ms + 999)
        }

        override fun onFinish() {
            binding.tvCountDown.text = "00:00:00"
            dismissAllowingStateLoss()
        }
    }

    private fun formatHMS(ms: Long): String {
        // Integer division drops partial seconds. For example, 3,725,000 ms becomes 3725 s, then 1
        // h, 2 m and 5 s, shown as 01:02:05.
        val total = (ms / 1000).toInt()
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
    }

    private fun initPrice(price: String) {
        binding.tvSalePrice.text = makePriceSpanSimple(price)
        binding.tvLessThan.text = makeWeeklyPriceSpan()
        binding.pbLoading.toGone()
        binding.tvClaimNow.apply {
            isEnabled = true
            alpha = 1.0f
        }
        timer.start()
    }

    private fun makePriceSpanSimple(
        yearlyPrice: String
    ): CharSequence {
        val greyColor = Color.parseColor("#A80376")
        val redColor = Color.parseColor("#FF0064")
        return SpannableStringBuilder().apply {
            val just = getString(R.string.just)
            // The leading space separates the old price from the "just" text and falls inside the
            // strikethrough span.
            val oldYearly = " " + viewModel.doublePriceYearly
            val perYear = " " + getString(R.string.per_year)

            append(just)

            // ----- OLD PRICE -----
            val start = length
            append(oldYearly)
            val end = length

            setSpan(ForegroundColorSpan(greyColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // ----- NEW PRICE -----
            append(" ")
            // The separating space is appended before pStart, so it stays unstyled. The colour and
            // bold spans cover exactly yearlyPrice.
            val pStart = length
            append(yearlyPrice)
            setSpan(ForegroundColorSpan(redColor), pStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), pStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            append(perYear)
        }
    }

    private fun makeWeeklyPriceSpan(): CharSequence {
        // Colors
        val weeklyColor = Color.parseColor("#D369B3")
        val priceColor = Color.parseColor("#A80376")
        val lessThan = getString(R.string.less_than)
        // The spaces on both sides are part of the bold, coloured price span.
        val price = " ${viewModel.lessThanPrice} "
        val perWeek = getString(R.string.per_week)
        return SpannableStringBuilder().apply {
            append(lessThan)
            // The span starts at 0 because the builder is empty before lessThan is appended, so it
            // covers exactly that text.
            setSpan(
                ForegroundColorSpan(weeklyColor),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val priceStart = length
            append(price)
            setSpan(
                ForegroundColorSpan(priceColor),
                priceStart,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                priceStart,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val perWeekStart = length
            append(perWeek)
            setSpan(
                ForegroundColorSpan(weeklyColor),
                perWeekStart,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSessionData.otherDialogIsShowing = false
        // Stops pending ticks so that no callback writes to the binding or dismisses the dialog
        // after the fragment is destroyed.
        timer.cancel()
    }

}
