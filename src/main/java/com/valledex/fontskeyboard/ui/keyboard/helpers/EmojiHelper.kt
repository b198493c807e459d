/*
 * Loads keyboard data from asset files into caches that live for the whole process, and maps
 * category keys to icons and titles. The emoji and special-character parsers read a line-based
 * format. Lines starting with "#" are skipped, "[name]" lines start a category, unindented lines
 * start a new group and tab-indented lines join the current group. Each parser fills its cache on
 * the first call and returns that cache on every later call. The JSON parser copies the "rules"
 * object into a shared map of strings.
 */
package com.valledex.fontskeyboard.ui.keyboard.helpers

import android.content.Context
import com.valledex.fontskeyboard.R
import org.json.JSONObject

/**
 * Stays null until the first emoji parse finishes. After that, later calls return this list and
 * ignore their path argument.
 */
private var cachedEmojiData: List<EmojiData>? = null
private var specialCharacters: List<SpecialCharacter>? = null
/**
 * The map is public and mutable. parseRawJsonSpecsFile uses its emptiness as the cache check, so
 * an empty "rules" object means the asset is read again on every call.
 */
val cachedVNTelexData = hashMapOf<String, String>()

/**
 * Example: under "[smileys_emotion]", the lines "A;x;y", "\tB;x;y" and "C;x;y" give
 * EmojiData("smileys_emotion", "A", ["B"]) and EmojiData("smileys_emotion", "C", []).
 */
fun parseRawEmojiSpecsFile(context: Context, path: String): List<EmojiData> {
    if (cachedEmojiData != null) {
        return cachedEmojiData!!
    }

    val emojiData = mutableListOf<EmojiData>()
    var currentCategory: String? = null
    var currentGroup: MutableList<String>? = null

    // Turns the buffered group into one entry, with the first value as the base and the rest as
    // children. The category is "none" if no header came before it.
    fun commitGroup() {
        currentGroup?.let { list ->
            val value = list.first()
            val children = list.drop(1)
            emojiData.add(EmojiData(currentCategory ?: "none", value, children))
        }
        currentGroup = null
    }

    context.assets.open(path).bufferedReader().useLines { lines ->
        lines.forEach { line ->
            when {
                line.startsWith("#") -> return@forEach
                line.startsWith("[") -> {
                    commitGroup()
                    // Removes every bracket, so "[flags]" becomes "flags".
                    currentCategory = line.replace("[", "").replace("]", "")
                }
                line.trim().isNotEmpty() -> {
                    // An unindented line starts a new group, so the previous group is flushed
                    // first. Tab-indented lines skip the flush and are appended.
                    if (!line.startsWith("\t")) commitGroup()
                    val data = line.split(";")
                    // Lines without exactly three fields are dropped. For an unindented line, the
                    // previous group has already been flushed by this point.
                    if (data.size != 3) return@forEach
                    val value = data[0].trim()
                    currentGroup?.add(value) ?: run {
                        currentGroup = mutableListOf(value)
                    }
                }
            }
        }
        // Flushes the final group, since no following line is left to trigger it.
        commitGroup()
    }

    cachedEmojiData = emojiData
    return cachedEmojiData!!
}

fun parseRawJsonSpecsFile(context: Context, path: String): HashMap<String, String> {
    if (cachedVNTelexData.isNotEmpty()) {
        return cachedVNTelexData
    }

    try {
        // A missing asset, bad JSON or a missing "rules" object ends up in the catch, which
        // returns a new empty map instead of the cache.
        val jsonString = context.assets.open(path).bufferedReader().use { it.readText() }
        val json = JSONObject(jsonString)

        val rulesObj = json.getJSONObject("rules")
        val keys = rulesObj.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = rulesObj.getString(key)
            cachedVNTelexData[key] = value
        }
    } catch (e: Exception) {
        return hashMapOf()
    }

    return cachedVNTelexData
}

/**
 * Any key other than those listed gets the clock drawable, which pairs with the recently-used
 * title from getCategoryTitleRes.
 */
fun getCategoryIconRes(category: String): Int {
    return when (category) {
        "smileys_emotion" -> R.drawable.ic_emoji_category_smileys
        "symbols" -> R.drawable.ic_emoji_category_symbols
        "objects" -> R.drawable.ic_emoji_category_objects
        "animals_nature" -> R.drawable.ic_emoji_category_animals
        "food_drink" -> R.drawable.ic_emoji_category_food
        "flags" -> R.drawable.ic_emoji_category_flags
        "travel_places" -> R.drawable.ic_emoji_category_travel
        "people_body" -> R.drawable.ic_emoji_category_people
        "activities" -> R.drawable.ic_emoji_category_activities
        else -> R.drawable.ic_clock_filled_vector
    }
}

fun getCategoryTitleRes(category: String): Int {
    return when (category) {
        "smileys_emotion" -> R.string.smileys_and_emotions
        "symbols" -> R.string.symbols
        "objects" -> R.string.objects
        "animals_nature" -> R.string.animals_and_nature
        "food_drink" -> R.string.food_and_drink
        "flags" -> R.string.flags
        "travel_places" -> R.string.travel_and_places
        "people_body" -> R.string.people_and_body
        "activities" -> R.string.activities
        else -> R.string.recently_used
    }
}

/**
 * Reads the same format as the emoji parser, but keeps only the first value of each group, so
 * indented lines are collected and then discarded. Lines need no particular field count.
 */
fun parseRawSpecialCharactersSpecsFile(context: Context, path: String): List<SpecialCharacter> {
    if (specialCharacters != null) {
        return specialCharacters!!
    }

    val data = mutableListOf<SpecialCharacter>()
    var currentCategory: String? = null
    var currentGroup: MutableList<String>? = null

    fun commitGroup() {
        currentGroup?.let { list ->
            val value = list.first()
            data.add(SpecialCharacter(currentCategory ?: "none", value))
        }
        currentGroup = null
    }

    context.assets.open(path).bufferedReader().useLines { lines ->
        lines.forEach { line ->
            when {
                line.startsWith("#") -> return@forEach
                line.startsWith("[") -> {
                    commitGroup()
                    currentCategory = line.replace("[", "").replace("]", "")
                }
                line.trim().isNotEmpty() -> {
                    if (!line.startsWith("\t")) commitGroup()
                    // The value is the text before the first ";", or the whole trimmed line if
                    // there is no ";". For example, "a;b" gives "a".
                    val value = line.split(";")[0].trim()
                    currentGroup?.add(value) ?: run {
                        currentGroup = mutableListOf(value)
                    }
                }
            }
        }
        commitGroup()
    }

    specialCharacters = data
    return specialCharacters!!
}

// Returns either a symbol string used as the category icon or a drawable resource id
fun getCharacterCategoryRes(category: String): Any {
    return when (category) {
        "1" -> "\u1cc6"
        "2" -> "⚔"
        "3" -> "➈"
        "4" -> "➶"
        "5" -> "♫"
        "6" -> "✓"
        "7" -> "₤"
        "8" -> "≡"
        else -> R.drawable.ic_clock_filled_vector
    }
}

/**
 * The return type is Any because key "9" gives an empty string instead of a resource id, so
 * callers must check the type.
 */
fun getCharacterCategoryTitleRes(category: String): Any {
    return when (category) {
        "1" -> R.string.special_characters
        "2" -> R.string.game
        "3" -> R.string.number
        "4" -> R.string.arrow
        "5" -> R.string.music
        "6" -> R.string.tick
        "7" -> R.string.currency
        "8" -> R.string.other
        "9" -> ""
        else -> R.string.recently_used
    }
}
