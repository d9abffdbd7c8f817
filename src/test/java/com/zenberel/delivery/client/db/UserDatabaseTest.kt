/*
 * Opens the per-user Room database under RU's file name with every migration, as the app does. It
 * then saves two resource states, one with an update time and one without, and reads them back
 * next to an id that was never saved. Last, it checks that the push status table is empty and that
 * clearAllTables removes the saved states.
 */
package com.zenberel.delivery.client.db

import androidx.room.Room
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.base.model.country.Country

/** The per-user database, opened as the app opens it: its tables, the resources' update times, and a full clear. */
@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {

    @Test
    fun aResourcesLastUpdateIsKeptPerIdAndClearingTheUserDataDropsIt() {
        // allowMainThreadQueries lets the DAO calls run synchronously on the test thread.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase::class.java, Country.RU.userDatabaseFileName)
            .addMigrations(*UserDatabase.MIGRATIONS.toTypedArray()).allowMainThreadQueries().build()
        val states = database.wrapper.networkResourceStateDao()
        val updated = DateTime(2030, 1, 1, 10, 0)
        states.saveState(RoomNetworkResourceState("Profile", updated))
        // A null update time still stores a row, so loadState returns a state for BankCards but
        // null for the unsaved Orders.
        states.saveState(RoomNetworkResourceState("BankCards", null))

        val profile = states.loadState("Profile")!!
        // isEqual compares instants only, so a time zone or chronology read back differently does
        // not fail the check.
        assertTrue(updated.isEqual(profile.lastSuccessfulUpdate))
        assertNull(states.loadState("BankCards")!!.lastSuccessfulUpdate)
        assertNull(states.loadState("Orders"))
        assertEquals(emptyList<Any>(), database.pushStatusDao().getPushStatuses())

        database.clearAllTables()
        assertNull(states.loadState("Profile"))
        database.close()
    }
}
