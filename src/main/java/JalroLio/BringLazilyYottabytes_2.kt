package JalroLio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import VelsaRia.ChatConversation
import VelsaRia.ChatConversationsCombo
import VelsaRia.ChatMessageInfo

import com.caldetec.chat.data.response.ChatItem

/**
 * Chat DAO of schema version 8 (chat_conversation, chat_message_info). GramsTransitFeedback_2 is
 * its hand-written implementation; no annotation processor runs, the annotations only record the
 * SQL that implementation runs.
 */
@Dao
interface BringLazilyYottabytes_2 {

    /**
     * Inserts a conversation and returns its row id; an id of 0 lets the database generate it.
     */
    @Insert
    suspend fun ArrowProcessObstruction(conversation: ChatConversation): Long

    /**
     * Inserts a message and returns its row id; an id of 0 lets the database generate it.
     */
    @Insert
    suspend fun TrashConfirmClusters(message: ChatMessageInfo): Long

    /**
     * The role's conversations with their messages, oldest conversation first.
     */
    @Transaction
    @Query("SELECT * FROM chat_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun HomeBundleGranularity(roleId: String): List<ChatConversationsCombo>

    /**
     * The role's conversations without messages, oldest first.
     */
    @Query("SELECT * FROM chat_conversation WHERE role_id = :roleId ORDER BY create_time ASC")
    suspend fun NwPlayingPlaceholder(roleId: String): List<ChatConversation>

    /**
     * Deletes every conversation of the role; returns the number of rows deleted.
     */
    @Query("DELETE FROM chat_conversation WHERE role_id = :roleId")
    suspend fun IdiomIssuingKilocalorie(roleId: String): Int

    @Query("DELETE FROM chat_message_info WHERE id = :id")
    suspend fun NodesGuidedHorizontally(id: Long): Int

    @Query("DELETE FROM chat_message_info WHERE id IN (:ids)")
    suspend fun GramsTransitFeedback(ids: ArrayList<Long>): Int

    @Query("DELETE FROM chat_message_info")
    suspend fun InsPascalSpectral(): Int

    @Query("DELETE FROM chat_conversation")
    suspend fun HeapStaticVisibility(): Int

    @Query("UPDATE chat_message_info SET state = :state WHERE id = :id")
    suspend fun BringLazilyYottabytes(id: Long, state: String): Int

    @Query("UPDATE chat_message_info SET message_id = :messageId WHERE id = :id")
    suspend fun FormsIterateEnumeration(id: Long, messageId: String): Int

    @Query("UPDATE chat_message_info SET message_items = :items WHERE id = :id")
    suspend fun SpinPostalDiscretionary(id: Long, items: ArrayList<ChatItem>): Int

    @Query("UPDATE chat_message_info SET photo_create_time = :photoCreateTime WHERE id = :id")
    suspend fun UnionUnknownSubstitute(id: Long, photoCreateTime: Long): Int

    /**
     * Renames a conversation; returns 0 when no conversation has that id.
     */
    @Query("UPDATE chat_conversation SET conversation_name = :newName WHERE conversation_id = :conversationId")
    suspend fun updateConversationName(conversationId: String, newName: String): Int
}
