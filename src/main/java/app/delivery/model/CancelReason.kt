package app.delivery.model

// причины отказа
data class CancelReason(
    // Код причины
    val code: String,
    // Сообщение с причиной отказа
    val name: String,
    // Флаг о возможности ввода комментария к причине
    val commentable: Boolean
)
