package io.jaldafen.android.presentation.chat.input

/** What the user did in the input panel. */
sealed class ChatInputEvent {

    data class TextChanged(val text: String) : ChatInputEvent()

    data class AgreementToggled(val kind: String) : ChatInputEvent()

    object ClearDraft : ChatInputEvent()
}
