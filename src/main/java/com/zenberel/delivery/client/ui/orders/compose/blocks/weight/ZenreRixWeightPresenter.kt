/*
 * Turns form settings and data into the weight block's view model and handles weight choice.
 * onWeightDropdownClicked lists the rates for the form's vehicle type, and onWeightSelected maps
 * the chosen index back into that same list. It then writes that rate's default weight into the
 * form. buildViewModel derives the label, error and description, and refreshView forwards the
 * result to the view. Selection only works while getRatesForVehicleType returns the same list
 * between the two calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import app.analytics.Analytics
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import app.analytics.events.OrderFormWeightSelected
import app.localization.Strings
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.model.compose_order.remote.OrderParameter

class ZenreRixWeightPresenter(
  form: ZenreRixForm,
  private val strings: Strings
) : MvpZenreRixBlockPresenter<ZenreRixWeightMvpView, ZenreRixWeightViewModel>(form) {
  public fun onWeightDropdownClicked() {
    val data = form.currentData
    val weightLimits = form.settings.getRatesForVehicleType(data.vehicleType)
    // Each rate is labelled by its maximum weight but matched by its default weight. Nothing is
    // marked selected while totalWeight is null.
    val items = weightLimits.map { rate -> 
      SelectionItem(
      title = strings.formatString(R.string.zenre_rix_weight_title, mapOf("weight" to rate.maxWeightKg.toString())),
      tag = "weight_" + rate.defaultWeightKg,
      isSelected = data.totalWeight != null && rate.defaultWeightKg == data.totalWeight
    )}

    viewState.displayWeightSelection(strings.getString(R.string.zenre_rix_weight_weight_selection), items)
  }

  public fun onWeightSelected(position: Int) {
    val data = form.currentData
    // Assumes the rate list has the same order and size as when the sheet was built.
    val item = form.settings.getRatesForVehicleType(data.vehicleType)[position]
    form.changeTotalWeight(item.defaultWeightKg, false)

    Analytics.trackEvent(OrderFormWeightSelected(form.analytics.formContext, item.defaultWeightKg))
  }

  override fun buildViewModel(settings: ZenreRixSettings, data: ZenreRixData, calculation: ZenreRixCalculation?): ZenreRixWeightViewModel {
    val availableVehicleTypes = settings.availableVehicleTypes
    var vehicleType = data.vehicleType
    val totalWeight = data.totalWeight

    // Prefer the matching vehicle type from the settings over the one stored in the form data
    val availableVehicleType = availableVehicleTypes.firstOrNull { type -> type.vehicleTypeId == data.vehicleType.vehicleTypeId }
    if (availableVehicleType != null) {
      vehicleType = availableVehicleType
    }

    val weightLimits = settings.getRatesForVehicleType(vehicleType)
    // Example: rates with default weights 5, 20 and 50 and a totalWeight of 20 pick the second
    // rate. A totalWeight of 7 or null falls back to the first rate, whose maximum weight is then
    // shown.
    var weightLimit = weightLimits.firstOrNull { rate -> totalWeight != null && rate.defaultWeightKg == totalWeight}
    if (weightLimit == null) {
      weightLimit = weightLimits.firstOrNull()
    }

    val totalWeightValue = when {
      weightLimit != null -> strings.formatString(R.string.zenre_rix_weight_title, mapOf("weight" to weightLimit.maxWeightKg.toString()))
      // Reached only when the vehicle type has no rates. The raw weight is followed by a unit
      // string.
      totalWeight != null -> "$totalWeight ${strings.getString(R.string.zenre_rix_weight_null)}"
      else -> ""
    }

    val description = vehicleType.description
    // Errors appear only once the user has changed the custom weight and a calculation exists.
    // Several codes are joined with joinToString's default ", " separator.
    val weightError = if (data.isCustomWeightChangedByUser && calculation != null) {
      calculation.findParameterError(OrderParameter.TOTAL_WEIGHT)?.rawCodes?.joinToString { code -> 
        ParameterErrorMapper(strings, 10).invoke(code) 
      }
    } else
      null

    return ZenreRixWeightViewModel(totalWeightValue, weightError, description)
  }

  override fun refreshView(viewModel: ZenreRixWeightViewModel) {
    viewState.displayViewModel(viewModel)
  }
}
