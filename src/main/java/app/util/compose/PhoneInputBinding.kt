package app.util.compose

import android.text.InputType
import android.text.method.DigitsKeyListener
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import phone.PhoneFormat
import ui.inputmask.MaskedTextWatcher
import phone.PhoneInputListener
import com.redmadrobot.inputmask.MaskedTextChangedListener

fun bindPhoneInput(
    phoneFormat: PhoneFormat,
    editTextToUpdate: FocusAwareEditText,
    callback: PhoneInputListener
) = with(phoneFormat) {
    val strict = strictMode
    // The listener hears the number normalized by this format next to the text as shown.
    val onPhoneChanged = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            callback.onPhoneChanged(normalize(formattedValue).orEmpty(), formattedValue, maskFilled)
        }
    }
    editTextToUpdate.setKeyListener(
        DigitsKeyListener.getInstance("1234567890+-() ")
    )
    editTextToUpdate.setInputType(
        InputType.TYPE_CLASS_PHONE
    )
    // The first mask pattern is passed as the primary one and the rest as alternatives. An empty
    // list throws here.
    val values = patternList()
    val watcher = MaskedTextWatcher(
        this,
        editTextToUpdate,
        values.first() as String,
        values.drop(1),
        strict,
        onPhoneChanged
    )
    editTextToUpdate.addTextChangedListener(watcher)
    // The same watcher also reacts to focus changes.
    editTextToUpdate.setOnFocusChangeListener(watcher)
}
