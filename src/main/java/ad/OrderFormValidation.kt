/*
 * Holds a form presenter and the order data and, by kind, either checks a calculation or submits
 * the order. Kind 0 adds client-side errors to the incoming calculation for required apartment
 * numbers, missing or too large insurance, buyout on same-day orders and zero buyouts. It then
 * drops every error whose field the user has not changed yet. Other kinds take advertising info,
 * build a same-day or regular order request from the presenter's config, settings and attribution,
 * and send it as an edit or a create depending on the presenter's origin.
 */
package ad

import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.attribution.AttributionService
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.isZero
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import shared.StaticUtils

class OrderFormValidation(
    @JvmField val presenter: ZenreRixForm,
    @JvmField val orderForm: ZenreRixData,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    // kind 0 validates the calculation, any other kind submits the order
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // This is a var because each check below replaces it with the calculation returned
                // by an add call, so errors pile up in the order the checks run.
                var calculation = input as ZenreRixCalculation
                val addresses = orderForm.addresses
                val config = presenter.config

                val isApartmentNumberRequired = config.isOrderPointApartmentNumberRequired
                val isInsuranceEnabled = config.isInsuranceEnabled

                // Only addresses that offer an apartment number and leave it null or blank get the
                // REQUIRED error, keyed by their position in the list.
                if (isApartmentNumberRequired) {
                    addresses.forEachIndexed { index, pointData ->
                        if (pointData.isApartmentNumberAvailable && pointData.apartmentNumber.isNullOrBlank()) {
                            calculation = calculation.addAddressParameterError(
                                index,
                                AddressParameter.APARTMENT_NUMBER,
                                ParameterError.REQUIRED
                            )
                        }
                    }
                }

                // formType gates both insurance checks and the same-day buyout check below.
                val formType = orderForm.formType
                val insurance = orderForm.insurance

                // Forbids order with no insurance when insurance is mandatory.
                if (!formType.isSameday && isInsuranceEnabled && config.isInsuranceRequired && insurance == null) {
                    calculation =
                        calculation.addParameterError(
                            OrderParameter.INSURANCE,
                            ParameterError.INSURANCE_REQUIRED
                        )
                }

                // Forbids order with insurance sum more than allowed.
                if ((formType != OrderFormType.SAME_DAY) && isInsuranceEnabled && insurance != null && (orderForm.maxInsurance?.let {
                        // A result of exactly 1 counts as greater. If maxInsurance is null, let
                        // gives null, which is not == true, so no error is added.
                        insurance.compareTo(it) == 1
                    } == true)
                ) {
                    calculation =
                        calculation.addParameterError(
                            OrderParameter.INSURANCE,
                            ParameterError.INSURANCE_MAX_VALUE_EXCEEDED
                        )
                }

                // Forbids order with buyout
                if (formType == OrderFormType.SAME_DAY) {
                    // This loop keys the error by point.index, while the other loops use the
                    // position in the list; the two agree only when each point's index equals its
                    // position.
                    addresses.forEach { point ->
                        if (point.moneyOperation == MoneyOperation.BUYOUT) {
                            calculation =
                                calculation.addAddressParameterError(
                                    point.index,
                                    AddressParameter.BUYOUT,
                                    ParameterError.BUYOUT_IS_NOT_ALLOWED_FOR_SAME_DAY_ORDERS
                                )
                        }
                    }
                }

                // This runs for every form type, so a same-day buyout point with a missing or zero
                // amount goes through both buyout checks.
                addresses.forEachIndexed { index, point ->
                    if (point.moneyOperation == MoneyOperation.BUYOUT) {
                        // Forbids order with zero buyout
                        val buyout = point.buyout
                        // A missing buyout is treated the same as an amount of zero.
                        if (buyout == null || buyout.amount.isZero) {
                            calculation =
                                calculation.addAddressParameterError(
                                    index,
                                    AddressParameter.BUYOUT,
                                    ParameterError.ORDER_FORM_ADDRESS_ZERO_BUYOUT
                                )
                        }
                    }
                }

                // An error survives only if its field was changed by the user or has no change
                // flag. For example, an INSURANCE_REQUIRED error added above is dropped while
                // isInsuranceChangedByUser is false.
                calculation.copy(parameterErrors = calculation.parameterErrors.filter { error ->
                    when (error.errorLabels.value) {
                        OrderParameter.INSURANCE -> orderForm.isInsuranceChangedByUser
                        OrderParameter.MATTER -> orderForm.isMatterChangedByUser
                        OrderParameter.TOTAL_WEIGHT -> orderForm.isCustomWeightChangedByUser
                        OrderParameter.CARGO_DIMENSIONS -> orderForm.isCargoDimensionsChangedByUser
                        OrderParameter.CLIENT_PHONE -> orderForm.isClientPhoneChangedByUser
                        OrderParameter.PAYMENT_METHOD -> orderForm.isPaymentTypeChangedByUser
                        else -> true
                    }
                }, addressParameterErrors = calculation.addressParameterErrors.mapValues { (pointIndex, errors) ->
                    val point = addresses.getOrNull(pointIndex)
                        ?: return@mapValues errors

                    val isDeliveryIntervalChangedByUser = point.isDeliveryIntervalChangedByUser

                    // Keys with no matching address return their errors unfiltered through the
                    // early return above. Otherwise the same rule applies per address, and both
                    // interval bounds are gated by the single interval flag.
                    errors.filter {
                        when (it.parameter) {
                            AddressParameter.ADDRESS -> point.isAddressChangedByUser
                            AddressParameter.PHONE -> point.isContactPhoneChangedByUser
                            AddressParameter.DELIVERY_INTERVAL_START,
                            AddressParameter.DELIVERY_INTERVAL_END -> isDeliveryIntervalChangedByUser
                            AddressParameter.APARTMENT_NUMBER -> point.isApartmentNumberChangedByUser
                            else -> true
                        }
                    }
                })
            }
            else -> {
                // The order is submitted here, and the value returned by the api call becomes the
                // result of invoke.
                val advertisingInfo = input as AdvertisingInfo
                val attributionProvider = presenter.attributionProvider
                val origin = presenter.origin
                val api = presenter.api
                // The cast throws if the provider is not an AttributionService. A null attribution
                // sends null source and campaign.
                val attribution = (attributionProvider as AttributionService).attribution
                // Same-day forms use their own request builder. Both builders take the same
                // arguments in the same order.
                when (orderForm.formType) {
                    OrderFormType.SAME_DAY -> {
                        val request = StaticUtils.buildSameDayOrderRequest(
                            presenter.config,
                            orderForm,
                            advertisingInfo,
                            presenter.requestOptions,
                            presenter.orderSettings,
                            attribution?.source,
                            attribution?.campaign
                        )
                        // Only ZenreRixOrigin.EDIT edits an existing order; any other origin
                        // creates a new one.
                        if (origin == ZenreRixOrigin.EDIT) api.editOder(request) else api.createOrder(request)
                    }
                    else -> {
                        val request = StaticUtils.buildOrderRequest(
                            presenter.config,
                            orderForm,
                            advertisingInfo,
                            presenter.requestOptions,
                            presenter.orderSettings,
                            attribution?.source,
                            attribution?.campaign
                        )
                        if (origin == ZenreRixOrigin.EDIT) api.editOder(request) else api.createOrder(request)
                    }
                }
            }
        }
    }
}
