/*
 * Lists two or three actions in an AlertDialog, the third only when the "is_custom" argument is
 * true. The tapped index is mapped to one of three listeners.
 */
package com.caldetec.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R

/**
 * The conversation's "more" menu: reset the conversation, clear the history and, for a custom
 * role, edit the role.
 */
class RoleEditTipDialog : DialogFragment() {
    private var onReset: () -> Unit = {}
    private var onClear: () -> Unit = {}
    private var onEdit: () -> Unit = {}

    fun setOnResetListener(l: () -> Unit) { onReset = l }
    fun setOnClearListener(l: () -> Unit) { onClear = l }
    fun setOnEditListener(l: () -> Unit) { onEdit = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments the role counts as not custom, and only two items show.
        val isCustom = arguments?.getBoolean("is_custom") ?: false
        // The order here fixes the indices below: 0 is reset, 1 is clear, 2 is edit.
        val items = mutableListOf(getString(R.string.role_reset_conversation), getString(R.string.clear_chat_history))
        if (isCustom) items.add(getString(R.string.role_edit_role))
        return AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which ->
                when (which) {
                    // Index 2 exists only for a custom role, so the edit listener is reached only
                    // then.
                    0 -> onReset()
                    1 -> onClear()
                    else -> onEdit()
                }
            }
            .create()
    }

    companion object {
        fun newInstance(roleId: String, isCustom: Boolean) = RoleEditTipDialog().apply {
            // Both values go into arguments; only "is_custom" is read in this class.
            arguments = Bundle().apply {
                putString("role_id", roleId)
                putBoolean("is_custom", isCustom)
            }
        }
    }
}
