package io.jaldafen.android.presentation.chat

/** Where a contact form in the chat stands: still to fill in, or sent. */
enum class RoutingTemplateState { EDITABLE, SENT }
