/*
 * Emits the KEY_SHOW_WELCOME_GIFT flag from each Preferences snapshot, so the result is true only
 * after true has been stored.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class WelcomeGiftMapper(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val showWelcomeGift = value[DataStoreManager.KEY_SHOW_WELCOME_GIFT] ?: false
        collector.emit(showWelcomeGift)
    }
}
