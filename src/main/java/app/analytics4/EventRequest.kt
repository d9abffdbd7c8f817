/*
 * Holds one analytics event as a request body whose private fields Gson writes under the
 * snake_case names given by @SerializedName. The constructor arguments are copied into those
 * fields and the version is fixed, so equals, hashCode and toString all read the same six fields.
 * Two requests built from equal arguments therefore compare equal and hash alike.
 */
package app.analytics4

import com.google.gson.annotations.SerializedName

class EventRequest(
    name: String,
    parameters: String,
    dateTime: String,
    orderId: Long?,
    sessionUuid: String?
)
{
    @SerializedName("event_name")
    private val eventName: String = name

    /**
     * This is not a constructor argument, so every request built here carries version 1.
     */
    @SerializedName("event_version")
    private val eventVersion: Int = 1

    @SerializedName("event_data_json")
    private val eventDataJson: String = parameters

    @SerializedName("event_datetime")
    private val eventDatetime: String = dateTime

    @SerializedName("order_id")
    private val orderId: Long? = orderId

    @SerializedName("session_uuid")
    private val sessionUuid: String? = sessionUuid

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRequest) return false

        if (eventName != other.eventName) return false
        if (eventVersion != other.eventVersion) return false
        if (eventDataJson != other.eventDataJson) return false
        if (eventDatetime != other.eventDatetime) return false
        if (orderId != other.orderId) return false
        if (sessionUuid != other.sessionUuid) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with the multiplier 31. A null orderId or
        // sessionUuid contributes 0, since Kotlin's Any?.hashCode returns 0 for null.
        var result = eventName.hashCode()
        result = 31 * result + eventVersion
        result = 31 * result + eventDataJson.hashCode()
        result = 31 * result + eventDatetime.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (sessionUuid.hashCode())
        return result
    }

    /**
     * These labels differ from the JSON keys: eventDataJson prints as parameters and eventDatetime
     * prints as dateTime.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("EventRequest(name=")
        sb.append(eventName)
        sb.append(", version=")
        sb.append(eventVersion)
        sb.append(", parameters=")
        sb.append(eventDataJson).append(", dateTime=").append(eventDatetime).append(", orderId=")
        sb.append(orderId)
        sb.append(", sessionUuid=")
        sb.append(sessionUuid)
        return sb.append(")").toString()
    }
}
