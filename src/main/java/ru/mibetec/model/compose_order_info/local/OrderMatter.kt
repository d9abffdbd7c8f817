/*
 * Pairs a local identifier with a matter name as an immutable value.
 */
package ru.mibetec.model.compose_order_info.local

data class OrderMatter(
    val localId: Long,
    val matterName: String,
)
