/*
 * Works as an Rx mapping function whose input and output types depend on variant, so each use site
 * must pass the matching kind of value or the cast fails.
 */
package app.geocode

import android.location.Address
import app.di.DispatchingAdapter
import geocode.GeocoderResult
import io.reactivex.Single
import java.io.IOException
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

/**
 * Variant 0 turns a list of device geocoder addresses into a [GeocoderResult];
 * any other variant converts a geocoding failure into an [ApiException].
 */
class GeocodeResultMapper(
  @JvmField val variant: Int,
  @JvmField val errorTypes: DispatchingAdapter
) : Function1<Any?, Any?> {

  override fun invoke(o: Any?): Any? {
    when (variant) {
      0 -> {
        val response = o as List<*>
        if (response.isEmpty()) {
          throw ApiException(setOf(errorTypes.notFoundErrorType), null, "geocode")
        }
        // Only the first Address is read, and a null address line yields empty text rather than an
        // error.
        val firstResult = response[0] as Address
        val addressLine: String = firstResult.getAddressLine(0) ?: ""
        return GeocoderResult(firstResult.latitude, firstResult.longitude, addressLine)
      }
      else -> {
        val error = o as Throwable
        // An ApiException passes through unchanged. Any other error is rewrapped: an IOException
        // such as a timeout becomes the network error type, and everything else becomes
        // UNEXPECTED_ERROR.
        return if (error is ApiException) {
          Single.error<Any>(error)
        } else {
          val errorTypeSet = setOf(
            if (error is IOException) errorTypes.networkErrorType else ApiErrorType.UNEXPECTED_ERROR
          )
          Single.error<Any>(ApiException(errorTypeSet, null, "geocode"))
        }
      }
    }
  }
}
