/*
 * Builds the backup agent under Robolectric with the App started by AppStart, then reads by
 * reflection the dispatcher's private helper map and each file helper's private file list to check
 * which files are backed up. AppStart is stopped after each test.
 */
package com.zenberel.delivery.client

import android.app.backup.BackupHelper
import android.app.backup.FileBackupHelper
import java.util.TreeMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 5: the backup agent, on the started App, backs up the user database of each country and the JSON storage. */
@RunWith(RobolectricTestRunner::class)
class CustomBackupAgentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * Reads FileBackupHelper's private mFiles array, so [helper] must really be a
     * FileBackupHelper, or the reflective get throws.
     */
    private fun files(helper: BackupHelper?) =
        FileBackupHelper::class.java.getDeclaredField("mFiles").apply { isAccessible = true }.get(helper) as Array<*>

    @Test
    fun backsUpEachCountrysUserDatabaseAndTheJsonStorage() {
        val agent = Robolectric.buildBackupAgent(CustomBackupAgent::class.java).create().get()
        // mHelpers is a TreeMap keyed by helper name, so its keys are compared as a set.
        val helpers = agent.dispatcher.javaClass.getDeclaredField("mHelpers").apply { isAccessible = true }
            .get(agent.dispatcher) as TreeMap<*, *>
        assertEquals(setOf("preferences", "user_database"), helpers.keys)
        assertEquals(listOf("storage.json"), files(helpers["preferences"] as BackupHelper).toList())
        val databases = files(helpers["user_database"] as BackupHelper).toList()
        // The file helper resolves names against the app's files directory, so the database
        // directory is reached through "../databases/". Only RU and PH are required here, and
        // other files may sit beside them.
        assertTrue("../databases/user_RU.db" in databases && "../databases/user_PH.db" in databases)
    }
}
