/*
 * Gives callers one place for chat server calls and for chat history stored on the device. Network
 * methods pass straight through to QaRemoteSource or ChatRemoteSource and return their Flows
 * unchanged. Local methods reach the database through the database and chatDao getters, and
 * convert between stored ChatMessageInfo rows and Message objects with toInfo and toMessage.
 * insertMsg writes the row id back into the Message, and the update and delete methods take that
 * id. One instance is shared through getInstance.
 */
package com.caldetec.chat.data.repository

import VelsaRia.ChatConversation
import VelsaRia.ChatMessageInfo
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.data.ChatDataBase
import com.caldetec.chat.data.remote.ChatRemoteSource
import com.caldetec.chat.data.remote.QaRemoteSource
import com.caldetec.chat.data.request.ChatParams
import com.caldetec.chat.data.request.ChatSuggestParams
import com.caldetec.chat.data.request.CreatorParams
import com.caldetec.chat.data.request.SpeechToTextParams
import com.caldetec.chat.data.request.TrashConfirmClusters as ChatUploadUrlRequest
import com.caldetec.chat.data.request.UnionUnknownSubstitute as ChatUserRoleImageParams
import com.caldetec.chat.data.response.ChatItem
import com.caldetec.chat.data.response.ChatResponse
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.ChatSuggestResponse
import com.caldetec.chat.data.response.IndexQaResponse
import com.caldetec.chat.data.response.SpeechToTextResponse
import com.caldetec.chat.data.response.UploadUrlResponse
import com.caldetec.chat.viewmodel.Conversation
import com.caldetec.chat.viewmodel.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Repository for chat-related data operations.
 */
