/*
 * Calls authApi.auth with the id, hash and constant "sdk_user_android"; the response may be null.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.network.responses.auth.AuthResponse

internal suspend fun CarrotService.hashedAuthCall(id: String, hash: String): AuthResponse? =
    apiClient.authApi.auth(id, hash, "sdk_user_android")
