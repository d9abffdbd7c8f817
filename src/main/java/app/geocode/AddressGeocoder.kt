/*
 * Resolves address text, place ids and coordinates into GeocoderResult singles, choosing per call
 * between the remote GeocoderApi and the Android device Geocoder. Address and reverse lookups use
 * the API only when the remote config flag shouldUseApiBasedGeocoder and the matching server
 * config flag are both on, while place-id lookups always use the API. Every path passes its Single
 * through an error transformer given the ApiErrorType that means nothing matched. Address queries
 * are first prefixed with the selected region's name.
 */
package app.geocode

import android.content.Context
import android.location.Geocoder
import app.di.DispatchingAdapter
import app.tracking.RegionRepository
import app.tracking.Tracker
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import errors.ApiErrorTransformer
import geocode.GeocoderResult
import io.reactivex.Single
import io.reactivex.functions.Function
import app.compose.order.ZenreRixFunction as GeocoderFunctions
import ad.TaskCallable
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import ru.mibetec.client.ui.notification_center.details.RxFunctionAdapter as FunctionAdapter
import ru.mibetec.client.ui.orders_list.menu.MenuFunctionAdapter
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * appConfigProvider and regionProvider are declared as interfaces but cast to AppConfigRepository
 * and RegionRepository when used, so any other implementation fails with ClassCastException at
 * call time.
 */
class AddressGeocoder(

  @JvmField val appConfigProvider: AppConfigProvider,
  @JvmField val firebaseConfigProvider: FirebaseConfigProviderContract,
  @JvmField val geocoderApi: GeocoderApi,
  context: Context,
  @JvmField val regionProvider: Tracker

) : GeocoderProvider {

  /**
   * Built once from the constructor's context, which is not kept as a field; the device
   * reverse-geocoding path calls it.
   */
  @JvmField val geocoder = Geocoder(context)

  override fun geocodeAddress(address: String, languageCode: String?):
    Single<GeocoderResult> {

    // The prefix is applied before the path is chosen, so both paths get the prefixed text: with
    // region Springfield, "5 Main St" becomes "Springfield 5 Main St".
    val forInRegion = injectCityName(address)
    val resultSingle: Single<GeocoderResult>
    if (firebaseConfigProvider.shouldUseApiBasedGeocoder &&
      (appConfigProvider as AppConfigRepository).getAppServerConfig().isApiBasedDirectGeocodingEnabled
    ) {
      // The region id is sent only on the API path, and languageCode is likewise not handed to the
      // device path.
      val cityId = (regionProvider as RegionRepository).selectedRegion().regionId
      val mapped = geocoderApi.geocode(forInRegion, languageCode, cityId)
        .map(CallbackAdapter(GeocoderFunctions(15), 21))
      @Suppress("UNCHECKED_CAST")
      resultSingle = ApiErrorTransformer(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS)
        .apply(mapped) as Single<GeocoderResult>
    } else {
      val callable = Single.fromCallable<Any>(TaskCallable(2, this, forInRegion))
      @Suppress("UNCHECKED_CAST")
      resultSingle = DispatchingAdapter(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS, ApiErrorType.NETWORK_ERROR)
        .apply(callable) as Single<GeocoderResult>
    }

    // Applied after either branch, so failures from both paths go through the same recovery
    // function.
    @Suppress("UNCHECKED_CAST")
    return resultSingle.onErrorResumeNext(FunctionAdapter(GeocoderFunctions(13), 20) as Function<Throwable, Single<GeocoderResult>>)
  }

  // Prefixes the query with the selected city's name unless it already mentions it.
  private fun injectCityName(address: String): String {

    val cityName = (regionProvider as RegionRepository).selectedRegion().regionName

    return if (address.contains(cityName, ignoreCase = true))
      address
    else
      "$cityName $address"
  }

  /**
   * There is no flag check and no region prefix here, so place ids are resolved only through the
   * API.
   */
  override fun geocodeByPlaceId(placeId: String, languageCode: String?): Single<GeocoderResult> {
    val mapped = geocoderApi.geocodeByPlaceId(placeId, languageCode)
      .map(FunctionAdapter(GeocoderFunctions(12), 0))
    @Suppress("UNCHECKED_CAST")
    return ApiErrorTransformer(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS)
      .apply(mapped) as Single<GeocoderResult>
  }

  override fun reverseGeocode(latitude: Double, longitude: Double, languageCode: String?):
    Single<GeocoderResult> {

    // Same two-flag rule as geocodeAddress, but using the separate isApiBasedReverseGeocodingEnabled
    // setting. No city name or region id is sent.
    if (firebaseConfigProvider.shouldUseApiBasedGeocoder &&
      (appConfigProvider as AppConfigRepository).getAppServerConfig().isApiBasedReverseGeocodingEnabled
    ) {
      val mapped = geocoderApi.reverseGeocode(latitude, longitude, languageCode)
        .map(MenuFunctionAdapter(GeocoderFunctions(14), 19))
      @Suppress("UNCHECKED_CAST")
      return ApiErrorTransformer(ApiErrorType.NO_ADDRESS_MATCHES_LOCATION)
        .apply(mapped) as Single<GeocoderResult>
    }

    // fromCallable defers the blocking lookup until subscription and turns a thrown exception such
    // as IOException into an error signal; at most one Address is requested.
    val callable = Single.fromCallable<Any> { geocoder.getFromLocation(latitude, longitude, 1) }
    @Suppress("UNCHECKED_CAST")
    return DispatchingAdapter(ApiErrorType.NO_ADDRESS_MATCHES_LOCATION, ApiErrorType.NETWORK_ERROR)
      .apply(callable) as Single<GeocoderResult>
  }
}
