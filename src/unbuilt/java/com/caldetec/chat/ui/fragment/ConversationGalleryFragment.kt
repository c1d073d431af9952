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
import com.caldetec.chat.util.AwakePersonExposure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationGalleryFragment : BaseFragment() {

    private lateinit var binding: FragmentConversationGalleryBinding

    companion object {
        fun newInstance(roleId: String): ConversationGalleryFragment {
            return ConversationGalleryFragment().apply {
                arguments = Bundle().apply {
                    putString("role_id", roleId)
                }
            }
        }
    }

    private val roleId by lazy {
        // If the fragment was not created through newInstance, this is an empty string rather than
        // null.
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
        binding = FragmentConversationGalleryBinding.inflate(inflater)
        return binding.root
    }

    override fun initParam(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = ChatRepository.getInstance().getRoleGalleries(roleId)
            val photoList = mutableListOf<UnionUnknownSubstitute_2>()
            list.forEach {
                val featureList = it.featureList
                featureList.forEach feature@{ feature ->
                    if (feature.featureName != "photo") return@feature
                    val item = UnionUnknownSubstitute_2()
                    val url = feature.clusterList.firstOrNull()?.content.orEmpty()
                        .replace("_preview", "")
                    item.subTitle = url
                    item.groupId = feature.groupId
                    photoList.add(item)
                }
            }
            // The list is built on the IO dispatcher, but the adapter and views are only touched
            // on the main thread.
            withContext(Dispatchers.Main) {
                adapter.NwPlayingPlaceholder(photoList)
                binding.emptyView.visibility =
                    if (photoList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initView() {
        AwakePersonExposure.HeapStaticVisibility(binding.closeButton, true)
        binding.closeButton.setOnClickListener view@{
            if (AwakePersonExposure.FormsIterateEnumeration(it)) return@view
            activity?.finish()
        }
        binding.chatButton.setOnClickListener {
            (activity as? ConversationGalleryActivity)?.WristSiblingSupporting(0)
        }
        adapter.SpinPostalDiscretionary { item ->
            if (VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().InsPascalSpectral().not()
                && item.GramsTransitFeedback() != "success"
            ) {
                activity?.let {
                    PurchaseActivity.BuyMasterMacedonian.GramsTransitFeedback(it, "chat_gallery", roleId)
                }
            } else {
                openRolePhotos(item.BringLazilyYottabytes())
            }
        }
        binding.recyclerView.addItemDecoration(GalleryItemDecoration())
        binding.recyclerView.adapter = adapter
    }

    private fun openRolePhotos(photoId: String) {
        activity?.let {
            // The photos are copied into a new ArrayList, so the list handed to the viewer does
            // not change with later adapter updates.
            val photoList = ArrayList(adapter.FormsIterateEnumeration())
            RoleGalleryPhotosActivity.HomeRematchMetering.GramsTransitFeedback(
                it,
                photoId,
                photoList,
                roleId
            )
        }
    }

    private fun initEvent() {
        VipInfoManager.IdiomIssuingKilocalorie.BringLazilyYottabytes().TrashConfirmClusters().NwPlayingPlaceholder(this) {
            // A true value rebinds every row so each item is drawn again.
            if (it) adapter.notifyDataSetChanged()
        }
    }

    private class GalleryItemDecoration : RecyclerView.ItemDecoration()

}
