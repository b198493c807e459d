/*
 * Turns each preferences snapshot into the current screen name and emits it downstream, emitting
 * an empty name when the key is unset.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceScreenNameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val screenName = value[DataStoreManager.CURRENT_SCREEN_NAME] ?: ""
        downstream.emit(screenName)
    }
}
