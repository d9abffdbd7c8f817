/*
 * Feeds keyboard input into the code view's own Editable and keeps its length within codeLength.
 * Typed text and hardware digit keys both go through commitText. Composing text is cut to
 * codeLength.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection

/** Композер для системной клавиатуры */
class VerificationCodeInputConnection(targetView: VerificationCodeView, private val codeLength: Int) : BaseInputConnection(targetView, true) {

    private val editable: Editable = targetView.editable

    override fun getEditable(): Editable {
        return editable
    }

    override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
        // Rejects the whole commit if it would push the text past codeLength. Otherwise only the
        // first character is kept: with one digit already in a four-digit code, a commit of "12"
        // adds just "1".
        return if (text.length + editable.length <= codeLength) {
            super.commitText(text.take(1), newCursorPosition)
        } else false
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when {
                // Key codes 7 to 16 are KEYCODE_0 to KEYCODE_9, and DEL removes one character
                // before the cursor.
                event.keyCode in 7..16 -> {
                    commitText(event.keyCharacterMap.getNumber(event.keyCode).toString(), 1)
                }
                event.keyCode == KeyEvent.KEYCODE_DEL -> {
                    deleteSurroundingText(1, 0)
                }
            }
        }

        return super.sendKeyEvent(event)
    }

    override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
        return super.setComposingText(if (text.length > codeLength) text.subSequence(0, codeLength) else text, newCursorPosition)
    }
}
