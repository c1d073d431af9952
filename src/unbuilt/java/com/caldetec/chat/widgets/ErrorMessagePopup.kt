/*
 * Shows a centered notice popup whose title and body are chosen by popupType when the view is
 * created. A single confirm button dismisses it; outside taps do not.
 */
package com.caldetec.chat.widgets

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.PopupMissingEngineBinding
import razerdp.basepopup.BasePopupWindow

class ErrorMessagePopup(
    activity: FragmentActivity,
    private val popupType: Int
) : BasePopupWindow(activity) {

    companion object {
        /**
         * 发音引擎丢失
         */
        const val TYPE_MISS_ENGINE = 1

        /**
         * Selects the voice-pack-missing title and content in initUI.
         */
        const val TYPE_TO_SHORT = 2
    }

    /**
     * Inflated during construction, since property initializers run in declaration order before
     * the init block that calls setContentView.
     */
    private val binding = PopupMissingEngineBinding.inflate(activity.layoutInflater)


    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackgroundColor(context.getColor(R.color.color_black_20))
    }


    private fun initUI() {
        // Any popupType other than the two constants leaves the title and content as the layout
        // defines them.
        when (popupType) {
            TYPE_MISS_ENGINE -> {
                binding.tvTitle.text = context.getString(R.string.engine_missing)
                binding.tvContent.text = context.getString(R.string.engine_missing_content)
            }
            TYPE_TO_SHORT -> {
                binding.tvTitle.text = context.getString(R.string.voice_pack_missing)
                binding.tvContent.text = context.getString(R.string.voice_pack_missing_content)
            }
        }

        // The listener matches only btnConfirm, which closes the popup.
        val listener = View.OnClickListener {
            when (it) {
                binding.btnConfirm -> {
                    dismiss()
                }
            }
        }

        arrayOf(binding.btnConfirm).forEach {
            it.setOnClickListener(listener)
        }
    }



    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initUI()
    }
}
