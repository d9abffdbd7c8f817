/*
 * One class serves three cached resources: SyveVia lists, the server app config and vehicle types.
 * Which constructor runs decides which one. Each constructor sets kind to 0, 1 or 2 and keeps its
 * API, DAO or database and helpers in untyped fields. Every override branches on kind and casts
 * those fields back, so each field must hold what its own constructor put there. fetchFromNetwork
 * produces a Single of the response, and saveToCache writes that response to the database.
 * loadFromCache reads it back into models and falls back to a lazily built default when the cache
 * has nothing usable.
 */
package app.tariff

import ru.mibetec.model.tariff_details.local.SyveVia
import android.database.sqlite.SQLiteConstraintException
import androidx.room.util.performBlocking
import appconfig2.AppServerConfig
import appconfig2.AppServerConfigDao
import appconfig2.RoomStaticDao
import app.attribution.RxCallbackDispatcher
import app.callbacks.AnimationEndAction
import app.core.time.Clock2
import app.data.db.AppDatabase
import app.data.db.OrderStore
import app.data.sync.CachedResource
import app.dto3.ConfigDto
import app.localization.RawResourceReader
import app.util2.toOrderModel
import app.data.transactions.TransactionRunner as PreferenceDelegate
import ad.QueryFunction
import app.compose.cache.ComposeRequestFunction as KeyedQueryFunction
import ru.mibetec.client.ui.notification_center.details.RxFunctionAdapter
import logging.Logger as Logger2
import app.tariff2.SyveViaDto
import appconfig.ConfigDbFunction
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import ru.mibetec.model.vehicle_type.local.VehicleType
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi
import syvevia.cache.DetailsWithEntriesAndHeader
import syvevia.cache.SyveViaInserter as SyveViaDao
import syvevia.cache.SyveViaDao as SyveViaDaoImpl
import vehicle.StaticDao
import vehicle.VehicleTypeDao

class NetworkBoundResource : CachedResource<Any?, Any?> {

    /**
     * Typed Any because each kind keeps a different API here, and fetchFromNetwork casts it back
     * by kind.
     */
    val source: Any
    val store: Any
    val resources: RawResourceReader
    val storage: Any
    /**
     * Built on first access and reused afterwards by this instance. loadFromCache reads it only
     * when the cache yields nothing usable, and only kind 0 also writes it to the database.
     */
    val fallback: Lazy<Any?>
    /**
     * 0 for SyveVia, 1 for server config and 2 for vehicle types; only the constructors set it.
     */
    val kind: Int

    /**
     * Kind 0: the database is both the CachedResource store and the store field, and storage is
     * the SyveVia DAO. The period passed up is zero minutes, where the other two kinds pass
     * fifteen.
     */
    constructor (
        source: SyveViaApi,
        store: AppDatabase,
        resources: RawResourceReader,
        storage: SyveViaDao,
        clock: Clock2
    ) : super(clock, store, "SyveVia", Period.minutes(0)) {
        kind = 0
        this.source = source
        this.store = store
        this.resources = resources
        this.storage = storage
        this.fallback = lazy(AnimationEndAction(this, 19))
    }

    /**
     * Kind 1: here store is the config DAO and the database goes only to CachedResource. storage
     * holds the Gson used to parse and check the config JSON.
     */
    constructor (
        source: AppServerConfigApi,
        store: AppServerConfigDao,
        resources: RawResourceReader,
        storage: Gson,
        clock: Clock2,
        database: AppDatabase
    ) : super(clock, database, "AppServerConfig", Period.minutes(15)) {
        kind = 1
        this.source = source
        this.store = store
        this.resources = resources
        this.storage = storage
        this.fallback = lazy(AnimationEndAction(this, 20))
    }

    /**
     * Kind 2: same layout as kind 0, with the vehicle type DAO as storage.
     */
    constructor (
        source: VehicleTypesApi,
        store: AppDatabase,
        resources: RawResourceReader,
        storage: VehicleTypeDao,
        clock: Clock2
    ) : super(clock, store, "VehicleTypes", Period.minutes(15)) {
        kind = 2
        this.source = source
        this.store = store
        this.resources = resources
        this.storage = storage
        this.fallback = lazy(AnimationEndAction(this, 22))
    }

