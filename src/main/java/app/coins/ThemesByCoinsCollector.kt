/*
 * Parses the comma-separated theme ids in each Preferences snapshot into a list of ints and emits
 * it to the wrapped collector.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class ThemesByCoinsCollector(
    private val collector: FlowCollector<List<Int>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val storedIds = value[DataStoreManager.KEY_THEMES_GET_BY_COINS]
        // "4,a" yields [4], and a missing key yields an empty list.
        val ids = storedIds?.split(",")?.mapNotNull { it.toIntOrNull() }
            ?: listOf()
        collector.emit(ids)
    }
}
