package app.ui.dispatch

// Moved from UnavailableChatScreen.kt: ServiceFactory needs App's set, the screen doesn't.
/**
 * Kind 0, so every get() returns a new UnavailableChatLauncher.
 */
@JvmField
val unavailableChatLauncherFactory: ServiceFactory = ServiceFactory(0)
