package com.caldetec.chat.ui.main.fragment

/**
 * Declares a no-argument callback for becoming selected and one for becoming unselected.
 */
interface MainFragmentCallback {

    fun onSelected()

    fun onUnselected()

}
