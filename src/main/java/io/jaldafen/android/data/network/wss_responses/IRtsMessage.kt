package io.jaldafen.android.data.network.wss_responses

/** A message from the chat's realtime service; processing it applies it to the SDK's state. */
interface IRtsMessage {
    fun process()
}