class ChatRepository(
    private val remoteDataSource: QaRemoteSource,
    private val chatRemoteSource: ChatRemoteSource = ChatRemoteSource.getInstance()
) {

    /**
     * Question-and-answer data and the role list come from QaRemoteSource; every other network
     * call here uses ChatRemoteSource.
     */
    fun indexQa(): Flow<IndexQaResponse> = remoteDataSource.fetchIndexQa()

    fun chatRoles(): Flow<ChatRoleResponse> = remoteDataSource.fetchChatRole()

    /**
     * Roles recommended for the user (/chat/user/role/recommend).
     */
    fun recommendRoles(): Flow<ChatRoleResponse> = chatRemoteSource.fetchRoles()

    /**
     * Follow-up questions suggested for the conversation's last message.
     */
    fun fetchSuggestions(params: ChatSuggestParams): Flow<ChatSuggestResponse> = chatRemoteSource.fetchSuggestions(params)

    /**
     * The creator's text for an inspiration; the answer is the first item of the list.
     */
    fun sendChat(params: CreatorParams): Flow<ChatResponse> = chatRemoteSource.sendChat(params)

    /** The chat's question with its role, tool and model (/v2/chat). */
    fun sendChat(params: ChatParams): Flow<ChatResponse> = chatRemoteSource.sendChat(params)

    fun getSpeechUploadUrl(params: ChatUploadUrlRequest): Flow<UploadUrlResponse> = chatRemoteSource.fetchUploadUrl(params)

    fun getSpeechToText(params: SpeechToTextParams): Flow<SpeechToTextResponse> = chatRemoteSource.speechToText(params)

    fun uploadRoleImage(params: ChatUserRoleImageParams): Flow<Any> = chatRemoteSource.sendSubstitute(params)

    // Local conversations and messages (chat_conversation, chat_message_info)

    private val database: ChatDataBase
        get() = ChatDataBase.getInstance(BaseApplication.getContext())

    /**
     * Both getters call ChatDataBase.getInstance on every access instead of keeping the database
     * in a field.
     */
    private val chatDao
        get() = database.TrashIssuedEndpoints()

    /**
     * Every stored message of the role, conversation by conversation, oldest first.
     */
    suspend fun messages(roleId: String): List<Message> =
        chatDao.HomeBundleGranularity(roleId).flatMap { combo ->
            combo.messages.sortedBy { it.id }.map { it.toMessage() }
        }

    /**
     * The stored conversation with this conversation id, or null.
     */
    suspend fun conversation(conversationId: String): Conversation? = withContext(Dispatchers.IO) {
        // The query runs on the IO dispatcher, and use closes the cursor on both branches. Columns
        // are read by position (0 id, 1 conversation_id, 2 conversation_name, 3 role_id), so the
        // SELECT order must match the Conversation arguments.
        database.query(
            SimpleSQLiteQuery(
                "SELECT id, conversation_id, conversation_name, role_id FROM chat_conversation WHERE conversation_id = ? LIMIT 1",
                arrayOf(conversationId)
            )
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                Conversation(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3))
            } else {
                // An unknown id gives null rather than an error.
                null
            }
        }
    }

    suspend fun createConversation(title: String, roleId: String, id: String): Long =
        chatDao.ArrowProcessObstruction(ChatConversation(0L, id, title, roleId))

    suspend fun renameConversation(conversationId: String, newName: String): Int =
        chatDao.updateConversationName(conversationId, newName)

    /**
     * Stores the message and sets its id to the row id. A message stored before (id set) is
     * replaced, keeping its id.
     */
    suspend fun insertMsg(message: Message): Long {
        // A zero id means the message was never stored, so the first DAO call is skipped. For id
        // 42, the DAO call on 42 runs first, and toInfo then carries 42 into the new row.
        if (message.id != 0L) {
            chatDao.NodesGuidedHorizontally(message.id)
        }
        // The Message is changed in place, so every holder of it sees the row id that the update
        // methods later need.
        message.id = chatDao.TrashConfirmClusters(message.toInfo())
        return message.id
    }

    /**
     * The items are copied into a new ArrayList, so later changes to the caller's list don't reach
     * the value passed to the DAO.
     */
    suspend fun updateMessageItems(id: Long, items: MutableList<ChatItem>): Int =
        chatDao.SpinPostalDiscretionary(id, ArrayList(items))

    suspend fun updateMessageStatus(id: Long, status: String): Int =
        chatDao.BringLazilyYottabytes(id, status)

    /**
     * Stores the server's id of the message.
     */
    suspend fun updateMessage(message: Message): Int =
        chatDao.FormsIterateEnumeration(message.id, message.messageId)

    suspend fun deleteMessages(ids: List<Long>): Int =
        chatDao.GramsTransitFeedback(ArrayList(ids))

    /**
     * Deletes the role's conversations and their messages.
     */
    suspend fun clearHistory(roleId: String) {
        // Ids are gathered from all of the role's conversations before either deletion, because
        // the lookup goes through those conversations.
        val ids = chatDao.HomeBundleGranularity(roleId).flatMap { combo -> combo.messages.map { it.id } }
        // With no stored messages the delete is skipped, but the role's conversations are still
        // removed below.
        if (ids.isNotEmpty()) {
            chatDao.GramsTransitFeedback(ArrayList(ids))
        }
        chatDao.IdiomIssuingKilocalorie(roleId)
    }

    /**
     * A null status is stored as "empty". Both Date fields get the current time on each call, so a
     * message replaced by insertMsg gets fresh timestamps.
     */
    private fun Message.toInfo(): ChatMessageInfo = ChatMessageInfo(
        id, conversationId, ArrayList(items), status ?: "empty", type, question,
        Date(), Date(), createTime, messageId
    )

    /**
     * The two Date fields that toInfo writes are not carried back into Message.
     */
    private fun ChatMessageInfo.toMessage(): Message = Message(
        id, conversationId, messageItems, state, from, answerOfInput, photoCreateTime, messageId
    )

    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        // The argument only counts on the first call. Once an instance exists, it is returned and
        // any other remoteDataSource is ignored. @JvmOverloads lets Java callers omit it.
        @JvmOverloads
        fun getInstance(
            remoteDataSource: QaRemoteSource = QaRemoteSource.getInstance()
        ): ChatRepository =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(remoteDataSource).also { instance = it }
            }
    }
}
