/*
 * Replaces the address's delivery interval with one built from the two shared references.
 */
package ru.mibetec.model.compose_order.local

import kotlin.jvm.internal.Ref
import org.joda.time.LocalDateTime

class AdjustDeliveryIntervalToNearestValidTimeUpdate(
    private val adjustedStart: Ref.ObjectRef<LocalDateTime>,
    private val adjustedEnd: Ref.ObjectRef<LocalDateTime>
) : (ComposeAddress) -> ComposeAddress {
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        // The references are read when the update is applied, not when it is built, so values
        // written into them after construction are used.
        return oldData.copy(
            deliveryInterval = DeliveryInterval(
                adjustedStart.element,
                adjustedEnd.element
            )
        )
    }
}
