package app.dispatch

/**
 * Hands the app's parts to the analytics trackers: [owner] is the App (kind 1), or the App's own
 * AppDependencies (kind 0).
 */
class AppDependencies(@JvmField val owner: Any?, @JvmField val kind: Int)
