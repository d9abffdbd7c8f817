package app.delivery.mapping

import app.delivery.dto2.toCourier
import app.delivery.model.RecipientPoint
import responses.RecipientPointsResponse
import ru.mibetec.model.order.local.Order

object RecipientPointMapper {
    /**
     * Each point takes the status, name, region and courier (matched by courier_id among the
     * response's couriers) of its order from the orders listed beside the points; a point whose
     * order is not listed is left out.
     */
    @JvmStatic
    fun toRecipientPoints(response: RecipientPointsResponse): List<RecipientPoint> {
        val orders = response.orders.orEmpty().associateBy { it.orderId }
        return response.recipientPoints.orEmpty().mapNotNull { dto ->
            orders[dto.orderId]?.let { order ->
                RecipientPoint(dto, Order.Status.fromValue(order.status), order.orderName.orEmpty(), order.regionId,
                    response.couriers?.firstOrNull { it.id == order.courierId }?.toCourier())
            }
        }
    }
}
