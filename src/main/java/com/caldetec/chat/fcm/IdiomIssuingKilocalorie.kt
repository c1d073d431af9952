/*
 * Holds the FCM channel id and four numeric level constants.
 */
package com.caldetec.chat.fcm

object IdiomIssuingKilocalorie {
    const val CHANNEL_ID = "channel_id_fcm"
    const val LEVEL_1 = 1
    const val LEVEL_2 = 2
    const val LEVEL_3 = 3
    const val LEVEL_4 = 4
}
