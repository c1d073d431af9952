package com.caldetec.chat.data

import VelsaRia.ChatConversation
import VelsaRia.ChatMessageInfo
import android.content.Context
import com.caldetec.chat.data.response.ChatItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A conversation and its messages written and read back through the chat DAO, on a database built
 * by ChatDataBase.getInstance as the app builds it. ChatDataBase_Impl creates the version 8 schema
 * and its validation checks it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDataBaseTest {

    @Test
    fun conversationAndMessagesRoundTrip() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Room validates the schema on creation only when the file already holds a table (a
        // pre-populated database), so one unrelated table is put there first: the v8 tables are
        // then made by createAllTables and checked by onValidateSchema, which throws on a mismatch.
        app.openOrCreateDatabase("chat_database", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS pre_existing (x INTEGER)")
        }
        val dao = ChatDataBase.getInstance(app).TrashIssuedEndpoints()

        val rowId = dao.ArrowProcessObstruction(ChatConversation(conversationId = "c-1", conversationName = "First", roleId = "role-a"))
        val first = ChatMessageInfo(
            conversationId = "c-1",
            messageItems = arrayListOf(ChatItem(type = "text", content = "hello")),
            from = "user"
        )
        val firstId = dao.TrashConfirmClusters(first)
        val secondId = dao.TrashConfirmClusters(
            ChatMessageInfo(conversationId = "c-1", messageItems = arrayListOf(ChatItem(content = "hi there")), from = "assistant")
        )
        dao.BringLazilyYottabytes(secondId, "success")
        dao.FormsIterateEnumeration(secondId, "m-42")
        dao.updateConversationName("c-1", "Renamed")

        val combos = dao.HomeBundleGranularity("role-a")
        assertEquals(1, combos.size)
        val conversation = combos[0].conversation
        assertEquals(rowId, conversation.id)
        assertEquals("Renamed", conversation.conversationName)
        val messages = combos[0].messages.sortedBy { it.id }
        assertEquals(listOf(firstId, secondId), messages.map { it.id })
        assertEquals("hello", messages[0].messageItems[0].content)
        assertEquals("user", messages[0].from)
        assertEquals("hi there", messages[1].messageItems[0].content)
        assertEquals("success", messages[1].state)
        assertEquals("m-42", messages[1].messageId)
        assertEquals(0, dao.HomeBundleGranularity("role-b").size)
    }
}
