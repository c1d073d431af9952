/*
 * Handles Firebase Cloud Messaging events: it passes non-empty data messages to
 * GramsTransitFeedback, and on a token refresh it saves the new token and then uploads it.
 */
package com.caldetec.chat.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CloudMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        "收到消息推送, $remoteMessage , ${remoteMessage.data}".print()
        // A message with an empty data map is only logged.
        if (remoteMessage.data.isNotEmpty()) {
            GramsTransitFeedback.handleMessage(remoteMessage, this)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        "Refreshed token: $newToken".print()
        FCMTokenHelper.saveToken(newToken)
        FCMTokenHelper.uploadToken(newToken)
    }


}
