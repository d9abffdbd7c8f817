/*
 * Wraps the rating API in two calls. One fetches the rating ground types offered for an order and
 * turns them into options. The other sends the client's rating, comment and chosen reason ids as
 * one request.
 */
package ru.mibetec.model.rate_order

import io.reactivex.Completable
import io.reactivex.Single
import rating.RatingOption
import rating.RateOrderRequest
import rating.RatingGroundTypesResponse.RatingGroundType
import ru.mibetec.model.rate_order.remote.RateOrderApi

class RateOrderProvider(
    private val api: RateOrderApi
) {

    /**
     * Because of mapNotNull, incomplete ground types are dropped, so the result can be shorter
     * than the response or empty.
     */
    fun getRatingOptions(orderId: Int): Single<List<RatingOption>> = api
        .getRatingGroundTypes(orderId)
        .map { response -> response.ratingGroundTypes.mapNotNull { convertRatingOption(it) } }

    // Ground types lacking an id or a name are skipped.
    private fun convertRatingOption(source: RatingGroundType): RatingOption? {
        val raw = source.id ?: return null
        val title = source.name ?: return null
        
        return RatingOption(
            id = raw,
            title = title
        )
    }

    fun rateOrder(
        orderId: Long,
        rating: Int,
        comment: String?,
        ratingOptionIds: Set<String>
    ): Completable {
        // The chosen option ids are sent as ratingReasonIds; since they come in a Set, they hold
        // no duplicates.
        val model = RateOrderRequest(
            orderId = orderId,
            clientRating = rating,
            clientComment = comment,
            ratingReasonIds = ratingOptionIds
        )
        return api.rate(model)
    }
}
