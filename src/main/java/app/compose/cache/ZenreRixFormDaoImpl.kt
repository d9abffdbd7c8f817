package app.compose.cache

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import app.converters.ValueConverter
import com.zenberel.delivery.client.db.UserDatabase_Impl
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder

class ZenreRixFormDaoImpl(
    __db: UserDatabase_Impl,
) : OrderDao {

    @JvmField
    val typeConverter: ValueConverter = ValueConverter(1)

    @JvmField
    val bigDecimalConverter: AboutFragmentHolder = AboutFragmentHolder(15)

    /**
     * Because this field is typed as RoomDatabase, only base-class members are reachable through
     * it.
     */
    @JvmField
    val __db: RoomDatabase = __db

    /**
     * this is passed while construction is still running. Fields declared above are already set,
     * and the ones below are not yet.
     */
    @JvmField
    val __insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 1)

    @JvmField
    val __deletionAdapter: EntityInsertBinder = EntityInsertBinder(this, 2)
}
