/*
 * Adds the given number of coins through DataStoreManager's stored count.
 */
package com.valledex.fontskeyboard.ui.component.home

import data.DataStoreManager

suspend fun addCoins(count: Int) {
    DataStoreManager.increaseCoinsCount(count)
}
