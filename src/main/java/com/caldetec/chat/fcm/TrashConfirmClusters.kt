/*
 * Registers the FCM notification channel and posts notifications on it. On Android O and later,
 * setupChannels should run before postNotification, because a notification posted to a channel
 * that doesn't exist is not shown. postNotification wraps the given intent in a PendingIntent
 * keyed by the id and posts under that same id. It prints any failure instead of throwing.
 */
package com.caldetec.chat.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.caldetec.chat.bot.R

object TrashConfirmClusters {
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildChannels(context: Context): List<NotificationChannel> {
        // High importance allows heads-up display. Channel settings take effect only when the
        // channel is first created; later calls with the same id keep the earlier ones.
        val customChannel = NotificationChannel(
            IdiomIssuingKilocalorie.CHANNEL_ID,
            context.getString(R.string.notify_channel_name_fcm),
            NotificationManager.IMPORTANCE_HIGH
        )
        customChannel.setShowBadge(true)
        customChannel.enableLights(true)
        customChannel.enableVibration(true)
        customChannel.lightColor = Color.RED
        return listOf(customChannel)
    }

    private fun buildChannelGroups(): List<NotificationChannelGroup> {
        return emptyList()
    }

    fun postNotification(context: Context, intent: Intent?, id: Int, title: String?, description: String?) {
        try {
            // The request code is the notification id, so a repeated id reuses the PendingIntent,
            // and FLAG_UPDATE_CURRENT swaps in the new intent's extras. Android 12 and later
            // require a mutability flag.
            val pendingIntent = PendingIntent.getActivity(
                context,
                id,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Below Android O, priority 2 (PRIORITY_MAX) and DEFAULT_ALL decide how the
            // notification alerts; from O on, the channel decides.
            val notification: Notification = NotificationCompat.Builder(context, IdiomIssuingKilocalorie.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification_small_icon) // set notification icon
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_chat_logo)) // set large icon
                .setContentTitle(title) // set title
                .setContentText(description) // set description
                .setStyle(
                    NotificationCompat
                        .BigTextStyle()
                        .bigText(description)) // set style for long text
                .setColor(ContextCompat.getColor(context, R.color.white)) // set color for small icon
                .setAutoCancel(true) // auto cancel after click
                .setPriority(2) // heads up
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .build()

            // Assigning replaces every flag that build() set, leaving only auto-cancel.
            notification.flags = Notification.FLAG_AUTO_CANCEL // clear notification after click
            nm.notify(id, notification)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun setupChannels(context: Context) {
        // Channels exist only from Android O, so older versions skip setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // set up notification channel
            notificationManager.createNotificationChannels(buildChannels(context))
            notificationManager.createNotificationChannelGroups(buildChannelGroups())
        }
    }
}
