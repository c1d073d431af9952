/*
 * Shows a model help tip as a bottom dialog that stays open until its confirm button or an outside
 * touch closes it. It takes no arguments and uses the same transparent style, bottom placement and
 * animation as ChooseModelDialog, which opens it as a child fragment.
 */
package com.caldetec.chat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.DialogModelHelpTipBinding

class ModelHelpTipDialog : DialogFragment() {

    companion object {
        fun newInstance(): ModelHelpTipDialog {
            return ModelHelpTipDialog()
        }
    }

    private lateinit var binding: DialogModelHelpTipBinding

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
        binding = DialogModelHelpTipBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog, and so its window, has been created by this
        // point; if the window were null the block would be skipped.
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
        // Touching outside closes the tip just as the confirm button does.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // Allows dismissal even after state has been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
