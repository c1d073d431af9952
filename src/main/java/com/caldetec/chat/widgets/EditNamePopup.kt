/*
 * Shows a centered popup for editing a name. It prefills the field with the current name and shows
 * a clear button only while there is text. On Done it passes the entered text to onEditName, or
 * the original name when the field is empty. Outside taps do not close it, and the keyboard opens
 * shortly after showing and is hidden when it is dismissed.
 */
package com.caldetec.chat.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.PopupEditNameBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.base.util.MainHandler
import razerdp.basepopup.BasePopupWindow

class EditNamePopup(
    activity: FragmentActivity,
    val name : String? = null,
    /**
     * 如果空的默认其实是name
     */
    val onEditName: (String) -> Unit
) : BasePopupWindow(activity) {

    private val binding = PopupEditNameBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackgroundColor(context.getColor(R.color.color_black_20))
    }

    private fun initUI() {
        // ivClear starts visible only when a name is prefilled, and the cursor is placed after the
        // last character.
        if (!name.isNullOrEmpty()) {
            binding.etEditName.setText(name)
            binding.etEditName.setSelection(binding.etEditName.text.length)
            binding.ivClear.visibility = View.VISIBLE
        }

        binding.etEditName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0?.isNotEmpty() == true) {
                    binding.ivClear.visibility = View.VISIBLE
                }else{
                    binding.ivClear.visibility = View.INVISIBLE
                }
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        })

        val listener = View.OnClickListener {
            when (it) {
                binding.tvCancel -> {
                    dismiss()
                }
                binding.tvDone -> {
                    if (binding.etEditName.text.toString().isEmpty()) {
                        // An empty field falls back to the original name; when name is null,
                        // toString yields the text "null".
                        onEditName(name.toString())
                    } else {
                        onEditName(binding.etEditName.text.toString())
                    }
                    dismiss()
                }
                binding.ivClear -> {
                    binding.etEditName.setText("")
                }
            }
        }

        arrayOf(binding.tvCancel, binding.tvDone, binding.ivClear).forEach {
            it.setOnClickListener(listener)
        }
    }

    /**
     * Cancel and Done both go through this override, so the soft keyboard is hidden before the
     * popup closes.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(contentView)
        super.dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initUI()
    }

    override fun showPopupWindow() {
        runCatching {
            // The keyboard request is posted 300 ms later, so the popup can show before the
            // EditText asks for input. Failures while posting are reported to Crashlytics and
            // printed, and the popup is still shown.
            MainHandler.get().postDelayed({
                // 弹出时自动弹出键盘
                KeyboardUtils.showSoftInput(binding.etEditName)
            }, 300)
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
        }
        super.showPopupWindow()
    }
}
