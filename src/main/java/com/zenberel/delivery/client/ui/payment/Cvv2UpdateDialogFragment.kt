/*
 * Shows an alert with a masked numeric field of at most three digits, titled with the card label
 * from the arguments. OK passes the typed text to a callback set beforehand.
 */
package com.zenberel.delivery.client.ui.payment

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks for a bank card's CVV: the card label from the arguments as title, a 3-digit input, OK hands the code to the callback. */
class Cvv2UpdateDialogFragment : DialogFragment() {
    /**
     * Kept only in this field, not in the arguments, so each instance needs setCallback before OK
     * can report anything.
     */
    private var callback: ((String) -> Unit)? = null

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // Caps the length only, so OK with "12" or an empty field still hands "12" or "" to
            // the callback.
            filters = arrayOf(InputFilter.LengthFilter(3))
            hint = "CVV"
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(CARD_NUMBER_KEY))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val CARD_NUMBER_KEY = "card_number"
    }
}
