/*
 * Maps text labels onto VehicleTag constants by name.
 */
package vehicle

import ru.mibetec.model.vehicle_type.local.VehicleTag

object VehicleTagLookup {

    fun findTagByLabel(label: String): VehicleTag {
        // The match ignores case, so a lowercase label finds an upper-case constant name; a label
        // with no match gives UNKNOWN instead of null.
        return VehicleTag.entries.firstOrNull { it.name.equals(label, ignoreCase = true) }
            ?: VehicleTag.UNKNOWN
    }
}
