package JalroLio

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import VelsaRia.FeedbackMessageInfo

/**
 * Feedback DAO of schema version 8 (feedback_messages). FormsIterateEnumeration_2 is its
 * hand-written implementation; no annotation processor runs, the annotations only record the SQL
 * that implementation runs.
 */
@Dao
interface HomeBundleGranularity_2 {

    /**
     * Inserts a feedback message and returns its row id; an id of 0 lets the database generate it.
     */
    @Insert
    suspend fun insertMessage(message: FeedbackMessageInfo): Long

    /**
     * The feedback conversation's messages, oldest first.
     */
    @Query("SELECT * FROM feedback_messages WHERE conversation_id = :conversationId ORDER BY create_time ASC")
    suspend fun getMessages(conversationId: String): List<FeedbackMessageInfo>

    @Query("UPDATE feedback_messages SET message = :message WHERE id = :id")
    suspend fun updateMessage(id: Long, message: String): Int

    @Query("UPDATE feedback_messages SET state = :state WHERE id = :id")
    suspend fun updateState(id: Long, state: String): Int
}
