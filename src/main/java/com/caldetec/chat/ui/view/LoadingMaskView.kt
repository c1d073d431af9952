package com.caldetec.chat.ui.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

/**
 * A full-screen mask with a spinner, shown while a request runs; it does not close on outside
 * taps or back, only through dismiss.
 */
class LoadingMaskView(context: Context) : BasePopupWindow(context) {

    private val textView = TextView(context)

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(content)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    /**
     * The text shown under the spinner.
     */
    fun setShowText(text: String) {
        textView.text = text
    }
}
