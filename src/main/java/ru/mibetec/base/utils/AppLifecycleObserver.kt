package ru.mibetec.base.utils

/**
 * The application's own activity lifecycle callbacks, registered once at start (App's startup
 * callbacks); it reacts to no event beyond the defaults of [SimpleActivityLifecycleCallbacks].
 */
class AppLifecycleObserver : SimpleActivityLifecycleCallbacks()
