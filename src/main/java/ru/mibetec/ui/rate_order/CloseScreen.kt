package ru.mibetec.ui.rate_order

/**
 * This marker tells the fragment to close the rating screen.
 */
object CloseScreen : RateOrderMarker
