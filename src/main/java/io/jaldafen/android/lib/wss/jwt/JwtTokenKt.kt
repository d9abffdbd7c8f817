package io.jaldafen.android.lib.wss.jwt

import io.jaldafen.android.lib.utils.SdkPreferences
import appstate.AppStateHolder

/**
 * Возвращает JWT-токен, сохранённый по ключу `JWT_TOKEN_KEY`.
 *
 * @throws IllegalStateException если SDK не инициализирован
 */
fun getJwtToken(): String {

    // Throws before any read when the SDK has no provider.
    val provider = AppStateHolder.component ?: error("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")

    return SdkPreferences.getString(provider.context, "JWT_TOKEN_KEY")
}
