/*
 * Shows custom toasts built from the toast_remind layout through ToastUtils, in three variants:
 * icon and text, string resource, or plain text. If inflating or showing throws, each variant
 * prints the error and falls back to a short system Toast with the same text. The fallback drops
 * the icon and ignores longDuration.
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
import com.bribeza.base.util.gone

object RemindToast {

    fun showIconToast(@DrawableRes iconRes: Int, content: String, longDuration: Boolean = false) {
        try {
            // Inflated with a null parent because a toast view has no container; the application
            // context means no Activity is needed.
            val layout = LayoutInflater.from(BaseApplication.app)
                .inflate(R.layout.toast_remind, null)
            layout.findViewById<ImageView>(R.id.iv_toast).setImageResource(iconRes)
            layout.findViewById<TextView>(R.id.tv_toast_content).text = content
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(longDuration).show(layout)
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(BaseApplication.app, content, Toast.LENGTH_SHORT).show()
        }
    }

    fun showResToast(
        textRes: Int,
        longDuration: Boolean = false,
    ) {
        try {
            val layout = LayoutInflater.from(BaseApplication.app)
                .inflate(R.layout.toast_remind, null)
            // The icon view is hidden here, whereas showTextToast leaves it as the layout defines
            // it.
            layout.findViewById<View>(R.id.iv_toast).gone()
            layout.findViewById<TextView>(R.id.tv_toast_content).text =
                layout.context.getString(textRes)
            // FILL_HORIZONTAL combined with CENTER_VERTICAL asks for a full-width toast centered
            // vertically, while showIconToast uses plain CENTER.
            ToastUtils.make().setGravity(Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
                .setDurationIsLong(longDuration).show(layout)
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(BaseApplication.app, textRes, Toast.LENGTH_SHORT).show()
        }
    }

    fun showTextToast(
        content: String,
        longDuration: Boolean = false,
    ) {
        try {
            val layout = LayoutInflater.from(BaseApplication.app)
                .inflate(R.layout.toast_remind, null)
            layout.findViewById<TextView>(R.id.tv_toast_content).text = content
            ToastUtils.make().setGravity(Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
                .setDurationIsLong(longDuration).show(layout)
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(BaseApplication.app, content, Toast.LENGTH_SHORT).show()
        }
    }
}
