/*
 * Drives the same-day weight block of the order form, which offers a dropdown of weight tiers and
 * shows the chosen tier next to the matched vehicle type. onWeightDropdownClicked builds the
 * selectable items from form.settings.sameDayTariff.weightFeeSettings. onWeightSelected indexes
 * that same list by position, so both must see the list in the same order. The chosen tier's
 * defaultWeightKg is written back to the form. buildViewModel turns settings, data and the
 * optional calculation into display text, error text and vehicle info, and refreshView passes the
 * result to the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import app.analytics.Analytics
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.analytics.events.OrderFormWeightSelected
import app.localization.Strings
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag

class ZenreRixSameDayWeightPresenter(
    form: ZenreRixForm,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<ZenreRixSameDayWeightMvpView, ZenreRixSameDayWeightViewModel>(
    form
) {

    fun onWeightDropdownClicked() {
        val orderForm = form.currentData

        // When editing an existing order, weight can be locked per form type. If there is no entry
        // for the form type, weight stays editable.
        if (form.origin == ZenreRixOrigin.EDIT) {
            val allowedParametersToEdit = form.orderParameters[orderForm.formType]
            if (allowedParametersToEdit != null && !allowedParametersToEdit.contains(OrderParameter.TOTAL_WEIGHT)) {
                // not allowed to edit weight for this order
                return
            }
        }

        val title = strings.getString(R.string.order_parameter_total_weight)

        val availableWeights = form.settings.sameDayTariff.weightFeeSettings

        // Items keep the order of weightFeeSettings, which lets onWeightSelected map a clicked
        // position straight back to a tier.
        val items = availableWeights.map { weightFee ->
            val maxWeightValue = weightFee.maxWeightKg
            val weightValue = weightFee.defaultWeightKg

            // The label shows the tier's maximum weight, while the tag and selection use its
            // default weight.
            val weightFormatted = strings.formatString(
                R.string.compose_order_same_day_weight_up_to,
                mapOf("weight" to maxWeightValue.toString())
            )

            val weightTag = "weight_${weightValue}"
            // An item is marked selected only when the form has a total weight equal to that
            // tier's default weight. With no weight, nothing is selected.
            val selected = orderForm.totalWeight?.let {
                weightValue == orderForm.totalWeight
            } ?: false

            return@map SelectionItem(weightFormatted, null, weightTag, selected)
        }

        viewState.displayWeightSelection(title, items)
    }

    fun onWeightSelected(position: Int) {
        // The position must come from the list built in onWeightDropdownClicked. An index outside
        // weightFeeSettings makes List.get throw.
        val weightFee = form.settings.sameDayTariff.weightFeeSettings[position]

        form.changeTotalWeight(weightFee.defaultWeightKg, isTouched = false)

        Analytics.trackEvent(
            OrderFormWeightSelected(
                form.analytics.formContext,
                weightFee.defaultWeightKg
            )
        )
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSameDayWeightViewModel {
        // Vehicle info exists only when the calculation has an order whose vehicleTypeId matches
        // an available type. Otherwise the name and icon below are null.
        val vehicleType = calculation?.order?.let { orderDetails ->
            settings.availableVehicleTypes.firstOrNull { orderDetails.vehicleTypeId == it.vehicleTypeId }
        }

        val availableWeights = settings.sameDayTariff.weightFeeSettings
        val selectedWeight = data.totalWeight?.toInt()

        // Matching uses the default weight. With tiers defaulting to 1, 5 and 10, a total weight
        // of 5 picks the 5 tier. A weight of 7 matches none and falls back to the first tier.
        val foundWeightFee = availableWeights.find { weightFee ->
            selectedWeight?.let {
                weightFee.defaultWeightKg == it
            } ?: false
        }

        val selectedWeightFee = foundWeightFee ?: availableWeights.firstOrNull()

        val weightValue = if (selectedWeightFee != null) {
            strings.formatString(
                R.string.compose_order_same_day_weight_up_to,
                mapOf("weight" to selectedWeightFee.maxWeightKg.toString())
            )
        } else {
            // This branch is reached only when the tariff has no tiers at all. It shows the raw
            // weight with the kilogram unit, or an empty string when there is no weight.
            val defaultWeight = data.totalWeight
            defaultWeight?.let {
                strings.getString(R.string.time_unit_kilogram)?.let { kg ->
                    "$defaultWeight $kg"
                }
            } ?: ""
        }

        // Server weight errors are shown only after the user has changed the weight, so an
        // untouched default never displays an error.
        val weightError = if (data.isCustomWeightChangedByUser) {
            // Every raw code of the TOTAL_WEIGHT error is mapped to text and joined with
            // joinToString's default ", " separator.
            calculation?.findParameterError(OrderParameter.TOTAL_WEIGHT)?.rawCodes?.joinToString(
                transform = ParameterErrorMapper(strings, 10)
            )
        } else {
            null
        }

        // The local app name takes precedence, and the generic name is the fallback.
        val vehicleTypeName = vehicleType?.clientMobileAppLocalName
            ?: vehicleType?.name

        val vehicleTypeIcon = if (vehicleType != null) {
            val tags = vehicleType.tags
            // The first matching branch wins, so a type tagged both TRUCK and CAR gets the truck
            // icon. A type with none of these tags gets no icon.
            when {
                tags.contains(VehicleTag.TRUCK)
                        || tags.contains(VehicleTag.MINIVAN)
                        || tags.contains(VehicleTag.VAN)
                -> R.drawable.ic_vehicle_type_truck_sidebar

                tags.contains(VehicleTag.CAR)
                        || tags.contains(VehicleTag.PICKUP)
                        || tags.contains(VehicleTag.PORTER)
                -> R.drawable.ic_vehicle_type_car_sidebar

                tags.contains(VehicleTag.MOTORBIKE)
                -> R.drawable.ic_vehicle_type_scooter_sidebar

                tags.contains(VehicleTag.BICYCLE)
                -> R.drawable.ic_vehicle_type_bicycle_sidebar

                tags.contains(VehicleTag.WALK)
                -> R.drawable.ic_vehicle_type_walk_sidebar

                else -> null
            }
        } else {
            null
        }

        return ZenreRixSameDayWeightViewModel(
            totalWeight = weightValue,
            weightError = weightError,
            vehicleTypeName = vehicleTypeName,
            vehicleIcon = vehicleTypeIcon
        )
    }

    override fun refreshView(viewModel: ZenreRixSameDayWeightViewModel) {
        viewState.displayViewModel(viewModel)
    }
}
