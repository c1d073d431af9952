/*
 * Shows tool categories and the tools of the selected category in two lists, filled from
 * ChatRemoteSource.fetchToolList when the view is set up. The fetched categories go to
 * ToolCategoryAdapter. When it reports a selected index, that category's toolType and toolList are
 * handed to ToolListAdapter. Tapping a tool opens AIConversationActivity and reports through
 * AwakePersonExposure. Both adapters are created lazily and reused by each new view, while the
 * fetch runs in the view lifecycle scope and is cancelled with the view.
 */
package com.caldetec.chat.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.report.AwakePersonExposure
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.remote.ChatRemoteSource
import com.caldetec.chat.data.response.ChatToolItem
import com.caldetec.chat.databinding.FragmentMainToolsBinding
import com.caldetec.chat.ui.adapter.ToolCategoryAdapter
import com.caldetec.chat.ui.adapter.ToolListAdapter
import com.caldetec.chat.ui.chat.AIConversationActivity
import com.caldetec.chat.util.setTopInsetMargin
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ToolsFragment : BaseFragment(R.layout.fragment_main_tools), MainFragmentCallback {
    
    /**
     * Binds to the fragment_main_tools layout passed to the BaseFragment constructor.
     */
    private val binding: FragmentMainToolsBinding by viewBinding()

    // ========== Adapters ==========

    private val categoryAdapter by lazy {
        // Starts empty and is filled only by updateTools.
        ToolCategoryAdapter(mutableListOf()).apply {
            onItemSelect = { index -> onCategorySelected(index) }
        }
    }

    private val listAdapter by lazy {
        ToolListAdapter(mutableListOf()).apply {
            onItemClick = { tool ->
                activity?.let {
                    AIConversationActivity.start(it, tool)
                    // Reports the tool's category and name with action 10, after the conversation
                    // screen has been started.
                    AwakePersonExposure.INSTANCE.reportToolInfo(
                        tool.category,
                        tool.toolName,
                        10, null, null
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(): ToolsFragment = ToolsFragment()
    }
    
    override fun onUnselected() {}
    
    override fun onSelected() {}

    override fun initViews(savedInstanceState: Bundle?) {
        // Reports tool action 0 (page shown) before the views are set up, every time this hook runs.
        AwakePersonExposure.INSTANCE.reportToolInfo(null, null, 0, null, null)
        setupViews()
        setupListeners()
    }

    // ========== Data Binding ==========

    private fun updateTools(tools: List<ChatToolItem>) {
        // The tool list stays as it is until the category adapter calls onItemSelect.
        categoryAdapter.replaceItems(tools)
    }

    private fun onCategorySelected(index: Int) {
        // The index must be valid for categoryAdapter.items; an out-of-range index throws
        // IndexOutOfBoundsException.
        val category = categoryAdapter.items[index]
        listAdapter.setData(category.toolType, category.toolList)
    }

    // ========== View Setup ==========

    private fun setupViews() {
        with(binding) {
            tvToolTitle.setTopInsetMargin(true)

            rvCategory.adapter = categoryAdapter
            rvList.adapter = listAdapter
            rvList.addItemDecoration(SpacingItemDecoration())
        }
    }

    // ========== Listeners ==========

    private fun setupListeners() {
        // The categories and their tools come from /chat/tool/list each time the view is set up.
        viewLifecycleOwner.lifecycleScope.launch {
            // A failing fetch is caught and leaves both lists unchanged, and each emitted response
            // replaces the categories.
            ChatRemoteSource.getInstance().fetchToolList()
                .catch { }
                .collect { updateTools(it.tools) }
        }
    }

    // ========== ItemDecoration ==========

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * 12dp is converted to pixels once, when the decoration is created; at density 3 this
         * gives 36 px.
         */
        val topSpacing = SizeUtils.dp2px(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // For positions 0, 1 and 2, the top offsets are 0, topSpacing and topSpacing, which
            // puts a gap only between items. NO_POSITION (-1), which RecyclerView can return for a
            // view being removed, also gets no gap.
            val position = parent.getChildAdapterPosition(view)
            if (position > 0) {
                outRect.top = topSpacing
            }
        }
    }
}
