package app.attribution.remote

import com.google.gson.annotations.SerializedName

/**
 * Body of set-client-source: where the install came from.
 */
class AttributionRequest(
    @SerializedName("utm_source") val source: String,
    @SerializedName("utm_campaign") val campaign: String?
)
