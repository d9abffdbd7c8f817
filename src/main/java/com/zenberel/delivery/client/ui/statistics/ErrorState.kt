/*
 * Content state for a failed load, carrying the error text and retry-button label.
 */
package com.zenberel.delivery.client.ui.statistics

data class ErrorState(
   val errorMessage: String,
   val retryButtonTitle: String
): StatisticsState {
    override fun toString(): String =
        "Error(errorMessage=$errorMessage, retryButtonTitle=$retryButtonTitle)"
}
