/*
 * Makes the API call that sends one log entry, with the params map serialized as JSON and the
 * reply state's lowercased name as the type. Any failure, even a missing component, comes back as
 * a NetworkResponse rather than an exception.
 */
package io.jaldafen.android.lib.utils.loging

import io.jaldafen.android.lib.CarrotApi
import appstate.AppStateHolder
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

internal class WriteSendCoroutine(
    private val messageType: ReplyState,
    private val params: HashMap<String, Any>
) {

    suspend operator fun invoke(): NetworkResponse {
        return try {
            val component = AppStateHolder.component
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
            val api: CarrotApi = component.apiClient.service
            api.sendLog(messageType.name.lowercase(), "Android_SDK: \$message", JSONObject(params).toString())

        } catch (e: Throwable) {
            // Cancellation is rethrown so that cancelling the coroutine still stops it instead of
            // being reported as a failed send.
            if (e is CancellationException) throw e
            // Any failure is reported as a 403 response carrying the error text
            val errorResp = NetworkResponse()
            val meta = Meta()
            meta.status = 403
            meta.error = e.toString()
            errorResp.meta = meta
            errorResp
        }
    }
}
