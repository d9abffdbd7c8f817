package common

import android.content.Context
import com.zenberel.delivery.client.App

/** The application context, for classes that are built without one. */
object AppContextProvider {
    fun getContext(): Context = App.appContext
}
