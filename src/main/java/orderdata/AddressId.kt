package orderdata

/** The id of an order's address point, as the order events report it. */
@JvmInline
value class AddressId(val value: Long)
