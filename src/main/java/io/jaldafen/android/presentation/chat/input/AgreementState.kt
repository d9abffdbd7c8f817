package io.jaldafen.android.presentation.chat.input

/** The consent lines shown above the input; a line with a checkbox must be ticked to send. */
sealed class AgreementState {

    data class AgreementLines(val lines: List<AgreementLine>) : AgreementState()

    data class AgreementLine(val kind: String, val text: String, val withCheckbox: Boolean, val checked: Boolean) {

        fun copyWithChecked(checked: Boolean) = copy(checked = checked)
    }
}
