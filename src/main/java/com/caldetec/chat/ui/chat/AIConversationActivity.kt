/*
 * Hosts a chat screen in R.id.container. start packs a ToolListItem with the "TOOLS" type into the
 * intent, and the lazy properties read them back, falling back to "ROLE" and an empty ToolListItem
 * when extras are missing. On first creation only the "TOOLS" type adds a ChatFragment built from
 * the tool data; any other type leaves the container empty.
 */
package com.caldetec.chat.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.ToolListItem
import com.caldetec.chat.databinding.ActivityAiConversationBinding

class AIConversationActivity :
    BaseActivity(R.layout.activity_ai_conversation) {
    private val binding by viewBinding(ActivityAiConversationBinding::class.java, CreateMethod.BIND)

    companion object {
        fun start(context: Context, data: ToolListItem) {
            val intent = Intent(context, AIConversationActivity::class.java)
            intent.putExtra("conversation_type", "TOOLS")
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private val conversationType by lazy { intent?.getStringExtra("conversation_type") ?: "ROLE" }
    /**
     * as? yields null for a missing extra or one of another type, so either case falls back to a
     * fresh ToolListItem.
     */
    private val toolData by lazy { intent?.getSerializableExtra("data") as? ToolListItem ?: ToolListItem() }

    override fun initViews(savedInstanceState: Bundle?) {
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return
        if (conversationType == "TOOLS") {
            val chatFragment = ChatFragment.newToolsChatFragment(toolData)

            com.blankj.utilcode.util.FragmentUtils.add(supportFragmentManager, chatFragment, R.id.container)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
