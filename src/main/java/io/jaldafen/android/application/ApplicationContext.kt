package io.jaldafen.android.application

import android.app.Activity
import android.app.Application
import android.content.Context
import appstate.AppStateHolder
import io.jaldafen.android.data.db.CarrotSdkDB
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.mibetec.base.utils.SimpleActivityLifecycleCallbacks

/**
 * The chat SDK's hold on the host app for its pop-ups: the SDK's database, the activity on screen
 * (tracked from the SDK's setup on) and the pop-up page's load events.
 */
object ApplicationContext {

    @JvmField
    val activityHolder = ActivityHolder()

    /** Each load of a pop-up page: true once it finished, false when it failed. */
    val popUpEvents = PopUpEvents()

    @JvmStatic
    fun getInstance(): ApplicationContext = this

    @JvmStatic
    fun getComponent(): ApplicationContext = this

    fun getDatabase(): CarrotSdkDB = AppStateHolder.getDatabase()

    class PopUpEvents {
        val webViewLoaded = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    }

    /** The resumed activity of the app, null while none is. */
    class ActivityHolder : SimpleActivityLifecycleCallbacks() {
        @JvmField
        @Volatile
        var currentActivity: Activity? = null

        private var application: Application? = null

        /** Follows the activities of the context's application, once for each application. */
        @Synchronized
        fun register(context: Context) {
            val application = context.applicationContext as? Application ?: return
            if (application !== this.application) application.registerActivityLifecycleCallbacks(this)
            this.application = application
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }
    }
}
