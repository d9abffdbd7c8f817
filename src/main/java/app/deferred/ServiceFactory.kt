/*
 * Builds one of four objects from six injected providers, chosen by id: an AppUpdateChecker for 0,
 * a RegionRepository for 1, a VehicleTypesSource for 4 and a BankCardRepository otherwise. The
 * provider slots have no fixed meaning; each branch casts them in its own order, so whoever wires
 * this factory must pass them in the order the chosen id expects. The three network branches
 * create a typed API service from ApiServiceFactory, then wrap it in a cache or resource built on
 * the database and a DAO, and give both to the object they return.
 */
package app.deferred

import appconfig.AppConfigProvider
import auth.AuthProvider
import app.autoupdate.UpdateInfoDao
import app.bankcard.BankCardRepository
import app.compose.order.RemoteSyncCache
import app.core.time.Clock2
import app.data.db.AppDatabase
import app.localization.RawResourceReader
import app.errors.GlobalErrorHandler
import app.tariff.NetworkBoundResource
import app.tracking.RegionRepository
import bankcard.BankCardDao
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import dagger.internal.Provider
import data.repository.RegionsCachedRepository
import data.repository.RegionDao
import network.ApiServiceFactory
import ru.mibetec.model.bank_card.remote.BankCardApi
import ru.mibetec.model.region.remote.RegionsApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi
import vehicle.VehicleTypeDao
import vehicletypes.VehicleTypesSource

/**
 * For example, firstProvider must yield an AppDatabase for id 0, a FirebaseConfigProviderContract
 * for id 4 and an ApiServiceFactory for every other id.
 */
class ServiceFactory(
    @Suppress("UNUSED_PARAMETER") component: Any?,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val fourthProvider: Provider<*>,
    val fifthProvider: Provider<*>,
    val sixthProvider: Provider<*>,
    val id: Int,
) : Factory<Any> {
    /**
     * Every branch reads and casts all six providers before building anything, so a slot holding
     * the wrong type throws ClassCastException here. Ids 0, 1 and 4 have their own branch; any other id falls through to the bank
     * card branch.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val appDatabase = firstProvider.get() as AppDatabase
            val appConfigProvider = secondProvider.get() as AppConfigProvider
            val globalErrorHandler = thirdProvider.get() as GlobalErrorHandler
            val clock = fourthProvider.get() as Clock2
            val storage = fifthProvider.get() as KeyValueStorage
            val updateInfoDao = sixthProvider.get() as UpdateInfoDao
            // Only the "app_update_model" section of the storage is passed on, not the whole
            // storage.
            AppUpdateChecker(
                appDatabase,
                storage.getSection("app_update_model"),
                appConfigProvider,
                globalErrorHandler,
                clock,
                updateInfoDao,
            )
        }
        1 -> {
            val apiBuilder = firstProvider.get() as ApiServiceFactory
            val appDatabase = secondProvider.get() as AppDatabase
            val resourceReader = thirdProvider.get() as RawResourceReader
            val storage = fourthProvider.get() as KeyValueStorage
            val clock = fifthProvider.get() as Clock2
            val regionDao = sixthProvider.get() as RegionDao
            // serializeNulls makes Gson write null fields instead of leaving them out; the bank
            // card branch creates its service without such a builder.
            val gsonBuilder = GsonBuilder().serializeNulls()
            val service = ApiServiceFactory.createService(apiBuilder, RegionsApi::class.java, gsonBuilder = gsonBuilder) as RegionsApi
            // The same service instance goes both to the cache and to the repository.
            val cache = RegionsCachedRepository(service, regionDao, appDatabase, resourceReader, clock)
            // The repository gets the "region_model" section of the storage.
            RegionRepository(service, cache, storage.getSection("region_model"))
        }
        4 -> {
            val firebaseConfigSource = firstProvider.get() as FirebaseConfigProviderContract
            val apiBuilder = secondProvider.get() as ApiServiceFactory
            val appDatabase = thirdProvider.get() as AppDatabase
            val resourceReader = fourthProvider.get() as RawResourceReader
            val clock = fifthProvider.get() as Clock2
            val vehicleTypeDao = sixthProvider.get() as VehicleTypeDao
            val gsonBuilder = GsonBuilder().serializeNulls()
            // Only this branch passes a tag to createService.
            val service = ApiServiceFactory.createService(
                apiBuilder, VehicleTypesApi::class.java, gsonBuilder = gsonBuilder, tag = "VehicleTypesApi"
            ) as VehicleTypesApi
            val networkBoundResource = NetworkBoundResource(service, appDatabase, resourceReader, vehicleTypeDao, clock)
            // VehicleTypesSource combines the remote config source with the network-bound resource
            // built just above.
            VehicleTypesSource(firebaseConfigSource, networkBoundResource)
        }
        else -> {
            val apiBuilder = firstProvider.get() as ApiServiceFactory
            val appConfigProvider = secondProvider.get() as AppConfigProvider
            val database = thirdProvider.get() as AppDatabase
            val authProvider = fourthProvider.get() as AuthProvider
            val clock = fifthProvider.get() as Clock2
            val bankCardDao = sixthProvider.get() as BankCardDao
            val service = ApiServiceFactory.createService(apiBuilder, BankCardApi::class.java) as BankCardApi
            val cache = RemoteSyncCache(service, bankCardDao, database, clock)
            BankCardRepository(service, appConfigProvider, cache, authProvider)
        }
    }
}
