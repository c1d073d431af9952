/*
 * Turns an incoming Firebase message into a notification. It copies the action, role id and
 * message data entries into extras on an intent for EmptyActivity, then hands the intent and the
 * notification title and body to TrashConfirmClusters.postNotification. Any failure is reported to
 * Crashlytics and printed instead of thrown.
 */
package com.caldetec.chat.fcm

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage

object GramsTransitFeedback {

    const val ACTION_KEY = "action"
    const val ROLE_ID_KEY = "roleid"
    const val MESSAGE_KEY = "message"
    private const val DATA_NOTIFY_ACTION = "data_notify_action"

    fun handleMessage(remoteMessage: RemoteMessage, context: Context) {
        val intent = Intent(context, EmptyActivity::class.java)
        try {
            val action = remoteMessage.data[ACTION_KEY]
            val title = remoteMessage.notification?.title ?: ""
            val body = remoteMessage.notification?.body ?: ""

            val bundle = Bundle()
            // A missing data key is stored as a null extra.
            bundle.putString(ACTION_KEY, remoteMessage.data[ACTION_KEY])
            bundle.putString(ROLE_ID_KEY, remoteMessage.data[ROLE_ID_KEY])
            bundle.putString(MESSAGE_KEY, remoteMessage.data[MESSAGE_KEY])
            intent.putExtras(bundle)
            // With the fixed id 1, each new push replaces the notification already shown.
            TrashConfirmClusters.postNotification(context, intent, 1, title, body)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    fun reset() {
    }
}
