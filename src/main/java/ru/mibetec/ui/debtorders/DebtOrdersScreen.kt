/*
 * Draws the debt orders state as one column: a top bar with a back arrow, then the text and the
 * hint, then either a failure message or one row per record, and an optional full-width button.
 * Each emission of the view model's stateFlow2 recomposes the screen, and every tap is handed to
 * the view model's coordinator.
 */
package ru.mibetec.ui.debtorders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The debt orders screen: the view model's state, back to the coordinator, the button to its url. */
@Composable
fun DebtOrdersScreen(viewModel: DebtOrdersViewModel) {
    // collectAsState turns the flow into Compose state, and the delegate reads its latest value.
    val state by viewModel.stateFlow2.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(state.title) },
            navigationIcon = {
                IconButton(onClick = { viewModel.coordinator.backClick() }) {
                    // With a null content description, the arrow has no spoken label of its own.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        Text(state.text, modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp))
        Text(state.hint, modifier = Modifier.padding(horizontal = 32.dp))
        // Binding body in the when subject smart-casts it in each branch; a body of any other type
        // draws nothing.
        when (val body = state.body) {
            is DebtOrdersFailure -> Text(body.text, modifier = Modifier.padding(32.dp))
            is DebtOrdersContent -> body.records.forEach { record ->
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 8.dp)) {
                    /**
                     * weight(1f) gives the text all of the row's width left over, so the debt sits
                     * at the row's end.
                     */
                    Text(record.text, modifier = Modifier.weight(1f))
                    Text(record.debt)
                }
            }
        }
        // When the state has no button, nothing is drawn below the body.
        state.button?.let { button ->
            TextButton(
                onClick = { viewModel.coordinator.onPaymentInstructionPressed(button.url) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 24.dp)
            ) { Text(button.text) }
        }
    }
}
