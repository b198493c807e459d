/*
 * Stores app settings and coin-economy state in one Preferences DataStore file that is shared
 * across the process through a singleton. `init` must run with a Context before any other member
 * touches `dataStore`. Writes go through `edit`, which reads the current preferences and applies
 * the change in one update, so counters and id lists always build on the latest stored value.
 * Reads come either as Flows that emit again whenever the store changes, or as suspend one-shot
 * reads that take the first snapshot and fall back to a default for absent keys. Coin-bought item
 * ids are kept as comma-separated strings and parsed back into Int lists, while purchase tokens
 * live in a string set used to reject repeats.
 */
package data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Every member except the keys and `init` reads `dataStore`, so using any of them before `init`
 * throws `UninitializedPropertyAccessException` for the `lateinit` property.
 */
object DataStoreManager {
    lateinit var dataStore: DataStore<Preferences>

    // Keys for DataStore
    val SHOW_ONE_TIME_DEAL = booleanPreferencesKey("show_one_time_deal")
    /**
     * The string names are what get written to disk, so renaming one leaves values saved under the
     * old name unreachable through the key.
     */
    val SPECIAL_THEME_WAS_SHOW = booleanPreferencesKey("special_theme_was_show")
    val APP_SESSION_COUNT = intPreferencesKey("app_session_count")
    val SHOW_SURPRISE_THEME = booleanPreferencesKey("show_surprise_theme")

    val KEY_SHOW_WELCOME_GIFT = booleanPreferencesKey("key_show_welcome_gift")
    val KEY_COINS_COUNT = intPreferencesKey("key_coins_count")
    val KEY_DAILY_TIME = longPreferencesKey("key_daily_time")
    val KEY_DAILY_STREAK = intPreferencesKey("key_daily_streak")
    val KEY_RATED_GET_COINS = booleanPreferencesKey("key_rated_get_coins")
    val KEY_BACKGROUND_GET_BY_COINS = stringPreferencesKey("key_background_get_by_coins")
    val KEY_ICON_GET_BY_COINS = stringPreferencesKey("key_icon_get_by_coins")
    val KEY_FONTS_GET_BY_COINS = stringPreferencesKey("key_fonts_get_by_coins")
    val KEY_EFFECTS_GET_BY_COINS = stringPreferencesKey("key_effects_get_by_coins")
    val KEY_SOUNDS_GET_BY_COINS = stringPreferencesKey("key_sounds_get_by_coins")
    val KEY_THEMES_GET_BY_COINS = stringPreferencesKey("key_themes_get_by_coins")
    val KEY_NETWORK_STATE = booleanPreferencesKey("key_network_state")
    val KEY_FIRST_TIME_OPEN_APP = longPreferencesKey("key_first_time_open_app")
    val KEY_SHARED_COINS = booleanPreferencesKey("key_shared_coins")
    val KEY_LAST_TIME_DAILY_STREAK = longPreferencesKey("key_last_time_daily_streak")
    val START_PREMIUM_BY = stringPreferencesKey("start_premium_by")
    val START_PREMIUM_IN_APP_TRACKING = stringPreferencesKey("start_premium_in_app_tracking")
    val CURRENT_SCREEN_NAME = stringPreferencesKey("current_screen_name")
    /**
     * This holds every purchase token already handled, and it only grows through
     * `tryFulfillPurchase`.
     */
    val KEY_FULFILLED_PURCHASES: Preferences.Key<Set<String>> = stringSetPreferencesKey("key_fulfilled_purchases")

    /**
     * The `isInitialized` check makes repeated calls harmless, because the first store stays in
     * place and later Contexts are ignored. Its scope runs file work on the IO dispatcher, and the
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    fun init(context: Context) {
        if (this::dataStore.isInitialized.not())
            dataStore = PreferenceDataStoreFactory.create(
                produceFile = { context.preferencesDataStoreFile("app_preferences_store") },
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            )
    }

    /**
     * This is a generic setter for any key, and it suspends until `edit` has persisted the value.
     */
    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /**
     * Unlike the other getters, a read error here is replaced by empty preferences, so the call
     * returns `defaultValue` instead of throwing.
     */
    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun <T> getPreferenceOnce(key: Preferences.Key<T>, defaultValue: T): T =
        dataStore.data.catch { emit(emptyPreferences()) }.map { it[key] ?: defaultValue }.first()

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun getCoinsCountFirst(): Int = dataStore.data.map { it[KEY_COINS_COUNT] ?: 0 }.first()
    /**
     * The Flow is mapped from the whole preferences snapshot without deduplication, so it can emit
     * the same count again when an unrelated key changes.
     */
    val coinsCount: Flow<Int> get() = dataStore.data.map { it[KEY_COINS_COUNT] ?: 0 }

