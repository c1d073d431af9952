package com.caldetec.chat.viewmodel

import com.caldetec.chat.ui.chat.manager.ChatRoleManager

private fun ChatViewModel.initToolsRole() {
    // Replaces any role this view model held before.
    role = ChatRoleManager.BringLazilyYottabytes()
}
