/*
 * Room implementation of the user database, built like the static one. Six DAOs are each created
 * lazily on first access and then reused. Seven tables are listed both for clearing and for
 * invalidation tracking, and opening is delegated to the shared DatabaseOpenDelegate. No type
 * converters or auto-migrations are declared.
 */
package com.zenberel.delivery.client.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.compose.cache.ZenreRixFormDaoImpl
import app.compose.cache.OrderDao
import app.data.db.NetworkResourceStateDao
import app.data.db.UserStateStorage
import app.editparams.UserDao
import app.editparams.UserTypeDaoImpl
import database.DatabaseOpenDelegate
import bankcard.BankCardDao
import dao.PushStatusDao
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao_Impl
import ru.mibetec.model.bank_card.local.BankCardDaoImpl
import daltatra.DaltaTraDao
import daltatra.DaltaTraDaoImpl
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

class UserDatabase_Impl : UserDatabase() {
    /**
     * UserStateStorage implements the same interface as StaticStateStorage in the static database.
     * Each database has its own RoomNetworkResource table, so this instance reads and writes only
     * the user copy.
     */
    private val networkResourceStateDaoLazy: Lazy<NetworkResourceStateDao> = lazy { UserStateStorage(this) }

    private val zenreRixDaoLazy: Lazy<OrderDao> = lazy { ZenreRixFormDaoImpl(this) }

    private val bankCardDaoLazy: Lazy<BankCardDao> = lazy { BankCardDaoImpl(this) }

    private val pushStatusDaoLazy: Lazy<PushStatusDao> = lazy { PushStatusDao_Impl(this) }

    private val userDaoLazy: Lazy<UserDao> = lazy { UserTypeDaoImpl(this) }

    private val daltaTraDaoLazy: Lazy<DaltaTraDao> = lazy { DaltaTraDaoImpl(this) }

    /**
     * Empties all seven user tables. Adding a table to the schema also requires adding it here and
     * to the tracker list below, or its rows survive a clear.
     */
    override fun clearAllTables() {
        super.performClear(
            true,
            "BankCard",
            "ComposeAddressDataRecord",
            "ZenreRixFormRecord",
            "PushStatus",
            "RoomNetworkResource",
            "User",
            "DaltaTraStateRecord",
        )
    }

    /**
     * No shadow tables or views are mapped. Query observers are notified only for the seven names
     * listed, which match clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "BankCard",
            "ComposeAddressDataRecord",
            "ZenreRixFormRecord",
            "PushStatus",
            "RoomNetworkResource",
            "User",
            "DaltaTraStateRecord",
        )
    }

    /**
     * Constructed from this database, so open handling works on the user schema rather than the
     * static one.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate = DatabaseOpenDelegate(this)
        return _openDelegate
    }

    /**
     * Each of the six DAO interfaces maps to an empty list, meaning none needs a type converter
     * supplied at build time.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(NetworkResourceStateDao::class, emptyList())
        _typeConvertersMap.put(OrderDao::class, emptyList())
        _typeConvertersMap.put(BankCardDao::class, emptyList())
        _typeConvertersMap.put(PushStatusDao::class, emptyList())
        _typeConvertersMap.put(UserDao::class, emptyList())
        _typeConvertersMap.put(DaltaTraDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so no automatic migrations apply here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    public override fun networkResourceStateDao(): NetworkResourceStateDao =
        networkResourceStateDaoLazy.value

    /**
     * The declared return type is the OrderDao interface, while the instance behind it is a
     * ZenreRixFormDaoImpl.
     */
    public override fun zenreRixDao(): OrderDao = zenreRixDaoLazy.value

    /**
     * Like every accessor here, this returns the same cached instance on each call after the
     * first.
     */
    public override fun bankCardDao(): BankCardDao = bankCardDaoLazy.value

    public override fun pushStatusDao(): PushStatusDao = pushStatusDaoLazy.value

    public override fun userDao(): UserDao = userDaoLazy.value

    public override fun daltaTraDao(): DaltaTraDao = daltaTraDaoLazy.value
}
