package com.caldetec.chat.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Space between the recommended replies: 8 dp after each one but the last. */
class RecommendSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position in 0 until count - 1) {
            outRect.right = SizeUtils.dp2px(8f)
        }
    }
}

/** Both lists of [other] appended to this one's. */
fun com.caldetec.chat.data.response.SuggestMessage.merge(other: com.caldetec.chat.data.response.SuggestMessage) =
    com.caldetec.chat.data.response.SuggestMessage(one + other.one, two + other.two)
