/*
 * Shows a centered subscription-success popup built from a view-binding layout. Taps outside and
 * the back key are both disabled, so it closes through ivClose, tvAction or a dismiss call from
 * elsewhere. Dismissing plays the zoom-out animation, and onDismiss then runs onDismissListener.
 */
package com.caldetec.chat.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.PopupSubscriptionSuccessBinding
import razerdp.basepopup.BasePopupWindow

class SubscriptionSuccessPopup(context: Context) : BasePopupWindow(context) {

    val binding =
        PopupSubscriptionSuccessBinding.inflate(LayoutInflater.from(context))

    /**
     * Defaults to a no-op, so onDismiss can invoke it even when no caller has assigned one.
     */
    var onDismissListener: () -> Unit = {}

    init {
        contentView = binding.root
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
        initEvent()
    }

    private fun initEvent() {
        // Both controls share the same handler and do nothing but dismiss the popup.
        listOf(binding.ivClose, binding.tvAction).forEach {
            it.setOnClickListener { dismiss() }
        }
    }

    private fun initView() {

    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.zoom_in)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.zoom_out)
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener.invoke()
    }

}
