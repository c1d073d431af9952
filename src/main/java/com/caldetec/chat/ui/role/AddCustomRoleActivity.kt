package com.caldetec.chat.ui.role

import CalneVo.AppCache
import IxteTec.IdiomIssuingKilocalorie_2 as RoleDraft
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityAddCustomRoleBinding
import com.caldetec.chat.ui.dialog.CommonAlertDialogBuilder
import com.caldetec.chat.ui.fragment.AddCustomRole1Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole2Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole4Fragment
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.page.RolePageReport
import com.caldetec.chat.util.setBottomInsetPadding
import com.caldetec.chat.util.setTopInsetPadding
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import kotlinx.coroutines.launch

class AddCustomRoleActivity : BaseActivity(R.layout.activity_add_custom_role) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AddCustomRoleActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAddCustomRoleBinding
    private val viewModel: AddCustomRoleViewModel by viewModels()
    private val adapter by lazy { RoleFragmentAdapter(this) }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 0 is a fully transparent colour.
        BarUtils.setStatusBarColor(this, 0)
        binding.backButton.setTopInsetPadding(true)
        binding.root.setBottomInsetPadding(true)
        RolePageReport.track("ud_costom_role_show", "10_show_custom_role")

        // Restore the previously saved draft into the view model
        // A view model that survived a recreation keeps its edits.
        if (viewModel.isUnchanged()) {
            val draft = AppCache.getCustomRoleTemp()
            // Filled before setupViews, so the pages attach to a view model that already holds the
            // draft.
            viewModel.updateRole(draft.roleName, viewModel.gender)
            viewModel.updateAvatar(draft.avatarUrl)
            viewModel.updateDescription(draft.description)
            viewModel.updateGreeting(draft.greeting)
            viewModel.tags = draft.tags
            viewModel.prompt = draft.prompt
        }

        setupViews()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { onCloseClick(it) }

        // With the limit at least the page count, all the step fragments stay alive, so their
        // state survives moving between steps.
        binding.viewPager.offscreenPageLimit = 5
        // Swiping is off; pages change only through selectPage, so the steps decide the order.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
    }

    /**
     * Called by the step fragments with a step index 0..4. Steps 3 and 5 are not in the tree: a
     * missing step is skipped in the direction of travel, and going past the last step that exists
     * creates the role.
     */
    fun selectPage(pageIndex: Int) {
        val steps = RoleFragmentAdapter.STEPS
        var step = pageIndex
        while (step in 0..4 && step !in steps) step += if (step > steps[binding.viewPager.currentItem]) 1 else -1
        if (step > steps.last()) {
            createRole()
            return
        }
        binding.viewPager.setCurrentItem(steps.indexOf(step), true)
    }

    private fun createRole() {
        lifecycleScope.launch {
            val role = viewModel.save()
            AppCache.clearCustomRoleTemp()
            // The new role is chatted with, and edited, in its conversation.
            ConversationChatActivity.start(this@AddCustomRoleActivity, role, entrance = "Custom")
            finish()
        }
    }

    private fun onCloseClick(v: View?) {
        RolePageReport.track("ud_costom_role_click_close", "80_click_close")
        // Routed through onBackPressed so the close button gets the same draft prompt as the
        // system back.
        onBackPressed()
    }

    override fun onBackPressed() {
        // An untouched form closes without asking.
        if (viewModel.isUnchanged()) {
            discardDraft()
            super.onBackPressed()
        } else {
            // 草稿箱
            CommonAlertDialogBuilder(this)
                .setTitle(getString(R.string.save_draft_title))
                .setMessage(getString(R.string.save_draft_tip))
                .setPositiveButton(getString(R.string.save_draft_positive_button)) {
                    val draft = RoleDraft().also { d ->
                        d.roleName = viewModel.name
                        d.avatarUrl = viewModel.avatarPath
                        d.description = viewModel.description
                        d.greeting = viewModel.greeting
                        d.tags = viewModel.tags
                        d.prompt = viewModel.prompt
                    }
                    // Stored before finishing so onCreate restores it through AppCache.getCustomRoleTemp on
                    // the next open.
                    AppCache.setCustomRoleTemp(draft)
                    discardDraft()
                    super.onBackPressed()
                }
                .setNegativeButton(getString(R.string.save_draft_negative_button)) {
                    discardDraft()
                    // Declining also wipes the stored draft, so the next open starts empty.
                    AppCache.clearCustomRoleTemp()
                    super.onBackPressed()
                }
                .show()
        }
    }

    private fun discardDraft() {
    }

    private class RoleFragmentAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        companion object {
            /** The step indices of the pages, in order. */
            val STEPS = listOf(0, 1, 3)
        }

        /**
         * Must match the when branches below; the else branch is never reached while the count
         * stays 3.
         */
        override fun getItemCount(): Int = STEPS.size
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AddCustomRole1Fragment.newInstance()
                1 -> AddCustomRole2Fragment.newInstance()
                2 -> AddCustomRole4Fragment.newInstance()
                else -> Fragment()
            }
        }
    }
}
