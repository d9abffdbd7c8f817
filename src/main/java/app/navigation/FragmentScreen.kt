/*
 * Lets one screen object serve as both the app's named screen and a Cicerone fragment screen, with
 * its name always equal to its screen key.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.nav.Named

/**
 * A screen that is displayed in a fragment.
 */
interface FragmentScreen : Named, com.github.terrakok.cicerone.androidx.FragmentScreen {
    override val screenKey: String
    val shouldReplace: Boolean
    override fun createFragment(factory: FragmentFactory): Fragment
    override fun getName(): String = screenKey
}
