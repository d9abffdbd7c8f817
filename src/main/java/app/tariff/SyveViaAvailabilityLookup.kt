/*
 * Finds the Availability whose id equals the given string, or null.
 */
package app.tariff

import ru.mibetec.model.tariff_details.local.SyveVia.Availability

object SyveViaAvailabilityLookup {
    fun findAvailabilityById(id: String): Availability? {
        return Availability.entries.firstOrNull { it.id == id }
    }
}
