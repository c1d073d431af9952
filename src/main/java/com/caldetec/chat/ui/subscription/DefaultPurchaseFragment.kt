/*
 * Builds the paywall from the base fragment's purchase page and selected item. It wires the close,
 * restore and buy clicks, then draws once through onPageChanged. The arguments Bundle comes from
 * purchaseArguments, which subclasses reuse. The binding exists only between onCreateView and
 * onDestroyView, so any redraw outside that window does nothing.
 */
package com.caldetec.chat.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bribeza.iap.report.CallbackReporter
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.FragmentPurchaseBinding
import com.caldetec.chat.databinding.LayoutPurchaseItemBinding

/**
 * The paywall page: the configured title and description, one row per configured product (name,
 * price, discount), the buy button for the selected one, restore and close.
 */
open class DefaultPurchaseFragment : BasePurchaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null means no view, so code that touches
     * views must check it.
     */
    private var binding: FragmentPurchaseBinding? = null

    companion object {
        fun newInstance(enterFrom: String, roleId: String): DefaultPurchaseFragment =
            DefaultPurchaseFragment().apply { arguments = purchaseArguments(enterFrom, roleId) }

        /**
         * Shared with RolePurchaseFragment so both paywalls put the same "enter_from" and
         * "role_id" keys in their arguments.
         */
        fun purchaseArguments(enterFrom: String, roleId: String) = Bundle().apply {
            putString("enter_from", enterFrom)
            putString("role_id", roleId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPurchaseBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            ivClose.setOnClickListener { close() }
            tvRestore.setOnClickListener { restore() }
            // With no selected item the tap does nothing.
            tvBuy.setOnClickListener { selectedItem()?.let { buy(it) } }
        }
        // First draw of title, button and product rows; the report below runs only after the page
        // is drawn.
        onPageChanged()
        CallbackReporter.reportCallback(
            requireContext(), CallbackReporter.CallbackEvents.SHOW_DEFAULT_DIALOG, enterFrom, comboInfo()
        )
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onPageChanged() {
        // Returns when the view is gone, so calls before onCreateView or after onDestroyView have
        // no effect.
        val binding = binding ?: return
        val page = purchasePage()
        val selected = selectedItem()
        binding.tvTitle.text = page.title
        binding.tvSubDesc.text = page.subDesc
        // The selected item's own button title wins only when it is non-empty; a selected item
        // with "" falls back to the page's buttonTitle.
        binding.tvBuy.text = selected?.buttonTitle?.takeIf { it.isNotEmpty() } ?: page.buttonTitle
        // Rows are rebuilt from scratch on each call, so repeated redraws do not stack duplicate
        // rows.
        binding.llProducts.removeAllViews()
        page.purchaseList.forEach { item ->
            LayoutPurchaseItemBinding.inflate(layoutInflater, binding.llProducts, true).apply {
                tvTitle.text = productName(item)
                tvSubTitle.text = item.convertedPrice
                tvDesc.text = item.discount
                // Only the row whose item equals selectedItem() gets the selected background; with
                // no selection, every row gets the plain one.
                root.setBackgroundResource(
                    if (item == selected) R.drawable.paywall_bg_product_selected else R.drawable.paywall_bg_product
                )
                root.setOnClickListener { select(item) }
            }
        }
    }
}
