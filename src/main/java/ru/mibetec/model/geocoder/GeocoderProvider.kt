/*
 * Converts free-text addresses to coordinates and coordinates back to addresses, choosing on each
 * call between the platform Geocoder on the device and the remote GeocoderApi. The choice depends
 * on a remote config flag together with an app config flag. Each path yields a list of candidates,
 * which a SingleTransformer reduces to its first entry as a GeocoderResult, raising ApiException
 * when the list is empty. Forward geocoding first prefixes the current region name to the address
 * and turns a "min_length" parameter error into AddressTooShortException. Place-id lookups go only
 * through the API.
 */
package ru.mibetec.model.geocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import geocode.GeocoderResult
import geocodingdto.GeocodeAddress
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.io.IOException
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.appconfig.AppConfigProvider2
import ru.mibetec.model.geocoder.error.AddressTooShortException
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.region.RegionsProvider2
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class GeocoderProvider(
    private val appConfigProvider: AppConfigProvider2,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val geocoderApi: GeocoderApi,
    context: Context,
    private val regionProvider: RegionsProvider2
) : GeocoderProvider2 {

    /**
     * Built once from the constructor context and shared by both device lookups.
     */
    private val geocoder = Geocoder(context)

    private fun geocodeOnDevice(address: String): Single<GeocoderResult> {
        // fromCallable runs the blocking lookup only on subscription, so any exception it throws
        // reaches the transformer as an error signal.
        return Single.fromCallable { lookupLocationName(address) }
            .compose(
                GoogleGeocoderResultTransformer(
                    noLocationError = ApiErrorType.NO_LOCATION_MATCHES_ADDRESS,
                    ioError = ApiErrorType.NETWORK_ERROR
                )
            )
    }

    /**
     * Asks for at most one match, since the transformer reads only the first.
     */
    private fun lookupLocationName(address: String): MutableList<Address> =
        geocoder.getFromLocationName(address, 1)

    private fun geocodeViaApi(address: String, language: String): Single<GeocoderResult> {
        // listOfNotNull turns a missing address into an empty list, so the transformer reports
        // NO_LOCATION_MATCHES_ADDRESS instead of failing on null.
        return geocoderApi.geocode(address, language)
            .map { listOfNotNull(it.address) }
            .compose(
                InternalGeocoderResultTransformer(
                    noLocationError = ApiErrorType.NO_LOCATION_MATCHES_ADDRESS
                )
            )
    }

    private fun reverseGeocodeOnDevice(latitude: Double, longitude: Double): Single<GeocoderResult> {
        return Single.fromCallable { lookupLocation(latitude, longitude) }
            .compose(
                GoogleGeocoderResultTransformer(
                    noLocationError = ApiErrorType.NO_ADDRESS_MATCHES_LOCATION,
                    ioError = ApiErrorType.NETWORK_ERROR
                )
            )
    }

    private fun lookupLocation(latitude: Double, longitude: Double): MutableList<Address> =
        geocoder.getFromLocation(latitude, longitude, 1)

    private fun reverseGeocodeViaApi(
        latitude: Double,
        longitude: Double,
        language: String
    ): Single<GeocoderResult> {

        // A null address list is treated as empty, which leads to NO_ADDRESS_MATCHES_LOCATION.
        return geocoderApi.reverseGeocode(latitude, longitude, language)
            .map { it.addresses ?: listOf<GeocodeAddress>() }
            .compose(
                InternalGeocoderResultTransformer(
                    noLocationError = ApiErrorType.NO_ADDRESS_MATCHES_LOCATION
                )
            )
    }

    private class GoogleGeocoderResultTransformer(
        val noLocationError: ApiErrorType,
        val ioError: ApiErrorType
    ) : SingleTransformer<MutableList<Address>, GeocoderResult> {

        /**
         * Errors are mapped in three ways: an empty list gives noLocationError, an IOException
         * gives ioError, and any other non-ApiException gives UNEXPECTED_ERROR.
         */
        override fun apply(upstream: Single<MutableList<Address>>): SingleSource<GeocoderResult> {
            return upstream
                .map { addresses ->
                    if (addresses.isEmpty()) {
                        throw ApiException(setOf(noLocationError), null, "geocode")
                    }
                    val address = addresses[0]
                    val formattedAddressLine = address.getAddressLine(0)
                    val latitude = address.latitude
                    val longitude = address.longitude
                    GeocoderResult(formattedAddressLine, latitude, longitude)
                }
                .onErrorResumeNext {
                    // The ApiException check has to come first, so the no-match error thrown in
                    // map above passes through without being wrapped again.
                    when (it) {
                        is ApiException -> Single.error(it)
                        else -> {
                            Single.error(
                                ApiException(
                                    if (it is IOException) {
                                        setOf(ioError)
                                    } else {
                                        setOf(ApiErrorType.UNEXPECTED_ERROR)
                                    },
                                    null,
                                    "geocode"
                                )
                            )
                        }
                    }
                }
        }
    }

    private class InternalGeocoderResultTransformer(
        val noLocationError: ApiErrorType
    ) : SingleTransformer<List<GeocodeAddress>, GeocoderResult> {

        /**
         * Unlike the device transformer, this one does not remap errors, so failures from
         * geocoderApi reach the caller unchanged.
         */
        override fun apply(upstream: Single<List<GeocodeAddress>>): SingleSource<GeocoderResult> {
            return upstream
                .map { addresses ->
                    addresses.firstOrNull()
                        ?: throw ApiException(setOf(noLocationError), null, "geocode")
                }
                .map { address -> GeocoderResult(address) }
        }
    }

    override fun geocode(address: String, language: String): Single<GeocoderResult> {
        var address = address
        // If the region name is "Springfield" and the address is "Main 5", the query becomes
        // "Springfield Main 5". The input "springfield, Main 5" is left as is, because the check
        // ignores case.
        val cityKey = regionProvider.currentRegion.name
        if (!address.contains(cityKey, ignoreCase = true)) {
            address = "%s%s%s".format(cityKey, " ", address)
        }
        // The API-based geocoder is used only when both remote config and app config enable it
        val geocodeSingle =
            if (firebaseConfigProvider.shouldUseApiBasedGeocoder && appConfigProvider.appConfig.isApiGeocoderEnabled) {
                geocodeViaApi(address, language)
            } else {
                geocodeOnDevice(address)
            }
        return geocodeSingle.onErrorResumeNext { throwable ->
            // A "min_length" error on the address parameter means the address is too short
            if (throwable is ApiException) {
                // The error only matches when parameterErrors is a JSON object holding an
                // "address" array. Any other shape falls through to the rethrow below.
                val parameterErrors = throwable.parameterErrors?.takeIf { it.isJsonObject }?.asJsonObject
                val addressArray = parameterErrors.takeIf { it?.has("address") ?: false }?.getAsJsonArray("address")
                // For example, {"address":["min_length"]} gives AddressTooShortException, while
                // {"address":["required"]} keeps the original error.
                if (addressArray != null && addressArray.map { it.asString }.any { it == "min_length" }) {
                    return@onErrorResumeNext Single.error(AddressTooShortException())
                }
            }
            // Every other error, including other ApiExceptions, is passed on unchanged.
            Single.error<GeocoderResult>(throwable)
        }
    }

    override fun geocodeByPlaceId(placeId: String, language: String): Single<GeocoderResult> {
        // There is no device fallback here. A response without an address gives
        // NO_LOCATION_MATCHES_ADDRESS.
        return geocoderApi.geocodeByPlaceId(placeId, language)
            .map { listOfNotNull(it.address) }
            .compose(
                InternalGeocoderResultTransformer(
                    noLocationError = ApiErrorType.NO_LOCATION_MATCHES_ADDRESS
                )
            )
    }

    override fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        language: String
    ): Single<GeocoderResult> {
        // This uses isApiReverseGeocoderEnabled, which is separate from the forward flag, so the
        // two directions can be switched independently. Both flags are read again on every call.
        return if (firebaseConfigProvider.shouldUseApiBasedGeocoder && appConfigProvider.appConfig.isApiReverseGeocoderEnabled) {
            reverseGeocodeViaApi(latitude, longitude, language)
        } else {
            reverseGeocodeOnDevice(latitude, longitude)
        }
    }
}
