/*
 * Reads and writes conversations and messages through Room as suspend calls. Inserts return the
 * new row id. UPDATE and DELETE queries return how many rows changed, so 0 means no row matched.
 * Listings filtered by role come back oldest first by create_time, either as bare conversations or
 * as ConversationWithMessages. @Transaction makes each listing read in a single transaction.
 */
package com.caldetec.chat.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.caldetec.chat.data.entity.ChatConversation
import com.caldetec.chat.data.entity.ChatMessageInfo
import com.caldetec.chat.data.entity.ConversationWithMessages

@Dao
interface ChatDao {

    /**
     * An id of 0 lets Room auto-generate the key, and the generated value is returned.
     */
    @Insert
    suspend fun insertMessage(chatMessage: ChatMessageInfo): Long

    @Insert
    suspend fun insertConversation(chatConversation: ChatConversation): Long

    /**
     * Runs the same query as getConversationsWithMessagesByRole but is declared nullable. With no
     * matching rows, Room yields an empty list.
     */
    @Transaction
    @Query("SELECT * FROM chat_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun getConversationListByRoleId(roleId: String): List<ConversationWithMessages>?

    @Query("UPDATE chat_message_info SET photo_create_time = :time WHERE id = :messageId")
    suspend fun updatePhotoCreateTime(time: Long, messageId: Long): Int

    /**
     * Deletes by primary key only and returns 1 when the message existed, 0 otherwise.
     */
    @Query("DELETE FROM chat_message_info WHERE id = :messageId")
    suspend fun deleteMessage(messageId: Long): Int

    @Query("UPDATE chat_message_info SET state = :newState WHERE id = :messageId")
    suspend fun updateMessageState(messageId: Long, newState: String): Int

    /**
     * Moves every conversation of oldRoleId to newRoleId in one statement, returning the number
     * moved.
     */
    @Query("UPDATE chat_conversation SET role_id = :newRoleId WHERE role_id = :oldRoleId")
    suspend fun updateRoleId(oldRoleId: String, newRoleId: String): Int

    /**
     *  删除某个角色的所有会话，无论是否有对话都会删除
     */
    @Transaction
    @Query("DELETE FROM chat_conversation WHERE role_id = :roleId")
    suspend fun deleteConversationsByRoleId(roleId: String): Int

    /**
     * Returns all conversations in no set order, without messages.
     */
    @Transaction
    @Query("SELECT * FROM chat_conversation")
    suspend fun getAllConversations(): List<ChatConversation>

    @Transaction
    @Query("SELECT * FROM chat_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun getConversationsByRole(roleId: String): List<ChatConversation>

    /**
     * 修改会话名称
     */
    @Query("UPDATE chat_conversation SET conversation_name = :newName WHERE conversation_id = :conversationId")
    suspend fun updateConversationName(conversationId: String, newName: String): Int

    @Transaction
    @Query("SELECT * FROM chat_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun getConversationsWithMessagesByRole(roleId: String): List<ConversationWithMessages>
}
