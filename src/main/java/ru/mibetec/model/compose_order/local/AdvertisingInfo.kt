package ru.mibetec.model.compose_order.local

/**
 * The device's ids as the order form sends them, in the order of the request's advertising block:
 * Google's advertising id, the open (HMS) one, Galvenor's device uuid and AppsFlyer's id; each is
 * null when it could not be had.
 */
typealias AdvertisingInfo = ad.StringQuad
