package types

/** Kinds of chat conversations, under the names the chat server gives them. */
enum class ConversationType(val stringValue: String) {
    CHAT("chat"),
    ROUTING_BOT("routing_bot"),
    LEAD_BOT("lead_bot"),
    POPUP_BIG("popup_big"),
    POPUP_SMALL("popup_small"),
    BLOCK_POPUP_BIG("block_popup_big"),
    BLOCK_POPUP_SMALL("block_popup_small"),
}
