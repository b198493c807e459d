/*
 * Stores a font id through DataStoreManager's insertFontGetByCoins.
 */
package com.valledex.fontskeyboard.ui.component.home

import data.DataStoreManager

suspend fun saveFontGetByCoins(id: Int) {
    DataStoreManager.insertFontGetByCoins(id)
}
