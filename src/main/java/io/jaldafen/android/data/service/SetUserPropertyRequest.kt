/*
 * Returns the NetworkResponse from apiClient.setUserProperties unchanged; nothing is caught here,
 * so request exceptions reach the caller.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.models.UserProperty

internal suspend fun CarrotService.SetUserPropertyRequest(userProperty: List<UserProperty>): NetworkResponse {
    return apiClient.setUserProperties(userProperty)
}
