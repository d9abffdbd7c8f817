package app.delivery.mapping

import app.delivery.model.RecipientPoint
import responses.RecipientPointsResponse
import ru.mibetec.model.order.local.Order

object RecipientPointMapper {
    /**
     * Each point takes the status, name and region of its order from the orders listed beside the
     * points; a point whose order is not listed is left out. The response carries no courier
     * objects, so none is attached.
     */
    @JvmStatic
    fun toRecipientPoints(response: RecipientPointsResponse): List<RecipientPoint> {
        val orders = response.orders.orEmpty().associateBy { it.orderId }
        return response.recipientPoints.orEmpty().mapNotNull { dto ->
            orders[dto.orderId]?.let { order ->
                RecipientPoint(dto, Order.Status.fromValue(order.status), order.orderName.orEmpty(), order.regionId, null)
            }
        }
    }
}
