/*
 * Holds a suggested app version copied from its DTO, with all four fields required.
 */
package appconfig2

import app.dto3.SuggestedAppVersionDto

data class SuggestedAppVersion(
    val version: String,
    val releaseDateTime: String,
    val delayDays: Int,
    val displayIntervalDays: Int
) {

    /**
     * releaseDateTime stays an unparsed string; any null field throws NullPointerException.
     */
    constructor(dto: SuggestedAppVersionDto) : this(
        version = dto.version!!,
        releaseDateTime = dto.releaseDatetime!!,
        delayDays = dto.delayDays!!,
        displayIntervalDays = dto.displayIntervalDays!!
    )

}
