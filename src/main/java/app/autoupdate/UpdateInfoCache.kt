/*
 * Caches in-app update info in a Room table through CachedResource, which is given the clock,
 * database, the "UpdateInfo" name and a one-hour period. fetchFromNetwork builds the request from
 * SwitchHandler(12). saveToCache stores only results that qualify, and loadFromCache reads the
 * stored row back. When that row is missing or not newer than minVersion, loadFromCache returns a
 * NOT_AVAILABLE placeholder, so callers always get an UpdateInfo and never null.
 */
package app.autoupdate

import androidx.room.util.performBlocking
import app.core.time.Clock2
import app.data.transactions.TransactionRunner as BaseDatabase
import app.data.db.AppDatabase
import app.data.db.AppDatabase as Database
import app.data.sync.CachedResource
import app.compose.order.ZenreRixFunction as DbAction
import app.dispatch.ActionDispatcher as DaoLambda
import app.dispatch.SwitchHandler
import app.dispatch.SwitchLambda
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import io.reactivex.Single
import org.joda.time.Period

class UpdateInfoCache(dao: UpdateInfoDao, database: AppDatabase, minVersion: Int, clock: Clock2) : CachedResource<AppUpdateInfo, UpdateInfo>(clock, database, "UpdateInfo", Period.hours(1)) {

    val dao: UpdateInfoDao

    private val database: Database

    /**
     * Strict lower bound on version codes: both saving and loading require a version above it, so
     * an equal version counts as no update.
     */
    private val minVersion: Int

    init {
        this.dao = dao
        this.database = database
        this.minVersion = minVersion
    }

    override fun fetchFromNetwork(): Single<AppUpdateInfo> {
        // The generic cast is unchecked, so the element type is only enforced where a subscriber
        // uses the emitted value.
        return Single.create(SwitchHandler(12)) as Single<AppUpdateInfo>
    }

    override fun loadFromCache(): UpdateInfo {
        val daoImpl = dao as UpdateInfoDaoImpl
        // Reads through the DAO as a read-only blocking call inside a transaction; the result may
        // be null when nothing is stored.
        val updateInfo = performBlocking(daoImpl.__db, true, true, DaoLambda(daoImpl, 8)) as UpdateInfo?
        var newVersionCode: Int? = null
        if (updateInfo != null) {
            newVersionCode = updateInfo.newVersionCode
        }
        // Only an update newer than the installed version is reported
        if (updateInfo != null && newVersionCode != null && newVersionCode > minVersion) {
            return updateInfo
        } else {
            // Example: a stored newVersionCode of 42 with minVersion 42 fails the strict check and
            // yields this placeholder.
            return UpdateInfo(0L, UpdateStatus.NOT_AVAILABLE, null, 0)
        }
    }

    override fun saveToCache(value: AppUpdateInfo) {
        // Only an info with update availability 2 (available) that allows update type 1
        // (immediate) and has a version above
        // minVersion, is written, inside one transaction; anything else runs DbAction 3 instead.
        if (value.updateAvailability() == 2 && value.isUpdateTypeAllowed(1) && value.availableVersionCode() > minVersion) {
            (database as BaseDatabase).runInTransaction(SwitchLambda(1, this, value))
        } else {
            performBlocking((dao as UpdateInfoDaoImpl).__db, false, true, DbAction(3))
        }
    }
}
