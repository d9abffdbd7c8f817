package ru.mibetec.client.ui.cancel_order

/**
 * Only makesShapes and avatarUrl may be null. Each badge is a title and subtitle pair.
 */
data class CourierInfoState(
    val avatar: String,
    val title: String,
    val makesSize: String,
    val makesShapes: String?,
    val avatarUrl: String?,
    val name: String,
    val phone: String,
    val isDeafMute: Boolean,
    // Rating, car and the order and feedback counts: the courier model carries none of them yet,
    // so they stay null and their text views stay empty.
    val rating: String? = null,
    val car: String? = null,
    val ordersCount: String? = null,
    val feedbackCount: String? = null,
    val badges: List<Pair<CharSequence, CharSequence>>
)
