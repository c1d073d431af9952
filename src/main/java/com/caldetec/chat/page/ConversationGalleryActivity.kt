/*
 * Hosts two fixed pages of one role in a ViewPager2 with swiping turned off, so the page changes
 * only when a caller runs selectPage. initViews must run first, because it sets the binding and
 * the adapter that selectPage reads. The role id comes from the "role_id" extra that start puts
 * in, and both pages receive it.
 */
package com.caldetec.chat.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.databinding.ActivityConversationGalleryBinding
import com.caldetec.chat.ui.fragment.ConversationBackgroundFragment
import com.caldetec.chat.ui.fragment.ConversationGalleryFragment

/**
 * The conversation's settings pages, opened from its setting button: page 0 the background
 * (ConversationBackgroundFragment), page 1 the role's photo gallery. The pages switch to each
 * other through [selectPage].
 */
class ConversationGalleryActivity : BaseActivity() {

    private lateinit var binding: ActivityConversationGalleryBinding

    /**
     * Lazy, so the intent is first read inside createFragment; a missing extra gives an empty id.
     */
    private val roleId by lazy { intent?.getStringExtra("role_id").orEmpty() }

    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityConversationGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With user input off, a swipe cannot change the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) ConversationBackgroundFragment.newInstance(roleId)
                else ConversationGalleryFragment.newInstance(roleId)
        }
    }

    fun selectPage(index: Int) {
        // An index outside 0 until 2, such as -1 or 2, is ignored and the current page stays.
        val count = binding.viewPager.adapter?.itemCount ?: 0
        if (index in 0 until count) binding.viewPager.currentItem = index
    }

    companion object {
        fun start(context: Context, roleId: String, fromChat: Boolean) {
            context.startActivity(Intent(context, ConversationGalleryActivity::class.java).apply {
                putExtra("role_id", roleId)
                putExtra("from_chat", fromChat)
            })
        }
    }
}
