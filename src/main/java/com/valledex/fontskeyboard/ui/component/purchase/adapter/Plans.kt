package com.valledex.fontskeyboard.ui.component.purchase.adapter

/**
 * The plans of the paged paywalls, in tab order: the tab titles are [weekly, yearly, monthly] and
 * the screens refresh a plan's page or row by its ordinal.
 */
enum class Plans {
    WEEKLY, YEARLY, MONTHLY
}
