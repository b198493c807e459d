/*
 * Fills each page of a plan-choice pager with one subscription plan's name, per-week price and
 * billing line, and takes the page list from viewModel.plans. onBindViewHolder first has the
 * holder bind the plan's texts. It then makes the page fill its parent, and on the page at the
 * weekly plan's position it changes llPlan's constraints so that llPlan stretches to the bottom.
 * The billing line is built from left, center and right parts, and only the yearly branch shows
 * the best-value label. Two private helpers build styled text in which everything after the price
 * is restyled.
 */
package com.valledex.fontskeyboard.ui.component.purchase.adapter

import android.content.Context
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
import com.valledex.fontskeyboard.databinding.ItemViewPagerPurchasePlanOtp5Binding
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseViewModel
import com.valledex.fontskeyboard.utils.CustomTypefaceSpan
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible

class PlansViewPagerOtp5Adapter(private val viewModel: PurchaseViewModel) :
    RecyclerView.Adapter<PlansViewPagerOtp5Adapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemViewPagerPurchasePlanOtp5Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility is set in every branch because holders are reused across plans. A null price
         * leaves that view's earlier text in place.
         */
        fun bind(item: Plans) {
            when (item) {
                Plans.WEEKLY -> {
                    binding.tvBillingPrice.toGone()
                    binding.tvBestValue.toGone()
                    binding.tvPlanName.text = binding.root.context.getString(R.string.weekly_plan)
                    val priceWeeklyCost = viewModel.priceWeeklyCost.value
                    priceWeeklyCost?.let {
                        binding.tvPricePerWeek.setTextLeft(it)
                    }
                }

                Plans.MONTHLY -> {
                    binding.tvBillingPrice.toVisible()
                    binding.tvBestValue.toGone()
                    binding.tvPlanName.text = binding.root.context.getString(R.string.monthly_plan)
                    val priceMonthlyCost = viewModel.priceMonthlyCost.value
                    priceMonthlyCost?.let {
                        // The left part is cleared because a holder last bound to the yearly plan
                        // would still show its R.string.only prefix there.
                        binding.tvBillingPrice.setTextLeft("")
                        binding.tvBillingPrice.setTextCenter("${it} ")
                        binding.tvBillingPrice.setTextRight(binding.tvBillingPrice.context.getString(R.string.billed_month))
                    }
                    val pricePerWeekMonthly = viewModel.pricePerWeekMonthly.value
                    pricePerWeekMonthly?.let {
                        binding.tvPricePerWeek.setTextLeft(it)
                    }
                }

                Plans.YEARLY -> {
                    binding.tvBillingPrice.toVisible()
                    binding.tvBestValue.toVisible()
                    binding.tvBestValue.text = binding.tvBestValue.context.getString(R.string.best_value)
                    binding.tvPlanName.text = binding.root.context.getString(R.string.yearly_plan)
                    val priceYearlyCost = viewModel.priceYearlyCost.value
                    // The yearly line reads as the R.string.only prefix, then the price padded
                    // with a space on each side, then the billed_year label.
                    priceYearlyCost?.let {
                        binding.tvBillingPrice.setTextLeft(binding.tvBillingPrice.context.getString(R.string.only))
                        binding.tvBillingPrice.setTextCenter(" $it ")
                        binding.tvBillingPrice.setTextRight(binding.tvBillingPrice.context.getString(R.string.billed_year))
                    }
                    val pricePerWeekYearly = viewModel.pricePerWeekYearly.value
                    pricePerWeekYearly?.let {
                        binding.tvPricePerWeek.setTextLeft(it)
                    }
                }
            }
        }

        /**
         * Builds "price label" with one space between them. Both spans run from price.length to
         * the end, so the space and the label get roboto_regular_400 and gray_999999, while the
         * price keeps the view's own style. Example: price "12.99" (5 chars) with label "billed"
         * gives "12.99 billed", with spans over indices 5 to 12.
         */
        private fun formatBilling(context: Context, price: String, resId: Int): SpannableString {
            val text = context.getString(resId)
            val full = "$price $text"
            val spannable = SpannableString(full)

            val typeface = ResourcesCompat.getFont(context, R.font.roboto_regular_400)

            spannable.setSpan(
                CustomTypefaceSpan(typeface),
                price.length,
                spannable.length,
                0
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                price.length,
                spannable.length,
                0
            )
            return spannable
        }

        /**
         * Builds "price/week". The typeface, the gray color and a 14 size apply from price.length
         * to the end, covering the slash and the label. The true argument makes the size
         * density-independent. Example: price "2.50" with label "week" gives "2.50/week", with
         * spans over indices 4 to 9.
         */
        private fun formatPricePerWeek(context: Context, price: String): SpannableString {
            val week = context.getString(R.string.week)
            val full = "$price/$week"

            val spannable = SpannableString(full)
            val typeface = ResourcesCompat.getFont(context, R.font.roboto_regular_400)

            spannable.setSpan(
                CustomTypefaceSpan(typeface),
                price.length,
                spannable.length,
                0
            )

            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)),
                price.length,
                spannable.length,
                0
            )

            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                price.length,
                spannable.length,
                0
            )

            return spannable
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewPagerPurchasePlanOtp5Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel.plans[position])
        // The root height is reset to MATCH_PARENT on each bind, so the page fills the pager
        // instead of keeping the inflated layout's own height.
        holder.binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // The check compares the position with the enum ordinal, not the bound item, so it hits
        // the weekly plan only while viewModel.plans lists the plans in enum order.
        if (position == Plans.WEEKLY.ordinal) {
            // In ConstraintLayout a height of 0 means match constraints, so with the
            // bottom-to-parent link below, llPlan extends down to the root's bottom edge.
            holder.binding.llPlan.layoutParams.height = 0

            val constraintSet = ConstraintSet()
            // clone copies the root's current constraints, so applyTo adds only the new bottom
            // link and leaves the rest of the layout as it was.
            constraintSet.clone(holder.binding.root)
            constraintSet.connect(
                holder.binding.llPlan.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(holder.binding.root)
        }
    }

    override fun getItemCount(): Int {
        // Reads the same list that onBindViewHolder indexes, which keeps every bound position
        // valid.
        return viewModel.plans.size
    }
}
