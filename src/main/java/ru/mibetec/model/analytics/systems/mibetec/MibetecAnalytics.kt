package ru.mibetec.model.analytics.systems.mibetec

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The in-house analytics: besides events, it reports the delivery state of pushes to the backend.
 */
interface MibetecAnalytics {

    /** Stores push [pushId] as delivered; [fetchStatus] sends it. */
    fun syncPushStatus(pushId: String): Completable

    /** Sends the stored push statuses; a sync already running is shared. */
    fun fetchStatus(): Single<Boolean>
}
