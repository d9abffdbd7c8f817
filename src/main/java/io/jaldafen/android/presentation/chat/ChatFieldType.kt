package io.jaldafen.android.presentation.chat

/** What the input field asks for: free text, or a contact the chat collects. */
enum class ChatFieldType { TEXT, EMAIL, PHONE }
