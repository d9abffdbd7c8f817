package errors

import app.geocode.dto.GeoPointDto
import geocode.GeocoderResult
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

/**
 * Turns the backend geocoder's list of points into the first point's [GeocoderResult]; an empty
 * list fails with [noResultErrorType]. Upstream errors pass unchanged, so their parameter errors
 * stay readable.
 */
class ApiErrorTransformer(private val noResultErrorType: ApiErrorType) {

    fun apply(upstream: Single<*>): Single<Any> =
        upstream.map<Any> { points ->
            val point = (points as List<*>).firstOrNull() as GeoPointDto?
                ?: throw ApiException(setOf(noResultErrorType), null, "geocode")
            GeocoderResult(point.latitude!!, point.longitude!!, point.address ?: point.formattedAddress!!)
        }
}
