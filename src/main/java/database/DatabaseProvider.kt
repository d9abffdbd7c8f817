package database

import android.content.Context
import androidx.room.Room
import appstate.AppStateHolder
import io.jaldafen.android.data.db.CarrotSdkDB

/** The chat SDK's Room database, opened once in the app's context on first use. */
class DatabaseProvider private constructor(context: Context) {
    // The SDK stores failed and expiring messages from the main thread, as the app's own databases allow.
    private val db: CarrotSdkDB = Room.databaseBuilder(context, CarrotSdkDB::class.java, "carrot_sdk.db")
        .allowMainThreadQueries().build()

    fun getDb(): CarrotSdkDB = db

    fun database(): CarrotSdkDB = db

    val popUpDataBase: CarrotSdkDB
        get() = db

    companion object {
        @Volatile
        private var instance: DatabaseProvider? = null

        @JvmStatic
        fun getInstance(): DatabaseProvider = instance ?: synchronized(this) {
            instance ?: DatabaseProvider(AppStateHolder.context).also { instance = it }
        }
    }
}
