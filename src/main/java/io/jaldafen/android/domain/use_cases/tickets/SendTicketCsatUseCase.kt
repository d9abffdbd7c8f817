/*
 * Sends a satisfaction rating for a ticket on the IO dispatcher. It returns silently when the
 * ticket id is blank or no user id is found in settings or on the device, and it returns nothing
 * to the caller.
 */
package io.jaldafen.android.domain.use_cases.tickets

import registry.ListenerRegistry
import io.jaldafen.android.data.repositories.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import appstate.AppStateHolder

suspend fun sendTicketCsat(ticketId: String) {
    withContext(Dispatchers.IO) {
        if(ticketId.isBlank()) return@withContext
        val settings = SettingsRepository.instance.settings
        val userId = settings?.userId?.takeIf { it.isNotBlank() }
            ?: ListenerRegistry.deviceUserId().takeIf { it.isNotEmpty() }
            ?: return@withContext
        AppStateHolder.component().apiClient.sendCsat(userId, ticketId)
    }
}
