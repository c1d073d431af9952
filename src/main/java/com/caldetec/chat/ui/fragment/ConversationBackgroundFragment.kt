/*
 * Shows a role's chat-background choices in a paging banner with a video-mode switch and a row of
 * page indicators, then saves the chosen one for that role. onViewCreated looks the role up and
 * stops if it is missing, then calls setupViews, which wires the buttons, the switch and the page
 * listener before calling loadPlaceholders. loadPlaceholders fills the shared placeholders list,
 * builds the adapter, and adds the indicators. Saving reads the adapter's current item, writes it
 * to RoleConfigStore, posts a "change_chat_bg" event and finishes the host activity.
 */
package com.caldetec.chat.ui.fragment

import com.caldetec.chat.base.report.ChatSettingReporter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.FragmentConversationBackgroundBinding
import com.caldetec.chat.page.ConversationGalleryActivity
import com.caldetec.chat.ui.adapter.RoleMediaAdapter as AwakePersonExposure
import com.caldetec.chat.ui.dialog.GalleryGuideDialog
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.youth.banner.listener.OnPageChangeListener
import CalneVo.AppCache
import com.caldetec.chat.base.util.isClickThrottled
import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.util.setTopInsetPadding

class ConversationBackgroundFragment : BaseFragment() {
    private lateinit var binding: FragmentConversationBackgroundBinding

    /**
     * Is an empty string when the fragment was created without the KEY_ROLE_ID argument.
     */
    private val roleId: String by lazy {
        arguments?.getString(KEY_ROLE_ID) ?: ""
    }

    private var roleItem: RoleItem? = null
    /**
     * Is rebuilt on each loadPlaceholders call, and the same list is handed to the adapter.
     */
    val placeholders = mutableListOf<IxteTec.NwPlayingPlaceholder_2>()
    private var adapter: AwakePersonExposure? = null

