/*
 * Decides whether the user should be asked to update the app. It combines four inputs: the remote
 * app config, an update-info network resource, a flag set by a global API error callback, and the
 * stored prompt history. On construction it records the running version and logs an analytics
 * event when that version has grown. It also asks the update manager to finish an update that is
 * already downloaded, then registers the error callback. updateCurrentState loads config and
 * update info together and stores a PendingUpdate. getPendingUpdate returns that value until reset
 * clears it and records when and for which version code the prompt happened.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import ce.AdjustSettings
import com.talledor.base.jsonstorage.TipsRepository
import com.talledor.base.jsonstorage.nullableInt
import com.talledor.base.jsonstorage.nullableString
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoNetworkResource
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import com.zenberel.delivery.client.ui.utils.VersionComparator
import de.IoSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import je.Logger
import ne.Database
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.storage.nullableDateTime
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AutoUpdateEvent
import ru.mibetec.model.appconfig.AppConfigProvider2
import app.core.time.Clock2 as Clock
import v5.AppUpdateManager
import v5.AppUpdateManagerFactory

class AutoUpdateProvider constructor(
    private val database: Database,
    private val storage: TipsRepository,
    private val appConfigProvider: AppConfigProvider2,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    clock: Clock,
) : UpdateProvider {
    private var pendingUpdate: PendingUpdate? = null
    /**
     * Set by apiErrorHandler as soon as any API error reports INVALID_API_VERSION. Nothing here
     * clears it, so from then on every updateCurrentState yields a required update.
     */
    private var invalidApiVersion: Boolean = false

    /**
     * These three properties are persisted through the storage delegates, so they survive
     * restarts; the two prompt fields are written only by reset.
     */
    private var savedVersion: String? by storage.nullableString("savedVersion")
    private var lastPromptDate: DateTime? by storage.nullableDateTime("lastPromptDate")
    private var lastPromptVersionCode: Int? by storage.nullableInt("lastPromptVersionCode")

    private val versionCode = AdjustSettings.versionCode()
    private val versionName = AdjustSettings.versionName()
    /**
     * Combines name and code, for example name "1.2" with code 34 gives "1.2:34", which
     * VersionComparator compares against savedVersion.
     */
    private val versionKey = "$versionName:$versionCode"

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(IoSchedulers.io())
    private val updateInfoResource = UpdateInfoNetworkResource(database, versionCode, clock)
    /**
     * Always answers NO_ACTION, so the callback only observes errors and never changes how the
     * global handler reacts.
     */
    private val apiErrorHandler = GlobalApiErrorHandlerContract.Callback2 { error ->
        if (error.apiErrors.any { it.errorType() == ApiErrorType.INVALID_API_VERSION }) {
            markInvalidApiVersion()
        }
        GlobalApiErrorHandlerContract.Action.NO_ACTION
    }

    /**
     * The version is saved before the error callback is registered, so the install-or-upgrade
     * check runs even if no API call ever fails.
     */
    init {
        saveCurrentVersion()
        checkForDownloadedUpdate()
        globalErrorHandler.registerCallback(apiErrorHandler)
    }

    private fun logUpdateEvent(oldVersion: String, newVersion: String) {
        Analytics.trackEvent(AutoUpdateEvent(oldVersion, newVersion))
    }

    private fun markInvalidApiVersion() {
        invalidApiVersion = true
    }

    private fun checkForDownloadedUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { result ->
                // 11: the update is already downloaded and only needs to be installed
                if (result.installStatus() == 11) {
                    appUpdateManager.completeUpdate()
                }
            }
            .addOnFailureListener { e ->
                Logger.error(e, LOG_TAG) { "Cannot load update info" }
            }
    }

    private fun saveCurrentVersion() {
        val saved = savedVersion
        if (saved == null) {
            savedVersion = versionKey
        } else {
            // Only result 1 stores the new key and logs the upgrade; an equal or lower current
            // version leaves the stored value unchanged.
            when (VersionComparator.compare(versionKey, saved)) {
                1 -> {
                    logUpdateEvent(saved, versionKey)
                    savedVersion = versionKey
                }
            }
        }
    }

    override fun getPendingUpdate(): PendingUpdate? = pendingUpdate

    override fun updateCurrentState(): Completable {
        val configSingle = appConfigProvider.configResource().load(NetworkResource.Source.PREFER_NETWORK)
        // A failed update-info load becomes ValueHolder(null), so the zip still succeeds and only
        // the config and API-version checks decide. A config failure still fails the returned
        // Completable.
        val updateInfoSingle = getUpdateInfoResource().load(NetworkResource.Source.PREFER_NETWORK)
            .map { ValueHolder(it) }
            .onErrorReturn { ValueHolder(null) }
        return Single.zip(configSingle, updateInfoSingle) { config, updateInfo -> config to updateInfo.value }
            .doOnSuccess { (appConfig, updateInfo) ->
                val criticalMinVersion = appConfig.criticalMinVersion()
                // Uses the text before the first dot, for example "57.3" gives 57; null or
                // non-numeric text gives null, which disables the critical check.
                val criticalMinVersionCode = criticalMinVersion?.split('.')?.firstOrNull()?.toIntOrNull()
                val lowerThanCriticalVersion = (criticalMinVersionCode != null && criticalMinVersionCode > versionCode)
                val latestVersionCode = updateInfo?.latestVersionCode()
                val isNewVersionAvailableOnGooglePlay =
                    (updateInfo?.status() == UpdateStatus.AVAILABLE && latestVersionCode != null && latestVersionCode > versionCode)
                val shouldOfferNewVersion = when {
                    isNewVersionAvailableOnGooglePlay -> {
                        val config = appConfig.updateConfig()
                        // Missing config falls back to waiting 2 days after release and 4 days
                        // between prompts.
                        val delayBeforeOfferDays = config?.delayBeforeOfferDays() ?: 2
                        val daysAfterPrompt = config?.daysAfterPrompt() ?: 4
                        val stalenessDays = updateInfo?.newVersionStalenessDays() ?: 0
                        when {
                            // For example, a staleness of 1 day with the default delay of 2 means
                            // no offer yet.
                            stalenessDays < delayBeforeOfferDays -> {
                                Logger.debug(LOG_TAG) { "Min days haven't expired yet (passed $stalenessDays, required $delayBeforeOfferDays)" }
                                false
                            }
                            else -> {
                                val now = DateTime.now()
                                // Suppresses the offer only when the last prompt was recorded for
                                // this same installed version code. For example, a prompt 3 days
                                // ago with the default limit of 4 days blocks it, while a prompt 5
                                // days ago lets it through.
                                if (lastPromptVersionCode != null && lastPromptVersionCode == versionCode &&
                                    Days.daysBetween(lastPromptDate, now).days <= daysAfterPrompt) {
                                    false
                                } else {
                                    true
                                }
                            }
                        }
                    }
                    else -> false
                }
                Logger.debug(LOG_TAG) { "Update info: $updateInfo, update available on google play: $isNewVersionAvailableOnGooglePlay, " +
                        "should offer new version to user: $shouldOfferNewVersion" }
                // Priority order matters here: an API-version error outranks the critical minimum,
                // and both are required, while a newer release is only optional.
                pendingUpdate = when {
                    invalidApiVersion -> PendingUpdate(PendingUpdate.Cause.INVALID_API_VERSION_ERROR, PendingUpdate.Necessity.REQUIRED)
                    lowerThanCriticalVersion -> PendingUpdate(PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION, PendingUpdate.Necessity.REQUIRED)
                    isNewVersionAvailableOnGooglePlay && shouldOfferNewVersion -> PendingUpdate(PendingUpdate.Cause.NEWER_APP_VERSION_AVAILABLE, PendingUpdate.Necessity.OPTIONAL)
                    else -> null
                }
            }
            .ignoreElement()
    }

    /**
     * Null parts are written as "null" by joinToString, so a missing config part or missing update
     * data still gives a stable key.
     */
    override fun getStateKey(): String {
        return listOf(
            appConfigProvider.current().updateConfig()?.stateKeyPart(),
            getUpdateInfoResource().getData()?.latestVersionCode()?.toString(),
        ).joinToString(":")
    }

    /**
     * Call after showing the prompt: it starts the daysAfterPrompt window for the current version
     * code and drops the pending update until the next updateCurrentState.
     */
    override fun reset() {
        lastPromptDate = DateTime.now()
        lastPromptVersionCode = versionCode
        pendingUpdate = null
    }

    /**
     * Returns the same instance every time, so getStateKey reads data cached by the loads in
     * updateCurrentState.
     */
    override fun getUpdateInfoResource(): UpdateInfoNetworkResource {
        return updateInfoResource
    }

    companion object {
        private const val LOG_TAG = "Autoupdate"
    }
}
