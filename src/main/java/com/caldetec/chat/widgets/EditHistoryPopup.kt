/*
 * Shows a small menu popup with rename and delete entries; each tap runs the matching callback set
 * by the caller and then dismisses the popup.
 */
package com.caldetec.chat.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caldetec.chat.bot.R
import razerdp.basepopup.BasePopupWindow

class EditHistoryPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Both callbacks default to no-ops, so if the caller sets nothing, a tap just closes the
     * popup.
     */
    var clickRename : () -> Unit = {}
    var clickDelete : () -> Unit = {}

    init {
        setContentView(R.layout.popup_edit_history)
        setBackgroundColor(android.R.color.transparent)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<TextView>(R.id.space_name).setOnClickListener {
            clickRename.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.space_delete).setOnClickListener {
            clickDelete.invoke()
            dismiss()
        }
    }
}
