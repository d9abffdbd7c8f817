package popupmessage

/**
 * Both aliases name the same websocket pop-up message response type.
 */
typealias PopUpMessage = io.jaldafen.android.data.network.wss_responses.PopUpMessage

typealias PopUpMessage2 = io.jaldafen.android.data.network.wss_responses.PopUpMessage
