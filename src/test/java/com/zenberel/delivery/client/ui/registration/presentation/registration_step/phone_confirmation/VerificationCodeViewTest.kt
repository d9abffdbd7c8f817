package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 9 and 14: the SMS-code cells take digits up to the code's length, lose the last on delete, and take a received code whole. */
@RunWith(RobolectricTestRunner::class)
class VerificationCodeViewTest {

    @Test
    fun keysFillTheCellsUpToTheLengthAndAReceivedCodeReplacesThem() {
        val view = VerificationCodeView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.codeLength = 4
        val heard = mutableListOf<String>()
        view.inputListener = { heard += it }
        val keyboard = view.onCreateInputConnection(EditorInfo())!!
        // A keyboard that ends a composition may commit nothing.
        keyboard.commitText("", 1)
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6)
            .forEach { keyboard.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)) }
        assertEquals("1345", view.code)
        assertEquals(listOf("1", "12", "1", "13", "134", "1345"), heard)

        view.code = "98-76-54"
        assertEquals("9876", view.editable.toString())
        assertEquals("9876", heard.last())
    }
}
