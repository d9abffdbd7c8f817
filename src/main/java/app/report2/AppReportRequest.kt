/*
 * Builds an app report for JSON serialization by Gson, with a description, an OS version, an
 * optional log and screenshot, and a topic id. Equality, hashing and printing cover these fields
 * plus isAutomatic.
 */
package app.report2

import com.google.gson.annotations.SerializedName

class AppReportRequest(
    @field:SerializedName("description") private val description: String,
    @field:SerializedName("device_os_version") private val deviceOsVersion: String,
    @field:SerializedName("log") private val log: String?,
    @field:SerializedName("screenshot") private val screenshot: String?,
    @field:SerializedName("report_topic_id") private val topicId: Long
) {

    /**
     * Has no constructor parameter, so it is false for every request built here, yet it is still
     * serialized and compared.
     */
    @SerializedName("is_automatic") private val isAutomatic: Boolean = false

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is AppReportRequest) return false

        if (topicId != other.topicId) return false
        if (description != other.description) return false
        if (deviceOsVersion != other.deviceOsVersion) return false
        if (log != other.log) return false
        if (screenshot != other.screenshot) return false
        if (isAutomatic != other.isAutomatic) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, folded with 31, so equal requests hash alike; a null log
        // or screenshot adds 0.
        var result = topicId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + deviceOsVersion.hashCode()
        result = 31 * result + (log?.hashCode() ?: 0)
        result = 31 * result + (screenshot?.hashCode() ?: 0)
        result = 31 * result + isAutomatic.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints log and screenshot in full, or "null" when absent.
        return "AppReportRequest(" + "topicId=$topicId, " +
            "description=$description, " +
            "deviceOsVersion=$deviceOsVersion, " +
            "log=$log, " +
            "screenshot=$screenshot, " +
            "isAutomatic=$isAutomatic" +
            ")"
    }
}
