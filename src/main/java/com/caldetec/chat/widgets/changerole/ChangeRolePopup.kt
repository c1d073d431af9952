/*
 * Shows the roles in a three-column grid backed by ChangeRoleAdapter and forwards a tapped role
 * through onRoleSelect; the layout is set in init, and onViewCreated sets up the grid and shifts
 * the icon to sit under the view that was clicked.
 */
package com.caldetec.chat.widgets.changerole

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.response.RoleItem
import razerdp.basepopup.BasePopupWindow

class ChangeRolePopup(var clickView: View, context: Context, var data: MutableList<RoleItem>) :
    BasePopupWindow(context) {
    /**
     * The click lambda reads onRoleSelect only when a tap happens, so a handler assigned after
     * construction is still the one called.
     */
    private val changeAdapter: ChangeRoleAdapter by lazy {
        ChangeRoleAdapter(data).apply {
            onImageClick = { onRoleSelect(it) }
        }
    }
    var onRoleSelect: (item: RoleItem) -> Unit = {}

    init {
        setContentView(R.layout.popup_change_role)
        setOutSideDismiss(true)
        setBackgroundColor(context.resources.getColor(R.color.color_transparent))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rv = findViewById<RecyclerView>(R.id.rv_inspiration_list)
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = changeAdapter

        // Shift the icon so it lines up with the middle of the clicked view
        val iv = findViewById<ImageView>(R.id.icon)
        val lp = iv.layoutParams as ViewGroup.MarginLayoutParams
        // Traced left margin: clickView.x = 200 and width = 80 give 200 + 40 - 10 = 230 pixels.
        lp.setMargins(clickView.x.toInt() + clickView.width / 2 - 10, 0, 0, 0)
        iv.layoutParams = lp
    }
}
