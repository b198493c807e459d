/*
 * Robolectric tests of DataStoreManager: added coins must appear in both the coinsCount flow and
 * getCoinsCountFirst, and tryFulfillPurchase must accept each token once.
 */
package data

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {

    /**
     * Each call runs init with the test application, then returns the object itself.
     */
    private fun store() = DataStoreManager.apply { init(RuntimeEnvironment.getApplication()) }

    @Test
    fun coinsAddUpAndAreReadBackLive() = runBlocking {
        // A baseline is read first, so the check holds whatever count the store starts with.
        val before = store().coinsCount.first()
        store().increaseCoinsCount(700)
        assertEquals(before + 700, store().coinsCount.first())
        assertEquals(before + 700, store().getCoinsCountFirst())
    }

    @Test
    fun aPurchaseTokenIsFulfilledOnceOnly() = runBlocking {
        assertTrue(store().tryFulfillPurchase("token-a"))
        assertFalse(store().tryFulfillPurchase("token-a"))
        assertTrue(store().tryFulfillPurchase("token-b"))
    }
}
