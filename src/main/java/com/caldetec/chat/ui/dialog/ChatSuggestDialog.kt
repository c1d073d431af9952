/*
 * Builds a RecyclerView directly as its content, listing the questions of the role that
 * ChatRoleManager reports as current when the view is created. The window is set up in onStart,
 * once the dialog exists: pinned to the bottom, full width, as tall as the list, with its own
 * animation. A touch outside closes it. A picked question goes to the listener before the dialog
 * is dismissed.
 */
package com.caldetec.chat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.ui.adapter.ChatSuggestPagerAdapter
import com.caldetec.chat.ui.chat.manager.ChatRoleManager

/**
 * Bottom sheet of the current role's suggested questions, in its groups; picking one hands it to
 * the listener and closes the sheet.
 */
class ChatSuggestDialog : DialogFragment() {

    companion object {
        fun newInstance(): ChatSuggestDialog {
            return ChatSuggestDialog()
        }
    }

    /**
     * Read at the moment of a pick, so it can be set at any time before the user chooses.
     */
    private var onQuestionSelected: (RoleItem.Qa) -> Unit = {}

    fun setOnQuestionSelected(listener: (RoleItem.Qa) -> Unit) {
        onQuestionSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created from it.
        setStyle(
            STYLE_NORMAL,
            R.style.SimpleDialogTransparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerView(inflater.context).apply {
            setBackgroundColor(Color.parseColor("#242424"))
            layoutManager = LinearLayoutManager(inflater.context)
            // The question list is read once here; a role change while the sheet is open does not
            // refresh it.
            adapter = ChatSuggestPagerAdapter(ChatRoleManager.currentRole().qas).apply {
                setOnItemClickListener {
                    onQuestionSelected(it)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            // The changed attributes take effect only when they are assigned back to the window
            // below.
            val attrs = window.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            window.attributes = attrs
        }
        dialog?.setCanceledOnTouchOutside(true)
    }
}
