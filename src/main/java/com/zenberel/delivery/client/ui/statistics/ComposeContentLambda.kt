/*
 * Adapts three stored values to a two-argument function. Kind 0 renders LabeledValueRow from two
 * strings and a modifier, and any other kind renders ErrorContent from an error state and a click
 * callback. The first call argument must be a Composer and the second an Int, or the casts throw
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.zenberel.delivery.client.ui.statistics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Composable callbacks; [kind] selects which one [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val pageTitle: Any?,
    val kind: Int,
    val title: Any?,
    val value: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Reorders the arguments into the primary constructor's order, with kind second; the flags
     * argument is not kept in any field.
     */
    constructor(pageTitle: Any?, title: Any?, value: Any?, flags: Int, kind: Int) :
        this(pageTitle, kind, title, value)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = pageTitle as String
                val label = title as String
                val modifier = value as Modifier
                val composer = first as Composer
                second as Int
                LabeledValueRow(text, label, modifier, composer, updateChangedFlags(385))
                Unit
            }
            else -> {
                val error = pageTitle as ErrorState
                val onClick = title as () -> Unit
                val modifier = value as Modifier
                val composer = first as Composer
                second as Int
                ErrorContent(error, onClick, modifier, composer, updateChangedFlags(385))
                Unit
            }
        }
    }
}
