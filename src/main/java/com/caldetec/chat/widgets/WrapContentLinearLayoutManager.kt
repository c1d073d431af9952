package com.caldetec.chat.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat list's layout manager. The list's rows change while answers are typed in; a layout pass
 * that meets a row already gone (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException)
 * is dropped instead of crashing, and the next pass lays the list out again.
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
