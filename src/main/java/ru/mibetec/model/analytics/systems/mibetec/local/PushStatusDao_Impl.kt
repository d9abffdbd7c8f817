/*
 * Loads every stored PushStatus row with a blocking read-only query and maps each row back to an
 * entity.
 */
package ru.mibetec.model.analytics.systems.mibetec.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import com.zenberel.delivery.client.db.UserDatabase_Impl
import dao.PushStatusDao

class PushStatusDao_Impl(__db: UserDatabase_Impl) : PushStatusDao {
	private val converter = LocalAnalytics()

	val db: RoomDatabase = __db

	internal val __insertionAdapterOfPushStatus: EntityInsertAdapter<PushStatus> =
		PushStatusInsertionAdapter()

	/**
	 * Runs outside a transaction and blocks the calling thread until all rows are read.
	 */
	override fun getPushStatuses(): List<PushStatus> = performBlocking(db, true, false) { connection ->
		val statement = connection.prepare("SELECT * FROM `PushStatus`")
		try {
			// Column indexes are looked up once, before the loop; a missing column throws before
			// any row is read.
			val idIndex = getColumnIndexOrThrow(statement, "id")
			val statusIndex = getColumnIndexOrThrow(statement, "status")
			val result = mutableListOf<PushStatus>()
			// valueOf throws for any status text that is not an enum constant name, which fails
			// the whole read.
			while (statement.step()) {
				// The status column holds the enum constant name.
				result.add(PushStatus(statement.getText(idIndex), PushStatus.Status.valueOf(statement.getText(statusIndex))))
			}
			result
		} finally {
			// Closing in finally releases the statement even when a row fails to map.
			statement.close()
		}
	}
}
