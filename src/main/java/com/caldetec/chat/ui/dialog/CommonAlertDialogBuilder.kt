/*
 * Collects texts and button blocks through chained setters, each returning the builder, then
 * builds and shows an AlertDialog in one call. A button whose setter was never called is left off,
 * and a second call to a setter replaces the first.
 */
package com.caldetec.chat.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A title, a message and two buttons, each running its block and closing the dialog. */
class CommonAlertDialogBuilder(private val context: Context) {
    private var title: String = ""
    private var message: String = ""
    /**
     * Null until set; show adds the button only when a pair is present.
     */
    private var positive: Pair<String, () -> Unit>? = null
    private var negative: Pair<String, () -> Unit>? = null

    fun setTitle(title: String) = apply { this.title = title }
    fun setMessage(message: String) = apply { this.message = message }
    fun setPositiveButton(text: String, block: () -> Unit) = apply { positive = text to block }
    fun setNegativeButton(text: String, block: () -> Unit) = apply { negative = text to block }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        positive?.let { (text, block) -> builder.setPositiveButton(text) { _, _ -> block() } }
        negative?.let { (text, block) -> builder.setNegativeButton(text) { _, _ -> block() } }
        // AlertDialog closes itself after a button press, so the blocks need not dismiss it.
        return builder.show()
    }
}
