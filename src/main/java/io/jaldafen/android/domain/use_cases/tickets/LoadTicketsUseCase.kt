/*
 * Loads the current user's tickets from the API into TicketsRepository, with one load at a time
 * under a file-level mutex. Each call takes a number from requestCounter. After a successful load,
 * loadedRequestId moves up to the counter value read inside the lock. Callers that queued behind
 * that load then return LOADED without another network call. The user id comes from settings,
 * falling back to the device id, and the call returns SKIPPED if neither gives one.
 */
package io.jaldafen.android.domain.use_cases.tickets

import data.TicketEntity
import registry.ListenerRegistry
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.data.repositories.TicketsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sdklog.SdkLogger
import appstate.AppStateHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

// Requests numbered up to this value are covered by the last successful load.
@Volatile
private var loadedRequestId: Int = 0
private val mutex = Mutex()
private val requestCounter = AtomicInteger(0)

suspend fun loadTickets(): LoadTicketsResult {
    val settings = SettingsRepository.instance.settings
    val userId = settings?.userId?.takeIf { it.isNotBlank() }
        ?: ListenerRegistry.deviceUserId().takeIf { it.isNotEmpty() }
        ?: return LoadTicketsResult.SKIPPED

    return withContext(Dispatchers.IO) {
        // The device id may be non-empty yet whitespace only, which the earlier takeIf lets
        // through, so blank ids are rejected here.
        if (userId.isBlank()) return@withContext LoadTicketsResult.SKIPPED
        val requestId = requestCounter.incrementAndGet()
        mutex.withLock {
            // Example: calls 1, 2 and 3 start together and call 1 takes the lock. If it reads 3 at
            // the snapshot and succeeds, calls 2 and 3 return here.
            if (loadedRequestId >= requestId) return@withContext LoadTicketsResult.LOADED
            // The snapshot is read before the network request, so any call numbered after it still
            // triggers a fresh load.
            val snapshotLoadedRequestId = requestCounter.get()
            val repository = TicketsRepository.instance
            // The baseline is compared again after the response to detect a repository change
            // during the request.
            val baselineUnreadCount = repository.getUnreadCount()

            val result = try {
                val response = AppStateHolder.component().apiClient.getTickets(userId)
                if (response.meta == null) {
                    LoadTicketsResult.FAILED
                } else if (repository.getUnreadCount() != baselineUnreadCount) {
                    // The repository changed while the request was in flight.
                    LoadTicketsResult.SKIPPED
                } else {
                    // Null data stores an empty list, and elements that TicketEntity.parse maps to
                    // null are dropped.
                    val tickets = response.data
                        ?.mapNotNull { TicketEntity.parse(it) }
                        .orEmpty()
                    repository.updateTickets(tickets)
                    LoadTicketsResult.LOADED
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being logged as
                // FAILED.
                throw e
            } catch (e: Exception) {
                SdkLogger.error("LoadTicketsUseCase", e.toString(), e)
                LoadTicketsResult.FAILED
            }

            // FAILED and SKIPPED leave loadedRequestId unchanged, so the next waiting caller
            // retries the load.
            if (result == LoadTicketsResult.LOADED) {
                loadedRequestId = snapshotLoadedRequestId
            }
            result
        }
    }
}
