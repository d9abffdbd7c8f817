package ru.mibetec.model.compose_order.local

import android.content.Context
import calculation.CalculationRequestFactory
import calculation.CalculationResponse
import io.reactivex.Single
import logging.Logger
import org.joda.time.DateTimeZone
import phone.PhoneFormatter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation

class ZenreRixForm(
    private val api: Api,
    private val phoneFormatUtils: PhoneFormatter,
    val settings: ZenreRixSettings,
    private val timeZone: DateTimeZone,
    private val bundleSerializer: BundleSerializer,
    val origin: ZenreRixOrigin,
    private val coordinatesHelper: CoordinatesHelper,
    private val attributionProvider: AttributionProvider
) {

    fun prepareLocationInformation(
        data: ZenreRixData,
        context: Context
    ): Single<ZenreRixData> {
        // Only addresses without a location are geocoded, and each one becomes its own Single. A
        // failed lookup is logged with its address.
        val sources = data
            .addresses
            .mapNotNull { addressData ->
                // Process only without coordinates
                if (addressData.location == null) addressData else null
            }.map { addressData ->
                val address = addressData.getFullAddress()
                // The settings location is passed as the default point for every lookup.
                coordinatesHelper
                    .process(
                        address = address,
                        context = context,
                        defaultPoint = settings.location.geoLocation
                    )
                    .map { result -> addressData.copy(location = GeoLocation(result.latitude, result.longitude)) }
                    .doOnError { Logger.d(it) { "Failed to geocode address: $address" } }
            }

        // Single.zip over an empty list signals NoSuchElementException instead of a value, so when
        // nothing needs geocoding the data is returned directly.
        return if (sources.isEmpty()) {
            Single.just(data.copy())
        } else {
            // The zipped results arrive as an untyped array, which is why they are cast. If any
            // lookup fails, the whole result fails.
            Single.zip(sources) { zippedArray ->
                val dependedAddresses = zippedArray.map { it as ComposeAddressData }
                // Keep the original order of the addresses
                val newAddresses = data.addresses.map { addressData ->
                    dependedAddresses.first { it.key() == addressData.key() }
                }
                data.copy(addresses = newAddresses)
            }
        }
    }

    /**
     * Advertising info is fetched before the request is built, so if that fetch fails, the submit
     * fails too.
     */
    fun submit(data: ZenreRixData): Single<ZenreRixCalculation> {
        val isSameDayOrder = data.orderFormType == OrderFormType.SAME_DAY
        val submitRequest = api
            .fetchAdvertisingInfo()
            .flatMap { advertisingInfo ->
                val single: Single<CalculationResponse> = when (data.orderFormType) {
                    // SAME_DAY has its own request factory. Every other form type uses
                    // createRequest.
                    OrderFormType.SAME_DAY -> {
                        val request = CalculationRequestFactory.createSameDayRequest(
                            settings, data, advertisingInfo, phoneFormatUtils, timeZone,
                            attributionProvider.current()?.campaign(),
                            attributionProvider.current()?.source()
                        )
                        // Only the EDIT origin edits an existing order. Any other origin creates a
                        // new one.
                        if (origin == ZenreRixOrigin.EDIT) api.editOder(request) else api.createOrder(request)
                    }
                    else -> {
                        val request = CalculationRequestFactory.createRequest(
                            settings, data, advertisingInfo, phoneFormatUtils, timeZone,
                            attributionProvider.current()?.campaign(),
                            attributionProvider.current()?.source()
                        )
                        if (origin == ZenreRixOrigin.EDIT) api.editOder(request) else api.createOrder(request)
                    }
                }

                single
            }
            .map {
                ZenreRixCalculation.fromResponse(it, isSameDayOrder)
            }

        return submitRequest
    }

    /**
     * Errors are logged and still passed on to the subscriber.
     */
    fun restoreTaggedState(tag: String) = bundleSerializer
        .restoreTaggedState(tag)
        .doOnError { Logger.d { "Failed to get saved from state" } }

    /**
     * compareValues places a null key before any non-null one.
     */
    class AddressDataComparator : Comparator<ComposeAddressData> {

        override fun compare(o1: ComposeAddressData, o2: ComposeAddressData): Int {
            return compareValues(o1.key(), o2.key())
        }
    }
}
