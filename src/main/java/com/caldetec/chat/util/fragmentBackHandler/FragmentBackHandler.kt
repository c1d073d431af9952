package com.caldetec.chat.util.fragmentBackHandler

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Back press for the fragments of an activity: the innermost visible fragment back stack is popped
 * first.
 */
object FragmentBackHandler {

    /**
     * True when a fragment back stack was popped; false leaves the back press to the activity.
     */
    fun handleBack(activity: FragmentActivity): Boolean = handleBack(activity.supportFragmentManager)

    private fun handleBack(fragmentManager: FragmentManager): Boolean {
        for (fragment in fragmentManager.fragments.asReversed()) {
            if (fragment.isVisible && handleBack(fragment.childFragmentManager)) {
                return true
            }
        }
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }
}
