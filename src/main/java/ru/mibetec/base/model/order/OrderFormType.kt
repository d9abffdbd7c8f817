package ru.mibetec.base.model.order

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Тип оформления заказа.
 */
enum class OrderFormType(val label: String) {
    /**
     * JSON name and label hold the same string; keep them equal.
     */
    @JsonName("asap")
    ASAP("asap"),

    @JsonName("standard")
    STANDARD("standard"),

    /**
     * Wire value "sameday" has no underscore, unlike the constant name.
     */
    @JsonName("sameday")
    SAME_DAY("sameday");

    fun isSameday(): Boolean = this == SAME_DAY

    companion object {
        /** The type with this wire label; throws for an unknown one. */
        fun fromId(id: String): OrderFormType = fromIdOrNull(id) ?: throw IllegalArgumentException("Unknown form type $id")

        fun fromIdOrNull(id: String): OrderFormType? = values().find { it.label == id }

        fun fromValue(value: String): OrderFormType? = fromIdOrNull(value)

        /** The type with this label, as the form-type block hands it to the tariff details, or null. */
        fun fromName(name: String): OrderFormType? = values().find { it.label == name }
    }
}
