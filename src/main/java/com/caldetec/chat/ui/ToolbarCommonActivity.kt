package com.caldetec.chat.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.viewbinding.ViewBinding
import com.caldetec.chat.base.common.BaseActivity

/**
 * A screen with the shared toolbar (back button, title, optional right-hand view) above its own
 * layout. The screen's layout is inflated into the content area of [mainBinding], whose root is
 * the activity's content view; screens binding with CreateMethod.BIND therefore bind to that root
 * and find their views below it.
 */
abstract class ToolbarCommonActivity(@LayoutRes private val contentLayoutId: Int) : BaseActivity() {

    lateinit var mainBinding: MainBinding
        private set

    override fun onPrepare() {
        super.onPrepare()
        mainBinding = MainBinding.create(this)
        layoutInflater.inflate(contentLayoutId, mainBinding.flContent, true)
        setContentView(mainBinding.root)
        mainBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    fun setToolbarTitle(title: String) {
        mainBinding.tvTitle.text = title
    }

    /**
     * Puts view at the right end of the toolbar, replacing any view set before; a click on it
     * runs onClick.
     */
    fun setToolbarRightLayout(view: View, onClick: () -> Unit) {
        mainBinding.flRight.removeAllViews()
        mainBinding.flRight.addView(view)
        view.setOnClickListener { onClick() }
    }

    /**
     * The shared frame: [clAppBar] on top holding [ivBack], [tvTitle] and [flRight], and
     * [flContent] below it for the screen's layout.
     */
    class MainBinding private constructor(
        private val rootView: ConstraintLayout,
        val clAppBar: ConstraintLayout,
        val ivBack: ImageView,
        val tvTitle: TextView,
        val flRight: FrameLayout,
        val flContent: FrameLayout
    ) : ViewBinding {

        override fun getRoot(): ConstraintLayout = rootView

        companion object {
            private const val APP_BAR_HEIGHT_DP = 56f
            private const val TITLE_TEXT_SP = 18f

            fun create(activity: BaseActivity): MainBinding {
                val metrics = activity.resources.displayMetrics
                val appBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, APP_BAR_HEIGHT_DP, metrics).toInt()

                val root = ConstraintLayout(activity)
                val appBar = ConstraintLayout(activity).apply { id = View.generateViewId() }
                val back = ImageView(activity).apply {
                    id = View.generateViewId()
                    setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                    scaleType = ImageView.ScaleType.CENTER
                }
                val title = TextView(activity).apply {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP)
                    setTypeface(typeface, Typeface.BOLD)
                    maxLines = 1
                }
                val right = FrameLayout(activity).apply { id = View.generateViewId() }
                val content = FrameLayout(activity).apply { id = View.generateViewId() }

                appBar.addView(back, ConstraintLayout.LayoutParams(appBarHeight, appBarHeight).apply {
                    startToStart = PARENT_ID
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                })
                appBar.addView(title, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToEnd = back.id
                    endToStart = right.id
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                })
                appBar.addView(right, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, appBarHeight).apply {
                    endToEnd = PARENT_ID
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                })
                // As wide as the back button at least, so the title stays centred on the bar.
                right.minimumWidth = appBarHeight

                root.addView(appBar, ConstraintLayout.LayoutParams(0, appBarHeight).apply {
                    startToStart = PARENT_ID
                    endToEnd = PARENT_ID
                    topToTop = PARENT_ID
                })
                root.addView(content, ConstraintLayout.LayoutParams(0, 0).apply {
                    startToStart = PARENT_ID
                    endToEnd = PARENT_ID
                    topToBottom = appBar.id
                    bottomToBottom = PARENT_ID
                })
                return MainBinding(root, appBar, back, title, right, content)
            }
        }
    }
}
