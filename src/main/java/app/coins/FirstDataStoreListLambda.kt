package app.coins

import data.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class FirstDataStoreListLambda : suspend (CoroutineScope) -> List<*> {
    /**
     * Suspends until the stored preferences yield a first mapped list, then stops collecting.
     */
    override suspend fun invoke(scope: CoroutineScope): List<*> {
        val store = DataStoreManager.dataStore
        // First list mapped from the stored preferences, or an empty list if the flow yields none
        return HandledFlow(store.data).firstOrNull() as List<*>? ?: emptyList<Any?>()
    }
}
