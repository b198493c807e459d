package com.valledex.fontskeyboard.ui.component.purchase.adapter

/**
 * The rows of the two-plan list (PlansViewOtp4Adapter), in row order.
 */
enum class Plans3 {
    WEEKLY, YEARLY
}
