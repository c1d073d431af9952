/*
 * Shows the inspiration list as a two-column grid, and tapping a cell opens the creator screen.
 * The adapter is built lazily from the config manager's current inspiration list, falling back to
 * the default list when that value is null. Every later emission of the same LiveData rebinds the
 * whole grid, and initViews attaches the adapter before it starts observing.
 */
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
import com.caldetec.chat.base.report.InspirationReport
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.response.InspirationListResponse
import com.caldetec.chat.databinding.FragmentInspirationBinding
import com.caldetec.chat.ui.main.CreatorActivity
import com.caldetec.chat.ui.main.InspirationAdapter
import com.caldetec.chat.util.setTopInsetMargin

import kotlinx.coroutines.launch

class InspirationFragment : BaseFragment(R.layout.fragment_inspiration), MainFragmentCallback {


    /**
     * Binds to the view already inflated from fragment_inspiration rather than inflating a new
     * one.
     */
    private val binding by viewBinding(FragmentInspirationBinding::class.java, CreateMethod.BIND)

    /**
     * Created on first access in initView, so it holds whatever list the config manager has at
     * that moment.
     */
    private val adapter by lazy {
        val response = ChatConfigManager.inspirationList().value as InspirationListResponse?
        val inspirationsList = response?.inspirationsList ?: ChatConfigManager.defaultInspirations().inspirationsList
        InspirationAdapter(inspirationsList).apply {
            // A tap sends the tapped item to CreatorActivity under the "inspiration" key, then
            // reports its name.
            onItemClick = {it->
                val intent = Intent(activity, CreatorActivity::class.java)
                intent.putExtra("inspiration", it)
                startActivity(intent)
                InspirationReport.track(it.inspirationName,10)
            }
        }


    }




    override fun onSelected() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initView()
        initEvent()
    }


    private fun initView() {
        binding.tvInspirationTitle.setTopInsetMargin(true)
        binding.rvInspirationList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvInspirationList.adapter = adapter
    }

    private fun initEvent() {
        lifecycleScope.launch {
            // Each emission rebinds every row; because the fragment is the LiveData owner,
            // delivery stops once its lifecycle is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ChatConfigManager.inspirationList().observe(
                    this@InspirationFragment
                ) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }



    override fun onUnselected() {
    }
}
