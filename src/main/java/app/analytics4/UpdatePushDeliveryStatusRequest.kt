/*
 * Carries a push id and its delivery state as a Gson request body, serialized as push_id and
 * delivery_state. Equality, hashing and the string form each use exactly these two constructor
 * properties.
 */
package app.analytics4

import com.google.gson.annotations.SerializedName

class UpdatePushDeliveryStatusRequest(
    @SerializedName("push_id") private val pushId: String,
    @SerializedName("delivery_state") private val deliveryState: String
)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is UpdatePushDeliveryStatusRequest) return false

        if (pushId != other.pushId) return false
        if (deliveryState != other.deliveryState) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = pushId.hashCode()
        result = 31 * result + deliveryState.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "UpdatePushDeliveryStatusRequest(pushId=" + pushId + ", deliveryState=" + deliveryState + ")"
    }
}
