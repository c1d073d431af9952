/*
 * Inflates its own layout in a transparent window and wires two buttons; the leave button closes
 * the dialog and then calls the listener. The conversation id goes in through the arguments of
 * newInstance and is read back through conversationId.
 */
package com.caldetec.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R

/**
 * Asked when the support conversation is left while a message is still being sent: "Leave" runs
 * the confirm listener, "Stay" only closes the dialog.
 */
class FeedbackQuitTipDialog : DialogFragment() {

    private var onConfirm: () -> Unit = {}

    /** The conversation being left. */
    val conversationId: String
        get() = arguments?.getString(KEY_CONVERSATION_ID).orEmpty()

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_feedback_quit_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_quit_confirm).setOnClickListener {
            // Dismissed first, so the listener runs while the dialog is already closing.
            dismissAllowingStateLoss()
            onConfirm()
        }
        view.findViewById<TextView>(R.id.tv_quit_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * One key shared by newInstance and conversationId.
         */
        private const val KEY_CONVERSATION_ID = "conversation_id"

        fun newInstance(conversationId: String): FeedbackQuitTipDialog = FeedbackQuitTipDialog().apply {
            arguments = Bundle().apply { putString(KEY_CONVERSATION_ID, conversationId) }
        }
    }
}
