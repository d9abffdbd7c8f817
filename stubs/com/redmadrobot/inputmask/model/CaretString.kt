// Stand-in for com.redmadrobot:input-mask-android (not served by any registry here): text with a caret.
package com.redmadrobot.inputmask.model

data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {
    /** FORWARD with autocomplete adds the mask's fixed characters that follow the typed text. */
    sealed class CaretGravity(val autocomplete: Boolean) {
        class FORWARD(autocomplete: Boolean) : CaretGravity(autocomplete)
    }
}
