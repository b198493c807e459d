/*
 * Shows each Plans3 entry as a selectable plan row, in enum order, and keeps one of them marked as
 * the current plan. Each row takes its price text from the PurchaseViewModel's values at the
 * moment it is bound. Tapping a row moves the selection, reports the new plan through
 * onPlanSelected and redraws only the old and new rows.
 */
package com.valledex.fontskeyboard.ui.component.purchase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ItemRecyclerViewPlanOtp4Binding
import com.valledex.fontskeyboard.ui.component.purchase.PurchaseViewModel
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible

class PlansViewOtp4Adapter(
    private val viewModel: PurchaseViewModel,
    private var currentPlan: Plans3,
    private val onPlanSelected: (Plans3) -> Unit,
) : RecyclerView.Adapter<PlansViewOtp4Adapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemRecyclerViewPlanOtp4Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Plans3) {
            binding.apply {
                // The container and the radio icon both take the selected state, so any selector
                // drawables on them switch together.
                llPlan.isSelected = item == currentPlan
                ivRadioSelector.isSelected = item == currentPlan
                root.setOnClickListener {
                    // The old plan is saved before it is overwritten so that its row can be
                    // redrawn as unselected. Tapping the row that is already selected notifies the
                    // same position twice.
                    val oldPlan = currentPlan
                    currentPlan = item
                    onPlanSelected(currentPlan)
                    // Positions come from Plans3.entries.indexOf, which matches the adapter
                    // because items are listed in entries order. This adapter does not handle the
                    // payload, so the row is bound in full again through bind.
                    notifyItemChanged(Plans3.entries.indexOf(oldPlan), true)
                    notifyItemChanged(Plans3.entries.indexOf(currentPlan), true)
                }

                when (item) {
                    Plans3.WEEKLY -> {
                        tvBillingPrice.toGone()
                        ivBestValue.toInvisible()
                        tvPlanName.text = root.context.getString(R.string.weekly_plan)
                        viewModel.apply {
                            // If priceWeeklyCost has no value yet, the price view keeps its
                            // previous text, and nothing in this adapter rebinds the row when the
                            // value arrives.
                            priceWeeklyCost.value?.let {
                                tvPricePerWeek.setTextLeft(it)
                                tvPricePerWeek.setTextRight("/" + root.context.getString(R.string.week))
                            }
                        }
                    }

                    Plans3.YEARLY -> {
                        tvBillingPrice.toVisible()
                        ivBestValue.toVisible()
                        tvPlanName.text = root.context.getString(R.string.yearly_plan)
                        tvBillingPrice.toGone()
                        tvBillingPriceYearly.toVisible()
                        viewModel.apply {
                            priceYearlyCost.value?.let {
                                // The yearly total gets a space on each side before it goes into
                                // the center text slot.
                                tvBillingPriceYearly.setTextCenter(" $it ")
                            }
                            pricePerWeekYearly.value?.let {
                                tvPricePerWeek.run {
                                    setTextLeft(it)
                                    setTextRight("/" + root.context.getString(R.string.week))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemRecyclerViewPlanOtp4Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { ViewHolder(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position maps straight to Plans3.entries, the same list that getItemCount counts.
        holder.bind(Plans3.entries[position])
    }

    override fun getItemCount(): Int = Plans3.entries.size
}
