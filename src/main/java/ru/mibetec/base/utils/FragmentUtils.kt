/*
 * Helpers for whole fragment trees: listing every nested fragment and hiding the keyboard for a
 * fragment.
 */
package ru.mibetec.base.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    // Depth first: each fragment comes before its own child fragments.
    @JvmStatic
    fun getAllFragments(fragmentManager: FragmentManager): List<Fragment> =
        fragmentManager.fragments.flatMap { listOf(it) + getAllFragments(it.childFragmentManager) }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        // Falls back to the activity's focused view when the fragment has no view, and does
        // nothing when neither exists.
        val view: View = fragment.view ?: fragment.activity?.currentFocus ?: return
        hideSoftKeyboard(view.context, view)
    }
}
