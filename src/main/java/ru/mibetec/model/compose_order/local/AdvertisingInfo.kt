package ru.mibetec.model.compose_order.local

/**
 * The device's advertising ids as the order form sends them: Google's, Adjust's and the open (HMS)
 * one; each is null when it could not be had.
 */
data class AdvertisingInfo(
    val advertisingId: String?,
    val adjustId: String?,
    val openAdvertisingId: String?
)
