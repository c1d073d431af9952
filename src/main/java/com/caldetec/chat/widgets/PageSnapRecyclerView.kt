package com.caldetec.chat.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * List that snaps to one page at a time and reports the page it settles on.
 */
class PageSnapRecyclerView : RecyclerView {

    private val snapHelper = PagerSnapHelper()
    private var pageSelectListener: ((Int) -> Unit)? = null
    private var currentPage = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        snapHelper.attachToRecyclerView(this)
    }

    /**
     * [listener] gets the adapter position of the page the list settles on, when it differs from
     * the last one.
     */
    fun setPageSelectListener(listener: (Int) -> Unit) {
        pageSelectListener = listener
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val manager = layoutManager ?: return
        val snapView = snapHelper.findSnapView(manager) ?: return
        val page = manager.getPosition(snapView)
        if (page != NO_POSITION && page != currentPage) {
            currentPage = page
            pageSelectListener?.invoke(page)
        }
    }
}
