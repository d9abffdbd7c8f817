package app.nav

import app.navigation.FragmentScreen

/**
 * Goes back to the given screen on the back stack, or to the root when [screen] is null.
 */
data class BackToCommand(val screen: FragmentScreen?) : Callback
