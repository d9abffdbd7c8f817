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
    val badges: List<Pair<CharSequence, CharSequence>>
)
