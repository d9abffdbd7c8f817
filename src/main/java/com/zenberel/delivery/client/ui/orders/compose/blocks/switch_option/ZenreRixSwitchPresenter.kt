/*
 * Turns the order form state into the view model of one switch block and writes the user's toggles
 * back into the form. buildViewModel chooses the title, an optional hint, the checked state and an
 * error text by block type, and refreshView passes the result to the Moxy view state.
 * onCheckedChanged copies currentData with the changed flag. Only when the copy differs does it
 * publish the copy on stateSubject and call scheduleCalculation, so a repeated value starts no new
 * calculation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import app.analytics.Analytics
import app.analytics.events.DoorToDoorDisabledEvent
import app.analytics.events.DoorToDoorEnabledEvent
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import com.zenberel.delivery.client.ui.orders.compose.blocks.toOrderParameter
import app.localization.Strings
import money.format.MoneyFormatter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * The block fixes which switch this presenter serves; strings feeds titles, hints and errors, and
 * currencyFormatUtils formats the door-to-door price.
 */
class ZenreRixSwitchPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Switch,
    private val strings: Strings,
    private val currencyFormatUtils: MoneyFormatter,
) : MvpZenreRixBlockPresenter<SwitchOptionView, ZenreRixSwitchViewModel>(form) {

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSwitchViewModel {

        val title = when (block.type) {
            ZenreRixBlock.Switch.Type.SMS_NOTIFICATION -> strings.getString(R.string.orderCreation_advancedSettings_smsNotification_text)
            ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS -> strings.getString(R.string.orderCreation_additionalServicesBlock_recipientNotifications_switchTitle)
            // The door-to-door fee comes from the tariff detail for the current vehicle type;
            // without a tariff detail or a fee amount, the title is shown unchanged.
            ZenreRixBlock.Switch.Type.DOOR_TO_DOOR -> strings.getString(R.string.orderCreation_additionalServicesBlock_doorToDoor_switchTitle).let { text ->
                val amount = settings.findTariffDetailFor(data.vehicleType)?.doorToDoorFeeAmount
                // The price is substituted only when the text has a placeholder for it
                if (amount != null && text.contains("{tariff_price}")) {
                    text.replace("{tariff_price}", currencyFormatUtils.formatMoney(amount))
                } else {
                    text
                }
            }
            ZenreRixBlock.Switch.Type.MOTOBOX -> strings.getString(R.string.orderCreation_additionalServicesBlock_motoBox_switchTitle)
            ZenreRixBlock.Switch.Type.LOADING -> strings.getString(R.string.orderCreation_additionalServicesBlock_longLoading_switchTitle)
            ZenreRixBlock.Switch.Type.THERMOBOX -> strings.getString(R.string.orderCreation_additionalServicesBlock_thermoBox_switchTitle)
            ZenreRixBlock.Switch.Type.FRAGILE_CARGO -> strings.getString(R.string.orderCreation_additionalServicesBlock_fragileCargo_switchTitle)
        }

        // Only the fragile cargo switch has a hint: a dialog whose body is two paragraphs
        // separated by a blank line.
        val hint = when (block.type) {
            ZenreRixBlock.Switch.Type.FRAGILE_CARGO -> {
                Description(
                    title = strings.getString(R.string.orderCreation_additionalServicesBlock_infoDialog),
                    body = strings.getString(R.string.orderCreation_additionalServicesBlock_fragileCargo_infoContent1) + "\n\n" +
                        strings.getString(R.string.orderCreation_additionalServicesBlock_fragileCargo_infoContent2),
                    button = strings.getString(R.string.common_got_it)
                )
            }
            else -> null
        }

        // Nullable flags are compared with == true, so null shows the switch as off; the two SMS
        // flags are used as they are.
        val isChecked = when (block.type) {
            ZenreRixBlock.Switch.Type.SMS_NOTIFICATION -> data.isSmsNotificationEnabled
            ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS -> data.isRecipientsSmsNotificationsEnabled
            ZenreRixBlock.Switch.Type.DOOR_TO_DOOR -> data.isDoorToDoorEnabled == true
            // The motobox map must hold an entry for the current vehicle type, or the !! throws.
            ZenreRixBlock.Switch.Type.MOTOBOX -> data.isMotoboxRequired[data.vehicleType]!!
            ZenreRixBlock.Switch.Type.LOADING -> data.isLoadingRequired == true
            ZenreRixBlock.Switch.Type.THERMOBOX -> data.isThermoboxRequired == true
            ZenreRixBlock.Switch.Type.FRAGILE_CARGO -> data.isFragileCargo == true
        }

        // The error is null when the type has no order parameter, when there is no calculation, or
        // when the calculation has no error for that parameter; otherwise each raw code is mapped
        // to a message, one message per line.
        return ZenreRixSwitchViewModel(
            title = title,
            hint = hint,
            isChecked = isChecked,
            error = block.type
                .toOrderParameter()
                ?.let { calculation?.findParameterError(it) }
                ?.rawCodes
                ?.joinToString(separator = "\n", transform = ParameterErrorMapper(strings, 0))
        )
    }

    /**
     * Inside with(form), names such as currentData and stateSubject resolve against the form
     * first. Every branch publishes only when the copy differs from currentData, and this also
     * drops the echo the fragment causes when it sets the toggle from code.
     */
    fun onCheckedChanged(isChecked: Boolean) = with(form) {
        when (block.type) {
            ZenreRixBlock.Switch.Type.SMS_NOTIFICATION -> currentData.copy(isSmsNotificationEnabled = isChecked).let {
                if (currentData != it) {
                    stateSubject.onNext(it)
                    scheduleCalculation()
                }
            }
            // Recipient notifications are handled by changeRecipientsSmsNotification instead of
            // the copy and compare pattern.
            ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS -> changeRecipientsSmsNotification(isChecked)
            ZenreRixBlock.Switch.Type.DOOR_TO_DOOR -> {
                when (isChecked) {
                    // The analytics event is sent before the comparison, so an unchanged value is
                    // still tracked.
                    true -> Analytics.trackEvent(DoorToDoorEnabledEvent(analytics.formContext))
                    false -> Analytics.trackEvent(DoorToDoorDisabledEvent(analytics.formContext))
                }
                currentData.copy(
                    addresses = when (isChecked) {
                        true -> currentData.addresses
                        false -> currentData.addresses.map { it.copy() }
                    },
                    isDoorToDoorEnabled = isChecked
                ).let {
                    if (currentData != it) {
                        stateSubject.onNext(it)
                        scheduleCalculation()
                    }
                }
            }
            ZenreRixBlock.Switch.Type.MOTOBOX -> currentData.copy(
                isMotoboxRequired = mutableMapOf<VehicleType, Boolean>().apply {
                    putAll(currentData.isMotoboxRequired)
                    // The stored value is on only if the vehicle type allows a motobox: isChecked
                    // true with isMotoboxRequiredEnabled false stores false.
                    put(currentData.vehicleType, isChecked && currentData.vehicleType.isMotoboxRequiredEnabled)
                }
            ).let {
                if (currentData != it) {
                    stateSubject.onNext(it)
                    scheduleCalculation()
                }
            }

            ZenreRixBlock.Switch.Type.LOADING -> currentData.copy(isLoadingRequired = isChecked).let {
                if (currentData != it) {
                    stateSubject.onNext(it)
                    scheduleCalculation()
                }
            }
            ZenreRixBlock.Switch.Type.THERMOBOX -> currentData.copy(isThermoboxRequired = isChecked).let {
                if (currentData != it) {
                    stateSubject.onNext(it)
                    scheduleCalculation()
                }
            }
            ZenreRixBlock.Switch.Type.FRAGILE_CARGO -> currentData.copy(isFragileCargo = isChecked).let {
                if (currentData != it) {
                    stateSubject.onNext(it)
                    scheduleCalculation()
                }
            }
        }
    }

    /**
     * Hands the whole view model to the fragment through the Moxy view state.
     */
    override fun refreshView(viewModel: ZenreRixSwitchViewModel) {
        viewState.setViewModel(viewModel)
    }
}
