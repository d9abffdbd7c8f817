package ru.mibetec.client.ui.top_up.payment.error

/** Recorded as a non-fatal when the top-up payment page fails to load. */
class WebErrorException : Exception("Top-up payment page failed to load")
