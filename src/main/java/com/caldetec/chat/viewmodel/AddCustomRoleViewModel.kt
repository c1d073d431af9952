package com.caldetec.chat.viewmodel

import androidx.lifecycle.ViewModel
import com.caldetec.chat.data.RoleAnimationManager
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.ui.chat.manager.ChatIdGenerator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The custom character being created or edited. [save] stores it in the user's role list (a new
 * one gets a "custom_" id; the API has no custom-role endpoint) and then [done] emits it; [save]
 * returns it too.
 */
class AddCustomRoleViewModel : ViewModel() {

    var roleId: String = ""
        private set
    var name: String = ""
        private set
    var gender: Int = 0
        private set
    var greeting: String = ""
        private set
    var description: String = ""
        private set
    var avatarPath: String = ""
        private set
    var photos: List<String> = emptyList()
        private set

    /** Kept with the wizard's draft (AddCustomRoleActivity); no step in the tree sets them. */
    var tags: List<String> = emptyList()
    var prompt: String = ""

    private val doneFlow = MutableSharedFlow<RoleItem>(extraBufferCapacity = 1)

    fun setRoleId(roleId: String) { this.roleId = roleId }

    fun updateRole(name: String, gender: Int) {
        this.name = name
        this.gender = gender
    }

    fun updateGreeting(greeting: String) { this.greeting = greeting }

    fun updateDescription(description: String) { this.description = description }

    fun updateAvatar(path: String) { avatarPath = path }

    fun updatePhotos(photos: List<String>) { this.photos = photos }

    fun done(): SharedFlow<RoleItem> = doneFlow

    /** Nothing has been entered yet (the wizard then closes without offering a draft). */
    fun isUnchanged(): Boolean = name.isEmpty() && greeting.isEmpty() && description.isEmpty() &&
        avatarPath.isEmpty() && photos.isEmpty() && tags.isEmpty() && prompt.isEmpty()

    suspend fun save(): RoleItem {
        val id = roleId.ifEmpty { "custom_" + ChatIdGenerator.newId() }
        val role = (UserRoleListManager.findRole(id) ?: RoleItem()).apply {
            roleId = id
            roleName = name
            gender = this@AddCustomRoleViewModel.gender
            prologue = prologue.copy(text = greeting)
            roleSystem = description
            roleIcon = fileUrl(avatarPath)
            roleAvatars = photos.map { fileUrl(it) }
            isCustomRole = true
        }
        UserRoleListManager.addRole(role)
        RoleAnimationManager.prepare(role)
        doneFlow.emit(role)
        return role
    }

    private fun fileUrl(path: String) = if (path.isEmpty() || path.startsWith("http") || path.startsWith("file://")) path else "file://$path"
}
