/*
 * Holds one composable lambda that draws RateOrderScreen from a hard-coded RateOrderUiState, so
 * the screen renders without a view model or data source.
 */
package ru.mibetec.ui.rate_order

import androidx.compose.runtime.Composable

// Sample rate order screen with fixed data and no-op callbacks.
object ComposableSingletons {
    /**
     * Must be invoked inside a composition; the state sets rating 3 on a 5-point scale and gives
     * two reasons, the second with its flag true and a much longer text.
     */
    val composableLambda: @Composable () -> Unit = {
        RateOrderScreen(
            state =  RateOrderUiState(
                heading = "Rate the service",
                orderNumber = "123423",
                orderAmount = "122 $",
                reasonsForPositiveRating = listOf(
                    RateOrderUiState.Review("123", "Everything was nice", false),
                    RateOrderUiState.Review("123", "Everything was nice. Really, trust me. I'm an engineer. It's 100% true!", true),
                ),
                ratingTitle = "Send",
                selectedRating = 3,
                ratingsScale = 5,
                commentHint = "Good!",
                commentText = "Comment",
            ),
            onRatingChanged = {},
            onBack = {},
            onCommentChanged = {},
            onRatingOptionToggled = {},
            onSubmit = {}
        )
    }
}
