package com.caldetec.chat.base.common

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments. A layout id given to the constructor is inflated by Fragment
 * itself; fragments that inflate a binding override onCreateView instead.
 */
abstract class BaseFragment : Fragment {

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so view bindings (delegate or inflated) are usable here.
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)
}
