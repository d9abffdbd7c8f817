/*
 * Everything the rating screen draws, with the rating scale defaulting to five stars.
 */
package ru.mibetec.ui.rate_order

data class RateOrderModel(val title: String, val id: String, val price: String, val options: List<Option>, val continueButtonText: String, val rating: Int, val maxRatingValue: Int = 5, val comment: String, val hint: String)
