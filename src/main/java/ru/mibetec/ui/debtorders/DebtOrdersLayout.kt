/*
 * Draws a debt-orders screen in Jetpack Compose from a DebtOrdersViewModel.State: a top bar, a
 * centered title and hint, a body picked by the state's body variant, and an optional bottom
 * button. DebtOrdersLayout is the entry point and hands the body to one of three private
 * composables: a spinner, a failure message or a two-column record table. User actions leave the
 * screen only through the two callbacks. The preview functions show each body composable inside
 * DesignSystem.DesignTheme.
 */
package ru.mibetec.ui.debtorders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.DesignTheme

import design.DesignSystem

@Composable
fun DebtOrdersLayout(
    state: DebtOrdersViewModel.State,
    onBackClicked: () -> Unit,
    onButtonClicked: (String?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        DesignSystem.TopAppBar(
            title = state.title,
            onBackClick = onBackClicked,
        )
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        // The title and the hint share this modifier, so both texts get the same full width and
        // 32dp side insets.
        val hintModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp)
        Text(
            modifier = hintModifier,
            text = state.text,
            style = DesignSystem.typography.heading.strong,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        Text(
            modifier = hintModifier,
            text = state.hint,
            style = DesignSystem.typography.body.regular,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
        // The smart-cast body gives Failure its text and Content its record list.
        when (val body = state.body) {
            is DebtOrdersViewModel.State.Body.Loading -> DebtOrdersLoading()
            is DebtOrdersViewModel.State.Body.Failure -> DebtOrdersFailure(text = body.text)
            is DebtOrdersViewModel.State.Body.Content -> DebtOrdersContent(body.records)
        }
        // This weighted spacer takes all vertical space left in the Column, which pushes the
        // button to the bottom of the screen. Without it the button would sit right under the
        // body.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // When the state has no button, nothing is drawn here. The click passes the button's url,
        // which may be null, to the caller.
        state.button?.let { button ->
            DesignSystem.Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 24.dp),
                style = ButtonStyle.TextButton,
                text = button.text,
                onClick = { onButtonClicked(button.url) },
            )
        }
    }
}

@Composable
private fun DebtOrdersContent(records: List<DebtOrdersViewModel.State.Record>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 56.dp),
    ) {
        // The last record is styled as the total row, with an extra 8dp gap above it and strong
        // text. Matching uses equals, so any earlier record equal to the last one gets the same
        // styling. An empty list gives null here, so no row is treated as the total and nothing is
        // drawn.
        val lastRecord = records.lastOrNull()
        val recordModifier = Modifier
            .weight(1f, fill = true)
        // The text column takes all width left over by the amount column. The rows stay lined up
        // because both columns add the same spacer and padding, and each entry is limited to one
        // line.
        Column(modifier = recordModifier) {
            records.forEach { record ->
                if (record == lastRecord) {
                    Spacer(Modifier.height(8.dp))
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    text = record.text,
                    maxLines = 1,
                    style = if (record == lastRecord) DesignSystem.typography.body.strong else DesignSystem.typography.body.regular,
                )
            }
        }
        Column {
            records.forEach { record ->
                if (record == lastRecord) {
                    Spacer(Modifier.height(8.dp))
                }
                Text(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    text = record.debt,
                    maxLines = 1,
                    style = if (record == lastRecord) DesignSystem.typography.body.strong else DesignSystem.typography.body.regular,
                )
            }
        }
    }
}

@Composable
private fun DebtOrdersLoading() {
    // The indicator's own align(Center) overrides the box's TopEnd content alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.TopEnd,
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun DebtOrdersFailure(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        text = text,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun DebtOrdersLoadingPreview() {
    DesignSystem.DesignTheme {
        DebtOrdersLoading()
    }
}

/**
 * The first record has an empty debt and the second is the last record, so the preview shows both
 * the plain row and the bold total row.
 */
@Composable
private fun DebtOrdersContentPreview() {
    DesignSystem.DesignTheme {
        DebtOrdersContent(
            records = listOf(
                DebtOrdersViewModel.State.Record(
                    text = "30.01.2023 No1231231 Ukassa.ru Заказ 1 Предоплата",
                    debt = "",
                ),
                DebtOrdersViewModel.State.Record(
                    text = "Итого по долгам",
                    debt = "2000₽",
                )
            )
        )
    }
}

@Composable
private fun DebtOrdersFailurePreview() {
    DesignSystem.DesignTheme {
        DebtOrdersFailure(text = "Не удалось загрузить задолженности")
    }
}
