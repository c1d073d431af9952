/*
 * Stores one chat message per row of chat_message_info through Room, tied to its conversation by
 * conversation_id. The index on that column serves per-conversation lookups. Unlike
 * ChatConversation, identity rests on id alone, so edits to state or items keep a message equal to
 * its older copy.
 */
package com.caldetec.chat.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.caldetec.chat.data.response.ChatItem

import java.util.Date

/**
 * Listing extra in ignoredColumns keeps it out of the table, so its value is never saved. The
 * secondary constructor fills it with "" when Room builds a row.
 */
@Entity(
    tableName = "chat_message_info",
    ignoredColumns = ["extra"],
    indices = [Index("conversation_id")]
)
/**
 * New messages start with state "empty", from "user" and photoCreateTime 0, and both record dates
 * are set to the moment of construction.
 */
data class ChatMessageInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "conversation_id")
    var conversationId: String,

    @ColumnInfo(name = "message_items", defaultValue = "")
    var messageItems: ArrayList<ChatItem>,

    @ColumnInfo(name = "state")
    var state: String = "empty",

    @ColumnInfo(name = "from")                          // Chat的信息来源是“User”还是“System”
    var from: String = "user",

    @ColumnInfo(name = "answer_of_input")
    var answerOfInput: String = "",

    @ColumnInfo(name = "recode_create_time")
    val recordCreateTime: Date = Date(),

    @ColumnInfo(name = "recode_update_time")
    var recordUpdateTime: Date = Date(),

    @ColumnInfo(name = "photo_create_time")
    var photoCreateTime: Long = 0,

    var extra: String = ""

) {
    // Constructor without the ignored "extra" column
    constructor(
        id: Long,
        conversationId: String,
        messageItems: ArrayList<ChatItem>,
        state: String,
        from: String,
        answerOfInput: String,
        recordCreateTime: Date,
        recordUpdateTime: Date,
        photoCreateTime: Long
    ) : this(id, conversationId, messageItems, state, from, answerOfInput, recordCreateTime, recordUpdateTime, photoCreateTime, "")

    /**
     * Only id is compared, so any two unsaved messages (both id 0) count as equal. Putting them in
     * one set would keep just one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatMessageInfo
        return id == other.id
    }

    /**
     * Hashes id alone, which stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Includes extra, although that value never reaches the database.
     */
    override fun toString(): String {
        return "ChatMessageInfo(id=$id, conversationId=$conversationId, messageItems=$messageItems, state=$state, from=$from, answerOfInput=$answerOfInput, recordCreateTime=$recordCreateTime, recordUpdateTime=$recordUpdateTime, photoCreateTime=$photoCreateTime, extra=$extra)"
    }
}
