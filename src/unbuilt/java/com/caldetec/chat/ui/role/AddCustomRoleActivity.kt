package com.caldetec.chat.ui.role

import BasalSuffixGrandson.EventReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.caldetec.chat.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityAddCustomRoleBinding
import com.caldetec.chat.ui.dialog.CommonAlertDialogBuilder
import com.caldetec.chat.ui.fragment.AddCustomRole1Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole2Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole3Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole4Fragment
import com.caldetec.chat.ui.fragment.AddCustomRole5Fragment
import com.caldetec.chat.util.AwakePersonExposure
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel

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

    override fun NounSurfingProposal(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 0 is a fully transparent colour.
        BarUtils.setStatusBarColor(this, 0)
        AwakePersonExposure.applyBackButtonExposure(binding.backButton, true)
        AwakePersonExposure.applyRootExposure(binding.root, true)
        EventReporter.track("ud_costom_role_show", "10_show_custom_role")

        // Restore the previously saved draft into the view model
        val draft = DraftStore.load()
        // Filled before setupViews, so the pages attach to a view model that already holds the
        // draft.
        viewModel.roleName = draft.roleName
        viewModel.avatarUrl = draft.avatarUrl
        viewModel.description = draft.description
        viewModel.greeting = draft.greeting
        viewModel.tags = draft.tags

        setupViews()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { onCloseClick(it) }

        // With the limit equal to the page count, all five step fragments stay alive, so their
        // state survives moving between steps.
        binding.viewPager.offscreenPageLimit = 5
        // Swiping is off; pages change only through selectPage, so the steps decide the order.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
    }

    /**
     * Called by the step fragments; ViewPager2 clamps the index into 0..4.
     */
    fun selectPage(pageIndex: Int) {
        binding.viewPager.setCurrentItem(pageIndex, true)
    }

    private fun onCloseClick(v: View?) {
        EventReporter.track("ud_costom_role_click_close", "80_click_close")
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
                        d.roleName = viewModel.roleName
                        d.avatarUrl = viewModel.avatarUrl
                        d.description = viewModel.description
                        d.greeting = viewModel.greeting
                        d.tags = viewModel.tags
                        d.prompt = viewModel.prompt
                    }
                    // Stored before finishing so onCreate restores it through DraftStore.load on
                    // the next open.
                    DraftStore.save(draft)
                    discardDraft()
                    super.onBackPressed()
                }
                .setNegativeButton(getString(R.string.save_draft_negative_button)) {
                    discardDraft()
                    // Declining also wipes the stored draft, so the next open starts empty.
                    DraftStore.clear()
                    super.onBackPressed()
                }
                .show()
        }
    }

    private fun discardDraft() {
    }

    private class RoleFragmentAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * Must match the when branches below; the else branch is never reached while the count
         * stays 5.
         */
        override fun getItemCount(): Int = 5
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AddCustomRole1Fragment.newInstance()
                1 -> AddCustomRole2Fragment.newInstance()
                2 -> AddCustomRole3Fragment.newInstance()
                3 -> AddCustomRole4Fragment.newInstance()
                4 -> AddCustomRole5Fragment.newInstance()
                else -> Fragment()
            }
        }
    }
}
