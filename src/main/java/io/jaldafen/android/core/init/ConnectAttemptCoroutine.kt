/*
 * Wraps a single connect call as a suspend invokable that passes every constructor value unchanged
 * to ConnectionManager.connect.
 */
package io.jaldafen.android.core.init

import android.content.Context
import io.jaldafen.android.core.connection.ConnectionManager
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse

internal class ConnectAttemptCoroutine(
    private val apiKey: String,
    private val appId: String,
    private val sdkVersion: String,
    private val referrer: String,
    private val startSession: Boolean,
    private val context: Context,
    private val carrotLib: ApiClient
) {
    /**
     * Returns whatever ConnectionManager.connect returns, including null, and adds no retry, state
     * change or error handling of its own.
     */
    suspend operator fun invoke(): ConnectResponse? {
        return ConnectionManager.connect(
            apiKey, appId, sdkVersion, referrer, startSession, context, carrotLib
        )
    }
}
