package com.caldetec.chat.viewmodel

import com.caldetec.chat.data.entity.ChatMessage

/** Hands a role group's stored history to the view model. */
internal suspend fun ChatViewModel.appendRoleGroupHistory(history: List<ChatMessage>) {
    // Adds nothing here; ordering and threading are left to showRoleGroupHistory.
    showRoleGroupHistory(history)
}
