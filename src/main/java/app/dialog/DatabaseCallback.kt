/*
 * Defines the hooks a database helper uses to configure, create, upgrade, downgrade, migrate and
 * open a database. It also declares the schema counts and version bounds an implementation must
 * report. The version is fixed at construction and exposed as a plain Java field. A static helper
 * deletes a database file, skips in-memory and blank names, and logs failures instead of throwing.
 */
package app.dialog

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.G_2
import androidx.sqlite.db.framework.c_2
import java.io.File
import java.io.IOException

abstract class DatabaseCallback(
        @JvmField
        val version: Int
)
{
        @Throws(IOException::class)
        abstract fun onCreate(db: c_2)

        @Throws(IOException::class)
        abstract fun onUpgrade(db: c_2, oldVersion: Int, newVersion: Int)

        abstract fun onPreMigrate(db: c_2)

        abstract fun onPostMigrate(db: c_2)

        @Throws(IOException::class)
        abstract fun onDowngrade(db: c_2, oldVersion: Int, newVersion: Int)

        @Throws(IOException::class)
        abstract fun onOpen(db: c_2)

        // Does nothing by default.
        open fun onConfigure(db: c_2)
        {
        }

        abstract fun dropAllTables(db: c_2)

        abstract fun validateMigration(db: c_2): G_2

        abstract val currentVersion: Int

        abstract val oldestVersion: Int

        abstract val tableCount: Int

        abstract val viewCount: Int

        abstract val indexCount: Int

        companion object
        {
                @JvmStatic
                fun deleteDatabaseFile(fileName: String)
                {
                        // SQLite uses ":memory:" for a database with no file, so there is nothing
                        // to delete; the match here ignores letter case.
                        if (fileName.equals(":memory:", ignoreCase = true))
                        {
                                return
                        }
                        // The trim drops spaces and control characters only for this check; a name
                        // made only of these is skipped, while any other name is deleted exactly
                        // as passed.
                        val trimmedPath = fileName.trim { it <= ' ' }
                        if (trimmedPath.isEmpty())
                        {
                                return
                        }
                        Log.w("SupportSQLite", "deleting the database file: $fileName")
                        try
                        {
                                SQLiteDatabase.deleteDatabase(File(fileName))
                        }
                        catch (error: Exception)
                        {
                                Log.w("SupportSQLite", "delete failed: ", error)
                        }
                }
        }
}
