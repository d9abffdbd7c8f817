/*
 * Request body naming an order and its last read message, serialized as order_id and message_id,
 * and compared and hashed by both ids.
 */
package app.messages

class LastMessageReadRequest(
    @com.google.gson.annotations.SerializedName("order_id")
    private val orderId: Long,
    @com.google.gson.annotations.SerializedName("message_id")
    private val messageId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastMessageReadRequest) return false

        if (orderId != other.orderId) return false
        if (messageId != other.messageId) return false

        return true
    }

    /**
     * For example, orderId 1 and messageId 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LastMessageReadRequest(orderId=$orderId, messageId=$messageId)"
    }


}
