/*
 * Shows saved conversations in a list and lets the user delete, rename or reopen one. Data comes
 * from HistoryConversationViewModel: the adapter is built around its conversations, and after each
 * load, delete or rename through the view model the adapter is told to redraw. Reopening posts the
 * chosen id through EventIntentLiveData and closes the screen. Each user action is also reported
 * to ReportTracker.HISTORY with a code and the entrance string given to start().
 */
package com.caldetec.chat.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.caldetec.chat.base.report.ReportTracker
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityHistoryConversationBinding
import com.caldetec.chat.ui.ToolbarCommonActivity
import com.caldetec.chat.viewmodel.HistoryConversationViewModel
import com.caldetec.chat.widgets.EditHistoryPopup
import com.caldetec.chat.widgets.EditNamePopup
import kotlinx.coroutines.launch

class HistoryConversationActivity : ToolbarCommonActivity(R.layout.activity_history_conversation) {

    private val entrance: String by lazy { intent.getStringExtra(ENTRANCE) ?: "" }
    private val binding: ActivityHistoryConversationBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: HistoryConversationViewModel by viewModels()
    /**
     * Created on first access, which is the adapter assignment in initView.
     */
    private val adapter: HistoryConversationAdapter by lazy {
        HistoryConversationAdapter(viewModel.conversations).apply {
            onMoreClick = { anchor, conversation ->
                EditHistoryPopup(this@HistoryConversationActivity).apply {
                    // The view model changes first and notifyDataSetChanged follows, so the list
                    // redraws from the updated data.
                    clickDelete = {
                        viewModel.deleteConversation(conversation.id)
                        notifyDataSetChanged()
                        ReportTracker.HISTORY.report(40, entrance)
                    }
                    // The rename report is sent when the name popup opens, before any name is
                    // confirmed; the view model update and redraw run only in the popup's
                    // callback.
                    clickRename = {
                        EditNamePopup(this@HistoryConversationActivity, conversation.title) {
                            viewModel.modifyConversationName(conversation.id, it)
                            notifyDataSetChanged()
                        }.showPopupWindow()
                        ReportTracker.HISTORY.report(30, entrance)
                    }
                }.showPopupWindow(anchor)
            }
            // Posts the tapped conversation's id under EVENT_CONTINUE_CONVERSATION, then closes
            // this screen.
            onClick = {
                ReportTracker.HISTORY.report(20, entrance)
                // The chat screen continues the conversation posted here.
                EventIntentLiveData.post(EventWrapper(EVENT_CONTINUE_CONVERSATION, Intent().putExtra(CONVERSATION_ID, it.id)))
                finish()
            }
        }
    }

    /**
     * Views are set up before the load starts, so the adapter is already attached when the first
     * refresh runs.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initView()
        initEvent()
        ReportTracker.HISTORY.report(10, entrance)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ReportTracker.HISTORY.report(90, entrance)
    }

    private fun initView() {
        setToolbarTitle(getString(R.string.history_title))
        binding.rvConversations.adapter = adapter
        setToolbarRightLayout(
            layoutInflater.inflate(R.layout.layout_history_new_chat, binding.root, false)
        ) {
            ReportTracker.HISTORY.report(50, entrance)
        }
        // The listener only matches the clicked view; no action is attached to it.
        val clickListener = View.OnClickListener { view ->
            when (view) {
                binding.tvStart -> Unit
            }
        }
        for (view in arrayOf<View?>(binding.tvStart)) {
            view?.setOnClickListener(clickListener)
        }
    }

    private fun initEvent() {
        // The refresh waits for loadConversations to return inside the coroutine, and
        // lifecycleScope cancels the work if the activity is destroyed.
        lifecycleScope.launch {
            viewModel.loadConversations()
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val ENTRANCE = "entrance"
        const val CONVERSATION_ID = "conversation_id"
        const val EVENT_CONTINUE_CONVERSATION = "continue_conversation"

        /**
         * Stores the entrance under the same key that the lazy entrance field reads back from the
         * intent.
         */
        fun start(context: Context, entrance: String) {
            val bundle = Bundle()
            bundle.putString(ENTRANCE, entrance)
            val intent = Intent(context, HistoryConversationActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
