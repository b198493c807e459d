/*
 * Builds the pages of a plan carousel, one page per entry in viewModel.plans. Each page shows a
 * plan name, a per-week price and, for the monthly and yearly plans, a billed total. bind chooses
 * which badges and labels are visible for the plan and fills them from the PurchaseViewModel's
 * price values. It passes these through formatBilling and formatPricePerWeek so that the text
 * after the price is styled differently. onBindViewHolder then stretches each page to its parent's
 * height and, at the weekly position, anchors the plan box to the bottom of the page.
 */
package com.valledex.fontskeyboard.ui.component.purchase.adapter

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ItemViewPagerPurchasePlanBinding
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseViewModel
import com.valledex.fontskeyboard.utils.CustomTypefaceSpan
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible

class PlansViewPagerAdapter(
    private val viewModel: PurchaseViewModel,
) : RecyclerView.Adapter<PlansViewPagerAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemViewPagerPurchasePlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets the visibility of all four badge and old-price views, because a
         * recycled holder may still show another plan's views.
         */
        fun bind(item: Plans) {
            with(binding) {
                when (item) {
                    Plans.WEEKLY -> {
                        tvPriceBeforeSale.toGone()
                        tvBillingPrice.toGone()
                        ivBestValue.toGone()
                        tvBestValue.toGone()
                        tvPlanName.text = root.context.getString(R.string.weekly_plan)
                        viewModel.apply {
                            // When a price value is null, its view keeps whatever text it already
                            // had.
                            priceWeeklyCost.value?.let {
                                tvPricePerWeek.text =
                                    formatPricePerWeek(root.context, it)
                            }
                        }
                    }

                    Plans.YEARLY -> {
                        tvPriceBeforeSale.toVisible()
                        tvBillingPrice.toVisible()
                        ivBestValue.toVisible()

                        tvBestValue.run {
                            toVisible()
                            text = context.getString(R.string.best_value)

                        }

                        tvPlanName.text = root.context.getString(R.string.yearly_plan)
                        viewModel.apply {
                            priceYearlyCost.value?.let {
                                tvBillingPrice.text =
                                    formatBilling(root.context, it, R.string.billed_year)
                            }
                            pricePerWeekYearly.value?.let {
                                tvPricePerWeek.text =
                                    formatPricePerWeek(root.context, it)
                            }
                            // The crossed-out price is read from doublePricePerWeekYearly
                            // directly, not through .value. OR-ing the strike-through flag keeps
                            // the paint's other flags.
                            tvPriceBeforeSale.run {
                                text = viewModel.doublePricePerWeekYearly
                                paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        }
                    }

                    Plans.MONTHLY -> {
                        tvPriceBeforeSale.toGone()
                        tvBillingPrice.toVisible()
                        ivBestValue.toGone()
                        tvBestValue.toGone()

                        tvPlanName.text = root.context.getString(R.string.monthly_plan)
                        viewModel.apply {
                            priceMonthlyCost.value?.let {
                                tvBillingPrice.text =
                                    formatBilling(root.context, it, R.string.billed_month)
                            }
                            pricePerWeekMonthly.value?.let {
                                tvPricePerWeek.text =
                                    formatPricePerWeek(root.context, it)
                            }
                        }
                    }
                }
            }
        }

        private fun formatBilling(
            context: Context,
            priceString: String,
            stringId: Int
        ): SpannableString {
            // Worked example: the price "$29.99" and the billed text "billed yearly" give "$29.99
            // billed yearly". Both spans start at index 6, so they cover the space and the billed
            // text, while the price keeps the TextView's own font and color.
            val billedText = context.getString(stringId)
            val fullText = "$priceString $billedText"
            val spannableString = SpannableString(fullText)

            // The loaded font is wrapped in CustomTypefaceSpan so it applies only to the span's
            // range.
            val regularFont = ResourcesCompat.getFont(context, R.font.roboto_regular_400)
            spannableString.setSpan(
                CustomTypefaceSpan(regularFont),
                priceString.length,
                spannableString.length,
                0
            )

            // Màu chữ khác nhau
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                priceString.length,
                spannableString.length,
                0
            )

            return spannableString
        }

        /**
         * Splits the text the same way as formatBilling, but joins the parts with "/" and also
         * shrinks the suffix. For example, "$4.99" and "week" give "$4.99/week", and the spans
         * from 5 to 10 style "/week".
         */
        private fun formatPricePerWeek(context: Context, priceString: String): SpannableString {
            val weekText = context.getString(R.string.week)
            val fullText = "$priceString/$weekText"
            val spannableString = SpannableString(fullText)

            val regularFont = ResourcesCompat.getFont(context, R.font.roboto_regular_400)
            spannableString.apply {
                setSpan(
                    CustomTypefaceSpan(regularFont),
                    priceString.length,
                    spannableString.length,
                    0
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                    priceString.length,
                    spannableString.length,
                    0
                )
                // The true argument makes 14 a size in dip rather than in pixels.
                setSpan(
                    AbsoluteSizeSpan(14, true),
                    priceString.length,
                    spannableString.length,
                    0
                )
            }
            return spannableString
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemViewPagerPurchasePlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { ViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index viewModel.plans, the same list that getItemCount counts.
        holder.bind(viewModel.plans[position])
        holder.binding.apply {
            // Every page root is set to match its parent's height before any weekly-specific
            // change.
            root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Only the page whose position equals Plans.WEEKLY's ordinal is changed. A height of 0
            // inside a ConstraintLayout means the plan box sizes itself from its constraints,
            // which now include the parent's bottom edge.
            if (position == Plans.WEEKLY.ordinal) {
                llPlan.layoutParams.height = 0
                val constraint = ConstraintSet()
                // clone reads the root's current layout params, so the height of 0 set just above
                // is captured along with the existing constraints. applyTo then writes the whole
                // set back with the added bottom connection.
                constraint.clone(root)
                constraint.connect(llPlan.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraint.applyTo(root)
            }
        }
    }

    override fun getItemCount(): Int = viewModel.plans.size
}
