/*
 * Holds one order notification read from JSON: id, message text, date string, read flag, order id,
 * order name and sender. The numeric and flag fields start at 0 and false. The four strings are
 * lateinit, so their getters, hashCode and toString throw if the JSON left any of them unset.
 * Equality and hashing cover all seven fields.
 */
package app.messages

class OrderNotification2 {

    @com.google.gson.annotations.SerializedName("id")
    private var id: Long = 0

    @com.google.gson.annotations.SerializedName("message")
    private lateinit var message: String

    @com.google.gson.annotations.SerializedName("date")
    private lateinit var date: String

    /**
     * Defaults to false when is_read is absent.
     */
    @com.google.gson.annotations.SerializedName("is_read")
    private var isRead: Boolean = false

    @com.google.gson.annotations.SerializedName("order_id")
    private var orderId: Long = 0

    @com.google.gson.annotations.SerializedName("sender")
    private lateinit var sender: String

    @com.google.gson.annotations.SerializedName("order_name")
    private lateinit var orderName: String

    fun getDate() = date

    fun getId() = id

    fun getMessage() = message

    fun getOrderId() = orderId

    fun getOrderName() = orderName

    fun getSender() = sender

    fun isRead() = isRead

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderNotification2) return false

        if (id != other.id) return false
        if (message != other.message) return false
        if (date != other.date) return false
        if (isRead != other.isRead) return false
        if (orderId != other.orderId) return false
        if (sender != other.sender) return false
        if (orderName != other.orderName) return false

        return true
    }

    /**
     * Combines the seven hashes in declaration order, multiplying the running result by 31 before
     * each addition, so swapping two field values usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + orderName.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderNotificationDto(id=$id, message=$message, date=$date, isRead=$isRead, orderId=$orderId, " +
                "sender=$sender, orderName=$orderName)"
    }



}
