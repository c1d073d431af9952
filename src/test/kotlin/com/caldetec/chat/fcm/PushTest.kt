/*
 * Gives CloudMessagingService a data push or a new token under Robolectric and checks what comes
 * out. That means the notification posted through the NotificationManager shadow, the
 * PendingIntent behind its tap, and the token saved in CacheStorage and posted to the rule's
 * server. The last test opens EmptyActivity with push extras while toggling the ready flag of
 * ElonChatApplication. It checks which activity each start leads to and what gets stored. Services
 * are built with Robolectric.buildService and called directly, with no real messaging connection.
 */
package com.caldetec.chat.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.CacheStorage
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.idleUntil
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.SplashActivity
import com.caldetec.chat.ui.main.HomeActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push messages: a data push built here goes through CloudMessagingService to a notification on
 * channel_id_fcm whose tap opens EmptyActivity with the push extras; a token is saved and posted to
 * /api/fcm of the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PushTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    /**
     * This is a data-only RemoteMessage with three keys, and the same keys come back as extras on
     * the tap intent.
     */
    private fun chatPush() = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("action", "pushchatview")
        .addData("roleid", "role-7")
        .addData("message", "Are you there?")
        .build()

    private fun postedNotifications(): List<android.app.Notification> {
        // The shadow of the system NotificationManager records every notification posted during
        // the test.
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(nm).allNotifications
    }

    @Test
    fun dataPushPostsNotificationOnFcmChannel() {
        // The channels are set up before the push, so the importance of channel_id_fcm can be read
        // back below.
        TrashConfirmClusters.setupChannels(RuntimeEnvironment.getApplication())
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(chatPush())

        val posted = postedNotifications()
        // A single push gives exactly one notification.
        assertEquals(1, posted.size)
        assertEquals("channel_id_fcm", posted[0].channelId)
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("channel_id_fcm").importance)
    }

    @Test
    fun notificationTapOpensEmptyActivityWithPushExtras() {
        // No channel setup happens here, since only the tap intent is checked.
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(chatPush())

        // savedIntent is the Intent the PendingIntent wraps, read through the shadow without
        // sending it.
        val tap = shadowOf(postedNotifications().single().contentIntent).savedIntent
        assertEquals("com.caldetec.chat.fcm.EmptyActivity", tap.component?.className)
        assertEquals("pushchatview", tap.getStringExtra("action"))
        assertEquals("role-7", tap.getStringExtra("roleid"))
        assertEquals("Are you there?", tap.getStringExtra("message"))
    }

    @Test
    fun tokensAreSavedAndPostedToApiFcm() {
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onNewToken("renewed-token")
        // The post runs off the test thread, so the check polls the server before reading the
        // cache.
        awaitPosted("renewed-token")
        assertEquals("renewed-token", CacheStorage.getString("sp_key_fcm_token", ""))

        // At start (AppBootstrap) the current token of the Firebase stand-in is fetched and posted.
        FCMTokenHelper.FormsIterateEnumeration()
        // Idling the main looper runs the tasks the fetch queued there before token.result is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val current = FirebaseMessaging.getInstance().token.result
        awaitPosted(current)
        assertEquals(current, CacheStorage.getString("sp_key_fcm_token", ""))
    }

    @Test
    fun tappedPushSendsTheMessageAndOpensTheRoleChatOnceTheAppIsReady() {
        val tap = android.content.Intent(RuntimeEnvironment.getApplication(), EmptyActivity::class.java)
            .putExtra("action", "pushchatview").putExtra("roleid", "role-7").putExtra("message", "Are you there?")
        // Before the main screen has opened, the app starts as from its launcher.
        ElonChatApplication.setReady(false)
        // setup() drives create, start and resume. With ready false, the next activity started is
        // the splash screen.
        val early = Robolectric.buildActivity(EmptyActivity::class.java, tap).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(early).nextStartedActivity.component?.className)

        ElonChatApplication.setReady(true)
        // role-7 is added so that EmptyActivity finds the role when it opens the role's chat.
        UserRoleListManager.addRole(RoleItem(roleId = "role-7", roleName = "Mira"))
        val ready = Robolectric.buildActivity(EmptyActivity::class.java, tap).setup().get()
        // The chat opens only after asynchronous work. peek leaves the started intent in the queue
        // for the check below.
        idleUntil { shadowOf(ready).peekNextStartedActivity() != null }
        // Stored as the role's message in its conversation, and recorded there on the server.
        val stored = runBlocking { ChatRepository.getInstance().messages("role-7") }.single()
        // Pairing the type with the first item's content checks both in one assertion.
        assertEquals("server" to "Are you there?", stored.type to stored.items.first().content)
        assertEquals(listOf("Are you there?"), server.conversation(stored.conversationId))
        assertEquals(ConversationChatActivity::class.java.name, shadowOf(ready).nextStartedActivity.component?.className)

        // Another action (or an unknown role) opens the main screen.
        val other = Robolectric.buildActivity(EmptyActivity::class.java, tap.putExtra("action", "open")).setup().get()
        // putExtra changes the same Intent, so action becomes "open" while roleid stays role-7.
        assertEquals(HomeActivity::class.java.name, shadowOf(other).nextStartedActivity.component?.className)
    }

    /** The post runs on a background dispatcher: waits up to 10 s for the server to hold the token. */
    private fun awaitPosted(token: String) {
        // The loop polls every 20 ms until the server's token map holds the token as a value or 10
        // s have passed.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !server.fcmTokens().containsValue(token)) {
            Thread.sleep(20)
        }
        // The message lists what was posted to api/fcm, so a timeout shows what did arrive.
        assertTrue("$token not posted to /api/fcm: ${server.posted("api/fcm")}", server.fcmTokens().containsValue(token))
    }
}
