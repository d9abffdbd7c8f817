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

    companion object
}
