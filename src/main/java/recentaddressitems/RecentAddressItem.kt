package recentaddressitems

import ru.mibetec.model.compose_order_info.local.RecentAddress

/** A recent address in the address search list; searchString is what the user typed. */
data class RecentAddressItem(
    val id: Int,
    val address: String,
    val searchString: String,
    val phone: String?,
    val recipientName: String?,
    val recentAddress: RecentAddress,
)
