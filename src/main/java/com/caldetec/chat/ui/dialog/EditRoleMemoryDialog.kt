/*
 * Shows the memory of the role given through setRole in an EditText. Save writes the trimmed text
 * back onto that same object and passes it to UserRoleListManager.addRole.
 */
package com.caldetec.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem

/** Edits what the role remembers; saved on the role in the user's role list. */
class EditRoleMemoryDialog : DialogFragment() {
    /**
     * Kept in a field rather than in arguments; with no role set, the field starts empty and Save
     * does nothing.
     */
    private var role: RoleItem? = null

    fun setRole(role: RoleItem) { this.role = role }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { setText(role?.roleMemory.orEmpty()) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.role_memory)
            .setView(input)
            .setPositiveButton(R.string.role_save) { _, _ ->
                role?.let {
                    // Changes the caller's RoleItem in place before it is passed on.
                    it.roleMemory = input.text.toString().trim()
                    UserRoleListManager.addRole(it)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance() = EditRoleMemoryDialog()
    }
}
