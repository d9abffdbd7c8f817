package ru.mibetec.model.analytics.systems.mibetec.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.zenberel.delivery.client.db.UserDatabase_Impl
import dao.PushStatusDao

class PushStatusDao_Impl(__db: UserDatabase_Impl) : PushStatusDao {
	private val converter = LocalAnalytics()

	private val __db: RoomDatabase = __db

	/**
	 * Inserts replace existing rows, so each push id keeps one row.
	 */
	private val __insertionAdapterOfPushStatus: EntityInsertAdapter<PushStatus> =
		PushStatusInsertionAdapter()
}
