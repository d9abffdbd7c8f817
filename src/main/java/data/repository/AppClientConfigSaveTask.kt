package data.repository

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection as Connection
import config.client.AppClientConfigClear
import config.client.AppClientConfigDao_Impl
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry

/** Kind 7 of io.jaldafen.android.presentation.mvp.bottom_sheets.DispatchRunnable: replaces the stored client config entries. */
class AppClientConfigSaveTask(val first: Any?, val second: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val dao = (first as AppClientConfigCachedRepository).dao as AppClientConfigDao_Impl
        // The old entries are all removed before the new ones are written.
        performBlocking(dao.__db, false, true, AppClientConfigClear)
        performBlocking(dao.__db, false, true) { c: Connection ->
            dao.insertAdapter.insert(c, second as List<AppClientConfigEntry>)
        }
    }
}
