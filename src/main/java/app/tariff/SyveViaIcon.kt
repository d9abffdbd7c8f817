/*
 * Icon model; the dto constructor looks its type up by name, so an unknown name gives a null type.
 */
package app.tariff

import app.tariff2.SyveViaIconDto
import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type

data class SyveViaIcon(
    val type: Type?,
    val badgeIndicated: Boolean
) {
    constructor(dto: SyveViaIconDto) : this(
        type = SyveViaIconTypeLookup.findTypeById(dto.name),
        badgeIndicated = dto.badgeIndicated
    )
}
