/*
 * Bottom dialog for choosing between GPT-3.5 and GPT-4, starting from the model passed to
 * newInstance. The current choice is held only by which check icon is visible, so isGpt35Selected,
 * isGpt4Selected and updateSelection read and write view state, which exists only after
 * onCreateView. Switching rows reports a change, the help title opens ModelHelpTipDialog, and
 * confirm passes the chosen label to the listener and dismisses.
 */
package com.caldetec.chat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.base.report.ChatInfoReport
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.base.util.isClickThrottled
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.DialogChooseModelBinding
import com.caldetec.chat.ui.subscription.VipInfoManager

class ChooseModelDialog : DialogFragment() {

    companion object {
        /**
         * Model and role name travel in the arguments bundle and are read back lazily by the model
         * and roleName properties.
         */
        fun newInstance(model: String, roleName: String): ChooseModelDialog {
            val dialog = ChooseModelDialog()
            val args = Bundle()
            args.putString("model", model)
            args.putString("role_name", roleName)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogChooseModelBinding

    // This dialog's names for dialog_choose_model's views.
    private val DialogChooseModelBinding.ivModelHelp get() = tvHelpTitle
    private val DialogChooseModelBinding.layoutGpt35 get() = gpt35Button
    private val DialogChooseModelBinding.layoutGpt4 get() = gpt4Button
    private val DialogChooseModelBinding.tvConfirm get() = confirmButton
    /**
     * Read on first use; a missing bundle or key gives an empty string, which onViewCreated treats
     * as GPT-3.5.
     */
    private val model by lazy {
        arguments?.getString("model") ?: ""
    }
    private val roleName by lazy {
        arguments?.getString("role_name") ?: ""
    }

    private fun isGpt35Selected(): Boolean {
        return binding.ivGpt35Selected.isVisible
    }

    private fun isGpt4Selected(): Boolean {
        return binding.ivGpt4Selected.isVisible
    }

    /**
     * Exactly one check icon is left visible, so the two selection checks never both return true
     * after this runs.
     */
    private fun updateSelection(isGpt35: Boolean) {
        binding.ivGpt35Selected.isVisible = isGpt35
        binding.ivGpt4Selected.isVisible = !isGpt35
    }

    private fun showHelpTip() {
        // Added through childFragmentManager so the tip belongs to this dialog; its toString
        // serves as the tag.
        val dialog = ModelHelpTipDialog.newInstance()
        childFragmentManager
            .beginTransaction()
            .add(dialog, dialog.toString())
            .commit()
    }

    /**
     * Runs only when a tap moves the selection to the other row, so tapping the current row
     * reports nothing.
     */
    private fun reportModelChange() {
        GeneralReport.trackAction("change_model", roleName)

        ChatInfoReport.report(
            71,
            roleName
        )

    }

    /**
     * Starts as a no-op, so confirming before setOnModelSelected is called only dismisses.
     */
    private var onModelSelected: (String) -> Unit = {}

    fun setOnModelSelected(listener: (String) -> Unit) {
        onModelSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.SimpleDialogTransparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChooseModelBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it is pinned to the bottom
        // at full width and content height.
        dialog?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT//状态栏颜色透明
            val attrs = window.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setWindowAnimations(R.style.animate_dialog)
            window.attributes = attrs
            window.setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivModelHelp.setOnClickListener {
            // A throttled click returns early, so rapid taps don't stack several help tips.
            if (it.isClickThrottled()) {
                return@setOnClickListener
            }
            showHelpTip()
        }
        // For example, "GPT-3.5" or "" checks GPT-3.5, while "GPT-4" or any other string checks
        // GPT-4.
        updateSelection(model.isEmpty() || model == "GPT-3.5")
        binding.layoutGpt35.setOnClickListener {
            if (!isGpt35Selected()) {
                reportModelChange()
            }
            updateSelection(true)
        }
        binding.layoutGpt4.setOnClickListener {
            if (!isGpt4Selected()) {
                reportModelChange()
            }
            updateSelection(false)
        }
        binding.tvConfirm.setOnClickListener {
            // GPT-4 can only be confirmed by VIP users
            if (isGpt4Selected() && !VipInfoManager.instance.isVip()) {
                return@setOnClickListener
            }
            // The label comes from the visible icon, not the starting model, so it reflects the
            // last tap.
            onModelSelected(if (isGpt4Selected()) "GPT-4" else "GPT-3.5")
            dismissAllowingStateLoss()
        }
    }
}
