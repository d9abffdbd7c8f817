/*
 * Header model for a SyveVia item. The dto constructor converts the icon and copies the texts. It
 * turns a null subtitle into an empty string, so subtitle is never null, while badge and amount
 * texts may be.
 */
package app.tariff

import app.tariff2.SyveViaHeaderDto

data class SyveViaHeader(
    val icon: SyveViaIcon,
    val primaryBadgeText: String?,
    val secondaryBadgeText: String?,
    val title: String,
    val subtitle: String,
    val primaryAmountText: String?,
    val secondaryAmountText: String?
) {
    constructor(dto: SyveViaHeaderDto) : this(
        icon = SyveViaIcon(dto.icon),
        primaryBadgeText = dto.primaryBadgeText,
        secondaryBadgeText = dto.secondaryBadgeText,
        title = dto.title,
        subtitle = dto.subtitle.orEmpty(),
        primaryAmountText = dto.primaryAmountText,
        secondaryAmountText = dto.secondaryAmountText
    )
}
