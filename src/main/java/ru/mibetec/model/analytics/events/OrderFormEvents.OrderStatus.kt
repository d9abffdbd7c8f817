package ru.mibetec.model.analytics.events

/**
 * Constants sharing a line still get separate ordinals in declaration order, NEW before AVAILABLE.
 */
enum class `OrderFormEvents$OrderStatus` {
    REACTIVATED,
    CANCELED,
    NEW, AVAILABLE,
    ACTIVE, COURIER_IS_ON_HIS_WAY, COMPLETED,
    DELAYED,
    PLANNED,
    NOT_CREATED,
    DRAFT,
    DELETED;
}
