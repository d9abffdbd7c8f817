package mapping

import composeinfo.ZenreRixInfoResponse.RecentAddressDto
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order_info.local.RecentAddress

/** A recent address without an address line throws; a point needs both coordinates. */
fun RecentAddressDto.toRecentAddress(): RecentAddress = RecentAddress(
    0L,
    sequence,
    address!!,
    phone,
    note,
    if (latitude != null && longitude != null) GeoLocation(latitude, longitude) else null,
    contactPerson,
    buildingNumber,
    entranceNumber,
    floorNumber,
    apartmentNumber,
    isDoorToDoor ?: false,
    invisibleMileNavigationInstructions,
)
