/*
 * Holds the Room database it is given and one insert binder built with a fixed argument.
 */
package data.db

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.db.StaticDatabase_Impl

class StaticDao(database: StaticDatabase_Impl) : TranslationsDao {
    val database: RoomDatabase = database

    val helper = EntityInsertBinder(6)

}
