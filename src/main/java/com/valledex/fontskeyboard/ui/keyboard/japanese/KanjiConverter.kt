package com.valledex.fontskeyboard.ui.keyboard.japanese

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Dictionary-backed kanji converter.
 *
 * Loads `assets/language/kana_kanji_dict.tsv` (hiragana \t kanji1,kanji2,...)
 * when [loadDictionary] is called. Returns up to [MAX_CANDIDATES] kanji results
 * for exact hiragana matches, followed by prefix-match results so the user sees
 * results even when the reading is partially typed.
 *
 * The loaded dictionary is cached; a failed load leaves an empty dictionary.
 */
class KanjiConverter(private val context: Context) {

    companion object {
        private const val TAG = "KanjiConverter"
        private const val DICT_PATH = "language/kana_kanji_dict.tsv"
        private const val MAX_CANDIDATES = 5
    }

    // hiragana -> list of kanji forms
    private var dictionary: Map<String, List<String>>? = null
    private var isLoading = false

    @Synchronized
    fun loadDictionary() {
        if (dictionary != null || isLoading) return
        isLoading = true
        try {
            val map = mutableMapOf<String, List<String>>()
            context.assets.open(DICT_PATH).use { stream ->
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                    reader.forEachLine { line ->
                        if (line.isBlank()) return@forEachLine
                        // Limit 2 leaves any further tabs inside the forms field.
                        val parts = line.split("\t", limit = 2)
                        if (parts.size == 2) {
                            val reading = parts[0].trim()
                            val forms = parts[1].split(",").map { it.trim() }.filter { it.isNotEmpty() }
                            if (reading.isNotEmpty() && forms.isNotEmpty()) {
                                // A repeated reading replaces the forms from the earlier line.
                                map[reading] = forms
                            }
                        }
                    }
                }
            }
            // Assigned only after the whole file is parsed, so convert never sees a half-filled
            // map.
            dictionary = map
            Log.i(TAG, "Dictionary loaded: ${map.size} entries")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load dictionary", e)
            // A failed load still counts as ready with an empty map, so it is not retried and
            // convert finds nothing.
            dictionary = emptyMap()
        } finally {
            isLoading = false
        }
    }

    /**
     * Convert [hiragana] reading to kanji candidates.
     * Returns exact matches first, then prefix-extension matches.
     */
    fun convert(hiragana: String): List<String> {
        // Until loading finishes, this returns empty instead of waiting.
        val dict = dictionary ?: return emptyList()
        if (hiragana.isBlank()) return emptyList()

        val results = mutableListOf<String>()

        // 1. Exact match
        dict[hiragana]?.let { results.addAll(it) }

        // 2. Prefix matches (reading starts with the typed string, but longer),
        //    only for input of at least two characters.
        //    Only take the first kanji form for each longer reading.
        if (results.size < MAX_CANDIDATES && hiragana.length >= 2) {
            // The limit counts readings before duplicates are skipped, so fewer than
            // MAX_CANDIDATES may result. Readings of equal length keep file order, since
            // mutableMapOf keeps insertion order and sortedBy is stable.
            dict.entries
                .filter { (reading, _) -> reading.startsWith(hiragana) && reading != hiragana }
                .sortedBy { it.key.length } // shortest extension first
                .take(MAX_CANDIDATES - results.size)
                .forEach { (_, forms) -> forms.firstOrNull()?.let { if (it !in results) results.add(it) } }
        }

        // The exact match alone may hold more than MAX_CANDIDATES forms; a reading with 7 forms
        // returns only its first 5.
        return results.take(MAX_CANDIDATES)
    }

    fun isReady(): Boolean = dictionary != null
}
