package ru.mibetec.model.attribution.local

import androidx.room.RoomDatabase
import attribution.AttributionDao
import attribution.AttributionMigration
import attribution.AttributionWrapper

/**
 * Database for all attribution-related information
 */
abstract class AttributionDatabase : RoomDatabase() {

    abstract fun attributionDao(): AttributionDao

    /**
     * Built while the superclass is constructed, before the subclass's own fields are initialized.
     */
    val wrapper = AttributionWrapper(this)

    companion object {
        // Deletes rows whose source is the literal 'APPSFLYER'; all other rows are kept.
        val MIGRATION_1_2: J1.a = AttributionMigration {
            o("DELETE FROM Attribution WHERE attributionSource = 'APPSFLYER'")
        }
    }
}
