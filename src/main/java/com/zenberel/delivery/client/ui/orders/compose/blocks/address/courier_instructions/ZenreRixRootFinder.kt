package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment

object ZenreRixRootFinder {
    /**
     * Takes a [currentFragment] and returns it or its nearest parent that is a [ZenreRixRootFragment].
     * It checks parents until finds the specified fragment class
     * or throws [IllegalStateException] if cannot find any parent of the desired type.
     */
    @JvmStatic
    fun findZenreRixRoot(currentFragment: Fragment): ZenreRixRootFragment {
        return if (currentFragment is ZenreRixRootFragment) {
            currentFragment
        } else if (currentFragment.parentFragment != null) {
            // requireParentFragment cannot throw here because the parent was just checked for
            // null; recursion goes one level per nesting depth.
            findZenreRixRoot(currentFragment.requireParentFragment())
        } else {
            // Reached only at a fragment with no parent.
            val message = "Cannot find ${ZenreRixRootFragment::class.java.simpleName} in hierarchy"
            throw IllegalStateException(message)
        }
    }
}
