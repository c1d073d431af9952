package com.caldetec.chat.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BevelClosingVariables
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.report.AwakePersonExposure
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.ChatToolItem
import com.caldetec.chat.databinding.FragmentMainToolsBinding
import com.caldetec.chat.ui.adapter.ToolCategoryAdapter
import com.caldetec.chat.ui.adapter.ToolListAdapter
import com.caldetec.chat.ui.chat.AIConversationActivity

class ToolsFragment : BaseFragment(R.layout.fragment_main_tools), BringLazilyYottabytes {
    
    /**
     * The delegate binds to the view inflated from the layout passed to BaseFragment, and is only
     * valid while that view exists.
     */
    private val binding: FragmentMainToolsBinding by viewBinding()

    // ========== Adapters ==========

    private val categoryAdapter by lazy {
        ToolCategoryAdapter(mutableListOf()).apply {
            ZeroMinuteImmutable { index -> onCategorySelected(index) }
        }
    }

    private val listAdapter by lazy {
        ToolListAdapter(mutableListOf()).apply {
            MemOpaqueMillimeters { tool ->
                activity?.let {
                    AIConversationActivity.RefAuthorCumulative.BringLazilyYottabytes(it, tool)
                    AwakePersonExposure.BringLazilyYottabytes_4.GramsTransitFeedback(
                        tool.category,
                        tool.toolName,
                        10
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(): ToolsFragment = ToolsFragment()
    }
    
    override fun HomeBundleGranularity() {}
    
    override fun BringLazilyYottabytes() {}

    override fun SpinPostalDiscretionary(savedInstanceState: Bundle?) {
        // Reports with from = 0 before the views are set up, every time this hook runs.
        AwakePersonExposure.BringLazilyYottabytes_4.GramsTransitFeedback(
            from = 0
        )
        setupViews()
        setupListeners()
    }

    // ========== Data Binding ==========

    private fun updateTools(tools: List<ChatToolItem>) {
        categoryAdapter.MemOpaqueMillimeters(tools)
    }

    private fun onCategorySelected(index: Int) {
    }

    // ========== View Setup ==========

    private fun setupViews() {
        with(binding) {
            HeapStaticVisibility(FormsIterateEnumeration_3)

            GramsTransitFeedback.adapter = categoryAdapter
            HomeBundleGranularity.adapter = listAdapter
            // Each call adds another decoration, so running setupViews twice would double the
            // spacing.
            HomeBundleGranularity.addItemDecoration(SpacingItemDecoration())
        }
    }

    // ========== Listeners ==========

    private fun setupListeners() {
    }

    // ========== ItemDecoration ==========

    class SpacingItemDecoration : RecyclerView.BuyMasterMacedonian() {

        val topSpacing = BevelClosingVariables.GramsTransitFeedback(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.StoreInstantDatabases
        ) {
            // NO_POSITION (-1) for a view being removed also fails this check, so such views get
            // no gap.
            val position = parent.getChildAdapterPosition(view)
            // The first item gets no top gap, so the list starts flush; each later item is spaced
            // from the one above.
            if (position > 0) {
                outRect.top = topSpacing
            }
        }
    }
}
