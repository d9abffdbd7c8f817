package ru.mibetec.base.utils

import android.app.Activity
import android.os.Bundle
import app.core.context.ToolbarActivity
import dagger.android.AndroidInjection

/**
 * The application's own activity lifecycle callbacks, registered once at start (App's startup callbacks): each screen
 * on [ToolbarActivity] gets its fields from the app's component as it is created (inside its super.onCreate, before
 * its own onCreate reads them), unless it injected itself first, as MainActivity does.
 */
class AppLifecycleObserver : SimpleActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ToolbarActivity && activity.injector == null) AndroidInjection.inject(activity)
    }
}
