/*
 * Room implementation of the static database. Each DAO is created on first request and then
 * cached, and each one is handed this database. The same fifteen table names appear twice: once
 * for clearing and once for change tracking. Schema open handling goes to DatabaseOpenDelegate,
 * which the user database also uses. No type converters or auto-migrations are registered.
 */
package com.zenberel.delivery.client.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.autoupdate.UpdateInfoDao
import app.autoupdate.UpdateInfoDaoImpl
import app.compose.order.ZenreRixDao_Impl
import app.compose.order.ZenreRixInfoDao
import app.data.db.NetworkResourceStateDao
import app.data.db.StaticStateStorage
import app.data.experiments.ExperimentsDao
import app.data.experiments.ExperimentsDaoImpl
import database.DatabaseOpenDelegate
import appconfig2.AppServerConfigDao
import appconfig2.RoomStaticDao
import config.client.AppClientConfigDao
import config.client.AppClientConfigDao_Impl
import data.db.StaticDao
import data.db.TranslationsDao
import data.repository.RegionDao
import data.repository.RegionLocalStore
import syvevia.cache.SyveViaDao
import syvevia.cache.SyveViaInserter
import vehicle.VehicleTypeDao
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class StaticDatabase_Impl : StaticDatabase() {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still build one
     * AppClientConfigDao_Impl, and every later accessor call returns that instance.
     */
    private val appClientConfigDaoLazy: Lazy<AppClientConfigDao> = lazy { AppClientConfigDao_Impl(this) }

    private val appServerConfigDaoLazy: Lazy<AppServerConfigDao> = lazy { RoomStaticDao(this) }

    private val zenreRixInfoDaoLazy: Lazy<ZenreRixInfoDao> = lazy { ZenreRixDao_Impl(this) }

    private val experimentsDaoLazy: Lazy<ExperimentsDao> = lazy { ExperimentsDaoImpl(this) }

    private val networkResourceStateDaoLazy: Lazy<NetworkResourceStateDao> = lazy {
        StaticStateStorage(
            this
        )
    }

    private val regionDaoLazy: Lazy<RegionDao> = lazy { RegionLocalStore(this) }

    private val syveViaDaoLazy: Lazy<SyveViaInserter> = lazy { SyveViaDao(this) }

    private val translationsDaoLazy: Lazy<TranslationsDao> = lazy { StaticDao(this) }

    private val updateInfoDaoLazy: Lazy<UpdateInfoDao> = lazy { UpdateInfoDaoImpl(this) }

    /**
     * The package is written out because data.db.StaticDao is already imported under the same
     * simple name for translations.
     */
    private val vehicleTypeDaoLazy: Lazy<VehicleTypeDao> =
        lazy { vehicle.StaticDao(this) }

    /**
     * Deletes all rows from each listed table. A table added to the schema but not to this list
     * would keep its rows after clearing.
     */
    override fun clearAllTables() {
        super.performClear(
            true,
            "AppClientConfigEntry",
            "Experiment",
            "JsonEntity",
            "OrderMatter",
            "RecentAddress",
            "Region",
            "RoomEntryIconCrossRef",
            "RoomNetworkResource",
            "RoomSyveVia",
            "RoomSyveViaEntry",
            "RoomSyveViaHeader",
            "RoomSyveViaIcon",
            "Translation",
            "UpdateInfo",
            "VehicleType"
        )
    }

    /**
     * The shadow-table and view maps are empty, so only these fifteen plain tables are observed.
     * The list should match clearAllTables so observers of any cleared table are notified.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "AppClientConfigEntry",
            "Experiment",
            "JsonEntity",
            "OrderMatter",
            "RecentAddress",
            "Region",
            "RoomEntryIconCrossRef",
            "RoomNetworkResource",
            "RoomSyveVia",
            "RoomSyveViaEntry",
            "RoomSyveViaHeader",
            "RoomSyveViaIcon",
            "Translation",
            "UpdateInfo",
            "VehicleType"
        )
    }

    /**
     * Opening, validation and migration callbacks for the schema are handed to
     * DatabaseOpenDelegate.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate = DatabaseOpenDelegate(this)
        return _openDelegate
    }

    /**
     * Every DAO interface maps to an empty list, so Room has to supply no type converter instances
     * for any of them.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(AppClientConfigDao::class, emptyList())
        _typeConvertersMap.put(AppServerConfigDao::class, emptyList())
        _typeConvertersMap.put(ZenreRixInfoDao::class, emptyList())
        _typeConvertersMap.put(ExperimentsDao::class, emptyList())
        _typeConvertersMap.put(NetworkResourceStateDao::class, emptyList())
        _typeConvertersMap.put(RegionDao::class, emptyList())
        _typeConvertersMap.put(SyveViaInserter::class, emptyList())
        _typeConvertersMap.put(TranslationsDao::class, emptyList())
        _typeConvertersMap.put(UpdateInfoDao::class, emptyList())
        _typeConvertersMap.put(VehicleTypeDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * An empty set means no auto-migration spec classes have to be provided when the database is
     * built.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so Room applies no automatic migrations to this database.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Each accessor returns the cached lazy value. The concrete class is chosen in the matching
     * field; for example, translationsDao() yields a data.db.StaticDao.
     */
    public override fun appClientConfigDao(): AppClientConfigDao = appClientConfigDaoLazy.value

    public override fun appServerConfigDao(): AppServerConfigDao = appServerConfigDaoLazy.value

    public override fun zenreRixInfoDao(): ZenreRixInfoDao = zenreRixInfoDaoLazy.value

    public override fun experimentsDao(): ExperimentsDao = experimentsDaoLazy.value

    /**
     * Backed by StaticStateStorage, whereas the user database backs the same interface with
     * UserStateStorage.
     */
    public override fun networkResourceStateDao(): NetworkResourceStateDao =
        networkResourceStateDaoLazy.value

    public override fun regionDao(): RegionDao = regionDaoLazy.value

    /**
     * The declared type is the SyveViaInserter interface, while the object behind it is a
     * SyveViaDao.
     */
    public override fun syveViaDao(): SyveViaInserter = syveViaDaoLazy.value

    public override fun translationsDao(): TranslationsDao = translationsDaoLazy.value

    public override fun updateInfoDao(): UpdateInfoDao = updateInfoDaoLazy.value

    public override fun vehicleTypeDao(): VehicleTypeDao = vehicleTypeDaoLazy.value
}
