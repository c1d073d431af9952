/*
 * Builds a role's photo gallery from the photo messages in its stored conversations. Messages are
 * read and turned into gallery items on the IO dispatcher, then handed to the adapter on the main
 * thread, which also toggles the empty view. Tapping an item opens either the purchase screen or
 * the photo viewer, depending on VIP status and the item's state. A VIP state observer redraws the
 * list when VIP becomes true.
 */
package com.caldetec.chat.ui.fragment

import IxteTec.UnionUnknownSubstitute_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.databinding.FragmentConversationGalleryBinding
import com.caldetec.chat.page.ConversationGalleryActivity
import com.caldetec.chat.page.RoleGalleryPhotosActivity
import com.caldetec.chat.ui.adapter.GalleryListAdapter
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.util.isDebouncedDefault
import com.caldetec.chat.util.setTopInsetPadding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationGalleryFragment : BaseFragment() {

    private lateinit var binding: FragmentConversationGalleryBinding

    companion object {
        /**
         * The id is stored under "role_id", the key roleId reads back.
         */
        fun newInstance(roleId: String): ConversationGalleryFragment {
            return ConversationGalleryFragment().apply {
                arguments = Bundle().apply {
                    putString("role_id", roleId)
                }
            }
        }
    }

    private val roleId by lazy {
        // A missing argument yields an empty string, which is still passed on to the repository
        // and purchase screen.
        arguments?.getString("role_id").orEmpty()
    }

    private val adapter by lazy {
        GalleryListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is set here, so any code touching binding must run after this.
        binding = FragmentConversationGalleryBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The role's photos are the photo messages of its stored conversations.
            val list = ChatRepository.getInstance().messages(roleId)
            val photoList = mutableListOf<UnionUnknownSubstitute_2>()
            // Messages of any type other than "photo" are skipped. For example, a first item
            // "a_preview.jpg" becomes "a.jpg", and a null status becomes an empty state.
            list.forEach feature@{ message ->
                if (message.type != "photo") return@feature
                val item = UnionUnknownSubstitute_2()
                val url = message.items.firstOrNull()?.content.orEmpty()
                    .replace("_preview", "")
                item.photoUrl = url
                item.state = message.status.orEmpty()
                photoList.add(item)
            }
            // Adapter and view changes must happen on the main thread.
            withContext(Dispatchers.Main) {
                adapter.submit(photoList)
                binding.emptyView.visibility =
                    if (photoList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initView() {
        binding.closeButton.setTopInsetPadding(true)
        binding.closeButton.setOnClickListener view@{
            if (it.isDebouncedDefault()) return@view
            activity?.finish()
        }
        binding.chatButton.setOnClickListener {
            (activity as? ConversationGalleryActivity)?.selectPage(0)
        }
        // Only non-VIP users tapping an item whose state is not "success" reach the purchase
        // screen; all other taps open the viewer.
        adapter.setOnItemClickListener { item ->
            if (VipInfoManager.instance.isVip().not()
                && item.state != "success"
            ) {
                activity?.let {
                    PurchaseActivity.start(it, "chat_gallery", roleId)
                }
            } else {
                openRolePhotos(item.photoUrl)
            }
        }
        binding.recyclerView.addItemDecoration(GalleryItemDecoration())
        binding.recyclerView.adapter = adapter
    }

    private fun openRolePhotos(photoId: String) {
        activity?.let {
            // The adapter's current photos are copied into an ArrayList before being passed to the
            // viewer.
            val photoList = ArrayList(adapter.photos())
            RoleGalleryPhotosActivity.start(
                it,
                photoId,
                photoList,
                roleId
            )
        }
    }

    private fun initEvent() {
        // The observer follows the fragment's lifecycle, and a false value leaves the list
        // untouched.
        VipInfoManager.instance.vipStateLive().observe(this) {
            if (it) adapter.notifyDataSetChanged()
        }
    }

    /**
     * With no overrides, this decoration adds no offsets or drawing.
     */
    private class GalleryItemDecoration : RecyclerView.ItemDecoration()

}
