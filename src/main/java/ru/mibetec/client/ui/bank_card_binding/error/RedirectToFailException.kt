package ru.mibetec.client.ui.bank_card_binding.error

/**
 * Recorded as a non-fatal when the card binding page redirects to the fail URL.
 */
class RedirectToFailException : Exception("Bank card binding redirected to the fail URL")
