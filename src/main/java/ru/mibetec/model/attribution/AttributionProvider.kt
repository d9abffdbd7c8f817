/*
 * Keeps one current attribution chosen from the stored entries, saves new entries and announces
 * the recomputed value to observers, and sends the current attribution to the server. Construction
 * loads the current value on a background scheduler and subscribes to the user stream. Each
 * non-null user sets a stored requested flag and starts a submission. A submission reloads the
 * attribution from the database, posts it, and retries with exponential backoff. Saves run on the
 * io scheduler and recompute the current value from the database before emitting it.
 */
package ru.mibetec.model.attribution

import com.talledor.base.jsonstorage.TipsRepository
import com.talledor.base.jsonstorage.booleanDelegate
import database.Database
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import logging.Logger
import org.joda.time.DateTime
import requests.ClientAttributionRequest
import ru.mibetec.base.model.network.ApiBuilder
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.track
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.attribution.local.AttributionInfo
import ru.mibetec.model.attribution.local.AttributionDao
import ru.mibetec.model.attribution.remote.AttributionApi
import schedulers.SchedulerProvider
import time.TimeUtils
import java.util.concurrent.TimeUnit

class AttributionProvider(
    storage: TipsRepository,
    authProvider: AuthProvider2,
    apiBuilder: ApiBuilder,
    database: Database
) : AttributionProvider2 {

    /**
     * Backed by the tips repository under this key, defaulting to false.
     */
    private var isAttributionRequested by booleanDelegate(
        storage,
        "isAttributionRequested",
        false
    )

    private val storageRef = storage
    private val authProviderRef = authProvider

    /**
     * Written by the background load and by saves on the io scheduler; every write is logged.
     */
    override var currentAttribution: AttributionInfo? = null
        set(value) {
            field = value
            Logger.info("Attribution") { "Current attribution: $value" }
        }

    private val api = apiBuilder.createApi(AttributionApi::class.java)
    private val dao = database.getDao(AttributionDao::class.java)
    /**
     * A publish subject only delivers values emitted after subscription, so new observers do not
     * receive the current attribution on subscribe.
     */
    private val attributionSubject: PublishSubject<AttributionInfo> = PublishSubject.create()

    companion object {
        private const val TAG = "Attribution"
    }

    init {
        reloadCurrentAttribution()

        // A signed-in user triggers the attribution request
        authProvider.observeUser()
            .subscribe {
                // Only emissions with a non-null value start a request. Every such emission starts
                // another submission.
                if (it.value != null) {
                    onAttributionRequested()
                }
            }
    }

    private fun needsSubmission() = this.isAttributionRequested

    private fun loadAttributionAsync() = Single.fromCallable {
        computeAttribution()
    }.subscribeOn(SchedulerProvider.background())

    private fun reloadCurrentAttribution() {
        loadAttributionAsync()
            .subscribe {
                currentAttribution = it
            }
            .track()
    }

    private fun computeAttribution(): AttributionInfo {
        val items = dao.getAll()

        // Example: stored [fallback A, real B] yields B; [fallback A] yields A; an empty table
        // yields an unknown-source "organic" entry dated now.
        return items.firstOrNull { !it.isFallback } // First entry that isn't a fallback
            ?: items.getOrNull(0) // Otherwise, the first stored one
            ?: AttributionInfo(
                AttributionSource.UNKNOWN,
                "organic",
                null,
                TimeUtils.normalize(DateTime.now())
            ) // Otherwise, "organic"
    }

    private fun submitAttribution(attribution: AttributionInfo) = api.submitAttribution(
        ClientAttributionRequest(
            "",
            attribution.label,
            attribution.payload
        )
    ).ignoreElement()

    private fun submitPendingAttribution() {
        loadAttributionAsync()
            .doOnSuccess {
                Logger.info(TAG) { "Attempting to submit attribution $it" }
            }
            .flatMapCompletable {
                submitAttribution(it)
            }
            .retryWhen(ExponentialBackoff(2, 3, TimeUnit.SECONDS))
            .subscribe({
                Logger.info(TAG) { "Attribution submitted" }
            }, {
                Logger.error(it, TAG) { "Failed to submit attribution" }
            })
            .track()
    }

    override fun saveAttribution(attribution: AttributionInfo) {
        // Returns at once; the lookup, insert and emission run on the io scheduler.
        SchedulerProvider.io().scheduleDirect {
            val existingAttribution = dao.find(attribution.source)
            val replacePredefinedAttribution = !attribution.isFallback
            // Example for source S: nothing stored means the new entry is inserted. A stored entry
            // with a new fallback is skipped. A stored entry with a new non-fallback is inserted
            // unless it equals the stored one, so unchanged entries trigger no emission.
            if ((existingAttribution == null || replacePredefinedAttribution) && existingAttribution != attribution) {
                Logger.info("Attribution") { "Changing attribution: $attribution" }

                dao.insert(attribution)

                // Recomputed from all stored entries, so the emitted value can be another source's
                // entry rather than the one just saved.
                currentAttribution = computeAttribution()

                currentAttribution?.let {
                    attributionSubject.onNext(it)
                }
            }
        }
    }

    override fun onAttributionRequested() {
        isAttributionRequested = true
        // The flag was just set to true, so this check passes and every call starts a submission.
        if (needsSubmission()) {
            submitPendingAttribution()
        }
    }

    override fun observeAttribution(): Observable<AttributionInfo> = attributionSubject
}
