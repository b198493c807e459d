/*
 * Adds a purchase id to the fulfilled-purchases set at most once, and reports through the shared
 * BooleanRef whether this call added it.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager
import kotlin.jvm.internal.Ref

class FulfillPurchaseEditor(
    private val purchaseId: String,
    private val added: Ref.BooleanRef
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(it: MutablePreferences) {
        val current = it[DataStoreManager.KEY_FULFILLED_PURCHASES] ?: emptySet()
        // A duplicate id leaves both the set and the flag untouched.
        if (!current.contains(purchaseId)) {
            it[DataStoreManager.KEY_FULFILLED_PURCHASES] = current + purchaseId
            added.element = true
        }
    }
}
