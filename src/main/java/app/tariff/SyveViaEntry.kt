/*
 * Entry model; the dto constructor converts each icon and keeps a null icon list null.
 */
package app.tariff

import app.tariff2.SyveViaEntryDto

data class SyveViaEntry(
    val icons: List<SyveViaIcon>?,
    val title: String
) {
    constructor(dto: SyveViaEntryDto) : this(
        title = dto.title,
        icons = dto.icons?.map { SyveViaIcon(it) }
    )
}
