package testing

import app.calls.SubjectHolder
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import dagger.android.AndroidInjector

/** What App's component injects into a ToolbarActivity: a finished start-up, the screen settings, and [injector] for its screens. */
fun ToolbarActivity.injectAsApp(injector: AndroidInjector<Any>) {
    this.injector = injector
    userSettings = object : InitializationProvider by Recorder().of() {
        override val isInitialized = true
    }
    locationProvider = SubjectHolder()
}
