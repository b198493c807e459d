package com.valledex.fontskeyboard.notification

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.zenlavo.ads.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theReminderIsPostedAfterADayWithoutUseAndNotBefore() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        DailyWorker.scheduleNext(app, isUserActive = true)
        assertEquals(emptyList<Int>(), runTheScheduledWork())
        AppPreferences.lastActiveMillis -= 24 * 60 * 60 * 1000L
        assertEquals(listOf(NotificationHelper.NOTIFY_ID), runTheScheduledWork())
    }

    private fun pending() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_worker_font_keyboard").get().single().id

    /**
     * Starts the pending daily work as the system's job scheduler does when its delay is over
     * (WorkManager times that delay with the real clock), waits until it has rescheduled itself,
     * and gives the ids of the notifications then showing.
     */
    private fun runTheScheduledWork(): List<Int> {
        val id = pending()
        val wm = WorkManagerImpl.getInstance(app)
        wm.workTaskExecutor.executeOnTaskThread { wm.processor.startWork(StartStopToken(WorkGenerationalId(id.toString(), 0))) }
        repeat(200) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            if (pending() != id) return app.getSystemService(NotificationManager::class.java).activeNotifications.map { it.id }
        }
        throw AssertionError("the daily work did not run")
    }
}
