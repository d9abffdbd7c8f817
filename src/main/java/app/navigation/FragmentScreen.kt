package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.nav.Named

/**
 * A screen that is displayed in a fragment.
 */
interface FragmentScreen : Named {
    val screenKey: String
    val shouldReplace: Boolean
    fun createFragment(factory: FragmentFactory): Fragment
    override fun getName(): String = screenKey
}
