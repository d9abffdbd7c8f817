/*
 * Renders a screen for rating an order from a single RateOrderUiState and holds no state of its
 * own. Every value shown comes from the model, and every user action goes up through a callback,
 * so the screen changes only when the caller updates the model and recomposes. RateOrderScreen
 * stacks a top bar, a header row, a star selector, the review options, a comment field and a
 * submit button. The private RateSelector and RateOption draw the stars and the options, and a
 * preview shows the screen with sample data.
 */
package ru.mibetec.ui.rate_order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.DesignTheme
import designsystem.DesignSystem

/**
 * Lays out the whole screen from the model and passes each callback on to the control that fires
 * it; nothing here changes the model directly.
 */
@Composable
fun RateOrderScreen(
    model: RateOrderUiState,
    onBackClicked: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onOptionClicked: (RateOrderUiState.Review) -> Unit,
    onCommentChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
) {
    Column {
        DesignSystem.TopAppBar(
            title = model.title,
            onBackClicked = onBackClicked,
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The weighted spacer pushes the description to the far right of the row, leaving the
            // header on the left.
            Row {
                Text(
                    text = model.header,
                    style = DesignSystem.font.button.bold.copy(color = DesignSystem.color.textSecondary)
                )

                Spacer(Modifier.weight(1f))

                Text(
                    text = model.description,
                    style = DesignSystem.font.body.regular
                )
            }

            RateSelector(
                rating = model.rating,
                maxRatingValue = model.maxRatingValue,
                onRatingChanged = onRatingChanged,
            )

            Column {
                // Options are drawn in list order. Each click hands the whole Review back, so the
                // caller decides whether a click selects, toggles or replaces the selection.
                for (option in model.options) {
                    RateOption(
                        option = option,
                        onOptionClicked = onOptionClicked,
                    )
                }
            }


            // The field shows model.comment, so typed text stays visible only if the caller writes
            // it back into the model from onCommentChanged.
            DesignSystem.TextField(
                value = model.comment,
                onValueChanged = onCommentChanged,
                modifier = Modifier.fillMaxWidth(),
                hint = model.commentHint,
            )

            DesignSystem.Button(
                text = model.submitTitle,
                onClick = onSubmitClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RateSelector(
    rating: Int,
    maxRatingValue: Int,
    onRatingChanged: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Stars are indexed from zero, but a click reports value + 1, so ratings are 1-based. For
        // example, with maxRatingValue 5, tapping the third star (index 2) sends 3. A
        // maxRatingValue of zero or less draws no stars.
        for (value in 0 until maxRatingValue) {
            Surface(
                onClick = { onRatingChanged(value + 1) },
                shape = RoundedCornerShape(32.dp),
            ) {
                // A star is lit when its index is below the rating. With rating 3, indices 0, 1
                // and 2 are lit. A rating of 0 leaves every star unlit, and a rating above
                // maxRatingValue lights them all.
                val tintColor = if (value < rating) {
                    colorResource(R.color.rating_star_selected)
                } else {
                    colorResource(R.color.rating_star_unselected)
                }

                Icon(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(48.dp),
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = null,
                    tint = tintColor,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RateOption(
    option: RateOrderUiState.Review,
    onOptionClicked: (RateOrderUiState.Review) -> Unit,
) {
    // The whole surface is the click target, so a tap anywhere on the row reports this option.
    Surface(
        onClick = { onOptionClicked(option) },
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title all the leftover width, which keeps the check icon at the
            // row's right edge.
            Text(
                text = option.title,
                modifier = Modifier.weight(1f),
                style = DesignSystem.font.button.bold,
            )

            // The spacer and the check icon appear only for selected options, so unselected rows
            // have no trailing gap.
            if (option.isSelected) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = DesignSystem.color.buttonLinkBackground,
                )
            }
        }
    }
}

/**
 * Uses rating 0, so all stars are unlit, with only the second option selected. Fields not passed
 * here come from RateOrderUiState's defaults. The callbacks do nothing, so interacting with the
 * preview changes nothing.
 */
@Composable
@Preview
private fun RateOrderPreview() {
    DesignSystem.DesignTheme {
        RateOrderScreen(
            model = RateOrderUiState(
                rating = 0,
                options = listOf(
                    RateOrderUiState.Review(
                        id = 1,
                        title = "Option 1",
                    ),
                    RateOrderUiState.Review(
                        id = 2,
                        title = "Option 2",
                        isSelected = true,
                    ),
                    RateOrderUiState.Review(
                        id = 3,
                        title = "Option 3",
                    ),
                )
            ),
            onBackClicked = {},
            onRatingChanged = {},
            onOptionClicked = {},
            onSubmitClicked = {},
            onCommentChanged = {},
        )
    }
}
