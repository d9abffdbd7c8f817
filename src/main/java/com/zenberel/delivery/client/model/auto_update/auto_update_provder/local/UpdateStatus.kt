/*
 * Two possible outcomes of an update check: not available or available.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

enum class UpdateStatus {
    NOT_AVAILABLE,
    AVAILABLE,
}
