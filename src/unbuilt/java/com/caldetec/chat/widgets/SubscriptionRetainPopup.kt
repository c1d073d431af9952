/*
 * Builds a centered retention popup for a subscription offer over a dark backdrop. Its texts come
 * from a PurchaseItem and a title supplied by the caller. Taps outside and the back key are
 * disabled, so it closes only through its two bound controls or a dismiss call from elsewhere.
 * Each control runs its callback, onCancel or onContinue, before dismissing. onDismiss then sets
 * isDismiss and cancels countDownTimer if one exists.
 */
package com.caldetec.chat.widgets

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.PopupSubscriptionRetainBinding
import com.bribeza.iap.server.response.purchase.PurchaseItem
import razerdp.basepopup.BasePopupWindow

class SubscriptionRetainPopup(
    val context: Context,
    val purchaseBean: PurchaseItem,
    val mainTitle: String
) :
    BasePopupWindow(context) {

    val binding =
        PopupSubscriptionRetainBinding.inflate(LayoutInflater.from(context))

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set in onDismiss and never reset here, so it stays true once this instance has closed.
     */
    var isDismiss = false

    var onCancel: () -> Unit = {}
    var onContinue: () -> Unit = {}

    init {
        contentView = binding.root
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(context.resources.getColor(R.color.color_black_90))
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
        initEvent()
    }

    private fun initEvent() {
        // The callback runs before dismiss, so it executes while the popup is still showing.
        binding.HomeBundleGranularity.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        binding.FormsIterateEnumeration_3.setOnClickListener {
            onContinue.invoke()
            dismiss()
        }
    }

    private fun initView() {
        binding.FormsIterateEnumeration_3.text = purchaseBean.buttonTitle
        binding.TrashConfirmClusters.text = mainTitle
        // Shows the discount text when it is non-empty; a null or empty discount falls back to
        // convertedPrice.
        binding.IdiomIssuingKilocalorie.text =
            if (purchaseBean.discount.isNullOrEmpty()) purchaseBean.convertedPrice else purchaseBean.discount
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.zoom_in)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.zoom_out)
    }

    override fun onDismiss() {
        super.onDismiss()
        isDismiss = true
        countDownTimer?.cancel()
    }
}
