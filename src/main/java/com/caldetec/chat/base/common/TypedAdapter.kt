package com.caldetec.chat.base.common

/**
 * 支持多 ViewType 的 [BaseAdapter] 基类。
 *
 * 只需三个实现：
 * ```
 * override fun itemViewType(position, item) = ...
 * override fun layoutFor(viewType) = ...
 * override fun bindTypedItem(holder, position, realPosition, item, viewType) = ...
 * ```
 *
 * 需要 header/footer 再加 layoutId 参数；需要 ViewBinding 再覆写 [createBinding]。
 */
abstract class TypedAdapter<T>(
    data: List<T>,
    headerLayoutId: Int = BaseAdapter.NO_LAYOUT,
    footerLayoutId: Int = BaseAdapter.NO_LAYOUT,
) : BaseAdapter<T>(data, headerLayoutId, footerLayoutId), BaseAdapter.ItemTypeProvider<T>
