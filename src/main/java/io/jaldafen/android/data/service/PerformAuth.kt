package io.jaldafen.android.data.service

import callbacks.ResponseCallback
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.network.responses.auth.AuthResponse
import io.jaldafen.android.lib.utils.SdkPreferences
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdklog.SdkLogger

/**
 * Runs one auth call: a user in the answer is stored as the authed identity and handed to the
 * callback on main; no user, or a failed call, answers onFailure on main.
 */
internal suspend fun CarrotService.performAuth(
    id: String,
    credential: String,
    useDefaultProps: Boolean,
    callback: ResponseCallback<User>?,
    storePendingAuth: Boolean,
    call: suspend () -> AuthResponse?,
) {
    try {
        val response = call()
        val user = response?.data ?: throw IllegalStateException("auth rejected: ${response?.meta?.error}")
        SdkPreferences.putString(appContext(), "authed_auth_id_key", id)
        SdkPreferences.putString(appContext(), "authed_sdk_user_id_key", user.id)
        SdkLogger.log(SdkLogLevel.INFO, SdkLogCategory.AUTH, "CarrotService", "auth done")
        withContext(Dispatchers.Main) { callback?.let { performAuthNotify(it, user) } }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        SdkLogger.logFields(SdkLogLevel.ERROR, SdkLogCategory.AUTH, "CarrotService", "auth failed", e)
        withContext(Dispatchers.Main) { callback?.onFailure(e) }
    }
}
