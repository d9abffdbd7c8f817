/*
 * Concrete Room database that supplies the Attribution table's bookkeeping: it clears the table,
 * tracks changes to it, opens it through DatabaseOpenDelegate and hands out one lazily created
 * DAO. It declares no auto-migrations, no auto-migration specs and no shadow or view tables.
 */
package ru.mibetec.model.attribution.local

import androidx.room.RoomOpenDelegate
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import attribution.AttributionDao
import attribution.AttributionDao2
import database.DatabaseOpenDelegate
import kotlin.reflect.KClass

class AttributionDatabase_Impl : AttributionDatabase() {
    /**
     * Built on the first attributionDao() call and reused afterwards, so every caller gets the
     * same DAO instance.
     */
    private val _attributionDaoLazy = lazy { AttributionDao2(this) }

    override fun clearAllTables() {
        // Empties only the Attribution table, and false tells Room that the table has no foreign
        // keys to defer.
        super.performClear(false, "Attribution")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    override fun attributionDao(): AttributionDao = _attributionDaoLazy.value

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()

        // Only the Attribution table is watched, so observers hear only about changes to it.
        return InvalidationTracker(this, shadowTablesMap, viewTables, 
            "Attribution")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Registers AttributionDao as needing no type converters.
        _typeConvertersMap.put(AttributionDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }
}
