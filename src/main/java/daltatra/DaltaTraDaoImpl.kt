package daltatra

import androidx.room.RoomDatabase
import com.zenberel.delivery.client.db.UserDatabase_Impl

/**
 * Keeps the user database under its RoomDatabase type; callers run their blocking queries on it.
 */
class DaltaTraDaoImpl(__db: UserDatabase_Impl) : DaltaTraDao {
    val database: RoomDatabase = __db
}
