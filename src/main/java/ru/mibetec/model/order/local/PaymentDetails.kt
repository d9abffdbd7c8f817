/*
 * Holds one line of an order's payment breakdown, built from PaymentDetailsDto. Slug and type are
 * parsed into enums, and the optional amount is wrapped in Money. Equality covers all four fields,
 * and hashCode mixes them with a 31 multiplier so that equal objects hash alike.
 */
package ru.mibetec.model.order.local

import app.delivery.dto2.PaymentDetailsDto
import ru.mibetec.base.model.money.Money

class PaymentDetails(
    val slug: Slug,
    val title: String,
    val money: Money?,
    val type: Type?
) {

    constructor(dto: PaymentDetailsDto) : this(
        slug = Slug.fromId(dto.slug),
        title = dto.title,
        money = dto.amount?.let { Money(it) },
        type = dto.type?.let { Type.fromId(it) },
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetails) return false
        return slug == other.slug &&
                title == other.title &&
                money == other.money &&
                type == other.type
    }

    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + title.hashCode()
        // Null fields add 0 to the hash.
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentDetails(slug=$slug, title=$title, money=$money, type=$type)"
    }

    enum class Slug(val id: String) {
        DELIVERY_FEE("delivery_fee"),
        DISPATCHER_MANUAL_FEE("dispatcher_manual_fee"),
        CHARGEFREE_DISCOUNT("chargefree_discount"),
        EARLY_DISCOUNT("early_discount"),
        LARGE_ORDER_DISCOUNT("large_order_discount"),
        PROMO_CODE_DISCOUNT_AMOUNT("promo_code_discount_amount"),
        ANNUAL_DISCOUNT("annual_discount"),
        PROMO_DISCOUNT("promo_discount"),
        ARRIVAL_TIME_SPAN_DISCOUNT_AMOUNT("arrival_time_span_discount_amount"),
        WEIGHT_FEE("weight_fee"),
        CARGO_FEE("cargo_fee"),
        INSURANCE_FEE("insurance_fee"),
        OPERATOR_FEE("operator_fee"),
        COD_FEE_AMOUNT("cod_fee_amount"),
        TAKING_TRANSFER_FEE("taking_transfer_fee"),
        OUTSIDE_FEE("outside_fee"),
        MOTOBOX_FEE_AMOUNT("motobox_fee_amount"),
        OVERNIGHT_FEE_AMOUNT("overnight_fee_amount"),
        LATE_CANCELLATION_FEE_AMOUNT("late_cancellation_fee_amount"),
        DOOR_TO_DOOR_FEE_AMOUNT("door_to_door_fee_amount"),
        /**
         * Fallback for any slug string not listed above.
         */
        UNKNOWN("unknown");

        companion object {
            fun fromId(id: String): Slug {
                // Matching ignores case, so "DELIVERY_FEE" and "delivery_fee" both give
                // DELIVERY_FEE, and an unknown string never throws.
                return entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
            }
        }
    }

    enum class Type(val id: String) {
        FEE("fee"),
        DISCOUNT("discount"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Same case-insensitive parse as Slug: "Fee" gives FEE, and anything unlisted gives
             * UNKNOWN.
             */
            fun fromId(id: String): Type =
                entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
