/*
 * Carries four advertising and install identifiers, each under the JSON key its JsonName gives,
 * and each may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName as JsonName

data class ZenreRixAdvertisingInfoDto(
    @field:JsonName("gps_adid") val googleAdId: String?,
    @field:JsonName("oaid") val openAdId: String?,
    @field:JsonName("galvenor_device_uuid") val galveNorDeviceId: String?,
    @field:JsonName("appsflyer_id") val appsFlyerId: String?
)
