package app.data.db

import androidx.room.RoomDatabase
import app.data.transactions.TransactionRunner
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.db.UserDatabase

/**
 * What the repositories see of the static or the user database: its transactions and the stored
 * update state of its cached resources.
 */
class AppDatabase(val database: RoomDatabase) : OrderStore, TransactionRunner {

    override fun runInTransaction(action: Runnable) = database.runInTransaction(action)

    fun runTransaction(block: () -> Unit) = database.runInTransaction(block)

    override fun networkResourceStateDao(): NetworkResourceStateDao = when (database) {
        is StaticDatabase -> database.networkResourceStateDao()
        else -> (database as UserDatabase).networkResourceStateDao()
    }
}
