/*
 * Lists the three Plans2 plans as selectable rows and fills each row's prices from the values
 * PurchaseViewModel holds at bind time. ViewHolder.bind draws the selection from the adapter's
 * shared currentPlan and installs the row's click handler. A click moves currentPlan, reports the
 * new plan through onPlanSelected and redraws the old and new rows. Prices are read rather than
 * observed, so a price that arrives later only shows once the row is bound again.
 */
package com.valledex.fontskeyboard.ui.component.purchase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ItemRecyclerViewPlanBinding
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseViewModel
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible

/**
 * Shows one row per Plans2 entry in declaration order, so a row's position always equals its
 * entry's index. currentPlan is the row drawn as selected.
 */
class PlansViewAdapter(
    private val viewModel: PurchaseViewModel,
    private var currentPlan: Plans2,
    private val onPlanSelected: (Plans2) -> Unit,
) : RecyclerView.Adapter<PlansViewAdapter.ViewHolder>() {
    /**
     * Inner, so that bind and the click handler can read and replace the adapter's currentPlan and
     * call its notifyItemChanged.
     */
    inner class ViewHolder(val binding: ItemRecyclerViewPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Plans2) {
            binding.apply {
                // Both views get the same flag, so whatever the layout draws for the selected
                // state follows currentPlan.
                llPlan.isSelected = item == currentPlan
                ivRadioSelector.isSelected = item == currentPlan
                root.setOnClickListener {
                    // Both the row losing the selection and the row gaining it are redrawn.
                    val oldPlan = currentPlan
                    currentPlan = item
                    onPlanSelected(currentPlan)
                    // Rows are indexed by Plans2 order WEEKLY 0, YEARLY 1, MONTHLY 2: moving from
                    // WEEKLY to YEARLY redraws rows 0 and 1. Clicking the row already selected
                    // notifies the same row twice. The payload lets RecyclerView rebind the holder
                    // in place, and bind then redraws the whole row.
                    notifyItemChanged(Plans2.entries.indexOf(oldPlan), true)
                    notifyItemChanged(Plans2.entries.indexOf(currentPlan), true)
                }
                // The period suffix shared by every per-week price, such as a price followed by
                // "/" and the week string.
                val week = "/" + root.context.getString(R.string.week)

                // A null price leaves the view's previous text in place, as in the other adapters.
                when (item) {
                    // The weekly row has no billing line, so that view is taken out of the layout,
                    // while the badge is only hidden and keeps its space.
                    Plans2.WEEKLY -> {
                        tvBillingPrice.toGone()
                        ivBestValue.toInvisible()
                        tvPlanName.text = root.context.getString(R.string.weekly_plan)
                        viewModel.priceWeeklyCost.value?.let {
                            tvPricePerWeek.setTextLeft(it)
                            tvPricePerWeek.setTextRight(week)
                        }
                    }

                    // The monthly row shows the billed monthly price and, below, the same plan's
                    // cost per week.
                    Plans2.MONTHLY -> {
                        tvBillingPrice.toVisible()
                        ivBestValue.toInvisible()
                        tvPlanName.text = root.context.getString(R.string.monthly_plan)
                        viewModel.priceMonthlyCost.value?.let {
                            tvBillingPrice.setTextLeft(it)
                            tvBillingPrice.setTextRight(" " + root.context.getString(R.string.billed_month))
                        }
                        viewModel.pricePerWeekMonthly.value?.let {
                            tvPricePerWeek.setTextLeft(it)
                            tvPricePerWeek.setTextRight(week)
                        }
                    }

                    // Only the yearly row shows the best-value badge.
                    Plans2.YEARLY -> {
                        tvBillingPrice.toVisible()
                        ivBestValue.toVisible()
                        tvPlanName.text = root.context.getString(R.string.yearly_plan)
                        viewModel.priceYearlyCost.value?.let {
                            tvBillingPrice.setTextLeft(it)
                            tvBillingPrice.setTextRight(" " + root.context.getString(R.string.billed_year))
                        }
                        viewModel.pricePerWeekYearly.value?.let {
                            tvPricePerWeek.setTextLeft(it)
                            tvPricePerWeek.setTextRight(week)
                        }
                    }
                }
            }
        }
    }

    /**
     * The row is inflated against the parent for its layout params but not attached; RecyclerView
     * attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemRecyclerViewPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { ViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position is used directly as an index into Plans2.entries.
        holder.bind(Plans2.entries[position])
    }

    /**
     * One row per Plans2 entry, currently three.
     */
    override fun getItemCount(): Int = Plans2.entries.size
}
