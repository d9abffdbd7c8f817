package ru.mibetec.model.compose_order.local

class ChangeSameDayDeliveryIntervalUpdate(
    private val isChangedByUser: Boolean,
    private val deliveryInterval: SameDayDeliveryInterval?
) : (ComposeAddress) -> ComposeAddress {
    /**
     * The interval is replaced even with null, while the user-changed flag is never reset by this
     * update.
     */
    override fun invoke(oldData: ComposeAddress): ComposeAddress {
        return oldData.copy(
            // Stays marked as changed by the user once it was, or when this change comes from the user
            deliveryIntervalChangedByUser = oldData.deliveryIntervalChangedByUser || isChangedByUser,
            sameDayDeliveryIntervalChanged = deliveryInterval
        )
    }
}
