/*
 * Room database for attribution records, exposing one DAO and the migration from schema version 1
 * to 2.
 */
package ru.mibetec.model.attribution.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.attribution.RxCallbackDispatcher
import attribution.AttributionDao
import attribution.AttributionMigration

/**
 * Database for all attribution-related information
 */
abstract class AttributionDatabase : RoomDatabase() {

    abstract fun attributionDao(): AttributionDao

    companion object {
        val MIGRATION_1_2: Migration = AttributionMigration(RxCallbackDispatcher(3))

        @JvmStatic
        fun runMigration1To2(database: SupportSQLiteDatabase) {
            // Removes every Attribution row whose source column holds 'APPSFLYER'; rows from other
            // sources stay.
            database.execSQL("DELETE FROM Attribution WHERE attributionSource = 'APPSFLYER'")
        }
    }
}
