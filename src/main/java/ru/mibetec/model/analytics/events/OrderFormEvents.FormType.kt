package ru.mibetec.model.analytics.events

import app.analytics.events.FormTypeCompanion

enum class `OrderFormEvents$FormType` {
    ASAP,
    SCHEDULED,
    SAMEDAY;

    /**
     * Companion members come from FormTypeCompanion and are reached through the enum type name.
     */
    companion object : FormTypeCompanion()
}
