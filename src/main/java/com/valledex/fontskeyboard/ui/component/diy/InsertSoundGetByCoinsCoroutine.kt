/*
 * Suspends while DataStoreManager records the sound id obtained by coins.
 */
package com.valledex.fontskeyboard.ui.component.diy

import data.DataStoreManager

suspend fun insertSoundGetByCoins(id: Int) {
    DataStoreManager.insertSoundGetByCoins(id)
}
