/*
 * Handles text and disconnect events of a realtime socket for one appId. Each text frame is first
 * checked for a 403 channel refusal, which goes to onChannelsRefused. Any other frame must carry
 * id, channel, tag, time and message. Its time and tag are then stored, and while a listener is
 * set it is built and processed through RtsMessageFactory. onDisconnected logs closes made by the
 * server and then invokes onClosed.
 */
package wss

import android.content.Context
import android.util.Log
import androidx.compose.runtime.snapshots.s_2
import io.jaldafen.android.lib.utils.SdkPreferences
import com.google.gson.JsonElement
import com.neovisionaries.ws.client.WebSocketFrame
import entity.WssResponse
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.data.network.wss_responses.RtsMessageFactory
import io.jaldafen.android.lib.wss.jwt.b
import json.JsonTools
import rts.MessageListener
import sdklog.SdkLogger

internal class SocketListener(
    private val appId: String,
    private val onClosed: io.jaldafen.android.lib.wss.jwt.a,
    private val tokenCallback: b,
    private val onChannelsRefused: s_2,
) {
    /**
     * Read once at construction, so creating the object throws IllegalStateException from error()
     * if the SDK holder is null at that moment.
     */
    private val context: Context =
        (io.jaldafen.android.lib.a.b ?: error("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."))
            .context
    var listener: MessageListener? = null

    fun onTextMessage(text: String) {
        val element = JsonTools.parse(text)

        // Detect a channel refusal by shape, before the WssResponse parse.
        parseChannelsRefused(element)?.let { refused ->
            SdkLogger.log(
                SdkLogLevel.WARN,
                SdkLogCategory.GENERAL,
                "SocketListener",
                "RTS refused channels $refused (appId=$appId); raw frame: $text",
            )
            // A refusal frame stops here, so it never updates the stored time and tag.
            onChannelsRefused.invoke(refused)
            return
        }

        var response: WssResponse? = WssResponse()
        try {
            // A missing field throws into the catch below. asJsonObject on a non-object frame and
            // asString on a non-primitive value also end up there.
            if (!element.asJsonObject.has("id")) {
                throw Exception("ID is null")
            } else {
                response?.id = element.asJsonObject.get("id").asString
            }


            if (!element.asJsonObject.has("channel")) {
                throw Exception("CHANNEL is null")
            } else {
                response?.channel = element.asJsonObject.get("channel").asString
            }


            if (!element.asJsonObject.has("tag")) {
                throw Exception("TAG is null")
            } else {
                response?.tag = element.asJsonObject.get("tag").asString
            }


            if (!element.asJsonObject.has("time")) {
                throw Exception("TIME is null")
            } else {
                response?.time = element.asJsonObject.get("time").asString
            }


            if (!element.asJsonObject.has("message")) {
                throw Exception("MESSAGE is null")
            } else {
                // message must be a JSON object; any other value fails here and the frame is
                // dropped.
                response?.message =
                    element.asJsonObject.get("message").asJsonObject
            }

        } catch (e: Exception) {
            Log.e("WssResponse", e.toString())
            // The incomplete frame is dropped, so the stored time and tag keep their last values.
            return
        }

        // The keys are scoped by appId. These writes happen even when no listener is set, so the
        // stored values also advance for frames that are later dropped.
        SdkPreferences.putString(context, "TIME_$appId", response!!.time)
        SdkPreferences.putString(context, "TAG_$appId", response.tag)

        val currentListener = listener

        // Make frames that arrive without a listener visible in the logs.
        if (currentListener == null) {
            SdkLogger.log(
                SdkLogLevel.WARN,
                SdkLogCategory.GENERAL,
                "SocketListener",
                "onTextMessage but listener is null (appId=$appId) — RTS frame dropped",
            )
        }

        // The frame is decoded and processed synchronously; a failure drops just that frame.
        if (currentListener != null) {
            try {
                // A null result from the factory is skipped. A Throwable from building or
                // processing is logged and not rethrown.
                RtsMessageFactory.createResponse(response)?.process()
            } catch (t: Throwable) {
                SdkLogger.logFields(
                    SdkLogLevel.ERROR,
                    SdkLogCategory.REALTIME,
                    "WssManager",
                    "WSS message processing failed, skipping",
                    t,
                )
            }
        }
    }

    /**
     * Returns the refused channel names of a 403 error frame whose error_message starts with
     * "No access to channels:", or null for any other frame.
     */
    private fun parseChannelsRefused(element: JsonElement): List<String>? =
        runCatching {
            // runCatching is inline, so the return null lines leave the function directly. Any
            // thrown exception, such as from a non-object root or a non-numeric status, also
            // becomes null.
            val rootObject = element.asJsonObject
            if (rootObject.has("id")) return null // frames with an id are regular messages
            // The status may sit in a nested error object or on the root itself; an error value
            // that is not an object falls back to the root.
            val frame = rootObject["error"]?.takeIf { it.isJsonObject }?.asJsonObject ?: rootObject
            if (!frame.has("status") || frame["status"].asInt != 403) return null
            val message = frame["error_message"]?.asString ?: return null
            val prefix = "No access to channels:"
            if (!message.startsWith(prefix)) return null

            // Example: "No access to channels: app.chat, app.news..." becomes ["app.chat",
            // "app.news"] after removing the prefix and suffix, splitting and trimming, and then
            // ["chat", "news"]. Entries without a dot are dropped.
            message.removePrefix(prefix)
                .removeSuffix("...")
                .split(',')
                .map { it.trim() }
                .filter { it.contains('.') }
                .map { it.substringAfterLast('.') }
                .filter { it.isNotEmpty() }
        }.getOrNull()

    fun onDisconnected(serverCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
        // Only a close initiated by the server is logged.
        if (closedByServer) {
            val code = serverCloseFrame?.closeCode
            // A close payload starts with a two-byte status code, so the reason text begins at
            // offset 2 and needs at least three bytes to be present.
            val reason = serverCloseFrame?.payload?.let { payload ->
                if (payload.size >= 3) String(payload, 2, payload.size - 2, Charsets.UTF_8) else null
            }
            SdkLogger.log(
                SdkLogLevel.WARN,
                SdkLogCategory.GENERAL,
                "SocketListener",
                "RTS closed by server: code=$code reason='$reason' (appId=$appId)",
            )
        }
        // Called for every disconnect, whichever side closed it.
        onClosed.invoke()
    }
}
