package ru.mibetec.client.ui.cancel_order

import java.util.ArrayList

/**
 * Only selfEmployedLabel and avatar may be null. The badges list has no fixed element type.
 */
data class CourierInfoState(
    val title: String,
    val caption: String,
    val label: String,
    val selfEmployedLabel: String?,
    val avatar: String?,
    val name: String,
    val phone: String,
    val isDeafMute: Boolean,
    val badges: ArrayList<*>
)
