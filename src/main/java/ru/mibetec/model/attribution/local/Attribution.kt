/*
 * Records an install's attribution source, media source, optional campaign and install time.
 */
package ru.mibetec.model.attribution.local

import org.joda.time.DateTime

data class Attribution(
    val attributionSource: AttributionSource,
    val mediaSource: String,
    val campaign: String?,
    val installTime: DateTime
)
