/*
 * Runs a once-a-day job at 19:00 GMT-6 through WorkManager and, on each run, shows a reminder
 * notification when the user has not been marked active recently. scheduleNext is the entry point.
 * It can stamp AppPreferences.lastActiveMillis, works out the delay to the next 19:00, and
 * enqueues a unique one-time request that replaces any pending one. doWork checks the stored stamp
 * and then calls scheduleNext again, so the chain of one-time requests repeats daily. The stamp is
 * shared state: scheduleNext writes it and isActiveDaily reads it.
 */
package com.valledex.fontskeyboard.notification

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valledex.fontskeyboard.constant.MILLISECOND_PER_DAY
import com.zenlavo.ads.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DailyWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        private val TAG = this::class.simpleName
        private const val WORKER_NAME = "daily_worker_font_keyboard"

        private const val TIME_ZONE_ID = "GMT-6"

        /**
         * Pass isUserActive = true to record activity. doWork passes false, so a worker run never
         * counts as user activity.
         */
        fun scheduleNext(context: Context, isUserActive: Boolean = false) {
            if (isUserActive) {
                AppPreferences.lastActiveMillis = System.currentTimeMillis()
            }
            Log.e(TAG, "scheduleNext: scheduled time: ${formatMillisToDateLegacy(System.currentTimeMillis())}")
            val timezone = TimeZone.getTimeZone(TIME_ZONE_ID)
            val now = Calendar.getInstance(timezone)
            // Target is today's 19:00:00.000 in a fixed GMT-6 offset, which has no daylight saving
            // shifts.
            val target = Calendar.getInstance(timezone).apply {
                set(Calendar.HOUR_OF_DAY, 19) // Set to 7 PM
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Nếu đã qua 19h hôm nay → chạy lúc 19h ngày mai
            if (target.before(now)) {
                // For example, at 20:30 GMT-6 the target moves to tomorrow's 19:00, a delay of
                // 22.5 hours.
                target.add(Calendar.DAY_OF_MONTH, 1)
            }

            // timeInMillis is epoch time, so subtracting the current epoch time gives the wait
            // regardless of the zone.
            val delay = target.timeInMillis - System.currentTimeMillis()

            val workRequest = OneTimeWorkRequest.Builder(DailyWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

            Log.e(TAG, "scheduleNext: delay to ${formatMillisToDateLegacy(System.currentTimeMillis() + delay)}")

            try {
                // Unique work under one name means repeated calls leave a single pending request.
                // If WorkManager is not initialized, getInstance throws IllegalStateException,
                // which is logged and scheduling is skipped.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    WORKER_NAME,
                    ExistingWorkPolicy.REPLACE, // nếu đã có thì cập nhật lại
                    workRequest
                )
            } catch (e: IllegalStateException) {
                Log.e(TAG, "init work failed: ${e.message}")
            }
        }

        fun formatMillisToDateLegacy(millis: Long): String {
            // A new formatter is made on each call and set to the scheduling zone, so logged times
            // match the 19:00 target.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone(TIME_ZONE_ID)
            return sdf.format(Date(millis))
        }
    }

    override fun doWork(): Result {
        Log.d(TAG, "Running daily_streak task in : ${formatMillisToDateLegacy(System.currentTimeMillis())}")

        // The check runs before rescheduling, and rescheduling leaves the activity stamp
        // unchanged.
        checkActiveShowNotification()
        // Re-schedule the next day
        scheduleNext(applicationContext)
        return Result.success()
    }

    private fun checkActiveShowNotification() {
        if (!isActiveDaily()) {
            NotificationHelper(applicationContext).showNotification()
        }
    }

    private fun isActiveDaily(): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - AppPreferences.lastActiveMillis
        // The user counts as active when the stamp is less than MILLISECOND_PER_DAY old; otherwise
        // a notification is shown.
        return diff < MILLISECOND_PER_DAY
    }
}
