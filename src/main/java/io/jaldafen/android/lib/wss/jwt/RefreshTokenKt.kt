package io.jaldafen.android.lib.wss.jwt

import android.content.Context
import io.jaldafen.android.lib.utils.SdkPreferences
import appstate.AppStateHolder

/**
 * Возвращает refresh-токен, сохранённый по ключу `REFRESH_TOKEN_KEY`.
 * Возвращает null, если токен пустой.
 *
 * @param context Контекст. По умолчанию берётся из [AppStateHolder.component].
 * @return Refresh-токен или null
 */
fun getRefreshToken(context: Context = AppStateHolder.component?.context ?: error("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")): String? {

    val refreshToken = SdkPreferences.getString(context, "REFRESH_TOKEN_KEY")

    // An empty stored value is returned as null, so callers need only one check for a missing
    // token.
    return refreshToken.ifEmpty { null }
}
