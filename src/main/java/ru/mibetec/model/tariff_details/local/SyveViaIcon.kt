/*
 * Describes an icon by its type and by whether a badge is indicated on it. The dto constructor
 * resolves the name through Type.fromId. A name with no matching id therefore gives a null type,
 * and UNKNOWN is chosen only for the exact name "unknown".
 */
package ru.mibetec.model.tariff_details.local

import app.tariff2.SyveViaIconDto

data class SyveViaIcon(
    val type: Type?,
    val badgeIndicated: Boolean,
) {
    constructor(dto: SyveViaIconDto) : this(
        Type.fromId(dto.name),
        dto.badgeIndicated
    )

    enum class Type(val id: String) {
        CLOCK("clock"),
        CALENDAR("calendar"),

        INSURANCE_1("insurance_1"),
        INSURANCE_2("insurance_2"),
        INSURANCE_3("insurance_3"),

        WEIGHT_1("weight_1"),
        WEIGHT_2("weight_2"),
        WEIGHT_3("weight_3"),

        MAP("map"),
        PERSON("person"),
        BAG("bag"),
        WALK("walk"),
        MOTORBIKE("motorbike"),
        BICYCLE("bicycle"),
        CAR("car"),
        TRUCK("truck"),
        INFO("info"),

        UNKNOWN("unknown");

        companion object {
            /**
             * The match is case-sensitive, so "Clock" returns null rather than CLOCK.
             */
            fun fromId(id: String) = values().find { it.id == id }
        }
    }
}
