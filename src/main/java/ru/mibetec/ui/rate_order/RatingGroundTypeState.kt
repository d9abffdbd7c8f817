/*
 * Available rating options plus the ids of those currently selected.
 */
package ru.mibetec.ui.rate_order

import rating.RatingOption

data class RatingGroundTypeState(
    val types: List<RatingOption> = emptyList(),
    val ids: Set<String> = emptySet()
)
