package io.jaldafen.android.lib.wss.jwt

import android.content.Context
import io.jaldafen.android.lib.utils.SdkPreferences

/** Clears the tokens and credentials that the SDK keeps in its settings file. */
object JwtTokenUtils {

    fun clearJwtTokens(context: Context) {
        for (key in listOf("JWT_TOKEN_KEY", "REFRESH_TOKEN_KEY", "JWT_TOKEN_UPDATE_TIMESTAMP_KEY", "REFRESH_TOKEN_UPDATE_TIMESTAMP_KEY")) {
            SdkPreferences.remove(context, key)
        }
    }

    /** The tokens and the stored user's identity, so the next connect starts without a user. */
    fun clearAllCreds(context: Context) {
        clearJwtTokens(context)
        for (key in listOf("CarrotToken", "authed_auth_id_key", "authed_sdk_user_id_key", "connected_user_id_key")) {
            SdkPreferences.remove(context, key)
        }
    }
}
