/*
 * Keeps an in-memory list of past chat conversations in step with the chat database.
 * loadConversations reads every row on the IO dispatcher and then swaps the list contents. Rename
 * and delete change the list at once and write to storage afterwards in viewModelScope, so the UI
 * sees the change before the write finishes.
 */
package com.caldetec.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.data.ChatDataBase
import com.caldetec.chat.data.repository.ChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryConversationViewModel : ViewModel() {

    /**
     * 用户历史对话记录
     */
    var conversations: ArrayList<Conversation> = arrayListOf()

    /**
     * Resolved through ChatDataBase.getInstance on every access rather than cached in a field.
     */
    private val database: ChatDataBase
        get() = ChatDataBase.getInstance(BaseApplication.getContext())

    /**
     * Fills conversations with the stored conversations, newest first.
     */
    suspend fun loadConversations() {
        val stored = withContext(Dispatchers.IO) {
            // Columns are read by position, so the SELECT order id, conversation_id,
            // conversation_name, role_id must line up with indexes 0 to 3 below. The id DESC key
            // breaks ties: two rows with equal create_time come out as id 7 then id 5.
            database.query(
                SimpleSQLiteQuery("SELECT id, conversation_id, conversation_name, role_id FROM chat_conversation ORDER BY create_time DESC, id DESC")
            ).use { cursor ->
                val list = ArrayList<Conversation>()
                while (cursor.moveToNext()) {
                    list.add(Conversation(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)))
                }
                list
            }
        }
        // The list is replaced only after the query returns. It is cleared and refilled in place,
        // so anyone holding this same ArrayList sees the new contents.
        conversations.clear()
        conversations.addAll(stored)
    }

    fun modifyConversationName(conversationId: String, newName: String) {
        conversations.find { it.id == conversationId }?.title = newName
        viewModelScope.launch {
            ChatRepository.getInstance().renameConversation(conversationId,newName)
        }
    }

    /**
     * Removes the conversation and its messages from the list and the database.
     */
    fun deleteConversation(conversationId: String) {
        conversations.removeAll { it.id == conversationId }
        viewModelScope.launch(Dispatchers.IO) {
            val db = database.openHelper.writableDatabase
            // Message rows are removed before the conversation row, and both statements bind the
            // same conversation_id as a parameter.
            db.execSQL("DELETE FROM chat_message_info WHERE conversation_id = ?", arrayOf<Any>(conversationId))
            db.execSQL("DELETE FROM chat_conversation WHERE conversation_id = ?", arrayOf<Any>(conversationId))
        }
    }
}
