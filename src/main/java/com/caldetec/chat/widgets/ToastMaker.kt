/*
 * Shows centred toasts from the toast_remind layout through ToastUtils, in three forms: an icon
 * with text, text from a string resource, or plain text. Each method inflates the layout from the
 * application context, fills its views and shows it. Any throwable on the way is printed and
 * replaced by a short system Toast with the same text.
 */
package com.caldetec.chat.widgets

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ToastUtils
import com.caldetec.chat.bot.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.hideView

object ToastMaker {
    fun showIconToast(@DrawableRes icon: Int, content: String, cancelable: Boolean = false) {
        try {
            val layout = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.toast_remind, null)
            // The icon goes into iv_toast and the text into tv_toast_content, the same text view
            // the other two methods fill.
            layout.findViewById<ImageView>(R.id.iv_toast).setImageResource(icon)
            layout.findViewById<TextView>(R.id.tv_toast_content).text = content
            // cancelable only picks the duration: true shows the toast long, false shows it short.
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(cancelable)
                .show(layout)
        } catch (e: Throwable) {
            e.printStackTrace()
            // The fallback is always short, whatever cancelable says, and it has no icon.
            Toast.makeText(BaseApplication.getContext(), content, Toast.LENGTH_SHORT).show()
        }
    }


    fun showResToast(textRes: Int, cancelable: Boolean = false) {
        try {
            val layout = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.toast_remind, null)
            // The toast here is text only, so the icon view is passed to hideView.
            layout.findViewById<View>(R.id.iv_toast).hideView()
            layout.findViewById<TextView>(R.id.tv_toast_content).text = layout.context.getString(textRes)
            // Unlike the icon toast's plain CENTER, this gravity also stretches the toast across
            // the screen's width.
            ToastUtils.make()
                .setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
                .setDurationIsLong(cancelable)
                .show(layout)
        } catch (e: Throwable) {
            e.printStackTrace()
            // This makeText overload takes the resource id itself, so the string is looked up
            // again in the application context.
            Toast.makeText(BaseApplication.getContext(), textRes, Toast.LENGTH_SHORT).show()
        }
    }


    fun showTextToast(content: String, cancelable: Boolean = false) {
        try {
            val layout = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.toast_remind, null)
            // iv_toast is left as the layout inflates it, since this method sets no icon and hides
            // nothing.
            layout.findViewById<TextView>(R.id.tv_toast_content).text = content
            ToastUtils.make()
                .setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL, 0, 0)
                .setDurationIsLong(cancelable)
                .show(layout)
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(BaseApplication.getContext(), content, Toast.LENGTH_SHORT).show()
        }
    }
}
