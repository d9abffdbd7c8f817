/*
 * Describes a form-opened analytics event as a Gson request body. Only the context and the two UTM
 * values come from the caller. Every other field is fixed in its initializer, so instances built
 * through the constructor differ only in those three values. equals and hashCode cover all nine
 * fields, and toString prints them under its own labels.
 */
package app.analytics4

import com.google.gson.annotations.SerializedName

class FormOpeningRequest (
    context: String?,
    utmSource: String?,
    utmCampaign: String?
)
{
    /**
     * Set to null and not fed by any constructor argument, so a constructed request carries no
     * form type.
     */
    @SerializedName("form_type")
    private val formType: String? = null

    @SerializedName("google_analytics_context")
    private val context: String? = context

    @SerializedName("utm_source")
    private val utmSource: String? = utmSource

    @SerializedName("utm_campaign")
    private val utmCampaign: String? = utmCampaign

    /**
     * This field and the four below are constants. Each constructed request reports action Opened
     * in domain OrderForm, event type action, from an Android mobile device.
     */
    @SerializedName("google_analytics_action")
    private val googleAnalyticsAction: String? = "Opened"

    @SerializedName("google_analytics_domain")
    private val googleAnalyticsDomain: String? = "OrderForm"

    @SerializedName("google_analytics_event")
    private val googleAnalyticsEvent: String? = "action"

    @SerializedName("operating_system")
    private val operatingSystem: String? = "Android"

    @SerializedName("device_type")
    private val deviceType: String? = "mobile"

    /**
     * Compares all nine fields, including the constant ones. Two constructed requests are
     * therefore equal exactly when context, utmSource and utmCampaign match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormOpeningRequest) return false

        if (formType != other.formType) return false
        if (context != other.context) return false
        if (utmSource != other.utmSource) return false
        if (utmCampaign != other.utmCampaign) return false
        if (googleAnalyticsAction != other.googleAnalyticsAction) return false
        if (googleAnalyticsDomain != other.googleAnalyticsDomain) return false
        if (googleAnalyticsEvent != other.googleAnalyticsEvent) return false
        if (operatingSystem != other.operatingSystem) return false
        if (deviceType != other.deviceType) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is nullable and uses Kotlin's Any?.hashCode, which yields 0 for null. A null
        // formType, context or UTM value therefore hashes without throwing.
        var result = formType.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + utmSource.hashCode()
        result = 31 * result + utmCampaign.hashCode()
        result = 31 * result + googleAnalyticsAction.hashCode()
        result = 31 * result + googleAnalyticsDomain.hashCode()
        result = 31 * result + googleAnalyticsEvent.hashCode()
        result = 31 * result + operatingSystem.hashCode()
        result = 31 * result + deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("FormOpeningRequest(formType=")
        sb.append(formType)
        sb.append(", context=")
        sb.append(context)
        // utmSource is labelled mediaSource and utmCampaign is labelled campaign here, unlike
        // their JSON keys.
        sb.append(", mediaSource=")
        sb.append(utmSource).append(", campaign=").append(utmCampaign).append(", googleAnalyticsAction=")
        sb.append(googleAnalyticsAction)
        sb.append(", googleAnalyticsDomain=")
        sb.append(googleAnalyticsDomain).append(", googleAnalyticsEvent=").append(googleAnalyticsEvent).append(", operatingSystem=")
        sb.append(operatingSystem)
        sb.append(", deviceType=")
        sb.append(deviceType)
        return sb.append(")").toString()
    }
}
