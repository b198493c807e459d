/*
 * Maps each Preferences snapshot to the integer ids kept as a comma-separated string under
 * KEY_ICON_GET_BY_COINS.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class IconIdsMapper(
    val collector: FlowCollector<List<Int>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(
        value: Preferences,
    ) {
        // Parts such as " 4" or "" fail toIntOrNull and are skipped; an absent key gives an empty
        // list.
        val ids = value[DataStoreManager.KEY_ICON_GET_BY_COINS]
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
            .orEmpty()
        collector.emit(ids)
    }
}
