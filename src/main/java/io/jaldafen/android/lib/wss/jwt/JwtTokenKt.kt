package io.jaldafen.android.lib.wss.jwt

import com.bumptech.glide.d_2
import io.jaldafen.android.lib.ApiClient

/**
 * Возвращает JWT-токен, сохранённый по ключу `JWT_TOKEN_KEY`.
 *
 * @throws IllegalStateException если SDK не инициализирован
 */
fun getJwtToken(): String {

    // Throws before any read when the SDK has no provider.
    val provider = ApiClient.provider ?: error("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")

    return d_2.z(provider.context, "JWT_TOKEN_KEY")
}
