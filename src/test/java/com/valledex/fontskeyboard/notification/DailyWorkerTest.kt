/*
 * Checks that the daily reminder worker posts nothing while the user was recently active. Once the
 * last activity lies a day back, it must post exactly one notification that opens LauncherActivity
 * with the start_by_notify action. The work is run by hand through WorkManager's processor, and a
 * run counts as finished when the unique work has been rescheduled under a new id.
 */
package com.valledex.fontskeyboard.notification

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.service.notification.StatusBarNotification
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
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
        assertEquals(emptyList<Int>(), runTheScheduledWork().map { it.id })
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which moves the last activity back one day.
        AppPreferences.lastActiveMillis -= 24 * 60 * 60 * 1000L
        val posted = runTheScheduledWork().single()
        assertEquals(NotificationHelper.NOTIFY_ID, posted.id)
        val tap = shadowOf(posted.notification.contentIntent).savedIntent
        assertEquals(listOf(LauncherActivity::class.java.name, "start_by_notify"), listOf(tap.component!!.className, tap.action))
    }

    /**
     * single() needs exactly one work entry under the unique name.
     */
    private fun pending() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_worker_font_keyboard").get().single().id

    /**
     * Starts the pending daily work as the system's job scheduler does when its delay is over
     * (WorkManager times that delay with the real clock), waits until it has rescheduled itself,
     * and gives the notifications then showing.
     */
    private fun runTheScheduledWork(): List<StatusBarNotification> {
        val id = pending()
        val wm = WorkManagerImpl.getInstance(app)
        // Generation 0 with the pending id starts that exact work on WorkManager's task thread.
        wm.workTaskExecutor.executeOnTaskThread { wm.processor.startWork(StartStopToken(WorkGenerationalId(id.toString(), 0))) }
        // Up to 200 polls of 20 ms each, about 4 seconds in all, and each poll idles the main
        // looper so its posted work runs.
        repeat(200) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            if (pending() != id) return app.getSystemService(NotificationManager::class.java).activeNotifications.toList()
        }
        throw AssertionError("the daily work did not run")
    }
}
