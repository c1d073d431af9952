package com.caldetec.chat.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

// chat_conversation表
@Entity(tableName = "chat_conversation")
data class ChatConversation (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "conversation_id")
    val conversationId: String,

    @ColumnInfo(name = "conversation_name")
    var conversationName: String = "",

    @ColumnInfo(name = "role_id")
    val roleId: String = "",           //对话中角色对应的的role_id

    @ColumnInfo(name = "create_time")
    val createTime: Date = Date(),

    @ColumnInfo(name = "update_time")
    val updateTime: Date = Date()

){
    /**
     * Compares all six columns, including id. A copy not yet inserted (id 0) therefore differs
     * from the stored row that carries its generated id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatConversation) return false

        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (conversationName != other.conversationName) return false
        if (roleId != other.roleId) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    /**
     * Folds the same six fields with multiplier 31, so objects equal under equals always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + conversationName.hashCode()
        result = 31 * result + roleId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatConversation(id=$id, conversationId=$conversationId, conversationName=$conversationName, roleId=$roleId, createTime=$createTime, updateTime=$updateTime)"
    }


}
