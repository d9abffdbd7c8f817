package app.ui.dispatch

/**
 * Module object of the screens injected per activity; it carries no state and only picks the
 * presenter factory's constructor.
 */
class ActivityModule : ScreenModule()
