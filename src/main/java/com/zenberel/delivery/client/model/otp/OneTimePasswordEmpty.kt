package com.zenberel.delivery.client.model.otp

/**
 * No code received yet.
 */
object OneTimePasswordEmpty : OtpMarker
