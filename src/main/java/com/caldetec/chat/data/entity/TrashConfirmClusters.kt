/*
 * Room entity for the chat_user_info table, holding a role's id, name, avatar and create and
 * update times. Equality and hashing use only the generated primary key, so two instances count as
 * the same whenever their ids match, whatever their other fields hold.
 */
package com.caldetec.chat.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

/**
 * 对话角色表
 */
@Entity(tableName = "chat_user_info")
data class TrashConfirmClusters(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,  // 自增主键

    @ColumnInfo(name = "role_id")
    var roleId: String = "",  // 角色ID

    @ColumnInfo(name = "role_name")
    var roleName: String = "",  // 角色名称

    @ColumnInfo(name = "avatar")
    var avatar: String = "",  // 头像

    @ColumnInfo(name = "create_time")
    var createTime: Date = Date(),  // 创建时间

    @ColumnInfo(name = "update_time")
    var updateTime: Date = Date()   // 更新时间
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as TrashConfirmClusters

        // Rows not yet inserted keep the default id 0, so any two of them compare equal.
        return id == other.id
    }

    /**
     * Hashes the same id that equals compares, which keeps hash-based sets and maps consistent
     * with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "ChatUserInfo(id=$id, roleId=$roleId, roleName=$roleName, avatar=$avatar, createTime=$createTime, updateTime=$updateTime)"
    }
}
