package common

import android.content.Context

/** The application context, for classes that are built without one. */
object AppContextProvider {
    /** Set by App.onCreate beside App.appContext. */
    lateinit var appContext: Context

    fun getContext(): Context = appContext
}
