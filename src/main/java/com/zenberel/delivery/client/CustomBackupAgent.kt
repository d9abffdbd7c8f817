/*
 * Registers two backup helpers so the per-country user database files and the storage.json file
 * are saved and restored with the app's backup data.
 */
package com.zenberel.delivery.client

import android.app.backup.BackupAgentHelper
import android.app.backup.FileBackupHelper
import ru.mibetec.base.model.country.Country

class CustomBackupAgent : BackupAgentHelper() {

    override fun onCreate() {
        super.onCreate()

        // FileBackupHelper paths are relative to the files directory, so ../databases reaches the
        // database folder, with one entry per Country value.
        addHelper(
            "user_database",
            FileBackupHelper(
                this,
                *Country
                    .entries
                    .map { "../databases/${it.userDatabaseFileName}" }
                    .toTypedArray(),
            ),
        )

        addHelper(
            "preferences",
            FileBackupHelper(
                this,
                "storage.json",
            ),
        )
    }
}
