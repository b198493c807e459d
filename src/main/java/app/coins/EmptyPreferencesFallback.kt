/*
 * Replaces an IOException from a preferences flow with a single empty Preferences emission, so the
 * mappers here emit their defaults; any other Throwable is rethrown.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class EmptyPreferencesFallback : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Preferences>,
        error: Throwable,
    ) {
        if (error !is IOException) throw error
        val emptyPreferences = emptyPreferences()
        collector.emit(emptyPreferences)
    }

}
