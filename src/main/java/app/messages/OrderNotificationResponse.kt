/*
 * Wraps the list of order notifications from a JSON reply, and delegates equality and hash to that
 * list.
 */
package app.messages

class OrderNotificationResponse {

    /**
     * Because it is lateinit, reading it before Gson fills it throws.
     */
    @com.google.gson.annotations.SerializedName("message_list")
    private lateinit var messageList: List<OrderNotification2>

    fun getMessageList() = messageList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderNotificationResponse) return false

        if (messageList != other.messageList) return false

        return true
    }

    override fun hashCode(): Int {
        return messageList.hashCode()
    }

    override fun toString(): String {
        return "OrderNotificationResponse(messages=$messageList)"
    }

}
