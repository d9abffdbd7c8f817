/*
 * Describes a pending update: which of three causes calls for it and whether it is required or
 * optional.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

data class PendingUpdate(
    val cause: Cause,
    val necessity: Necessity
) {
    enum class Cause {
        INVALID_API_VERSION_ERROR,
        LOWER_THAN_CRITICAL_MIN_VERSION,
        NEWER_APP_VERSION_AVAILABLE,
    }

    enum class Necessity {
        REQUIRED,
        OPTIONAL,
    }
}
