/*
 * Acts on an AppUpdateChecker as a one-argument function, chosen by num. Num 0 combines the server
 * config with stored update info and writes the checker's updateState. An invalid API version
 * outranks a mandatory update, which outranks an optional prompt. Any other num calls
 * completeUpdate on the checker's update manager when the install status equals 11.
 */
package app.deferred

import appconfig2.AppServerConfig
import logging.Logger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import org.joda.time.DateTime
import org.joda.time.Days

class UpdateCheckAction(
    val checker: AppUpdateChecker,
    val num: Int,
) : (Any?) -> Unit {
    /**
     * With num 0 this evaluates a config and update info pair. Any other num handles an
     * AppUpdateInfo.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (num) {
            0 -> {
                val (config, updateInfo) = p1 as Pair<AppServerConfig, UpdateInfo?>
                val minSuggestedVersion       = config.suggestedAppVersion
                val hasMandatoryUpdate        =
                    config.requiredAppVersion?.split('.')?.firstOrNull()?.toIntOrNull()?.let {
                        it > checker.versionCode
                    } ?: false
                val hasOptionalUpdate         = updateInfo?.let {
                    it.status == UpdateStatus.AVAILABLE
                        && it.newVersionCode.let { code -> code != null && code > checker.versionCode }
                } ?: false
                // Without a suggested version, prompting waits until staleness reaches 2 days and
                // spaces repeat prompts by more than 4 days.
                val minDaysBeforePrompt       = minSuggestedVersion?.delayDays           ?: 2
                val minDaysBetweenPromptShows = minSuggestedVersion?.displayIntervalDays ?: 4
                val updateStaleness           = updateInfo?.newVersionStalenessDays      ?: 0
                if (hasOptionalUpdate
                    && updateStaleness < minDaysBeforePrompt)
                    Logger.log("Autoupdate") { MinDaysMessage(updateStaleness, minDaysBeforePrompt).invoke() as String }

                // Example: a staleness of 3 with a delay of 2 passes; if the last prompt was
                // recorded for the current versionCode, it repeats only after more than 4 days, so
                // exactly 4 days blocks it.
                val canPromptOptionalUpdate = hasOptionalUpdate
                    && (updateStaleness >= minDaysBeforePrompt)
                    && DateTime.now().let { now ->
                        checker.lastPromptVersionCode == null
                            || checker.lastPromptVersionCode != checker.versionCode
                            || Days.daysBetween(checker.lastPromptDate, now).days > minDaysBetweenPromptShows
                    }
                Logger.log("Autoupdate") { LazyDispatchFunction(updateInfo, hasOptionalUpdate, canPromptOptionalUpdate).invoke() as String }
                // A null result replaces any earlier pending update with none.
                checker.updateState = when {
                    checker.invalidApiVersion        -> PendingUpdate(PendingUpdate.Cause.INVALID_API_VERSION_ERROR, PendingUpdate.Necessity.REQUIRED)
                    hasMandatoryUpdate               -> PendingUpdate(PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION, PendingUpdate.Necessity.REQUIRED)
                    canPromptOptionalUpdate          -> PendingUpdate(PendingUpdate.Cause.NEWER_APP_VERSION_AVAILABLE, PendingUpdate.Necessity.OPTIONAL)
                    else                             -> null
                }
            }
            else -> {
                if (((p1 as AppUpdateInfo).installStatus() == 11))
                    checker.updateManager.completeUpdate()
            }
        }
    }
}
