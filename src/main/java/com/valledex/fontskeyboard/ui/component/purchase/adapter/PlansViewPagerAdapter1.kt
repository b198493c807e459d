/*
 * Fills each page of a plan-choice pager with one subscription plan's name and prices. The page
 * count and the plan order both come from viewModel.plans. onCreateViewHolder inflates a page
 * layout, onBindViewHolder looks up the plan at the page position, and the holder's bind picks a
 * branch for that plan. Each branch reads the current price values from PurchaseViewModel and
 * writes them into the price views. The best-value badge and the struck-through earlier price are
 * shown only for the yearly plan.
 */
package com.valledex.fontskeyboard.ui.component.purchase.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ItemViewPagerPurchasePlan1Binding
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseViewModel
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.purchasePriceColor
import com.zenlavo.ads.purchasePricePerWeekColor

/**
 * Keeps no data of its own; everything comes from the shared view model, so a page changes only
 * when it is bound again.
 */
class PlansViewPagerAdapter1(private val viewModel: PurchaseViewModel) :
    RecyclerView.Adapter<PlansViewPagerAdapter1.ViewHolder>() {

    inner class ViewHolder(val binding: ItemViewPagerPurchasePlan1Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch sets the visibility of tvPriceBeforeSale, tvBillingPrice and ivBestValue
         * explicitly, because a recycled holder may still show views that a different plan turned
         * on.
         */
        fun bind(item: Plans) {
            when (item) {
                Plans.WEEKLY -> {
                    binding.tvPriceBeforeSale.toGone()
                    binding.tvBillingPrice.toGone()
                    binding.ivBestValue.toGone()
                    binding.tvPlanName.text = binding.root.context.getString(R.string.weekly_plan)
                    // Each price is read once from .value at bind time. When it is still null, the
                    // branch writes nothing for it, and the page shows the price only after it is
                    // bound again.
                    val priceWeeklyCost = viewModel.priceWeeklyCost.value
                    if (priceWeeklyCost != null) {
                        binding.tvPricePerWeek.setTextLeft(priceWeeklyCost)
                        binding.tvPricePerWeek.setLeftColor(purchasePricePerWeekColor)
                        binding.tvPricePerWeek.setTextRight("/" + binding.root.context.getString(R.string.week))
                    }
                }

                Plans.MONTHLY -> {
                    binding.tvPriceBeforeSale.toGone()
                    binding.tvBillingPrice.toVisible()
                    binding.ivBestValue.toGone()
                    binding.tvPlanName.text = binding.root.context.getString(R.string.monthly_plan)
                    val priceMonthlyCost = viewModel.priceMonthlyCost.value
                    if (priceMonthlyCost != null) {
                        binding.tvBillingPrice.setTextLeft(priceMonthlyCost)
                        binding.tvBillingPrice.setLeftColor(purchasePriceColor)
                        // The billing text gets a leading space, while the per-week text is joined
                        // with a slash.
                        binding.tvBillingPrice.setTextRight(" " + binding.root.context.getString(R.string.billed_month))
                    }
                    val pricePerWeekMonthly = viewModel.pricePerWeekMonthly.value
                    if (pricePerWeekMonthly != null) {
                        binding.tvPricePerWeek.setTextLeft(pricePerWeekMonthly)
                        binding.tvPricePerWeek.setLeftColor(purchasePricePerWeekColor)
                        binding.tvPricePerWeek.setTextRight("/" + binding.root.context.getString(R.string.week))
                    }
                }

                Plans.YEARLY -> {
                    binding.tvPriceBeforeSale.toVisible()
                    binding.tvBillingPrice.toVisible()
                    binding.ivBestValue.toVisible()
                    binding.tvPlanName.text = binding.root.context.getString(R.string.yearly_plan)
                    val priceYearlyCost = viewModel.priceYearlyCost.value
                    if (priceYearlyCost != null) {
                        binding.tvBillingPrice.setTextLeft(priceYearlyCost)
                        binding.tvBillingPrice.setLeftColor(purchasePriceColor)
                        binding.tvBillingPrice.setTextRight(" " + binding.root.context.getString(R.string.billed_year))
                    }
                    val pricePerWeekYearly = viewModel.pricePerWeekYearly.value
                    if (pricePerWeekYearly != null) {
                        binding.tvPricePerWeek.setTextLeft(pricePerWeekYearly)
                        binding.tvPricePerWeek.setLeftColor(purchasePricePerWeekColor)
                        binding.tvPricePerWeek.setTextRight("/" + binding.root.context.getString(R.string.week))
                    }
                    // The doubled yearly per-week figure appears next to the real one as the price
                    // before the sale.
                    val pricePerWeekYearly2 = viewModel.doublePricePerWeekYearly
                    binding.tvPriceBeforeSale.text = pricePerWeekYearly2
                    // OR-ing keeps the paint flags already set, and adding the strike-through
                    // again on a later bind changes nothing.
                    binding.tvPriceBeforeSale.paintFlags =
                        binding.tvPriceBeforeSale.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewPagerPurchasePlan1Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes viewModel.plans directly and stays in range because getItemCount
        // reads the size of the same list.
        holder.bind(viewModel.plans[position])
    }

    override fun getItemCount(): Int {
        return viewModel.plans.size
    }
}
