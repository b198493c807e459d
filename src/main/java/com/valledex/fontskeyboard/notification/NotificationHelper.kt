/*
 * Builds and posts the app's single reminder notification, which opens LauncherActivity when
 * tapped. showNotification first checks the notification permission and whether a notification
 * with NOTIFY_ID is already showing. It then makes sure the channel exists on Android O and later,
 * posts the notification, and logs a "show_notify" analytics event. Every post uses the fixed
 * NOTIFY_ID, so each new post replaces any earlier one.
 */
package com.valledex.fontskeyboard.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.ui.component.launch.LauncherActivity
import com.valledex.fontskeyboard.utils.isNotificationGranted
import com.zenlavo.ads.logFirebaseEvent

class NotificationHelper(private val context: Context) {
    companion object {
        const val CHANNEL_ID = "font_keyboard_notification_channel"
        const val NOTIFY_ID = 1001
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification() {
        // Returns without doing anything when permission is missing or the same ID is still
        // showing, so repeated daily runs neither re-post nor re-log.
        if (!isNotificationGranted(context) || isNotificationVisible(notificationManager, NOTIFY_ID)) return

        // Runs on every show; creating a channel whose ID already exists leaves it in place, and
        // on O and later posting needs the channel to exist.
        createNotificationChannel(notificationManager)

        val intent = Intent(context, LauncherActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK starts the launcher in a fresh task and drops any existing
            // one. The custom action marks a launch that came from the notification.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = "start_by_notify"
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts and
        // updates it in place.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val title = context.getString(R.string.app_name)
        val content = context.getString(R.string.notify_message)

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_vector_notify)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOngoing(false)
            .build()

        notificationManager.notify(NOTIFY_ID, notification)

        context.logFirebaseEvent("show_notify")
    }

    private fun createNotificationChannel(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            val channel = NotificationChannel(
                CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun isNotificationVisible(
        notificationManager: NotificationManager,
        notifyId: Int
    ): Boolean {
        // Scans this app's currently shown notifications for a matching ID; an empty list returns
        // false.
        val activeNotifications = notificationManager.activeNotifications
        for (notification in activeNotifications) {
            if (notification.id == notifyId) {
                return true
            }
        }
        return false
    }
}
