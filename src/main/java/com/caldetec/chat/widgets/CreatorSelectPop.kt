package com.caldetec.chat.widgets

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import razerdp.basepopup.BasePopupWindow

/**
 * The word count picker of the creator: one row a number; a tap hands the number to the
 * listener set with setOnClickItem.
 */
class CreatorSelectPop(context: Context, numbers: List<Int>) : BasePopupWindow(context) {

    private var onClickItem: (Int) -> Unit = {}

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        numbers.forEach { number ->
            list.addView(TextView(context).apply {
                text = "$number"
                gravity = Gravity.CENTER
                val padding = SizeUtils.dp2px(10f)
                setPadding(padding * 2, padding, padding * 2, padding)
                setOnClickListener { onClickItem(number) }
            })
        }
        setContentView(list)
    }

    fun setOnClickItem(listener: (Int) -> Unit) {
        onClickItem = listener
    }
}
