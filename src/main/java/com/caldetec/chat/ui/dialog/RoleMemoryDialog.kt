/*
 * Shows the memory of the role given through setRole, or the empty-memory text when there is none;
 * Edit runs the listener and Cancel only closes.
 */
package com.caldetec.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem

/** Shows what the role remembers (RoleItem.roleMemory); "edit" runs the listener. */
class RoleMemoryDialog : DialogFragment() {
    /**
     * Set by the caller before showing; not kept in arguments.
     */
    private var role: RoleItem? = null
    private var onEdit: () -> Unit = {}

    fun setRole(role: RoleItem) { this.role = role }
    fun setOnEditListener(l: () -> Unit) { onEdit = l }

    /**
     * A null role, a null memory and an empty memory all show R.string.role_memory_empty.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.role_memory)
            .setMessage(role?.roleMemory?.takeIf { it.isNotEmpty() } ?: getString(R.string.role_memory_empty))
            .setPositiveButton(R.string.role_edit) { _, _ -> onEdit() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun newInstance() = RoleMemoryDialog()
    }
}
