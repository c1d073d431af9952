/*
 * Wraps a list for RecyclerView with an optional header at position 0 and an optional footer at
 * the end. Each one exists only when its layout id is not NO_LAYOUT and its visible flag is true,
 * and getItemCount, getItemViewType and getRealPosition all apply that same rule. So a shown
 * header shifts every item by one position. View types come from the constants, or from
 * ItemTypeProvider when the subclass implements it. Holders may carry a ViewBinding, and
 * subclasses fill in the bind hooks.
 */
package com.caldetec.chat.base.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    companion object {
        /**
         * ItemTypeProvider types must differ from these three ids, because the when branches match
         * these first.
         */
        const val VIEW_TYPE_HEADER = 10000
        const val VIEW_TYPE_ITEM = 10001
        const val VIEW_TYPE_FOOTER = 10002
        /**
         * Marks an absent layout; comparisons against it decide whether the header and footer
         * slots exist.
         */
        const val NO_LAYOUT = -1
    }

    private var items: List<T> = emptyList()

    @LayoutRes
    private var itemLayoutId = NO_LAYOUT

    @LayoutRes
    private var headerLayoutId = NO_LAYOUT

    @LayoutRes
    private var footerLayoutId = NO_LAYOUT

    // 是否显示头部
    private var headerVisible = true

    // 是否显示底部
    private var footerVisible = true

    constructor(data: List<T> = emptyList(), @LayoutRes layoutId: Int, @LayoutRes headerLayoutId: Int = NO_LAYOUT, @LayoutRes footerLayoutId: Int = NO_LAYOUT) {
        items = data
        itemLayoutId = layoutId
        this.headerLayoutId = headerLayoutId
        this.footerLayoutId = footerLayoutId
    }

    /**
     * This constructor leaves itemLayoutId as NO_LAYOUT. A subclass using it must supply its views
     * through ItemTypeProvider or createCustomViewHolder, since inflating NO_LAYOUT throws.
     */
    constructor(data: List<T> = emptyList(), @LayoutRes headerLayoutId: Int = NO_LAYOUT, @LayoutRes footerLayoutId: Int = NO_LAYOUT) {
        items = data
        this.headerLayoutId = headerLayoutId
        this.footerLayoutId = footerLayoutId
    }

    /**
     * Example: with a visible header, adapter position 3 maps to items[2]; without one it maps to
     * items[3].
     */
    private fun getRealPosition(position: Int) = if (headerLayoutId != NO_LAYOUT && headerVisible) position - 1 else position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 允许子类重写 createCustomViewHolder 完全接管
        createCustomViewHolder(parent, viewType)?.let { return it }

        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val headerView = LayoutInflater.from(parent.context).inflate(headerLayoutId, parent, false)
                ViewHolder(headerView)
            }

            VIEW_TYPE_ITEM -> {
                val itemView = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
                // When createItemBinding returns a binding, the holder wraps that binding and
                // stores it on holder.binding; otherwise it wraps the plain inflated view.
                if (createItemBinding(itemView) != null) ViewHolder(createItemBinding(itemView)!!) else ViewHolder(itemView)
            }

            VIEW_TYPE_FOOTER -> {
                val footerView = LayoutInflater.from(parent.context).inflate(footerLayoutId, parent, false)
                ViewHolder(footerView)
            }

            else -> this.let {
                if (it is ItemTypeProvider<*>) {
                    val layoutRes = (it as ItemTypeProvider<T>).layoutFor(viewType)
                    val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                    if ((it as ItemTypeProvider<T>).createBinding(itemView, viewType) != null) {
                        ViewHolder((it as ItemTypeProvider<T>).createBinding(itemView, viewType)!!)
                    } else {
                        ViewHolder(itemView)
                    }
                } else {
                    val itemView = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
                    if (createItemBinding(itemView) != null) ViewHolder(createItemBinding(itemView)!!) else ViewHolder(itemView)
                }
            }
        }
    }

    /**
     * 子类可以完全接管 ViewHolder 的创建。
     * 返回 null 则走默认逻辑（根据 VIEW_TYPE 常量创建）。
     */
    open fun createCustomViewHolder(parent: ViewGroup, viewType: Int): ViewHolder? = null

    fun setHeaderVisible(visible: Boolean) {
        if (visible != headerVisible) {
            headerVisible = visible
            // Showing or hiding a slot adds or removes a row and shifts every position, so the
            // whole set is refreshed; an unchanged value returns without notifying.
            notifyDataSetChanged()
        }
    }

    fun setFooterVisible(visible: Boolean) {
        if (visible != footerVisible) {
            footerVisible = visible
            notifyDataSetChanged()
        }
    }

    fun currentItems(): List<T> = items

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> bindHeader(holder, position)
            VIEW_TYPE_ITEM -> {
                // Items are indexed by the shifted position, e.g. position 1 binds items[0] when a
                // header is shown.
                bindItem(holder, position, getRealPosition(position), items[getRealPosition(position)])
            }

            VIEW_TYPE_FOOTER -> bindFooter(holder, position)
            else -> {
                if (this is ItemTypeProvider<*>) {
                    (this as ItemTypeProvider<T>).bindTypedItem(holder, position, getRealPosition(position), items[getRealPosition(position)], getItemViewType(position))
                } else {
                    bindItem(holder, position, getRealPosition(position), items[getRealPosition(position)])
                }
            }
        }
    }

    fun updateItems(data: List<T>) {
        notifyDataSetChanged()
        // The list is kept by reference, not copied, so later changes to the passed list show up
        // here.
        items = data
    }

    override fun getItemCount(): Int {
        // Example: 5 items with both header and footer shown gives 7, and an empty list with only
        // a header gives 1.
        var size = items.size

        if (headerLayoutId != NO_LAYOUT && headerVisible) {
            size++
        }
        if (footerLayoutId != NO_LAYOUT && footerVisible) {
            size++
        }

        return size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && headerLayoutId != NO_LAYOUT && headerVisible) return VIEW_TYPE_HEADER
        // Example: with a count of 7 and a shown footer, position 6 is the footer.
        if (position == itemCount - 1 && footerLayoutId != NO_LAYOUT && footerVisible) return VIEW_TYPE_FOOTER

        // The header and footer checks must come first; otherwise position 0 would read items[-1]
        // and the footer slot would read past the end of the list.
        return if (this is ItemTypeProvider<*>) {
            (this as ItemTypeProvider<T>).itemViewType(position, items[getRealPosition(position)])
        } else {
            VIEW_TYPE_ITEM
        }
    }

    open fun bindItem(holder: ViewHolder, position: Int, realPosition: Int, item: T) {

    }

    open fun bindFooter(holder: ViewHolder, position: Int) {

    }

    open fun bindHeader(holder: ViewHolder, position: Int) {

    }

    open fun createItemBinding(view: View): ViewBinding? = null

    /**
     * binding stays null when the holder is built from a plain view, so bind code must check it
     * before use.
     */
    open class ViewHolder : RecyclerView.ViewHolder {
        var binding: ViewBinding? = null

        constructor(itemView: View) : super(itemView) {}

        constructor(viewBinding: ViewBinding) : super(viewBinding.root) {
            binding = viewBinding
        }
    }

    /**
     * Implemented by subclasses such as TypedAdapter to supply per-item types, layouts, optional
     * bindings and binding logic; BaseAdapter detects it with a runtime is-check.
     */
    interface ItemTypeProvider<T> {
        fun itemViewType(position: Int, item: T): Int
        fun layoutFor(viewType: Int): Int
        fun createBinding(itemView: View, viewType: Int): ViewBinding? = null
        fun bindTypedItem(holder: ViewHolder, position: Int, realPosition: Int, item: T, viewType: Int)
    }
}
