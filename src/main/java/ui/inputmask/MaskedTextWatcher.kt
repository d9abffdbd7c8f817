/*
 * Formats the text of a FocusAwareEditText with an input mask that is chosen anew for each value.
 * beforeTextChanged marks insertions of more than one character, and onTextChanged records whether
 * the edit only removed text before passing the event to the matcher. afterTextChanged then
 * formats any marked insertion through PhoneFormat, applies the chosen mask with the caret at the
 * end, and reports the result to the ValueListener. The pendingChange and deleting fields carry
 * state across these three callbacks in the order TextWatcher calls them.
 */
package ui.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import phone.PhoneFormat

class MaskedTextWatcher(
    val utils: PhoneFormat,
    val editText: FocusAwareEditText,
    primaryFormat: String,
    affineFormats: List<String>,
    val autocomplete: Boolean,
    val listener: MaskedTextChangedListener.ValueListener,
) : TextWatcher, View.OnFocusChangeListener {

    /**
     * For each value, picks a mask among the primary and affine formats by whole-string affinity;
     * this class passes its text and focus events on to it.
     */
    private val matcher = MaskedTextChangedListener(
        primaryFormat,
        affineFormats,
        emptyList(),
        AffinityCalculationStrategy.WHOLE_STRING,
        autocomplete,
        editText,
        listener
    )

    /**
     * Holds the start and length of an insertion of more than one character; afterTextChanged uses
     * it once and then clears it.
     */
    private var pendingChange: ChoiceCallback? = null
    private var deleting = false

    override fun afterTextChanged(editable: Editable) {
        // When text was only deleted, it stays as typed: nothing is formatted, masked or reported.
        if (deleting) {
            return
        }

        val field = editText
        // Detached while the text is rewritten so that replace and setText don't call this method
        // again; it is attached again at the end.
        field.removeTextChangedListener(this)
        pendingChange?.let { info ->
            val replacement = editable.subSequence(info.start, info.start + info.count)
                .toString()
            editable.replace(0, editable.length, utils.formatInput(replacement))
            pendingChange = null
        }
        val oldValue = editable.toString()
        val oldCaret = CaretString(
            string = oldValue,
            caretPosition = oldValue.length,
            caretGravity = CaretString.CaretGravity.FORWARD(autocomplete)
        )
        val result: Mask.Result = matcher.pickMask(oldCaret).apply(oldCaret)
        val newValue: CaretString = result.formattedText
        field.setText(newValue.string)
        try {
            // A caret position the field rejects is only logged, and processing goes on.
            field.setSelection(newValue.caretPosition)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(
                "input-mask-android",
                "\n                    \n                    WARNING! Your text field is not configured for the MaskedTextChangedListener! \n                    For more information please refer to \n                    \n                    InputMask vs. android:inputType and IndexOutOfBoundsException\n                    https://github.com/RedMadRobot/input-mask-android#inputmask-vs-androidinputtype-and-indexoutofboundsexception\n                    "
            )
        }

        // Reports whether the mask is complete, the extracted value and the text now shown.
        listener.onTextChanged(result.complete, result.extractedValue, newValue.string)
        field.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // More than one inserted character, such as a paste, counts as a pending change; typing
        // one character does not.
        pendingChange = if (after > 1) {
            ChoiceCallback(start, after)
        } else {
            null
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        matcher.onFocusChange(view, hasFocus)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Replacing a selection by typing inserts characters, so it does not count as deleting.
        deleting = before > 0 && count == 0
        matcher.onTextChanged(s, start, before, count)
    }
}
