/*
 * Holds at most one dialog. show closes any earlier dialog, then opens a new spinner on a
 * transparent window over the top activity. dismiss closes the dialog and forgets it.
 */
package com.caldetec.chat.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils

/** A spinner over the top activity while a request runs. */
class LoadingDialog {
    private var dialog: Dialog? = null

    fun show(fragmentManager: FragmentManager? = null, cancelable: Boolean = false) {
        // With no top activity it returns before dismiss(), so a dialog already showing stays up.
        val activity = ActivityUtils.getTopActivity() ?: return
        dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(cancelable)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        fun newInstance() = LoadingDialog()
    }
}
