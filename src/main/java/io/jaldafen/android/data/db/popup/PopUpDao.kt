/*
 * Declares the pop-up DAO and implements it with hand-written SQL through performBlocking: getAll
 * reads outside a transaction, each write runs inside one, and markAsShowed moves a row's state to
 * STATE_SHOWED.
 */
package io.jaldafen.android.data.db.popup

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** Room DAO of the `PopUpDbEntity` table: the pop-ups the SDK stored and whether each was shown. */
interface PopUpDao {
    fun getAll(): List<PopUpDbEntity>

    fun addOrUpdate(popUp: PopUpDbEntity)

    fun markAsShowed(id: String)
}

class PopUpDao_Impl(private val db: RoomDatabase) : PopUpDao {

    override fun getAll(): List<PopUpDbEntity> = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT id, state, bodyJson, backgroundColor, expirationTime FROM PopUpDbEntity").use {
            val rows = ArrayList<PopUpDbEntity>()
            // Indexes 0 to 4 follow the SELECT's column order, which matches the constructor's; an
            // empty table gives an empty list.
            while (it.step()) rows.add(PopUpDbEntity(it.getText(0), it.getText(1), it.getText(2), it.getText(3), it.getLong(4)))
            rows
        }
    }

    /**
     * OR REPLACE means a row whose id clashes with a key is replaced whole, state included.
     */
    override fun addOrUpdate(popUp: PopUpDbEntity) {
        performBlocking(db, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO PopUpDbEntity (id, state, bodyJson, expirationTime, backgroundColor) VALUES (?, ?, ?, ?, ?)"
            ).use {
                // Placeholders count from 1 and follow the INSERT's column list, where
                // expirationTime comes before backgroundColor.
                it.bindText(1, popUp.messageId)
                it.bindText(2, popUp.state)
                it.bindText(3, popUp.sourceBodyJson)
                it.bindLong(4, popUp.expirationTime)
                it.bindText(5, popUp.backgroundColor)
                it.step()
            }
        }
    }

    /**
     * An id with no row updates nothing and raises no error.
     */
    override fun markAsShowed(id: String) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("UPDATE PopUpDbEntity SET state = ? WHERE id = ?").use {
                it.bindText(1, PopUpDbEntity.STATE_SHOWED)
                it.bindText(2, id)
                it.step()
            }
        }
    }
}
