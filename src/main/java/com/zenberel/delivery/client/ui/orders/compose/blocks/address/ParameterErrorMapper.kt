/*
 * Maps an error label to display text, and the mode decides whether the min and max value errors
 * get their own wording.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import app.localization.Strings
import com.zenberel.delivery.client.R
import ru.mibetec.client.model.shared.ParameterError

class ParameterErrorMapper(val strings: Strings, val mode: Int) : (String) -> String {
    override fun invoke(label: String): String {
        return when (mode) {
            // Modes 0 to 7 and 9 always use the generic message. Mode 8 and any value outside 0..9
            // take the branch below.
            0, 1, 2, 3, 4, 5, 6, 7, 9 -> strings.getParameterErrorMessage(label)
            else -> {
                val minValueString = ParameterError.MIN_VALUE.label
                val maxValueString = ParameterError.MAX_VALUE.label

                // dedicated string resources for the max and min value errors
                when (label) {
                    maxValueString -> strings.getString(R.string.parameter_error_max_value_string)
                    minValueString -> strings.getString(R.string.parameter_error_min_value_string)
                    else -> strings.getParameterErrorMessage(label)
                }
            }
        }
    }
}
