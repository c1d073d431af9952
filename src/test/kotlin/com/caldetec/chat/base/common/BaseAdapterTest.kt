/*
 * Checks how BaseAdapter maps adapter positions to data positions when a header and a footer are
 * present, and that ListDiffCallback handles null items and null lists.
 */
package com.caldetec.chat.base.common

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    /**
     * The adapter records each bindItem call as realPosition paired with the item, so the tests
     * can see which data index an adapter position reached.
     */
    private class Adapter(data: List<String>) :
        BaseAdapter<String>(data, android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2, android.R.layout.simple_list_item_2) {
        val bound = mutableListOf<Pair<Int, String>>()
        override fun bindItem(holder: ViewHolder, position: Int, realPosition: Int, item: String) {
            bound += realPosition to item
        }
    }

    @Test
    fun headerAndFooterShiftPositionsAndCount() {
        val adapter = Adapter(listOf("a", "b", "c"))
        // Three items plus a header and a footer make 5 positions: the header at 0, the items at 1
        // to 3 and the footer at 4.
        assertEquals(5, adapter.itemCount)
        assertEquals(BaseAdapter.VIEW_TYPE_HEADER, adapter.getItemViewType(0))
        assertEquals(BaseAdapter.VIEW_TYPE_ITEM, adapter.getItemViewType(1))
        assertEquals(BaseAdapter.VIEW_TYPE_FOOTER, adapter.getItemViewType(4))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, BaseAdapter.VIEW_TYPE_ITEM)
        // Adapter position 1 is the first item, so it binds with realPosition 0 and "a".
        adapter.onBindViewHolder(holder, 1)
        assertEquals(0 to "a", adapter.bound.last())

        // Without the header the count drops to 4, and position 0 now maps directly to item 0.
        adapter.setHeaderVisible(false)
        assertEquals(4, adapter.itemCount)
        assertEquals(BaseAdapter.VIEW_TYPE_ITEM, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0 to "a", adapter.bound.last())
    }

    @Test
    fun diffCallbackNeverMatchesNullItems() {
        // Equal non-null items match, while null entries never match, not even each other. Null
        // lists count as size 0.
        val callback = ListDiffCallback(listOf("a", null), listOf("a", null))
        assertEquals(true, callback.areItemsTheSame(0, 0))
        assertEquals(false, callback.areItemsTheSame(1, 1))
        assertEquals(0, ListDiffCallback<String>(null, null).oldListSize)
    }
}
