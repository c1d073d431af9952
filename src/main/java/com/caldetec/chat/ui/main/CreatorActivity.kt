/*
 * Screen that takes a text prompt for one inspiration item passed in the intent, lets the user
 * pick a numeric size from a popup, asks the view model for generated content, then shows it and
 * lets the user copy it. initViews reads the "inspiration" extra before calling setupViews, so the
 * title, hint, default size and size list all come from that item. The create button and the
 * keyboard send action both lead into generate, which shows a loading mask and updates the screen
 * from a callback. Screen entry, most user steps and destruction are each reported through
 * InspirationReport with the inspiration name.
 */
package com.caldetec.chat.ui.main

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.base.report.InspirationReport
import com.caldetec.chat.base.report.PurchaseReport
import com.caldetec.chat.base.util.copyToClipboard
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.InspirationItem
import com.caldetec.chat.databinding.ActivityCreatorBinding
import com.caldetec.chat.ui.ToolbarCommonActivity
import com.caldetec.chat.ui.view.LoadingMaskView
import com.caldetec.chat.viewmodel.CreatorViewModel
import com.caldetec.chat.widgets.CreatorSelectPop
import com.caldetec.chat.widgets.ToastMaker
import com.bribeza.base.util.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatorActivity : ToolbarCommonActivity(R.layout.activity_creator) {
    private val binding: ActivityCreatorBinding by viewBinding(CreateMethod.BIND)
    /**
     * Built in setupViews by initSelectList when numbers exist; showSelectPop builds one itself if
     * it is still null.
     */
    private var selectPop: CreatorSelectPop? = null
    private var inspiration: InspirationItem? = null
    private val viewModel: CreatorViewModel by viewModels()

    /**
     * The result views are revealed only once content arrives.
     */
    private fun showResult(text: String) = binding.run {
        resultTitle.showView()
        btnCopy.showView()
        resultContent.showView()
        resultContent.text = text
    }

    private fun copyResult() {
        copyToClipboard(binding.resultContent.text.toString())
        ToastMaker.showTextToast("Copied")
        InspirationReport.track(
            inspiration?.inspirationName.orEmpty(),
            26
        )
    }

    /**
     * Uses the typed text, falling back to the hint (the inspiration description) when the text is
     * blank, so an untouched field still generates. It stops with a toast only when both are
     * blank. For example, an empty field with the hint "Write a poem" sends "Write a poem".
     */
    private fun generate() {
        var count = binding
            .etTextInput.text.toString()
        if (count.isBlank()) count = binding.etTextInput.hint.toString()
        if (count.isBlank()) {
            ToastMaker.showTextToast("Please fill out description")
            InspirationReport.track(
                inspiration?.inspirationName.orEmpty(),
                25,
                "Please fill out description"
            )
            return
        }
        KeyboardUtils.hideSoftInput(this)
        val loadingMaskView = LoadingMaskView(this)
        loadingMaskView.showPopupWindow()
        // The size sent is the number last written into wordsSize, which starts as the first entry
        // of numbers.
        viewModel.getCreatorResult(
            inspiration?.inspirationName.orEmpty(),
            count,
            binding.wordsSize.text.trim().toString().toInt()
        ) {
            // Relaunching on Main makes the mask dismissal and view updates run on the UI thread,
            // whichever thread invokes the callback.
            lifecycleScope.launch(Dispatchers.Main) {
                loadingMaskView.dismiss()
                // A null result only dismisses the mask; nothing is shown or tracked.
                it?.let { refer ->
                    showResult(refer.content)
                    InspirationReport.track(
                            inspiration?.inspirationName.orEmpty(),
                            24
                        )
                }
            }
        }
    }

    private fun initSelectList(list: List<Int>) {
        selectPop = CreatorSelectPop(this, list).apply {
            // Picking an item writes it into wordsSize, closes the popup and hands focus and the
            // keyboard back to the input.
            setOnClickItem {
                binding.wordsSize.text = "$it"
                selectPop?.dismiss()
                binding.etTextInput.requestFocus()
                KeyboardUtils.showSoftInput(binding.etTextInput)

            }
        }
    }

    private fun showSelectPop(anchor: View) {
        // The keyboard is hidden before the popup is anchored to the tapped view.
        KeyboardUtils.hideSoftInput(binding.etTextInput)
        if (selectPop == null) selectPop = CreatorSelectPop(this, inspiration?.numbers!!)
        selectPop?.showPopupWindow(anchor)
        InspirationReport.track(
            inspiration?.inspirationName.orEmpty(),
            21
        )

    }

    override fun initViews(bundle: Bundle?) {
        // The cast needs the extra to be present and of this type.
        inspiration = intent.getSerializableExtra("inspiration") as InspirationItem
        setupViews()
        InspirationReport.track(
            inspiration?.inspirationName.orEmpty(),
            20
        )

        GeneralReport.trackAction(
            "into_inspiration", inspiration?.inspirationName.orEmpty()
        )
    }

    fun setupViews() {
        setToolbarTitle(inspiration?.inspirationName.orEmpty())
        binding.etTextInput.hint = inspiration?.inspiration_description.orEmpty()
        binding.resultContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.etTextInput.requestFocus()
        binding.btnCreate.setOnClickListener {
            InspirationReport.track(
                inspiration?.inspirationName.orEmpty(),
                23
            )
            GeneralReport.trackAction(
                "gen_inspriation", inspiration?.inspirationName.orEmpty()
            )

            PurchaseReport.track(
                "uac_inspiration_create",
                "h5tnqf"
            )
            generate()
        }
        // Shows the first number as the default size before the popup is ever opened.
        binding.wordsSize.text = "${inspiration?.numbers?.get(0)}"
        inspiration?.numbers?.let { initSelectList(it) }
        binding.wordContent.setOnClickListener { showSelectPop(it) }
        binding.btnCopy.setOnClickListener { copyResult() }
        // The send key takes the same path as tapping create, including its tracking. Returning
        // false leaves the default editor handling in place.
        binding.etTextInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.btnCreate.callOnClick()
            }
            false
        }
        // Tapping the content area dismisses the keyboard.
        binding.contentLayout.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
    }

    override fun onDestroy() {
        // The exit is reported before super.onDestroy runs.
        InspirationReport.track(
            inspiration?.inspirationName.orEmpty(),
            30
        )
        super.onDestroy()
    }
}
