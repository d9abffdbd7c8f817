/*
 * Passes the id and user auth key to apiClient.authUser and returns its nullable response.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.network.responses.auth.AuthResponse

internal suspend fun CarrotService.authUserAuthCall(id: String, userAuthKey: String): AuthResponse? =
    apiClient.authUser(id, userAuthKey)
