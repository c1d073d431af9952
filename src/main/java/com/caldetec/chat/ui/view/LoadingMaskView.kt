package com.caldetec.chat.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caldetec.chat.bot.R
import razerdp.basepopup.BasePopupWindow

/**
 * A full-screen loading mask over the activity (a spinner and an optional line of text). It is
 * not dismissed by a touch outside or by Back; the caller dismisses it when its work is done.
 */
class LoadingMaskView(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.view_loading_mask)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    fun setShowText(text: String) {
        val textView = contentView.findViewById<TextView>(R.id.tv_loading_text)
        textView.text = text
        textView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