    companion object {
        private const val KEY_ROLE_ID = "role_id"
        fun newInstance(roleId: String): ConversationBackgroundFragment {
            return ConversationBackgroundFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ROLE_ID, roleId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationBackgroundBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no matching role, nothing is wired up and no page-show event is logged.
        val role = UserRoleListManager.findRole(roleId) ?: return
        roleItem = role
        ChatSettingReporter.logSettingEvent("ud_chat_setting_show", "10_show_page")
        setupViews()
        updateCustomRoleVisibility()
        val manager = AppCache
        // The flag is set before the dialog is added, so the guide is offered at most once.
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        if (!manager.isGalleryGuideShown()) {
            manager.setGalleryGuideShown(true)
            val guideDialog = GalleryGuideDialog()
            childFragmentManager.beginTransaction().apply {
                add(guideDialog, guideDialog.toString())
                commitAllowingStateLoss()
            }
        }
    }

    private fun updateCustomRoleVisibility() {
        val role = roleItem ?: return
        if (role.isCustomRole) {
            // INVISIBLE keeps the view's layout space. Nothing sets it back to visible for other
            // roles.
            binding.UnionUnknownSubstitute.visibility = View.INVISIBLE
        }
    }

    private fun setupViews() {
        binding.HomeBundleGranularity.setTopInsetPadding(true)
        binding.HomeBundleGranularity.setOnClickListener {
            activity?.finish()
        }
        // Does nothing unless the host is a ConversationGalleryActivity.
        binding.FormsIterateEnumeration.setOnClickListener {
            (activity as? ConversationGalleryActivity)?.selectPage(1)
        }
        binding.TrashConfirmClusters.setOnClickListener {
            if (it.isClickThrottled()) return@setOnClickListener
            val context = activity ?: return@setOnClickListener
            ChatSettingReporter.logSettingEvent("ud_chat_setting_click_save", "60_click_save")
            val isVip = VipInfoManager.instance.isVip()
            // Saving with the switch turned on requires VIP
            if (!isVip && binding.SpinPostalDiscretionary.isChecked) {
                PurchaseActivity.start(context, "chat_setting", roleId)
                return@setOnClickListener
            }
            // With no adapter, realCount is 0 and pos is 0, so the check below returns and nothing
            // is saved.
            val realCount = adapter?.realCount ?: 0
            val pos = adapter?.getRealPosition(binding.GramsTransitFeedback.currentItem) ?: 0
            if (pos >= realCount) return@setOnClickListener
            // runCatching is inline, so the labelled returns inside still leave the listener. An
            // exception while saving is swallowed, and the activity then stays open.
            runCatching {
                val placeholder = adapter?.getData(pos) ?: return@setOnClickListener
                // This is the second VIP gate: a VIP-only background needs VIP even when the
                // switch is off.
                if (!VipInfoManager.instance.isVip() &&
                    placeholder.isVip) {
                    PurchaseActivity.start(context, "chat_setting", roleId)
                    return@setOnClickListener
                }
                AppCache.setVideoModelSwitch(binding.SpinPostalDiscretionary.isChecked)
                val bean = RoleConfigStore.get(roleId)
                // A custom-background entry clears the avatar and animation fields, and any other
                // entry clears userSetBackground. The saved config therefore holds only one kind
                // of background.
                if (placeholder.userSetBackground.isNotEmpty()) {
                    bean.roleAvatar = ""
                    bean.roleAnimation = ""
                    bean.userSetBackground = placeholder.userSetBackground
                } else {
                    bean.roleAvatar = placeholder.roleAvatar
                    bean.roleAnimation = placeholder.roleAnimation
                    bean.userSetBackground = ""
                }
                bean.isVip = placeholder.isVip
                RoleConfigStore.save(roleId, bean)
                EventIntentLiveData.post(EventWrapper("change_chat_bg", Intent()))
                ChatSettingReporter.logSettingEvent("ud_chat_setting_saved", "61_save_success")
                activity?.finish()
            }
        }
        // Custom roles always start with the switch off, whatever value is stored.
        binding.SpinPostalDiscretionary.isChecked =
            if (roleItem?.isCustomRole == true) false else AppCache.getVideoModelSwitch()
        // Each toggle is persisted at once, not only on save.
        binding.SpinPostalDiscretionary.setOnCheckedChangeListener { _, isChecked ->
            AppCache.setVideoModelSwitch(isChecked)
            adapter?.setVideoMode(isChecked)
        }
        binding.GramsTransitFeedback.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                adapter?.selectPosition(position)
                updateIndicators(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        loadPlaceholders()
    }

    @Suppress("ReturnCount")
    private fun loadPlaceholders() {
        // Clearing first means index below starts at 0.
        placeholders.clear()
        runCatching {
            roleItem?.let { rl ->
                var index = placeholders.size
                rl.roleAvatars.mapTo(placeholders) { ph ->
                    IxteTec.NwPlayingPlaceholder_2(ph, "", false, "")
                }
                rl.vipRoleAvatars.mapTo(placeholders) { ph ->
                    IxteTec.NwPlayingPlaceholder_2(ph, "", true, "")
                }
                // Animations are matched to the avatars by position
                rl.roleAnimations.mapNotNull {
                    placeholders.getOrNull(index)?.roleAnimation = it
                    index++
                }
                rl.vipRoleAnimations.mapNotNull {
                    placeholders.getOrNull(index)?.roleAnimation = it
                    index++
                }
            }
        }

        // A saved custom background is put first; otherwise the saved avatar is reselected
        val exclusive = ChatCache.getRoleConfig().data[roleId]
        // The saved config is read from ChatCache here, while saving goes through RoleConfigStore.
        var selectIndex = if (exclusive != null && exclusive.userSetBackground.isNotEmpty()) {
            val url = exclusive.userSetBackground
            // Inserting at 0 shifts every avatar one place to the right.
            placeholders.add(
                0,
                IxteTec.NwPlayingPlaceholder_2("", "", false, url)
            )
            0
        } else if (exclusive != null) {
            // Returns -1 when the saved avatar is no longer in the list, and the check below turns
            // that into 0.
            placeholders.indexOfFirst { h ->
                h.roleAvatar == exclusive.roleAvatar
            }
        } else {
            0
        }
        if (selectIndex < 0) {
            selectIndex = 0
        }

        // With no entries, no adapter or indicators are created, and the save button does nothing.
        if (placeholders.isEmpty()) return
        adapter = AwakePersonExposure(
            roleId,
            placeholders,
            binding.SpinPostalDiscretionary.isChecked
        ).apply {
            // The position and video mode are restored before setAdapter, so the first page is
            // drawn already selected.
            restorePosition(selectIndex)
            restoreVideoMode(binding.SpinPostalDiscretionary.isChecked)
        }
        // Banner positions are offset by one from the data index
        binding.GramsTransitFeedback.setStartPosition(selectIndex + 1)
        binding.GramsTransitFeedback.setAdapter(adapter)
        addIndicators(placeholders.size)
        updateIndicators(selectIndex)
    }

    /**
     * The loop variable is not used; the count alone decides how many views are added.
     */
    private fun addIndicators(count: Int) {
        val context = binding.IdiomIssuingKilocalorie.context
        for (i in 0 until count) {
            View(context).apply {
                setBackgroundResource(R.drawable.bg_background_indicator)
                binding.IdiomIssuingKilocalorie.addView(this)
                // The cast relies on the container being a LinearLayout, which gives its children
                // LinearLayout.LayoutParams after addView.
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                layoutParams.width = SizeUtils.dp2px(30f)
                layoutParams.height = SizeUtils.dp2px(5f)
                // childCount already includes this view, so every indicator but the first gets the
                // 10dp start gap. Three indicators give 30×5dp bars with two 10dp gaps.
                if (binding.IdiomIssuingKilocalorie.childCount > 1) {
                    layoutParams.marginStart = SizeUtils.dp2px(10f)
                }
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Marks only the child whose index equals selectIndex. An out-of-range value leaves every
     * indicator unselected.
     */
    private fun updateIndicators(selectIndex: Int) {
        val childCount = binding.IdiomIssuingKilocalorie.childCount
        for (i in 0 until childCount) {
            binding.IdiomIssuingKilocalorie.getChildAt(i).isSelected = (selectIndex == i)
        }
    }
}
