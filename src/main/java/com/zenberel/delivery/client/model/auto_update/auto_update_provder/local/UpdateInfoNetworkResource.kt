/*
 * Caches whether a newer build of the app can be installed as an immediate update from Google
 * Play, building on the RoomNetworkResource base class. fetchFromNetwork wraps the Play Core
 * update-info task in a Single. saveToDatabase keeps one AVAILABLE row only when Play reports a
 * newer build that allows an immediate update; in every other case it empties the table.
 * loadStoredData returns that row only while its version is newer than the installed one, and
 * otherwise returns a NOT_AVAILABLE placeholder.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import common.AppContextProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.Logger
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import storage.Database
import app.core.time.Clock2 as Clock

class UpdateInfoNetworkResource(
    private val database: Database,
    private val installedVersionCode: Int,
    clock: Clock
) : RoomNetworkResource<AppUpdateInfo, CachedUpdateInfo>(clock, database) {

    private val updateInfoDao = database.getDao(UpdateInfoDao::class.java)

    override val cacheKey: String = "single"

    override val refreshPeriod: Period = Period.hours(1)

    override fun loadStoredData(): CachedUpdateInfo? {
        val cachedInfo = updateInfoDao.get()
        // Example: if the installed version is 120 and the cached row says 125, the row is
        // returned. Once 125 is installed, the same row gives the placeholder, so an update that
        // is already installed is never reported. A null versionCode also gives the placeholder.
        return if (cachedInfo?.versionCode != null && cachedInfo.versionCode!! > installedVersionCode) {
            cachedInfo
        } else {
            // Placeholder row with no version, so this method never returns null.
            CachedUpdateInfo(0L, UpdateStatus.NOT_AVAILABLE, null, 0)
        }
    }

    override fun fetchFromNetwork(): Single<AppUpdateInfo> =
        Single.create<AppUpdateInfo> { emitter ->
            requestAppUpdateInfo(emitter)
        }

    override fun saveToDatabase(data: AppUpdateInfo) = saveUpdateInfo(data)

    private fun requestAppUpdateInfo(emitter: SingleEmitter<AppUpdateInfo>) {
        Logger.debug("Autoupdate") { "Loading data from google play" }
        // A new manager is built from the app context on each fetch.
        val appUpdateManager = AppUpdateManagerFactory.create(AppContextProvider.getContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Logger.debug("Autoupdate") { "App update info available: ${appUpdateInfo.updateAvailability()} ${appUpdateInfo.availableVersionCode()} ${appUpdateInfo.clientVersionStalenessDays()} " }
            emitter.onSuccess(appUpdateInfo)
        }.addOnFailureListener { e ->
            Logger.error(e, "Autoupdate") { "Cannot load update info" }
            emitter.onError(e)
        }
    }

    private fun saveUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // All three checks must pass. For example, if an update is available but only a flexible
        // update is allowed, the cache is cleared.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
            appUpdateInfo.availableVersionCode() > installedVersionCode
        ) {
            // Clear and insert run in one transaction, so a reader never sees the empty table
            // between them.
            database.runInTransaction {
                updateInfoDao.clear()
                updateInfoDao.insert(
                    CachedUpdateInfo(
                        0L,
                        UpdateStatus.AVAILABLE,
                        appUpdateInfo.availableVersionCode(),
                        appUpdateInfo.clientVersionStalenessDays() ?: 0
                    )
                )
            }
        } else {
            // Delete all data in cache and assume there is no update
            updateInfoDao.clear()
        }
    }
}
