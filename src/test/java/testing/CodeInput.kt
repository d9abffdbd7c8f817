package testing

import android.view.inputmethod.EditorInfo
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView

/** Types [code] into the SMS-code field as the keyboard does, one digit at a time through its input connection. */
fun VerificationCodeView.type(code: String) = code.forEach { onCreateInputConnection(EditorInfo())!!.commitText(it.toString(), 1) }
