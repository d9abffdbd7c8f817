package testing

import app.dto.ComposeAddressDto
import app.dto.ZenreRixRequest

/**
 * A cash order form (standard unless [formType] says otherwise) for documents of the given weight between the given addresses (at the given places), as the
 * order form sends it, paid at the first address; [recipientPhone] is each delivery point's contact.
 */
fun orderForm(
    orderId: String?, weight: Int, vararg addresses: String?,
    places: List<Pair<Double, Double>> = emptyList(), recipientPhone: String? = null, formType: String = "standard",
) = ZenreRixRequest(
    orderFormFillingId = "filling", orderId = orderId, advertisingInfo = null, backpaymentDetails = null,
    formType = formType, insurance = null, cargoDimensions = null, promoCode = null, matter = "Documents",
    paymentMethod = "cash", bankCardId = null,
    points = ArrayList(addresses.mapIndexed { i, it ->
        ComposeAddressDto(null, it, places.getOrNull(i)?.first, places.getOrNull(i)?.second, recipientPhone?.takeIf { i > 0 }, null, null, i == 0, null, null, null, null, null, null, null, null, null, null, null, null)
    }),
    smsNotification = true, recipientsSmsNotification = null, isMotoboxRequired = null, isThermoboxRequired = null,
    totalWeight = weight, vehicleTypeId = 7L, clientPhone = null, utmSource = null, utmCampaign = null,
    paymentSystemProvider = null, paymentIncreasePart = null, loadersCount = 1, isFragileCargo = null
)
