/*
 * Implements OrderDao over a Room database. find and save hand their work to task objects built
 * around this DAO, while the two reference calls run theirs through performBlocking as a writable
 * transaction. The converters, the database and the binders are exposed as @JvmField fields.
 */
package app.compose.cache

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.actions.EntityInsertBinder
import app.converters.ValueConverter
import com.zenberel.delivery.client.db.UserDatabase_Impl
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord

class ZenreRixFormDaoImpl(
    __db: UserDatabase_Impl,
) : OrderDao {

    @JvmField
    val typeConverter: ValueConverter = ValueConverter(1)

    @JvmField
    val bigDecimalConverter: AboutFragmentHolder = AboutFragmentHolder(15)

    @JvmField
    val __db: RoomDatabase = __db

    /**
     * Properties initialise in declaration order, so the converters and __db are already set when
     * each binder receives this.
     */
    @JvmField
    val __insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 1)

    @JvmField
    val __deletionAdapter: EntityInsertBinder = EntityInsertBinder(this, 2)

    /**
     * A non-null result of any other type fails the cast with ClassCastException.
     */
    override fun find(origin: ZenreRixOrigin, referenceOrderId: Long?): ZenreRixFormRecord? =
        ZenreRixFormQuery(this, origin, referenceOrderId).invoke(null) as ZenreRixFormRecord?

    override fun save(record: ZenreRixFormRecord) {
        ZenreRixFormSaveTask(this, record, 0).invoke(null)
    }

    // The form kept for this order is dropped, so the form opens from the order as it is now.
    override fun saveReference(origin: ZenreRixOrigin, referenceOrderId: Long) {
        performBlocking(__db, false, true, ComposeRequestFunction(referenceOrderId, origin as Any?, 0))
    }

    override fun clearReference(origin: ZenreRixOrigin) {
        performBlocking(__db, false, true, ZenreRixFormOriginDelete(origin))
    }
}
