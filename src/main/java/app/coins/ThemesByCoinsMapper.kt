/*
 * Emits the theme ids from each Preferences snapshot as a list of ints, parsed the same way as in
 * ThemesByCoinsCollector.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class ThemesByCoinsMapper(private val collector: FlowCollector<List<Int>>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val storedIds = value[DataStoreManager.KEY_THEMES_GET_BY_COINS]
        // Tokens are not trimmed, so "1, 2" yields [1], because " 2" fails toIntOrNull.
        val ids = storedIds?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
        collector.emit(ids)
    }
}
