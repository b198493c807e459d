package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class ThemeUnlockSaver(private val prefs: MutablePreferences, private val themeId: Int) {
    // Unlocked theme ids are stored as a comma-separated list; entries that are not numbers are skipped
    fun save() {
        val current = prefs[DataStoreManager.KEY_THEMES_GET_BY_COINS]?.split(",")?.mapNotNull { it.toIntOrNull() }?.toMutableList() ?: mutableListOf()
        // Adding only when absent keeps each id once, so saving an unlocked theme again changes
        // nothing.
        if (themeId !in current) current.add(themeId)
        // The whole list is rewritten, so skipped non-numeric entries are dropped.
        prefs[DataStoreManager.KEY_THEMES_GET_BY_COINS] = current.joinToString(",")
    }
}
