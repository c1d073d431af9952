/*
 * Builds an AlertDialog around an EditText filled in advance from the "content" argument. Save
 * trims the text and calls the listener only when something remains; Cancel only closes.
 */
package com.caldetec.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R

/**
 * Edits a message's text (arguments: the content, the model and the original question); confirm
 * hands the new text on unless it is empty.
 */
class EditAnswerDialog : DialogFragment() {
    private var onConfirm: (String) -> Unit = {}

    fun setOnConfirmListener(l: (String) -> Unit) { onConfirm = l }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // Missing arguments give an empty field.
            setText(arguments?.getString("content").orEmpty())
            // Puts the cursor after the last character.
            setSelection(text.length)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.role_edit)
            .setView(input)
            .setPositiveButton(R.string.role_save) { _, _ ->
                val text = input.text.toString().trim()
                // "  hi " is passed as "hi"; text made only of spaces passes nothing, yet the
                // dialog still closes.
                if (text.isNotEmpty()) onConfirm(text)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        /**
         * The values go into arguments, so they outlive a recreation of the fragment.
         */
        fun newInstance(content: String, model: String, origin: String) = EditAnswerDialog().apply {
            arguments = Bundle().apply {
                putString("content", content)
                putString("model", model)
                putString("origin", origin)
            }
        }
    }
}
