package appstate

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import core.SdkComponent
import database.DatabaseProvider
import io.jaldafen.android.application.ApplicationContext
import io.jaldafen.android.data.db.CarrotSdkDB
import io.jaldafen.android.core.main.ThemeSdk
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.utils.SdkPreferences

/**
 * The chat SDK's process-wide state: the component built at setup and the chosen theme. Every
 * reader before initialize fails with the SDK's not-initialized error.
 */
object AppStateHolder {

    /** Null until initialize runs. */
    @Volatile
    @JvmField
    var component: SdkComponent? = null

    @Volatile
    var theme: ThemeSdk = ThemeSdk.FROM_WEB

    fun isInitialized(): Boolean = component != null

    /** The component, null until initialize runs. */
    val instance: SdkComponent?
        get() = component

    /** Builds the component from the application context once; later calls keep the first one. */
    @Synchronized
    fun initialize(context: Context) {
        if (component == null) {
            val appContext = context.applicationContext ?: context
            component = SdkComponent(appContext, ApiClient.create())
            ApplicationContext.activityHolder.register(appContext)
        }
    }

    fun component(): SdkComponent =
        component ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")

    val context: Context
        get() = component().context

    fun preferences(): SharedPreferences = SdkPreferences.of(context)

    fun getDatabase(): CarrotSdkDB = DatabaseProvider.getInstance().getDb()

    fun database(): CarrotSdkDB = getDatabase()

    fun isDebugBuild(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
