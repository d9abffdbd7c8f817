/*
 * Drives the order form's transport-and-weight block: buildViewModel turns the form's settings,
 * current data and optional calculation into a view model, and refreshView pushes it to the view
 * state. User actions come back through the on* methods, which write the new vehicle type or total
 * weight into the shared form and report analytics events. Each dropdown is opened by a
 * *DropdownClicked method and answered by position in the matching *Selected method, so both must
 * read the same list in the same order. Two maps keep the last weight and subtype for each parent
 * vehicle type id, so that switching back to a type restores them.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import app.analytics.Analytics
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import app.analytics.events.OrderFormWeightSelected
import app.analytics.events.OrderFormWeightTyped
import app.localization.Strings
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag

class ZenreRixTransportAndWeightPresenter(
    form: ZenreRixForm,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<TransportAndWeightView, ZenreRixTransportAndWeightViewModel>(form) {

    /**
     * Keyed by parent vehicle type id; the value may be null when no weight was set, and such an
     * entry still counts as present.
     */
    private val previouslySelectedWeightByVehicleTypeId = HashMap<Long, Int?>()
    /**
     * Keyed by parent vehicle type id, holding the id of the subtype last chosen under it.
     */
    private val previouslySelectedVehicleSubtypeByVehicleTypeId = HashMap<Long, Long>()

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixTransportAndWeightViewModel {
        val types = settings.availableVehicleTypes
        val orderFormVehicleType = data.vehicleType
        val totalWeight = data.totalWeight

        // The parent is looked up only among available types; if it is missing, the form's type is
        // treated as top-level.
        val parentVehicleType = orderFormVehicleType.parentId?.let { pid ->
            types.firstOrNull { it.vehicleTypeId == pid }
        }

        // Example: form type 12 with parentId 10, and 10 available, gives type 10 and subtype 12;
        // a type with no parent gives itself and null.
        val (vehicleType, vehicleSubType) = if (parentVehicleType != null) {
            parentVehicleType to orderFormVehicleType
        } else {
            orderFormVehicleType to null
        }

        val subTypes = vehicleType.extraTags?.map {
            ZenreRixVehicleSubtypeViewModel(
                vehicleId = it.vehicleTypeId,
                name = it.clientMobileAppLocalName ?: it.name,
                icon = when {
                    VehicleTag.PICKUP in it.tags -> ZenreRixVehicleSubtypeViewModel.Icon.PICKUP
                    VehicleTag.MINIVAN in it.tags -> ZenreRixVehicleSubtypeViewModel.Icon.MINIVAN
                    VehicleTag.PORTER in it.tags -> ZenreRixVehicleSubtypeViewModel.Icon.PORTER
                    VehicleTag.VAN in it.tags -> ZenreRixVehicleSubtypeViewModel.Icon.VAN
                    else -> null
                },
                weight = strings.formatString(
                    id = R.string.compose_order_transport_and_weight_vehicle_subtype_weight_max,
                    "weight" to "${it.maxWeightKg}"
                ),
                dimensions = strings.formatString(
                    id = R.string.compose_order_transport_and_weight_vehicle_subtype_size_max,
                    "height" to "${it.maxHeightCm}",
                    "length" to "${it.maxLengthCm}",
                    "width" to "${it.maxWidthCm}"
                ),
                isSelected = vehicleSubType?.vehicleTypeId == it.vehicleTypeId
            )
        } ?: emptyList()

        val selectedSubtype = subTypes.firstOrNull {
            it.isSelected
        }

        val weights = settings.getRatesForVehicleType(vehicleType)
        // Example: with rates defaulting to 500 and 1000 kg, a total of 1000 picks the 1000 rate,
        // while 700 or null falls back to the first rate.
        val selectedWeightItem = totalWeight?.let { tw ->
            weights.firstOrNull { it.defaultWeightKg == tw }
        } ?: weights.firstOrNull()

        // The limit text shows the rate's maxWeightKg, not the stored total; with no rates it
        // shows the raw total, or an empty string when that is null.
        val weightString = selectedWeightItem?.let {
            strings.formatString(
                id = R.string.compose_order_order_form_weight_limit,
                "weight" to it.maxWeightKg.toString()
            )
        } ?: totalWeight?.toString() ?: ""

        val viewModel = ZenreRixTransportAndWeightViewModel(
            vehicleTypeName = vehicleType.clientMobileAppLocalName ?: vehicleType.name,
            description = vehicleType.description,
            subtypes = ArrayList(subTypes),
            selectedSubtype = selectedSubtype,
            isCustomWeight = settings.getRatesForVehicleType(vehicleType).isEmpty(),
            totalWeight = weightString,
            weightError = if (data.isCustomWeightChangedByUser && calculation != null) {
                calculation
                    .findParameterError(OrderParameter.TOTAL_WEIGHT)
                    ?.rawCodes
                    ?.joinToString(
                        transform = ParameterErrorMapper(strings, 10)
                    )
            } else null,
            customWeightHint = strings.getString(R.string.compose_order_transport_and_weight_custom_weight_hint)
        )
        return viewModel
    }

    override fun refreshView(viewModel: ZenreRixTransportAndWeightViewModel) {
        viewState.displayViewModel(viewModel)
    }

    fun onCustomWeightChanged(weight: Int?) {
        // Typed weights are marked as touched, whereas dropdown picks and restored weights pass
        // false.
        form.changeTotalWeight(weight, isTouched = true)
    }

    fun onCustomWeightFinishedInput(weight: Int) {
        Analytics.trackEvent(OrderFormWeightTyped(form.analytics.formContext, weight))
    }

    fun onTransportSubtypeClicked(vehicleTypeId: Long) {
        // The id must belong to a type known to settings, or the !! throws.
        val selectedSubtype = form.settings.findVehicleTypeById(vehicleTypeId)!!
        form.changeVehicleType(selectedSubtype)
        form.analytics.x(selectedSubtype)
    }

    fun onTransportTypeDropdownClicked() {
        // The list follows availableVehicleTypes' order, which onTransportTypeSelected relies on
        // when it indexes by position.
        val selection = form.settings.availableVehicleTypes.map {
            val title = it.clientMobileAppLocalName ?: it.name
            val subtitle = it.description
            val filledIn = form.currentData.vehicleType.vehicleTypeId
            // The type itself is included, so a parent is marked selected whether the form holds
            // it or one of its subtypes.
            val allSubtypes = (it.extraTags ?: emptyList()) + it
            SelectionItem(title, subtitle, "vehicleType_${it.vehicleTypeId}", allSubtypes.any {
                it.vehicleTypeId == filledIn
            })
        }
        viewState.displayTransportTypeSelection(
            strings.getString(R.string.compose_order_order_form_transport_title),
            selection
        )
    }

    fun onTransportTypeSelected(position: Int) {
        // Read before changeVehicleType so that the outgoing type and weight can be saved below.
        val orderData = form.currentData
        val selectedVehicleType = form.settings.availableVehicleTypes[position]
        // A type with subtypes resolves to its remembered subtype, or else to its first one; a
        // type with no subtypes, or an empty list, stays alone.
        val vehicleTypeWithSubtype = selectedVehicleType.extraTags?.takeIf { it.isNotEmpty() }?.let { subtypes ->
            previouslySelectedVehicleSubtypeByVehicleTypeId[selectedVehicleType.vehicleTypeId]?.let { previouslySelectedSubtype ->
                selectedVehicleType to subtypes.first {
                    it.vehicleTypeId == previouslySelectedSubtype
                }
            } ?: ((selectedVehicleType to subtypes.first()))
        } ?: (selectedVehicleType to null)
        val vehicleType = vehicleTypeWithSubtype.first
        val vehicleSubtype = vehicleTypeWithSubtype.second
        // The form stores the subtype whenever there is one, otherwise the chosen type.
        form.changeVehicleType(vehicleSubtype ?: vehicleType)

        // Restores only when the new type has an entry, and an entry that holds null resets the
        // weight to null.
        previouslySelectedWeightByVehicleTypeId.takeIf {
            it.containsKey(vehicleType.vehicleTypeId)
        }?.also { previouslySelectedWeight ->
            form.changeTotalWeight(
                previouslySelectedWeightByVehicleTypeId[vehicleType.vehicleTypeId], false
            )
        }

        // Save current selections for restore when return to selected vehicle type again (not through subtypes)
        val parentVehicleType = orderData.vehicleType.parentId?.let { pid ->
            form.settings.availableVehicleTypes.firstOrNull { it.vehicleTypeId == pid }
        } ?: orderData.vehicleType

        // A subtype is remembered only when the outgoing type is one of the parent's subtypes.
        val cvt = parentVehicleType.let { pvt ->
            pvt.extraTags?.takeIf { tags ->
                tags.any { it.vehicleTypeId == orderData.vehicleType.vehicleTypeId }
            }?.let {
                // The outgoing type is one of pvt's subtypes, so it is kept as the subtype to
                // remember.
                pvt to orderData.vehicleType
            } ?: pvt to null
        }

        // The weight is saved under the parent id, so leaving subtype 12 of type 10 stores it for
        // 10.
        previouslySelectedWeightByVehicleTypeId[cvt.first.vehicleTypeId] =
            orderData.totalWeight

        cvt.second?.also {
            previouslySelectedVehicleSubtypeByVehicleTypeId[cvt.first.vehicleTypeId] = it.vehicleTypeId
        }

        form.analytics.x(selectedVehicleType)
    }

    fun onWeightDropdownClicked() {
        val orderData = form.currentData
        // Rates come from the form's stored type as it is, which is the subtype when one is
        // chosen.
        val rates = form.settings.getRatesForVehicleType(orderData.vehicleType)
        val selection = rates.map {
            SelectionItem(
                title = strings.formatString(
                    id = R.string.compose_order_order_form_weight_limit,
                    "weight" to "${it.maxWeightKg}"
                ),
                subtitle = null,
                tag = "weight_${it.defaultWeightKg}",
                isSelected = orderData.totalWeight?.let { weight -> it.defaultWeightKg == weight } ?: false
            )
        }
        viewState.displayWeightSelection(
            strings.getString(R.string.compose_order_transport_and_weight_field_name),
            selection
        )
    }

    fun onWeightSelected(position: Int) {
        val orderData = form.currentData
        val rates = form.settings.getRatesForVehicleType(orderData.vehicleType)
        // The position indexes the same rates list the dropdown showed, as long as the vehicle
        // type has not changed in between.
        val weight = rates[position]
        form.changeTotalWeight(weight.defaultWeightKg, false)
        Analytics.trackEvent(
            OrderFormWeightSelected(form.analytics.formContext, weight.defaultWeightKg)
        )
    }
}
