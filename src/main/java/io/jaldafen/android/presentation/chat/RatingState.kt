/*
 * Closed set of rating states: two singletons plus Rated carrying a score.
 */
package io.jaldafen.android.presentation.chat

sealed class RatingState {
    data object Loading : RatingState()
    data object Pending : RatingState()
    data class Rated(val score: Int) : RatingState()
}
