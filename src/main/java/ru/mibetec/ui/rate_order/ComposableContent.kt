/*
 * Supplies Compose content chosen by kind and draws it at once. Kind 0 reads the fragment's
 * RateOrderModel from its state flow and passes it, with five remembered callbacks, to
 * rateOrderScreen. Any other kind draws one Option as a text row, with a check mark when it is
 * selected. The chosen lambda is cast to a function of Composer and Int and called with the two
 * arguments received, so both arguments must be of those types.
 */
package ru.mibetec.ui.rate_order

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.util.compose.rateOrderScreen
import theme.AppTheme

/**
 * receiver must be a RateOrderFragment for kind 0 and an Option for any other kind, or the cast
 * fails.
 */
class ComposableContent(val receiver: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                val fragment = receiver as RateOrderFragment
                ({
                    // collectAsState recomposes this content on each emission of stateFlow2, and
                    // each emitted value must be a RateOrderModel.
                    val model = fragment.viewModel.stateFlow2.collectAsState().value as RateOrderModel
                    // Each callback is remembered and only recreated when the fragment instance changes
                    val onBackClick = remember(fragment) { RateOrderAction(fragment, 1) }
                    // ActionHandler kinds 0, 1 and 2 set the rating, toggle an option and set the
                    // comment.
                    val onRatingChange = remember(fragment) { ActionHandler(fragment, 0) }
                    val onOptionClick = remember(fragment) { ActionHandler(fragment, 1) }
                    val onCommentChange = remember(fragment) { ActionHandler(fragment, 2) }
                    val onContinueClick = remember(fragment) { RateOrderAction(fragment, 0) }
                    rateOrderScreen(
                        model,
                        { onBackClick.invoke() },
                        { onRatingChange.invoke(it) },
                        { onOptionClick.invoke(it) },
                        { onCommentChange.invoke(it) },
                        { onContinueClick.invoke() },
                        currentComposer,
                        0
                    )
                })
            }
            else -> {
                val option = receiver as Option
                ({
                    // Row with the option text and a check mark when the option is selected
                    // The same 8 value pads the row and is passed again before the check icon, so
                    // both gaps stay equal.
                    val padding = 8.dp
                    Row(Modifier.fillMaxWidth().padding(padding), verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1 with fill gives the text all the width the icon leaves, so a
                        // long text wraps rather than pushing the check mark out.
                        Text(option.text, Modifier.weight(1.0f, true), style = AppTheme.typography.body.regular)
                        if (option.selected) {
                            Spacer(Modifier.width(padding))
                            Icon(painterResource(R.drawable.ic_check), null, tint = AppTheme.colors.primary)
                        }
                    }
                })
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        return Unit
    }
}
