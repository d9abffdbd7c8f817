package app.autoupdate

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate.Cause
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate.Necessity

/**
 * Data class, so equality compares both cause and necessity.
 */
data class PendingUpdate(
    val cause: Cause,
    val necessity: Necessity
)
