package app.delivery.model

import app.delivery.mapping.RecipientPointMapper
import responses.RecipientPointsResponse as OrderPointsResponse

/**
 * Case 19 of ActionDispatcher, moved whole (the dispatcher's other cases need App's set): maps a
 * page of the recipient-points answer and pushes each point to the source's subject. The source
 * maps its pages through it; ActionDispatcher's case 19 hands on to it.
 */
class RecipientPointsPageMapper(val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val source = captured as RecipientPointsSource
        val response = p1 as OrderPointsResponse
        val points = RecipientPointMapper.toRecipientPoints(response)
        for (point in points) {
            source.subject.onNext(point)
        }
        return points
    }
}