    /**
     * The add happens inside `edit`, so concurrent calls do not lose increments. For example, a
     * stored 5 plus 10 gives 15, an absent key plus 3 gives 3, and a negative argument lowers the
     * count.
     */
    suspend fun increaseCoinsCount(increaseValue: Int) {
        dataStore.edit { it[KEY_COINS_COUNT] = (it[KEY_COINS_COUNT] ?: 0) + increaseValue }
    }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setDailyTime(time: Long) {
        dataStore.edit { it[KEY_DAILY_TIME] = time }
    }
    /**
     * The Flow emits 0L until `setDailyTime` has stored a value.
     */
    val dailyTime: Flow<Long> get() = dataStore.data.map { it[KEY_DAILY_TIME] ?: 0L }
    suspend fun getDailyTimeOnce(): Long = dataStore.data.map { it[KEY_DAILY_TIME] ?: 0L }.first()

    /**
     * Tracing the code, an absent key reads as 1 and is stored as 2 on the first call, then
     * becomes 3 on the next.
     */
    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setDailyStreak() {
        // Adds one per call and starts from 1 (day 1) when absent. resetDailyStreak returns it to 1.
        dataStore.edit { it[KEY_DAILY_STREAK] = (it[KEY_DAILY_STREAK] ?: 1) + 1 }
    }
    /**
     * The default of 1 matches the value that `resetDailyStreak` writes.
     */
    suspend fun getDailyStreak(): Int = dataStore.data.map { it[KEY_DAILY_STREAK] ?: 1 }.first()

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun resetDailyStreak() {
        dataStore.edit { it[KEY_DAILY_STREAK] = 1 }
    }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setRatedGetCoins() {
        dataStore.edit { it[KEY_RATED_GET_COINS] = true }
    }

    /**
     * The Flow emits false until `setRatedGetCoins` has stored true, and nothing shown sets it
     * back.
     */
    val ratedGetCoins: Flow<Boolean> get() = dataStore.data.map { it[KEY_RATED_GET_COINS] ?: false }