    override fun fetchFromNetwork(): Single<*> {
        // Any kind other than 0 or 1 takes the vehicle types branch; the constructors only produce
        // 0, 1 or 2.
        when (kind) {
            0 -> {
                return (source as SyveViaApi).fetchSyveVia()
                    .map(RxFunctionAdapter(ConfigDbFunction(16), 7))
            }
            1 -> {
                // The config response is passed on unmapped, and saveToCache casts it to JsonObject.
                return (source as AppServerConfigApi).queryConfig()
            }
            else -> {
                return (source as VehicleTypesApi).queryVehicleTypes()
                    .map(RxFunctionAdapter(RxCallbackDispatcher(5), 13))
            }
        }
    }

    override fun loadFromCache(): Any? {
        when (kind) {
            0 -> {
                val dao = storage as SyveViaDao
                val daoImpl = dao as SyveViaDaoImpl
                // Runs loadAll on the calling thread, blocking, read-only and inside a
                // transaction.
                val dbObjects = performBlocking(
                    daoImpl.database, true, true, daoImpl::loadAll
                ) as List<DetailsWithEntriesAndHeader>
                val list = ArrayList<SyveVia>(dbObjects.size)
                val iter = dbObjects.iterator()
                while (iter.hasNext()) {
                    val row = iter.next()
                    val details = row.details
                    // Expects every stored availability id to match an Availability entry; an
                    // unmatched id makes !! throw and ends the whole load.
                    val availability = SyveViaAvailabilityLookup.findAvailabilityById(details.availability)!!
                    val formType = details.formType
                    val headerWithIcon = row.headerWithIcon
                    val roomIcon = headerWithIcon?.icon
                    // An icon is built only when both the header-with-icon row and its icon row
                    // exist.
                    val icon = if (headerWithIcon != null && roomIcon != null) {
                        SyveViaIcon(
                            SyveViaIconTypeLookup.findTypeById(roomIcon.iconName),
                            roomIcon.badgeIndicated
                        )
                    } else null
                    // A header row with no icon row makes icon!! throw, because SyveViaHeader
                    // needs a non-null icon.
                    val header = if (headerWithIcon != null) {
                        val roomHeader = headerWithIcon.header
                        SyveViaHeader(
                            icon!!,
                            roomHeader.primaryBadgeText,
                            roomHeader.secondaryBadgeText,
                            roomHeader.title,
                            roomHeader.subtitle,
                            roomHeader.primaryAmountText,
                            roomHeader.secondaryAmountText
                        )
                    } else null
                    val list2 = ArrayList<SyveViaEntry>(row.entries.size)
                    val entryRows = row.entries
                    val entryIter = entryRows.iterator()
                    while (entryIter.hasNext()) {
                        val entryRow = entryIter.next()
                        val list3 = ArrayList<SyveViaIcon>(entryRow.icons.size)
                        val iconRows = entryRow.icons
                        val iconIter = iconRows.iterator()
                        while (iconIter.hasNext()) {
                            val iconRow = iconIter.next()
                            // An unknown icon name gives a null type; the icon is still kept.
                            val syveViaIconType = SyveViaIconTypeLookup.findTypeById(iconRow.iconName)
                            val badgeIndicated = iconRow.badgeIndicated
                            list3.add(SyveViaIcon(syveViaIconType, badgeIndicated))
                        }
                        val title = entryRow.entry.title
                        list2.add(SyveViaEntry(list3, title))
                    }
                    list.add(SyveVia(formType, header, list2, availability))
                }
                // Example: zero cached rows give an empty list. The fallback list is then passed
                // to insertSyveVia and returned.
                val result = if (list.isEmpty()) null else list
                if (result == null) {
                    val fallbackList = fallback.value as List<SyveVia>
                    dao.insertSyveVia(fallbackList)
                    return fallbackList
                } else {
                    return result
                }
            }
            1 -> {
                val configDao = (store as AppServerConfigDao) as RoomStaticDao
                // Reads the stored config JSON string, blocking and read-only, outside a
                // transaction; null means nothing is stored.
                val json = performBlocking(configDao.database, true, false, ConfigDbFunction(17)) as String?
                if (json != null) {
                    val gson = storage as Gson
                    // Malformed JSON makes Gson throw here, and this method does not catch it. A
                    // null result falls through to the fallback.
                    val config = gson.fromJson(json, ConfigDto::class.java) as ConfigDto?
                    if (config != null) {
                        return toOrderModel(config)
                    }
                }
                // Reached when no JSON is stored or it parses to null; unlike kind 0, the fallback
                // is not written to the database.
                return fallback.value as AppServerConfig
            }
            else -> {
                val staticDao = (storage as VehicleTypeDao) as StaticDao
                val items = performBlocking(
                    staticDao.database, true, true, staticDao::loadAll
                ) as List<VehicleType>?
                if (items != null) {
                    val list = ArrayList<VehicleType>(items.size)
                    val iter = items.iterator()
                    while (iter.hasNext()) {
                        val vehicleType = iter.next()
                        val vtId = vehicleType.vehicleTypeId
                        // Each vehicle type costs one more blocking query to fill its extraTags by
                        // id, so 10 types cost 11 queries in all. The loaded objects are changed
                        // in place.
                        vehicleType.extraTags = performBlocking(
                            staticDao.database, true, true, KeyedQueryFunction(vtId, staticDao, 6)
                        ) as List<VehicleType>?
                        list.add(vehicleType)
                    }
                    // An empty or null result falls back to the default list, which is not written
                    // back.
                    val result = if (list.isEmpty()) null else list
                    if (result != null) {
                        return result
                    }
                }
                return fallback.value as List<VehicleType>
            }
        }
    }

