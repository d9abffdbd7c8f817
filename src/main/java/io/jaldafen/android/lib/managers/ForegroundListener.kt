package io.jaldafen.android.lib.managers

/** Told each time the app comes to the foreground (true) or goes to the background (false). */
fun interface ForegroundListener {
    fun onForegroundChanged(isForeground: Boolean)

    /** BackgroundManager's collectors hand each state on through this. */
    fun invoke(isForeground: Boolean) = onForegroundChanged(isForeground)
}