    // Items bought with coins are stored as comma-separated ids
    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun insertBackgroundGetByCoins(id: Int) {
        dataStore.edit {
            // Splitting an empty string yields one empty part, which `toIntOrNull` drops, so the
            // list starts empty. Non-numeric parts are dropped too, and they vanish from storage
            // on the next write.
            val ids = it[KEY_BACKGROUND_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            // With "3,7" stored, inserting 5 writes "3,7,5", while inserting 7 leaves the key
            // untouched.
            if (id !in ids) it[KEY_BACKGROUND_GET_BY_COINS] = (ids + id).joinToString(",")
        }
    }

    /**
     * The Flow emits the parsed list in stored order, and it is empty when nothing has been
     * bought.
     */
    val backgroundGetByCoins: Flow<List<Int>>
        get() = dataStore.data.map {
            it[KEY_BACKGROUND_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
        }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun insertIconGetByCoins(id: Int) {
        // Icons use the same parse and append rules as backgrounds under their own key.
        dataStore.edit {
            val ids = it[KEY_ICON_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            if (id !in ids) it[KEY_ICON_GET_BY_COINS] = (ids + id).joinToString(",")
        }
    }

    val iconGetByCoins: Flow<List<Int>>
        get() = dataStore.data.map {
            it[KEY_ICON_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
        }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun insertFontGetByCoins(id: Int) {
        // Fonts follow the same append-if-absent rule.
        dataStore.edit {
            val ids = it[KEY_FONTS_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            if (id !in ids) it[KEY_FONTS_GET_BY_COINS] = (ids + id).joinToString(",")
        }
    }

    val fontsGetByCoins: Flow<List<Int>>
        get() = dataStore.data.map {
            it[KEY_FONTS_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
        }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun insertEffectGetByCoins(id: Int) {
        // Effects follow the same append-if-absent rule.
        dataStore.edit {
            val ids = it[KEY_EFFECTS_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            if (id !in ids) it[KEY_EFFECTS_GET_BY_COINS] = (ids + id).joinToString(",")
        }
    }

    val effectsGetByCoins: Flow<List<Int>>
        get() = dataStore.data.map {
            it[KEY_EFFECTS_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
        }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun insertSoundGetByCoins(id: Int) {
        // Sounds follow the same append-if-absent rule.
        dataStore.edit {
            val ids = it[KEY_SOUNDS_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            if (id !in ids) it[KEY_SOUNDS_GET_BY_COINS] = (ids + id).joinToString(",")
        }
    }

    val soundsGetByCoins: Flow<List<Int>>
        get() = dataStore.data.map {
            it[KEY_SOUNDS_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
        }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun insertThemeGetByCoins(id: Int) {
        // Themes follow the same append-if-absent rule.
        dataStore.edit {
            val ids = it[KEY_THEMES_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            if (id !in ids) it[KEY_THEMES_GET_BY_COINS] = (ids + id).joinToString(",")
        }
    }

    /**
     * Unlike the sibling lists, this is a plain property. `runBlocking` blocks the calling thread
     * until the first snapshot is read on every access.
     */
    val themesGetByCoins: List<Int>
        get() = runBlocking {
            dataStore.data.map {
                it[KEY_THEMES_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
            }.first()
        }

    /**
     * This is the suspend form of the theme lookup, and it returns false for an empty or absent
     * list.
     */
    suspend fun checkThemeBoughtByCoins(id: Int): Boolean = dataStore.data.map {
        it[KEY_THEMES_GET_BY_COINS].orEmpty().split(",").mapNotNull { part -> part.toIntOrNull() }
    }.first().contains(id)

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setNetworkState(enable: Boolean) {
        dataStore.edit { it[KEY_NETWORK_STATE] = enable }
    }

    /**
     * The Flow emits false until `setNetworkState` writes a value.
     */
    val networkState: Flow<Boolean> get() = dataStore.data.map { it[KEY_NETWORK_STATE] ?: false }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setFirstTimeOpenApp(time: Long) {
        dataStore.edit { it[KEY_FIRST_TIME_OPEN_APP] = time }
    }

    /**
     * A result of 0L means no first-open time has been stored.
     */
    suspend fun getFirstTimeOpenApp(): Long = dataStore.data.map { it[KEY_FIRST_TIME_OPEN_APP] ?: 0L }.first()

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setSharedCoins() {
        dataStore.edit { it[KEY_SHARED_COINS] = true }
    }

    val sharedCoins: Flow<Boolean> get() = dataStore.data.map { it[KEY_SHARED_COINS] ?: false }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setLastTimeDailyStreak(time: Long) {
        dataStore.edit { it[KEY_LAST_TIME_DAILY_STREAK] = time }
    }
    /**
     * A result of 0L means no streak time has been recorded yet.
     */
    suspend fun getLastTimeDailyStreak(): Long = dataStore.data.map { it[KEY_LAST_TIME_DAILY_STREAK] ?: 0L }.first()

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setStartPremiumBy(value: String) {
        dataStore.edit { it[START_PREMIUM_BY] = value }
    }

    @Suppress("SuspendFunWithFlowReturnType")
    suspend fun setStartPremiumInAppTracking(value: String) {
        dataStore.edit { it[START_PREMIUM_IN_APP_TRACKING] = value }
    }

    /**
     * An empty string stands for an unset value here and in `getStartPremiumBy`.
     */
    suspend fun getStartPremiumInAppTracking(): String =
        dataStore.data.map { it[START_PREMIUM_IN_APP_TRACKING] ?: "" }.first()

    suspend fun getStartPremiumBy(): String = dataStore.data.map { it[START_PREMIUM_BY] ?: "" }.first()

    suspend fun setCurrentScreenName(screenName: String) {
        dataStore.edit { it[CURRENT_SCREEN_NAME] = screenName }
    }

    /**
     * This stream keeps emitting on every store update, while `getCurrentScreenName` takes a
     * single value.
     */
    fun getCurrentScreenNameFlow(): Flow<String> = dataStore.data.map { it[CURRENT_SCREEN_NAME] ?: "" }

    suspend fun getCurrentScreenName(): String = getCurrentScreenNameFlow().first()

    /**
     * The membership check and the insert run in one `edit`, so a token is added at most once.
     * With {"a"} stored, "b" returns true and stores {"a","b"}, while "a" returns false and writes
     * nothing.
     */
    suspend fun tryFulfillPurchase(token: String): Boolean {
        var wasAdded = false
        dataStore.edit {
            val fulfilled = it[KEY_FULFILLED_PURCHASES] ?: emptySet()
            if (token !in fulfilled) {
                it[KEY_FULFILLED_PURCHASES] = fulfilled + token
                wasAdded = true
            }
        }
        // `wasAdded` is set inside the edit block, which has finished by the time `edit` returns.
        return wasAdded
    }

    /**
     * Returns false while the key is absent (the gift is still to give), then stores true, so later
     * calls return true. The read completes before the write starts.
     */
    suspend fun checkShowWelcomeGift(): Boolean = dataStore.data.map { it[KEY_SHOW_WELCOME_GIFT] ?: false }.first().also {
        // True is written on every call, even when it is already stored.
        dataStore.edit { prefs -> prefs[KEY_SHOW_WELCOME_GIFT] = true }
    }
}
