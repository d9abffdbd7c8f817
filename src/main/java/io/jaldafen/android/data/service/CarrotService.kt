package io.jaldafen.android.data.service

import android.content.Context
import callbacks.ResponseCallback
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.wss.jwt.JwtTokenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The chat SDK's service: it holds the network client and runs the user's auth in the background. */
class CarrotService(private val context: Context, val apiClient: ApiClient) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The auth started last; a stored user is not restored while it is active. */
    @Volatile
    @JvmField
    var authJob: Job? = null

    fun appContext(): Context = context

    fun authorize(userId: String, userAuthKey: String, callback: ResponseCallback<User>?) {
        authJob = scope.launch { authUserTask(userId, userAuthKey, callback) }
    }

    fun authorizeHashed(userId: String, hash: String, callback: ResponseCallback<User>?) {
        authJob = scope.launch { hashedAuthTask(userId, hash, callback) }
    }

    /** Signs the user out on this device: the stored identity goes, then the device's push subscription. */
    internal suspend fun clearUserData(userId: String, deviceId: String, authToken: String) {
        JwtTokenUtils.clearAllCreds(context)
        sendPushUnsubscribe(userId, deviceId, authToken)
    }

    internal suspend fun sendPushUnsubscribe(userId: String, deviceId: String, authToken: String) =
        SendPushUnsubscribeResponseCoroutine(this, userId, deviceId, authToken).invoke()

    companion object {
        /** Set while a de-init clears the user's data; deInitTask resets it. */
        @Volatile
        @JvmStatic
        var deInitInProgress = false
    }
}
