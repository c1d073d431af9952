/*
 * Base for the app's activities on top of LocalizationActivity. onCreate records the activity's
 * simple name in a shared companion field, then calls onPrepare and then initViews, so subclasses
 * can set up state before building views. It also offers helpers for the soft keyboard and for a
 * transparent status bar.
 */
package com.caldetec.chat.base.common

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.BarUtils

abstract class BaseActivity : LocalizationActivity {
    protected val simpleName: String = this.javaClass.simpleName

    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isKeyboardShown(): Boolean {
        val height = window.decorView.height
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // Any gap between the decor view height and the visible frame's bottom counts as shown,
        // e.g. 2000 against 1200 returns true, whatever causes the gap.
        return height - r.bottom != 0
    }

    fun setImmersionStatusBar(rootView: View) {
        // Color 0 is fully transparent, so the root view gets a top margin equal to the status bar
        // height to keep content out from under it.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.addMarginTopEqualStatusBarHeight(rootView)
    }

    open fun onPrepare() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the hooks run, so they already see this activity as current; each
        // creation overwrites it, and nothing here clears it.
        currentName = simpleName
        onPrepare()
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * True when the window draws behind the system bars (Android 15 with target SDK 35 or later).
     */
    fun isEdgeToEdge(): Boolean =
        Build.VERSION.SDK_INT >= 35 && applicationInfo.targetSdkVersion >= 35

    companion object {
        private var currentName = ""

        /**
         * The simple name of the activity created last.
         */
        fun currentActivityName(): String = currentName
    }

    fun showKeyboard(editText: View) {
        val activity = this
        // The focus request and keyboard call run 200 ms later on the main looper, not inside the
        // caller's own call.
        Handler(mainLooper).postDelayed({
            editText.requestFocus()
            val imm: InputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }, 200)
    }
}
