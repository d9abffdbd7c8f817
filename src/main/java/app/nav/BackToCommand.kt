package app.nav

/**
 * Goes back to the given screen on the back stack, or to the root when [screen] is null.
 */
data class BackToCommand(val screen: Named?) : Callback
