/*
 * Lists four holiday constants; the enum has no fields or behaviour.
 */
package ru.mibetec.model.holiday

enum class Holiday {
    NEW_YEAR,
    VALENTINE,
    MARCH_8,
    CEREBRAL_PALSY
}
