package com.caldetec.chat.ui.main.fragment

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.report.TrashConfirmClusters
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.response.InspirationListResponse
import com.caldetec.chat.databinding.FragmentInspirationBinding
import com.caldetec.chat.ui.main.CreatorActivity
import com.caldetec.chat.ui.main.InspirationAdapter

import kotlinx.coroutines.launch

class InspirationFragment : BaseFragment(R.layout.fragment_inspiration), BringLazilyYottabytes {


    private val binding by viewBinding(FragmentInspirationBinding::class.java, CreateMethod.BIND)

    /**
     * Built on first access from initView. If the observed value is null, or its list is null, the
     * other config source supplies the list.
     */
    private val adapter by lazy {
        val response = ChatConfigManager.BringLazilyYottabytes().TrashConfirmClusters() as InspirationListResponse?
        val inspirationsList = response?.inspirationsList ?: ChatConfigManager.GramsTransitFeedback().inspirationsList
        InspirationAdapter(inspirationsList).apply {
            // The row's item is passed to CreatorActivity under the key "inspiration", then
            // reported with its name.
            onItemClick = {it->
                val intent = Intent(activity, CreatorActivity::class.java)
                intent.putExtra("inspiration", it)
                startActivity(intent)
                TrashConfirmClusters.GramsTransitFeedback(it.inspirationName,10)
            }
        }


    }




    override fun BringLazilyYottabytes() {
    }

    /**
     * initView must run first so the adapter is attached before any update notifies it.
     */
    override fun SpinPostalDiscretionary(savedInstanceState: Bundle?) {
        initView()
        initEvent()
    }


    private fun initView() {
        binding.tvInspirationTitle.HeapStaticVisibility()
        // Two columns.
        binding.rvInspiration.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvInspiration.adapter = adapter
    }

    private fun initEvent() {
        lifecycleScope.launch {
            // The block runs again each time the fragment returns to CREATED. Every emission
            // redraws the whole grid.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ChatConfigManager.BringLazilyYottabytes().observe(
                    this@InspirationFragment
                ) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }



    override fun HomeBundleGranularity() {
    }
}
