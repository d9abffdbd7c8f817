// Stand-in for com.redmadrobot:input-mask-android (not served by any registry here): picks, of a primary
// format and its alternatives, the mask that fits the typed text best, and fills the field's fixed
// prefix when it gains focus.
package com.redmadrobot.inputmask

import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

open class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val affineFormats: List<String>,
    private val customNotations: List<Notation>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val valueListener: ValueListener?,
) : View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private var afterText: String = ""

    /** The primary mask wins unless an alternative keeps more of the typed text. */
    fun pickMask(text: CaretString): Mask {
        val primary = Mask.getOrCreate(primaryFormat, customNotations)
        var best = primary
        var bestAffinity = primary.apply(text).affinity
        for (format in affineFormats) {
            val mask = Mask.getOrCreate(format, customNotations)
            val affinity = mask.apply(text).affinity
            if (affinity > bestAffinity) {
                best = mask
                bestAffinity = affinity
            }
        }
        return best
    }

    fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        afterText = text.toString()
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete && afterText.isEmpty() && field.text.isEmpty()) {
            val text = CaretString("", 0, CaretString.CaretGravity.FORWARD(true))
            val result = pickMask(text).apply(text)
            field.setText(result.formattedText.string)
            field.setSelection(result.formattedText.caretPosition)
            valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText.string)
        }
    }
}
