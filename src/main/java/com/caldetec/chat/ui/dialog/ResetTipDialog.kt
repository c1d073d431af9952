/*
 * A plain AlertDialog with the reset title and tip text; Reset calls the listener and Cancel only
 * closes.
 */
package com.caldetec.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R

/** Asks before the conversation starts over; confirm runs the listener. */
class ResetTipDialog : DialogFragment() {
    /**
     * The default does nothing, so Reset without a listener just closes.
     */
    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(l: () -> Unit) { onConfirm = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.role_reset_conversation)
            .setMessage(R.string.role_reset_tip)
            .setPositiveButton(R.string.role_reset) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun newInstance() = ResetTipDialog()
    }
}
