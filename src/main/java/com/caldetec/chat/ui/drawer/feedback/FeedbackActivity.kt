/*
 * Collects a problem description, a contact email and optional images, validates them, and hands
 * them to FeedbackViewModel for sending. initViews runs initView before setupListeners. The image
 * adapter wraps the view model's photoUris list directly, so picker results and deletions change
 * that shared list and then refresh the adapter. On submit, a loading overlay stays up until the
 * view model's callback closes the screen. A touch outside the focused EditText hides the
 * keyboard.
 */
package com.caldetec.chat.ui.drawer.feedback

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.RegexUtils
import com.caldetec.chat.base.report.ProfileReport
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityFeedBackBinding
import com.caldetec.chat.ui.ToolbarCommonActivity
import com.caldetec.chat.ui.view.LoadingMaskView
import com.caldetec.chat.util.ImagePickContract
import com.caldetec.chat.viewmodel.FeedbackViewModel
import com.bribeza.base.app.BaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackActivity : ToolbarCommonActivity(R.layout.activity_feed_back) {

    private val binding: ActivityFeedBackBinding by viewBinding()

    private val viewModel: FeedbackViewModel by viewModels()

    private lateinit var imgAdapter: FeedbackImgAdapter

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; a null uri from a cancelled pick is ignored in
     * onImageSelected.
     */
    private val imagePickerLauncher = registerForActivityResult(ImagePickContract()) { uri ->
        onImageSelected(uri)
    }

    /**
     * Returns false for anything that is not an EditText, including a null focus, so the keyboard
     * is left alone. Edges count as outside: with left 100 and width 200, x = 100 or 300 is
     * outside and x = 150 is inside.
     */
    private fun isTouchOutside(view: View?, ev: MotionEvent): Boolean {
        if ((view is EditText)) {
            val point = IntArray(2)
            view.getLocationInWindow(point)
            val left = point[0]
            val top = point[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            val x = ev.x
            val y = ev.y
            return (x <= left || x >= right || y <= top || y >= bottom)
        }
        return false
    }

    private fun initView() {
        setToolbarTitle(getString(R.string.feedback))

        // The adapter and the view model share one list, so the adapter needs no copy to stay in
        // sync after add or removeAt.
        imgAdapter = FeedbackImgAdapter(viewModel.photoUris).apply {
            setOnAddClickListener {
                imagePickerLauncher.launch(null)
            }
            // A position of -1 is skipped. Any other index is removed from the shared list, and
            // the whole adapter is refreshed.
            setOnDeleteListener {
                if (it != -1) {
                    viewModel.photoUris.removeAt(it)
                    notifyDataSetChanged()
                }
            }
        }.also {
            binding.rvImages.adapter = it
        }
        binding.rvImages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.tvProblemTitle.text = HtmlCompat.fromHtml(
            BaseApplication.instance.getString(R.string.feedback_problem_description), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.tvContactEmail.text = HtmlCompat.fromHtml(
            BaseApplication.instance.getString(R.string.feedback_contact_email), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    private fun setupListeners() {
        binding.etProblemContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, showing the current length against the fixed 300; a null
                // sequence counts as 0.
                binding.tvTextCount.text =
                    String.format(getString(R.string.feedback_text_size, s?.length ?: 0, 300))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        arrayOf(binding.btnSubmit).forEach {
            it.setOnClickListener { view ->
                if (view == binding.btnSubmit) {
                    // The checks run in order and stop at the first failure, so only one toast
                    // appears. A 19-character text fails the length check, while 20 passes.
                    if (binding.etProblemContent.text.isEmpty()) {
                        Toast.makeText(this, getString(R.string.feedback_content_empty), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (binding.etProblemContent.text.length < 20) {
                        Toast.makeText(this, getString(R.string.feedback_words_limited), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (binding.etEmail.text.isEmpty()) {
                        Toast.makeText(this, getString(R.string.feedback_email_empty), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // Runs only after the empty check, so RegexUtils receives a non-empty string.
                    if (!RegexUtils.isEmail(binding.etEmail.text.toString())) {
                        Toast.makeText(this, getString(R.string.input_email_tip), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The overlay is dismissed only inside the sendFeedback callback, so the
                    // screen stays covered until that callback runs.
                    val loadingDialog = LoadingMaskView(this)
                    loadingDialog.setShowText(getString(R.string.send_feedback_tip))
                    loadingDialog.showPopupWindow()

                    viewModel.sendFeedback(
                        view.context,
                        binding.etProblemContent.text.toString(),
                        binding.etEmail.text.toString()
                    ) {
                        // Moves dismiss and finish onto the main thread whichever thread invokes
                        // the callback; lifecycleScope drops the work if the activity is already
                        // destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadingDialog.dismiss()
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun onImageSelected(uri: Uri?) {
        uri?.let {
            viewModel.photoUris.add(uri)
            // The list grew by one, so the whole list is refreshed.
            imgAdapter.notifyDataSetChanged()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ProfileReport.track(0, 3)
        initView()
        setupListeners()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so one tap hides the keyboard once. The event still goes to
        // super, so the touched view handles it normally.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (this.isTouchOutside(currentFocus, ev)) {
                // Receives etProblemContent even when etEmail holds the focus.
                hideKeyboard(binding.etProblemContent)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