    override fun saveToCache(response: Any?) {
        when (kind) {
            0 -> {
                val modelList = response as List<SyveViaDto>
                val resultList = ArrayList<SyveVia>()
                val iter = modelList.iterator()
                while (iter.hasNext()) {
                    val modelItem = iter.next()
                    // Items whose form type id matches no OrderFormType are dropped; the rest are
                    // converted with their header and entries.
                    val orderForm = OrderFormType.fromId(modelItem.formType)
                    val localModel = if (orderForm != null) {
                        val header = SyveViaHeader(modelItem.header)
                        val entryDtos = modelItem.entries
                        val list2 = ArrayList<SyveViaEntry>(entryDtos.size)
                        val entryIter = entryDtos.iterator()
                        while (entryIter.hasNext()) {
                            val entryDto = entryIter.next()
                            list2.add(SyveViaEntry(entryDto))
                        }
                        // An unknown availability id falls back to HIDE, as the dto constructor does.
                        val availability = SyveViaAvailabilityLookup.findAvailabilityById(modelItem.availability) ?: SyveVia.Availability.HIDE
                        SyveVia(orderForm, header, list2, availability)
                    } else null
                    if (localModel != null) {
                        resultList.add(localModel)
                    }
                }
                // Relies on store being an OrderStore whose runInTransaction runs the write
                // action. If every item was dropped, the empty list is still passed on.
                val database = (store as OrderStore) as PreferenceDelegate
                val action = NetworkCacheWriteAction(8, this, resultList)
                database.runInTransaction(action)
            }
            1 -> {
                // The cast sits outside the try, so a response that is not a JsonObject throws to
                // the caller instead of being logged.
                val json: JsonElement = response as JsonObject
                try {
                    val gson = storage as Gson
                    // Parse once to reject a response that does not map to the config model
                    gson.fromJson(json, ConfigDto::class.java)
                    val configDao = store as AppServerConfigDao
                    val jsonString = json.toString()
                    val roomDao = configDao as RoomStaticDao
                    // Writes the serialized JSON, blocking, in a writable transaction; it runs
                    // only when the parse above did not throw.
                    performBlocking(roomDao.database, false, true, QueryFunction(jsonString, 14))
                } catch (e: SQLiteConstraintException) {
                    Logger2.error(e, "AppServerConfigNetworkResource") { "Database constraint error reading config from net" }
                } catch (e: Exception) {
                    Logger2.error(e, "AppServerConfigNetworkResource") { "Unknown error reading config from net" }
                }
            }
            else -> {
                // Kind 2 responses were already mapped in fetchFromNetwork, so the list goes to
                // the write action as it is, inside one transaction.
                val list = response as List<*>
                val database = (store as OrderStore) as PreferenceDelegate
                val action = NetworkCacheWriteAction(10, this, list)
                database.runInTransaction(action)
            }
        }
    }
}
