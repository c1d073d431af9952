package com.caldetec.chat.viewmodel

/**
 * A role conversation: rowId is its database row, id the conversation id the messages and the
 * server know it by.
 */
data class Conversation(
    val rowId: Long,
    val id: String,
    var title: String,
    val roleId: String
)
