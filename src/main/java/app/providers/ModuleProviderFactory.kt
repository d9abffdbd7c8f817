/*
 * Resolves one dependency for each instance: the `kind` passed at construction picks the branch of
 * `get`, and the single `provider` supplies the input that branch casts and turns into the result.
 * Most branches take a `StaticDatabase` or `UserDatabase` from the provider and return one of its
 * DAOs or its `wrapper`. The other branches build or return objects from a `Context`, a
 * `FileAntilog`, a `Retrofit`, a `StorageFile`, a `JsonFileWriter`, an `ApiServiceFactory` or a
 * `KeyValueStorage`. No result is cached here, so how often a value is created depends on the
 * provider and on how often `get` is called.
 */
package app.providers

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import androidx.core.content.ContextCompat
import appcontext.ContextHolder
import clipboard.ClipBoard
import com.talledor.base.jsonstorage.JsonFileWriter
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.StorageFile
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.db.UserDatabase
import composeordermodel.ZenreRixModelHolder
import dagger.internal.Factory
import dagger.internal.Provider
import io.jaldafen.android.lib.CarrotApi
import java.io.File
import app.logging.FileAntilog
import network.ApiServiceFactory
import com.zenberel.delivery.client.model.document.DocumentProvider
import app.network.NetworkResourceLoader
import retrofit2.Retrofit
import app.startup.AppBootstrap
import dagger.internal.Preconditions

/**
 * The provider's value type must match what the chosen kind casts to, for example `StaticDatabase`
 * for kind 0 and `UserDatabase` for kind 2; a mismatch throws `ClassCastException` only when `get`
 * runs, not at construction.
 */
class ModuleProviderFactory(@JvmField val provider: Provider<*>, @JvmField val kind: Int) : Factory<Any> {

    // the first argument is not used
    constructor(module: Any?, provider: Provider<*>, kind: Int) : this(provider, kind)

    /**
     * Every call asks the provider again. The branches for kinds 16, 18, 23, 25 to 28 and the
     * default branch also construct a new object on each call.
     */
    override fun get(): Any {
        // Negative kinds and kinds above 28 fall to the `else` branch, which treats the provided
        // value as a `Context`.
        return when (this.kind) {
            0 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.appClientConfigDao()
                // This Dagger precondition throws `NullPointerException` if the DAO accessor
                // returned null, so a null binding cannot escape from `get`.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            1 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.appServerConfigDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            2 -> {
                val database = this.provider.get() as UserDatabase
                val dao = database.bankCardDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            3 -> {
                val database = this.provider.get() as UserDatabase
                val dao = database.zenreRixDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            4 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.zenreRixInfoDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            5 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.experimentsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            6 -> {
                val database = this.provider.get() as StaticDatabase
                // Kinds 6 and 7 both read the `wrapper` property; they differ only in which
                // database type the provider must supply.
                val wrapper = database.wrapper
                Preconditions.checkNotNullFromProvides(wrapper)
                wrapper
            }
            7 -> {
                val database = this.provider.get() as UserDatabase
                val wrapper = database.wrapper
                Preconditions.checkNotNullFromProvides(wrapper)
                wrapper
            }
            8 -> {
                val database = this.provider.get() as UserDatabase
                val dao = database.pushStatusDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            9 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.regionDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            10 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.syveViaDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            11 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.translationsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            12 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.updateInfoDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            13 -> {
                val database = this.provider.get() as UserDatabase
                val dao = database.userDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            14 -> {
                val database = this.provider.get() as StaticDatabase
                val dao = database.vehicleTypeDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            15 -> {
                val database = this.provider.get() as UserDatabase
                val dao = database.daltaTraDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            16 -> {
                // Unlike the DAO branches, this result is not passed through a null check; it is a
                // new `ClipBoard` that wraps the provided context.
                val context = this.provider.get() as Context
                ClipBoard(context)
            }
            17 -> {
                // Kind 17 does not build anything: it returns the provider's own `FileAntilog`
                // after a null check, while kind 18 creates a new one.
                val antilog = this.provider.get() as FileAntilog
                Preconditions.checkNotNullFromProvides(antilog)
                antilog
            }
            18 -> {
                val context = this.provider.get() as Context
                // The log path is the app's private files directory plus `logs`, passed as a
                // string; for example a files dir of `/files` gives `/files/logs`. The directory
                // is not created here.
                FileAntilog(File(context.filesDir, "logs").toString())
            }
            19 -> {
                val context = this.provider.get() as Context
                // If the service lookup returns null, `checkNotNull` throws
                // `IllegalStateException` with the platform's service name in the message, for
                // example "unable to get notification service".
                checkNotNull(ContextCompat.getSystemService(context, NotificationManager::class.java)) {
                    "unable to get ${ContextCompat.getSystemServiceName(context, NotificationManager::class.java)} service"
                }
            }
            20 -> {
                val context = this.provider.get() as Context
                checkNotNull(ContextCompat.getSystemService(context, PowerManager::class.java)) {
                    "unable to get ${ContextCompat.getSystemServiceName(context, PowerManager::class.java)} service"
                }
            }
            21 -> {
                val context = this.provider.get() as Context
                // A null `ActivityManager` fails here with `NullPointerException` from `!!`, not
                // with the `IllegalStateException` that kinds 19 and 20 raise.
                val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                Preconditions.checkNotNullFromProvides(manager)
                manager
            }
            22 -> {
                // `Retrofit.create` builds a new proxy that implements the `CarrotApi` interface
                // on each call, using the base URL and converters configured on the provided
                // instance.
                val api = (this.provider.get() as Retrofit).create(CarrotApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                api
            }
            23 -> {
                val rawDataAccess = this.provider.get() as StorageFile
                JsonFileWriter(rawDataAccess)
            }
            24 -> {
                val resolved = this.provider.get() as JsonFileWriter
                // The result is whatever `AppBootstrap.loadJsonStorage` returns for the provided
                // writer; nothing is checked or wrapped here.
                AppBootstrap.loadJsonStorage(resolved)
            }
            25 -> {
                val context = this.provider.get() as Context
                // Kinds 25 and 26 build the same loader type from the same context and differ only
                // in the integer argument, 1 versus 2.
                NetworkResourceLoader(context, 1)
            }
            26 -> {
                val context = this.provider.get() as Context
                NetworkResourceLoader(context, 2)
            }
            27 -> {
                val apiBuilder = this.provider.get() as ApiServiceFactory
                DocumentProvider(apiBuilder)
            }
            28 -> {
                val storage = this.provider.get() as KeyValueStorage
                // The model holder gets only the storage section named `compose_order_model`, not
                // the whole storage.
                ZenreRixModelHolder(storage.getSection("compose_order_model"))
            }
            else -> {
                val context = this.provider.get() as Context
                ContextHolder(context)
            }
        }
    }
}
