package com.caldetec.chat.page

import android.app.Activity
import android.content.Intent
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.widgets.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the custom role: it leaves the user's role list and its conversations are cleared;
 * "delete_custom_role" tells the open conversation, then the loading dialog closes and the
 * activity ends.
 */
suspend fun RoleItem.deleteRoleRequest(dialog: LoadingDialog, activity: Activity) {
    UserRoleListManager.removeRole(roleId)
    ChatRepository.getInstance().clearHistory(roleId)
    withContext(Dispatchers.Main) {
        EventIntentLiveData.post(EventWrapper("delete_custom_role", Intent().putExtra("role_id", roleId)))
        dialog.dismiss()
        activity.finish()
    }
}
