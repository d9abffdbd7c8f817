package app.compose.cache

import androidx.room.util.performBlocking
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import androidx.sqlite.SQLiteConnection as Connection

// kind 0 replaces the stored form together with its addresses,
// kind 1 deletes the stored form, any other kind inserts the form row and returns its id
class ZenreRixFormSaveTask(
    private val storage: ZenreRixFormDaoImpl,
    private val form: ZenreRixFormRecord,
    private val kind: Int
) : (Connection?) -> Any {

    override fun invoke(connection: Connection?): Any {
        when (kind) {
            0 -> {
                val db = storage.__db
                // Removing the stored form first makes the following insert a replacement rather
                // than a second row.
                performBlocking(db, false, true, ZenreRixFormSaveTask(storage, form, 1))
                val orderId = (performBlocking(db, false, true, ZenreRixFormSaveTask(storage, form, 2)) as Number).toLong()
                // Addresses take the id of the freshly inserted form row, so this must run after
                // the insert and before they are written.
                val addresses = form.data.items.filterIsInstance<ComposeAddressDataRecord>()
                addresses.forEach { child ->
                    child.parentId = orderId
                }
                performBlocking(db, false, true) { c: Connection -> storage.__deletionAdapter.insert(c, addresses) }
                return Unit
            }
            1 -> {
                val db = storage.__db
                val id = form.referenceOrderId
                val origin = form.origin
                // Without a reference order id, every stored form sharing this origin is deleted.
                if (id != null) {
                    performBlocking(db, false, true, ComposeRequestFunction(id, origin as Any?, 0))
                } else {
                    performBlocking(db, false, true, ZenreRixFormOriginDelete(origin))
                }
                return Unit
            }
            else -> return storage.__insertionAdapter.insertAndReturnId(connection!!, form)
        }
    }
}
