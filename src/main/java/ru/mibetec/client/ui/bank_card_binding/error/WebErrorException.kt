package ru.mibetec.client.ui.bank_card_binding.error

/**
 * Recorded as a non-fatal when the card binding WebView reports an error.
 */
class WebErrorException : Exception("Bank card binding page failed to load")
