/*
 * Linear search of Type entries by id; null when none matches.
 */
package app.tariff

import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type

object SyveViaIconTypeLookup {
    fun findTypeById(id: String): Type? {
        return Type.entries.firstOrNull { it.id == id }
    }
}
