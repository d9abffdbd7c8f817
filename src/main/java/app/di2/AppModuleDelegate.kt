package app.di2

import cloud.galvenor.mobile_sdk.di.modules.AppModule
import kotlin.reflect.KProperty

/**
 * Results are not cached, so each read may build a new instance.
 */
class AppModuleDelegate<out R : Any>(
    private val initializer: AppModule.() -> R
) {
    // Evaluated on every access; throws while appModule is not yet initialized.
    operator fun getValue(thisRef: Any, property: KProperty<*>): R {
        return initializer(StaticWarning.appModule)
    }
}
