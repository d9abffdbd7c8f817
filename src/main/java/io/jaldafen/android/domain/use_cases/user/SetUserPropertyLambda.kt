package io.jaldafen.android.domain.use_cases.user

import appstate.AppStateHolder
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.models.UserProperty

/**
 * Sends the property under its key prefixed with "$". Returns true only when
 * the server answers with status 200; any exception yields false.
 */
suspend fun setUserProperty(key: String, value: String): Boolean {
    // The backslash keeps "$" literal instead of starting a string template, so key "name" becomes
    // "$name".
    val property = UserProperty("\$" + key, value)
    return try {
        val response: NetworkResponse =
            AppStateHolder.component().apiClient.setUserProperties(listOf(property))
        response.status == 200
    } catch (e: Exception) {
        false
    }
}
