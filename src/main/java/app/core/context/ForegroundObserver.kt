package app.core.context

/**
 * Told by [ToolbarActivity.updateForegroundState] when the app comes back to the foreground or
 * goes to the background.
 */
interface ForegroundObserver
