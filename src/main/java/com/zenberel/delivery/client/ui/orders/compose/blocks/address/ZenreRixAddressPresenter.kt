/*
 * Presents one address point of the order form: it builds the view model from the shared form,
 * turns taps and text input into form changes, and sends analytics events. Every change goes
 * through `form`, keyed by `block.index`. The form's later recalculation reaches the presenter
 * again through `buildViewModel` and `onDataChanged`. Several flows keep a snapshot taken when a
 * picker or dialog opens, so that cancelling can restore it. These are the delivery interval, the
 * same-day interval and the courier-instructions state tag. Those flows rely on the open call
 * running before the matching cancel call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.alerts.AlertType
import app.analytics.Analytics
import android.annotation.SuppressLint
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import money.format.MoneyFormatter as CurrencyFormatUtils
import ru.mibetec.base.formatter.date.DateFormatter
import delivery.interval.cache.IntervalRepository
import app.analytics.events.AdditionalSectionCollapsed
import app.analytics.events.AdditionalSectionExpanded
import app.analytics.events.AddressMyLocationTapped
import formevents.AddressSelectionCancelled
import app.analytics.events.ContactNameTyped
import app.analytics.events.EcommerceOrderIdTypedEvent
import app.analytics.events.OrderFormAddressMapTapped
import app.analytics.events.OrderFormAddressSelected
import app.analytics.events.OrderFormAddressTapped
import app.analytics.events.OrderFormPhoneTypedEvent
import formevents.PhoneNumberSelected
import app.analytics.events.PointCollapsed
import app.analytics.events.PointExpanded
import app.analytics.events.RemovePointTapped
import formevents.SelectPhoneClicked
import app.analytics.events.ServicesOpened
import app.analytics.events.ServicesRemoved
import app.geocode.GeocoderProvider
import io.reactivex.disposables.Disposable
import app.localization.Strings
import ru.mibetec.model.location.LocationProvider
import app.locationpermission.LocationPermissionProvider
import logging.logError
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.factories.ConfigRepository
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.mibetec.model.region.RegionsProvider2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.utils.EtaStringTransformer
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.observeOnMainMaybe
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.roundToHalfHourDateTime
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionMode
import ru.mibetec.model.compose_order.local.AddressSelectionParameters
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.local.PaymentDetails
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.format2.TemplateRenderer
import app.timezone.TimeZoneProvider

/**
 * Presenter for a single address block. Most handlers first check `isFinished` on the address and
 * show an error instead of acting. Async work is either bound to the presenter's lifetime with
 * `disposeOnDestroy` or guarded by its own disposable field.
 */
class ZenreRixAddressPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Address,
    private val isBuyoutOrder: Boolean,
    private val locationPermissionProvider: LocationPermissionProvider,
    private val locationProvider: LocationProvider,
    private val geocoderProvider: GeocoderProvider,
    private val deliveryIntervalProvider: IntervalRepository,
    private val dateFormatter: DateFormatter,
    private val timeZoneProvider: TimeZoneProvider,
    private val strings: Strings,
    private val etaStringTransformer: EtaStringTransformer,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val apiTemplateFormatter: TemplateRenderer,
    private val currencyFormatUtils: CurrencyFormatUtils,
    private val zenreRixInfoProvider: ConfigRepository,
    private val regionsProvider: RegionsProvider2,
    private val orderProvider: OrderListener
) : MvpZenreRixBlockPresenter<ZenreRixAddressView, ZenreRixAddressViewModel>(form) {

    /**
     * Read again from the form on every access, so it always reflects the latest form state. It
     * indexes the list by position, so it relies on each address's position matching its `index`.
     * The re-indexing in `onDeleteAddressClicked` keeps that true.
     */
    private val addressData get() = form.currentData.addresses[block.index]

    /**
     * Whether the point is expanded, passed into every view model. Only `onExpandContainerClicked`
     * changes it.
     */
    private var isExpanded: Boolean = true
    /**
     * Worked out once, when the presenter is built. After that only
     * `onAdditionalDetailsContainerClicked` changes it, so later edits to these fields don't
     * re-expand the section.
     */
    private var isAdditionalDetailsExpanded: Boolean = with(form.currentData.addresses[block.index]) {
        // Expand additional details when any of them is already filled,
        // or for the first address of a buyout order
        return@with !contactPerson.isNullOrBlank()
                || !clientOrderId.isNullOrBlank()
                || (moneyOperation != MoneyOperation.NO_OPERATION)
                || (block.index == 0 && isBuyoutOrder)
    }
    /**
     * Start of the standard delivery interval as it was when the time picker opened.
     * `onTimeSelectionCancelled` writes it back.
     */
    private var initialDeliveryIntervalStart: LocalDateTime? = null
    /**
     * End of the standard delivery interval as it was when the time picker opened. It is restored
     * together with the start.
     */
    private var initialDeliveryIntervalEnd: LocalDateTime? = null
    /**
     * Same-day interval as it was when the date/time was clicked.
     * `onSameDayDeliveryIntervalSelectionCancelled` writes it back.
     */
    private var initialSameDayDeliveryInterval: SameDayDeliveryInterval? = null
    /**
     * `fillingId` of the saved form state, loaded when the courier-instructions settings open.
     * `courierInstructionsCancel` uses it to restore the form, then clears it.
     */
    private var preCourierInstructionsStateTag: String? = null
    /**
     * Pending current-location lookup from `setAddressToUserLocation`. It is disposed when the
     * user opens address selection, so a late geocode result can't overwrite the chosen address.
     */
    private var addressChange: Disposable? = null
    private var settings: ZenreRixSettings? = null
    /**
     * Last minimal start time seen in a calculation. It is compared with each new calculation so
     * the interval is only adjusted when the value changes.
     */
    private var minRequiredTimeStart: DateTime? = null
    /**
     * Last minimal end time seen in a calculation, handled the same way as `minRequiredTimeStart`.
     */
    private var minRequiredTime: DateTime? = null
    /**
     * Non-null while a first-available same-day request is in flight. It stops `onDataChanged`
     * from starting a second request.
     */
    private var firstAvailableTimeDisposable: Disposable? = null

    /**
     * True when the address of this block is no longer present in the form.
     */
    private val isBeingRemoved: Boolean
        get() = form.currentData.addresses.find { it.index == block.index } == null

    /**
     * Called with each new calculation result. It also has side effects: it may reset the delivery
     * interval, turn off contactless delivery and update the time picker bounds, all before
     * returning the model.
     */
    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixAddressViewModel {
        this.settings = settings
        // `isBeingRemoved` checks whether any address still carries this block's index, not its
        // list position. The early return avoids indexing a list that no longer reaches
        // `block.index`.
        if (isBeingRemoved) {
            // The address is being removed, keep the current view model
            return currentViewModel
        }
        // The minimum-time rule only applies when the remote flag is on and the form is standard.
        // In every other case both stored minimums are cleared.
        if (firebaseConfigProvider.shouldRestrictScheduledTimeInterval && data.formType == OrderFormType.STANDARD) {
            // Taken from the calculated address at the same index. A missing calculation, order or
            // address entry gives null.
            val minimalRequiredTimeStart =
                calculation?.order?.addresses?.getOrNull(addressData.index)?.minRequiredTimeStart
            val minimalRequiredTime =
                calculation?.order?.addresses?.getOrNull(addressData.index)?.minRequiredTime

            // Update minimal required time and time interval
            if (minimalRequiredTimeStart != this.minRequiredTimeStart || minimalRequiredTime != this.minRequiredTime) {
                // Stored first because `changeDeliveryInterval` and the view-state update below
                // read the fields, not the locals.
                this.minRequiredTimeStart = minimalRequiredTimeStart
                this.minRequiredTime = minimalRequiredTime

                val addressFromForm = form.currentData.addresses.find { it.index == block.index }

                if (addressFromForm != null) {
                    val selectedDeliveryInterval = addressFromForm.deliveryInterval

                    /*
                     If the selected delivery interval is less than the minimal required time or
                     it's not yet selected - set it to the minimal required time.
                    */
                    val selectedDeliveryIsLessThanStart = minimalRequiredTimeStart?.let {
                        // A missing selected start counts as too early, but only when a minimum
                        // exists. For example, a minimum start of 10:00 with a selected start of
                        // 09:00 gives true, a null selected start gives true, and a null minimum
                        // gives false.
                        selectedDeliveryInterval.start?.isBefore(it.toLocalDateTime()) ?: true
                    } ?: false
                    val selectedDeliveryIsLessThanEnd = minimalRequiredTime?.let {
                        // Same check for the end. If either check is true, both ends are replaced
                        // with the rounded minimums.
                        selectedDeliveryInterval.end?.isBefore(it.toLocalDateTime()) ?: true
                    } ?: false

                    if (selectedDeliveryIsLessThanStart || selectedDeliveryIsLessThanEnd) {
                        // Passed as not changed by the user, because the interval is set from the
                        // calculation's minimums, not by the user.
                        form.changeDeliveryInterval(
                            index = block.index,
                            start = minRequiredTimeStart?.toLocalDateTime()?.roundToHalfHourDateTime(),
                            end = minRequiredTime?.toLocalDateTime()?.roundToHalfHourDateTime(),
                            isChangedByUser = false
                        )
                    }
                }

                // Update TimePicker minimal required time
                viewState.updateTimePickerMinRequiredTime(
                    minRequiredTimeStart?.toLocalDateTime()?.roundToHalfHourDateTime(),
                    minRequiredTime?.toLocalDateTime()?.roundToHalfHourDateTime()
                )
            }
        } else {
            // Clearing these means the view model and the picker get no lower bound, and a later
            // return to the restricted mode counts as a change.
            minRequiredTimeStart = null
            minRequiredTime = null
        }

        // Runs on every build. Once contactless delivery is turned off, the second condition is
        // false, so the info message is shown only once per switch.
        if (addressData.isApartmentNumberChangedByUser && addressData.isContactlessDelivery) {
            form.changeContactlessDelivery(block.index, isContactlessDelivery = false)
            viewState.showInfo(strings[R.string.zenre_rix_address_info_2])
        }

        val formType = data.formType
        // Both parameter maps are only passed on when editing an existing order. For new orders
        // they are null.
        val nonEditableParameters = form.addressParameters[formType]
            ?.takeIf { form.origin == ZenreRixOrigin.EDIT }
        val editableParameters = form.orderParameters[formType]
            ?.takeIf { form.origin == ZenreRixOrigin.EDIT }
        // The left side runs first, so `orderParameters` must have an entry for the form type even
        // when the origin is not EDIT, or `!!` throws. Outside editing, the address is always
        // editable.
        val isAddressEditable = form.orderParameters[formType]!!.contains(OrderParameter.ADDRESSES)
                || form.origin != ZenreRixOrigin.EDIT

        return ZenreRixAddressViewModel(
            settings,
            data,
            data.addresses[block.index],
            calculation,
            isExpanded,
            isAdditionalDetailsExpanded,
            dateFormatter,
            timeZoneProvider.selectedTimeZone(),
            strings,
            etaStringTransformer,
            minRequiredTimeStart,
            minRequiredTime,
            nonEditableParameters,
            editableParameters,
            isAddressEditable,
            apiTemplateFormatter,
            currencyFormatUtils
        )
    }

    /**
     * Pushes the model through Moxy's view state, so a view that attaches later also gets it.
     */
    override fun refreshView(viewModel: ZenreRixAddressViewModel) {
        viewState.displayViewModel(viewModel)
    }

    /**
     * Only the first point is prefilled. Prefill happens only when its address is blank and the
     * user hasn't changed it, so a user's choice is never overwritten.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (block.index == 0) {
            val currentAddress = form.currentData.addresses.getOrNull(0)?.takeIf {
                !it.address.isNullOrBlank() || it.isAddressChangedByUser
            }
            if (currentAddress == null) {
                // Uses the cached config without a network call. The first recent address with
                // sequence 0 is used; if there is none, nothing happens.
                zenreRixInfoProvider.getCached()
                    .recentAddresses.filterIsInstance<RecentAddress>()
                    .find { it.sequence == 0 }
                    ?.let { prefillRecentAddress(it) }
            }
        }
    }

    /**
     * Later points in a same-day order get the first available interval as soon as they have none.
     * The first point, at index 0, is left for the user to choose.
     */
    override fun onDataChanged(data: ZenreRixData) {
        // Nothing to do if the address block is removed- it will be destroyed anyway
        if (!isBeingRemoved
            && data.formType.isSameday()
            && addressData.sameDayDeliveryInterval == null
            && addressData.index != 0) {
            // Repeated data changes while a request is pending don't start new requests, because
            // of the guard inside.
            setSamedayTimeToFirstAvailable()
        }
    }

    fun onContactPersonChanged(contactPerson: String) {
        form.changeContactPerson(block.index, contactPerson)
    }

    fun onPhoneChanged(phone: String) {
        form.changeContactPhone(block.index, phone)
    }

    fun onClientOrderIdChanged(clientOrderId: String) {
        form.changeClientOrderIdChanged(block.index, clientOrderId)
    }

    /**
     * Only stores the flag and logs the event. The new state reaches the view with the next built
     * view model.
     */
    fun onAdditionalDetailsContainerClicked(expanded: Boolean) {
        isAdditionalDetailsExpanded = expanded

        if (expanded) {
            Analytics.trackEvent(AdditionalSectionExpanded(form.analytics.formContext, block.index))
        } else {
            Analytics.trackEvent(AdditionalSectionCollapsed(form.analytics.formContext, block.index))
        }
    }

    /**
     * Like the additional-details toggle, only the stored flag and analytics change here.
     */
    fun onExpandContainerClicked(expanded: Boolean) {
        isExpanded = expanded

        if (expanded) {
            Analytics.trackEvent(PointExpanded(form.analytics.formContext, block.index))
        } else {
            Analytics.trackEvent(PointCollapsed(form.analytics.formContext, block.index))
        }
    }

    fun onSelectAddressClicked() {
        // Finished points can't be changed. The same guard and message appear in every handler
        // that opens an editor.
        if (addressData.isFinished) {
            viewState.displayErrorMessage(strings[R.string.zenre_rix_address_error_message_2], false)
            return
        }

        val hasRecipientAddress = !addressData.address.isNullOrBlank()

        // Cancel a pending location lookup, the new address comes from the selection screen
        addressChange?.dispose()

        Analytics.trackEvent(OrderFormAddressTapped(form.analytics.formContext, block.index, hasRecipientAddress))

        // An existing address opens on the map so the user can adjust it. An empty one starts with
        // text search.
        val mode = if (hasRecipientAddress) {
            AddressSelectionMode.MAP
        } else {
            AddressSelectionMode.TEXT_SEARCH
        }
        openAddressSelection(mode, focusNavigationInstructionsOnOpen = false)
    }

    fun onSelectAddressOnMapClicked() {
        if (addressData.isFinished) {
            viewState.displayErrorMessage(strings[R.string.zenre_rix_address_error_message_2], false)
            return
        }
        // Cancel a pending location lookup, the new address comes from the selection screen
        addressChange?.dispose()

        Analytics.trackEvent(OrderFormAddressMapTapped(
            form.analytics.formContext,
            block.index,
            !addressData.address.isNullOrBlank()
        ))

        openAddressSelection(AddressSelectionMode.MAP, focusNavigationInstructionsOnOpen = false)
    }

    /**
     * Asks the interval repository for same-day intervals and writes the result into the form,
     * marked as not changed by the user. Failures are only logged, so the point stays without an
     * interval until the next `onDataChanged`.
     */
    private fun setSamedayTimeToFirstAvailable() {
        if (firstAvailableTimeDisposable != null) {
            return
        }

        firstAvailableTimeDisposable =
            deliveryIntervalProvider.getSameDayIntervals().map { it as SameDayDeliveryInterval }
                .observeOnMainSingle()
                .doFinally {
                    // Cleared on success and on error alike, so a later `onDataChanged` can try
                    // again.
                    firstAvailableTimeDisposable = null
                }
                .subscribe({
                    form.changeSameDayDeliveryInterval(block.index, it, false)
                }, {
                    logError(it) { "Cannot determine first available interval" }
                })
    }

    /**
     * Gets the device location, reverse-geocodes it with the form's `fillingId` on the same chain,
     * then writes the address and coordinates on the main thread. A failure at either step shows
     * one generic error.
     */
    private fun setAddressToUserLocation() {
        addressChange = locationProvider
                .acquireCurrentLocation()
                .flatMap { location ->
                    return@flatMap geocoderProvider
                            .reverseGeocode(location.latitude, location.longitude, form.currentData.fillingId)
                }
                .observeOnMainSingle()
                .subscribe({ result ->
                    form.changeAddress(block.index, result.address, GeoLocation(result.latitude, result.longitude))
                }, {
                    viewState.displayErrorMessage(strings[R.string.zenre_rix_address_error_message_1], false)
                })
        addressChange?.let {
            // Ties the lookup to the presenter's lifetime. The reference is kept in
            // `addressChange` so that address selection can cancel it sooner.
            it.disposeOnDestroy()
        }
    }

    fun onMyLocationClicked() {
        if (addressData.isFinished) {
            viewState.displayErrorMessage(strings[R.string.zenre_rix_address_error_message_2], false)
            return
        }
        Analytics.trackEvent(AddressMyLocationTapped(form.analytics.formContext, block.index))

        // Without permission, the view asks for it. The result comes back through
        // `onLocationPermissionGranter` or `onLocationPermissionDenied`.
        if (!locationPermissionProvider.checkLocationPermission()) {
            viewState.requestLocationPermission()
            return
        }

        setAddressToUserLocation()
    }

    /**
     * A non-permanent denial does nothing. The first permanent denial only records it for the
     * order-form caller. Later permanent denials open the justification dialog instead.
     */
    fun onLocationPermissionDenied(deniedPermanently: Boolean) {
        if (deniedPermanently) {
            if (!locationPermissionProvider.isLocationPermissionDenied(CallerType.ORDER_FORM)) {
                locationPermissionProvider.setLocationPermissionDenied(CallerType.ORDER_FORM)
            } else {
                viewState.openPermissionJustificationDialog()
            }
        }
    }

    /**
     * Starts the lookup straight away. Unlike `onMyLocationClicked`, it doesn't check `isFinished`
     * again.
     */
    fun onLocationPermissionGranter() {
        setAddressToUserLocation()
    }

    /**
     * Asks for confirmation first. Only the positive button changes the form; the negative button
     * has no action.
     */
    fun onDeleteAddressClicked() {
        val alertMessage = AlertMessage(
            icon = AlertType.DEFAULT,
            message = strings[R.string.zenre_rix_address_message_2],
            positiveButtonSpec = AlertButtonSpec(
                title = strings[R.string.zenre_rix_address_title_3],
                onClick = {
                    Analytics.trackEvent(RemovePointTapped(form.analytics.formContext, block.index))

                    val removedIndex = block.index
                    val removedAddress = form.currentData.addresses.find { it.index == removedIndex }
                    val removedWasChangedByUser = removedAddress?.isApartmentNumberChangedByUser == true
                    val data = form.currentData
                    // Re-index the remaining addresses; the new first one takes over the removed address' flag
                    val addresses = form.currentData.addresses
                        .filter { it.index != removedIndex }
                        .mapIndexed { newIndex, address ->
                            address.copy(
                                index = newIndex,
                                isApartmentNumberChangedByUser = if (removedWasChangedByUser && newIndex == 0) {
                                    // The address that ends up at position 0 takes the flag
                                    // whenever the removed address had it. For example, removing
                                    // index 1 from indices 0, 1, 2 leaves 0 and 2, which become 0
                                    // and 1. If the removed one was flagged, the new 0 is flagged
                                    // too.
                                    true
                                } else {
                                    address.isApartmentNumberChangedByUser
                                }
                            )
                        }
                    form.stateSubject.onNext(data.copy(addresses = addresses))
                    form.scheduleCalculation()
                },
                style = AlertMessageOption.Style.DANGER
            ),
            negativeButtonSpec = AlertButtonSpec(
                title = strings[R.string.zenre_rix_address_title_2],
                style = AlertMessageOption.Style.NEUTRAL,
                onClick = null
            )
        )
        // The new address list is pushed straight into `stateSubject` and then a calculation is
        // scheduled. Other blocks see the new indices through the form's state stream.
        viewState.showAlertMessage(alertMessage, AlertStyle.POPUP_DIALOG)
    }

    /* CALLBACKS */

    fun onPhoneNumberSelectionError() {
        viewState.showPhoneNumberSelectionError(strings[R.string.zenre_rix_address_phone_number_selection_error])
    }

    fun onSelectPhoneClicked() {
        Analytics.trackEvent(SelectPhoneClicked(form.analytics.formContext, block.index))

        viewState.requestReadContactsPermission()
    }

    fun readContactsPermissionGranted() {
        viewState.openContactPicker()
    }

    /**
     * A permanent denial explains the problem and offers the system settings. Any other denial is
     * treated like a failed selection.
     */
    fun readContactsPermissionDenied(isDeniedPermanently: Boolean) {
        if (isDeniedPermanently) {
            viewState.showContactPermissionDeniedExplanation(
                strings[R.string.zenre_rix_address_title_4],
                strings[R.string.zenre_rix_address_description],
                strings[R.string.zenre_rix_address_button_title]
            )
        } else {
            onPhoneNumberSelectionError()
        }
    }

    fun contactPermissionExplanationCancel() {
        viewState.hideContactPermissionDeniedExplanation()
    }

    fun contactPermissionExplanationOk() {
        viewState.hideContactPermissionDeniedExplanation()
        viewState.openPermissionSettings()
    }

    /**
     * Marked as changed by the user, unlike the automatic first-available value.
     */
    fun onSameDayDeliveryIntervalSelected(interval: SameDayDeliveryInterval) {
        form.changeSameDayDeliveryInterval(block.index, interval, true)
    }

    /**
     * Writes back the value captured by `onDateTimeClicked`. That value may be null if the point
     * had none.
     */
    fun onSameDayDeliveryIntervalSelectionCancelled() {
        form.changeSameDayDeliveryInterval(block.index, initialSameDayDeliveryInterval, false)
    }

    /**
     * Opens one of two pickers depending on the form type. Both get the current time error from
     * the view model so the picker can show it.
     */
    fun onDateTimeClicked() {
        if (addressData.isFinished) {
            viewState.displayErrorMessage(strings[R.string.zenre_rix_address_error_message_2], false)
            return
        }

        val data = form.currentData
        val addresses = data.addresses
        val address = addresses[block.index]
        val previousAddress = if (block.index > 0) addresses[block.index - 1] else null
        val sameDayDeliveryInterval = address.sameDayDeliveryInterval
        val deliveryInterval = address.deliveryInterval
        // Captured before the branch, so the same-day cancel path always has the value from this
        // click.
        initialSameDayDeliveryInterval = sameDayDeliveryInterval

        if (data.formType.isSameday()) {
            viewState.showSameDayTimePicker(
                SameDayTimePickerFragment.Parameters(
                    sameDayDeliveryInterval,
                    block.index,
                    currentViewModel.timeError
                )
            )
            // The same-day path returns before the standard interval snapshot is taken, so the two
            // cancel handlers each restore only their own picker's value.
            return
        }

        // Remember the current interval to restore it if the selection is cancelled
        initialDeliveryIntervalStart =
            deliveryInterval.start
        initialDeliveryIntervalEnd =
            deliveryInterval.end

        // The first point's date is used as a reference for later points. For the first point
        // itself, it is its own date.
        val firstAddress = addresses.firstOrNull()

        // Each value falls back in order. The date uses start, then end, then today in the
        // selected time zone. The start and end times use the rounded selection, then the rounded
        // minimums. For example, with no selection and a minimum start of 11:00, the picker opens
        // at that rounded minimum.
        viewState.openTimePicker(
            TimePickerFragment.Parameters(
                deliveryInterval.start?.toLocalDate()
                    ?: deliveryInterval.end?.toLocalDate()
                    ?: LocalDate.now(timeZoneProvider.selectedTimeZone()),
                deliveryInterval.start?.roundToHalfHourDateTime()?.toLocalTime()
                    ?: minRequiredTimeStart?.toLocalDateTime()?.roundToHalfHourDateTime()?.toLocalTime(),
                deliveryInterval.end?.roundToHalfHourDateTime()?.toLocalTime()
                    ?: minRequiredTime?.toLocalDateTime()?.roundToHalfHourDateTime()?.toLocalTime(),
                previousAddress?.deliveryInterval?.start?.toLocalDate()
                    ?: previousAddress?.deliveryInterval?.end?.toLocalDate(),
                previousAddress?.deliveryInterval?.start?.toLocalTime(),
                previousAddress?.deliveryInterval?.end?.toLocalTime(),
                block.index,
                currentViewModel.timeError,
                minRequiredTimeStart?.toLocalDateTime()?.roundToHalfHourDateTime(),
                minRequiredTime?.toLocalDateTime()?.roundToHalfHourDateTime(),
                firstAddress?.deliveryInterval?.start?.toLocalDate()
                    ?: firstAddress?.deliveryInterval?.end?.toLocalDate()
                    ?: LocalDate.now(timeZoneProvider.selectedTimeZone())
            )
        )
    }

    /**
     * A time is only built when the date is also known. For example, a null date makes both ends
     * null, even when times were picked.
     */
    fun onTimeSelected(date: LocalDate?, start: LocalTime?, end: LocalTime?) {
        val startTime = if (date != null && start != null) {
            date.toLocalDateTime(start)
        } else {
            null
        }

        val endTime = if (date != null && end != null) {
            date.toLocalDateTime(end)
        } else {
            null
        }

        // Marked as changed by the user, so the form keeps this choice.
        form.changeDeliveryInterval(block.index, startTime, endTime, true)
    }

    /**
     * Relies on `onDateTimeClicked` having set the snapshot first. Otherwise it writes nulls.
     */
    fun onTimeSelectionCancelled() {
        // Restore the delivery interval that was set before the picker was opened
        form.changeDeliveryInterval(block.index, initialDeliveryIntervalStart, initialDeliveryIntervalEnd, false)
    }

    fun onTimeSelectionFinished() {
    }

    /**
     * The analytics report runs async while the form fields are updated straight away below. The
     * report therefore never delays the form change.
     */
    fun onAddressSelected(selection: AddressSelection) {
        // When editing an order, load it before reporting the selection
        val currentOrderId = form.referenceOrder?.id
        if (currentOrderId != null) {
            // Success, error and an empty result each report exactly once. Only the error is
            // logged, and it sends a null order.
            orderProvider
                .findOrderMaybe(currentOrderId)
                .subscribe({ order ->
                    reportAddressSelected(selection, order)
                }, {
                    logError(it) { "Failed to get order for form opening event" }
                    reportAddressSelected(selection, null)
                }, {
                    reportAddressSelected(selection, null)
                })
        } else {
            reportAddressSelected(selection, null)
        }

        // Apply selected address data
        form.changeAddress(block.index, selection.address, selection.location)
        // Text fields are applied only when not blank, so an empty selection value doesn't erase
        // what was typed. Nullable fields below are applied whenever non-null, even if blank.
        val phoneNumber = selection.phoneNumber
        if (!phoneNumber.isNullOrBlank()) {
            form.changeContactPhone(block.index, phoneNumber)
        }
        val contactName = selection.contactName
        if (!contactName.isNullOrBlank()) {
            form.changeContactPerson(block.index, contactName)
        }
        val note = selection.note
        if (!note.isNullOrBlank()) {
            form.changeAddressNote(block.index, note)
        }
        selection.entranceNumber?.let {
            form.changeEntranceNumber(block.index, it)
        }
        selection.floorNumber?.let {
            form.changeFloorNumber(block.index, it)
        }
        selection.apartmentNumberAvailable?.let {
            form.changeApartmentNumberIsAvailable(block.index, it)
        }
        selection.apartmentNumber?.let {
            form.changeApartmentNumber(block.index, it)
        }
        selection.invisibleMileNavigationInstructions?.let {
            form.changeAddressInvisibleMileNavigationInstructions(block.index, it)
        }
    }

    fun onAddressSelectionCancelled() {
        Analytics.trackEvent(AddressSelectionCancelled())
    }

    /**
     * Waits for the first calculation the form emits, then logs the selection. The subscription is
     * bound to the presenter's lifetime, so it is dropped if the presenter is destroyed first.
     */
    fun reportAddressSelected(
        selection: AddressSelection,
        @Suppress("UNUSED_PARAMETER") order: OrderDetails?
    ) {
        val disposable = form.calculationObservable
            .firstElement()
            .observeOnMainMaybe()
            .subscribe({ calculation ->
                // Evaluated for the report but not included in the event
                val formType = form.currentData.formType
                val regionId = regionsProvider.getCurrentRegion().regionId
                val deliveryFee = calculation.order?.paymentDetails
                    ?.find { it.slug == PaymentDetails.Slug.DELIVERY_FEE }
                    ?.money?.amount?.toFloat()
                val vehicleType = form.currentData.vehicleType

                // Selection types not listed here map to null.
                val selectedType =
                    when (selection.selectedType) {
                        AddressSelectionType.MANUAL_INPUT -> OrderFormEvents.AddressSelectionType.MANUAL
                        AddressSelectionType.ADDRESS_BOOK -> OrderFormEvents.AddressSelectionType.BOOK
                        AddressSelectionType.RECENT_ADDRESS -> OrderFormEvents.AddressSelectionType.RECENT
                        AddressSelectionType.GEO_SUGGESTION -> OrderFormEvents.AddressSelectionType.GEO
                        AddressSelectionType.MAP_PIN -> OrderFormEvents.AddressSelectionType.MAP
                        else -> null
                    }

                // With no known type, the event is sent without the type, exactness and
                // suggestion-provider fields.
                val event = if (selectedType != null) {
                    OrderFormAddressSelected(
                        form.analytics.formContext,
                        index = selection.index,
                        addressSelectionType = selectedType,
                        isExactAddress = selection.isExactAddress,
                        suggestionsProviderType = selection.suggestionProvider?.analyticsName,
                        originalLat = selection.location?.latitude,
                        originalLon = selection.location?.longitude
                    )
                } else {
                    OrderFormAddressSelected(
                        form.analytics.formContext,
                        index = selection.index,
                        originalLat = selection.location?.latitude,
                        originalLon = selection.location?.longitude
                    )
                }
                Analytics.trackEvent(event)
            }, {
                logError(it) { "Failed to handle calculation" }
            })
        disposable.disposeOnDestroy()
    }

    fun onContractPersonInputComplete() {
        Analytics.trackEvent(ContactNameTyped(form.analytics.formContext, block.index))
    }

    fun onPhoneInputComplete() {
        Analytics.trackEvent(OrderFormPhoneTypedEvent(form.analytics.formContext, block.index))
    }

    fun onPhoneNumberSelected(phone: String?) {
        Analytics.trackEvent(PhoneNumberSelected(form.analytics.formContext, block.index))

        form.changeContactPhone(block.index, phone)
    }

    fun onClientOrderIdInputCompete() {
        Analytics.trackEvent(EcommerceOrderIdTypedEvent(form.analytics.formContext, block.index))
    }

    /**
     * Opens the map selection with the navigation-instructions field focused, and doesn't check
     * `isFinished`.
     */
    fun onInvisibleMileNavigationInstructionsClicked() {
        openAddressSelection(AddressSelectionMode.MAP, focusNavigationInstructionsOnOpen = true)
    }

    fun onInvisibleMileNavigationInstructionsChanged(text: String) {
        form.changeAddressInvisibleMileNavigationInstructions(block.index, text)
    }

    fun onInvisibleMileNavigationInstructionsInputComplete() {
    }

    /**
     * The lookup result is not kept as a disposable, hence the suppression.
     */
    @SuppressLint("CheckResult")
    fun courierInstructionsHeaderClick() {
        if (addressData.isFinished) {
            viewState.displayErrorMessage(
                strings[R.string.zenre_rix_address_error_message_2],
                false
            )
            return
        }

        // The tag arrives async, after the settings screen is shown. A cancel that comes before it
        // arrives finds no tag and restores nothing. An empty `loadSavedState` leaves the previous
        // tag in place.
        form.loadSavedState().map { it.data.fillingId }
            .observeOnMainMaybe()
            .subscribe { tag -> preCourierInstructionsStateTag = tag }

        viewState.showCourierInstructionsSettings()

        // Read before the settings open, so the event reports the services as they were when
        // opened.
        val isBuyout = addressData.moneyOperation == MoneyOperation.BUYOUT
        val isTakeMoney = addressData.moneyOperation == MoneyOperation.TAKE_MONEY
        val hasNote = !addressData.note.isNullOrBlank()

        Analytics.trackEvent(ServicesOpened(
            form.analytics.formContext,
            block.index,
            isBuyout,
            isTakeMoney,
            hasNote
        ))
    }

    /**
     * The flags are read before the fields are cleared, so the event describes what was removed.
     */
    fun courierInstructionsDeleteClick() {
        val isBuyout = addressData.moneyOperation == MoneyOperation.BUYOUT
        val isTakeMoney = addressData.moneyOperation == MoneyOperation.TAKE_MONEY
        val hasNote = !addressData.note.isNullOrBlank()

        Analytics.trackEvent(ServicesRemoved(
            form.analytics.formContext,
            block.index,
            isBuyout,
            isTakeMoney,
            hasNote
        ))
        // Clears taking and buyout amounts, the money operation and the note. Contactless delivery
        // and other address fields stay as they are.
        form.changeTaking(block.index, null)
        form.changeBuyout(block.index, null)
        form.changeMoneyOperation(block.index, MoneyOperation.NO_OPERATION)
        form.changeAddressNote(block.index, null)
    }

    /**
     * The tag is cleared after restoring, so a second cancel or a later cancel without a new open
     * does nothing.
     */
    fun courierInstructionsCancel() {
        preCourierInstructionsStateTag?.let {
            form.restoreTaggedState(it)
        }
        preCourierInstructionsStateTag = null
    }

    fun courierInstructionsConfirm() {
        // Contactless delivery is turned off for buyout addresses
        if (addressData.moneyOperation == MoneyOperation.BUYOUT) {
            if (addressData.isContactlessDelivery) {
                form.changeContactlessDelivery(block.index, isContactlessDelivery = false)
                viewState.showInfo(strings[R.string.zenre_rix_address_info_1])
            }
        }
    }

    fun contactlessDeliveryHintClicked() {
        val content = AlertMessage(
            title = strings[R.string.zenre_rix_address_contactless_delivery_label],
            message = strings[R.string.zenre_rix_address_message_1],
            positiveButtonSpec = AlertButtonSpec(
                title = strings[R.string.zenre_rix_address_title_1],
                style = AlertMessageOption.Style.NEUTRAL,
                onClick = null
            )
        )
        viewState.showAlertMessage(content, AlertStyle.BOTTOM_SHEET_DIALOG)
    }

    fun contactlessDeliveryChanged(isContactlessDelivery: Boolean) {
        form.changeContactlessDelivery(block.index, isContactlessDelivery)
    }

    fun disabledFieldClick() {
        viewState.displayErrorMessage(
            strings[R.string.zenre_rix_address_message_3],
            false
        )
    }

    /**
     * Getter and setter expose the tag so that code outside the presenter can read and set it.
     */
    fun getPreCourierInstructionsStateTag(): String? {
        return preCourierInstructionsStateTag
    }

    fun setPreCourierInstructionsStateTag(preCourierInstructionsStateTag: String?) {
        this.preCourierInstructionsStateTag = preCourierInstructionsStateTag
    }

    /**
     * Copies the current address fields into the selection screen's parameters. The result comes
     * back through `onAddressSelected` or `onAddressSelectionCancelled`.
     */
    private fun openAddressSelection(
        mode: AddressSelectionMode,
        focusNavigationInstructionsOnOpen: Boolean = false
    ) {
        viewState.openAddressSelectionScreen(
            AddressSelectionParameters(
                addressData.address,
                addressData.location,
                addressData.entranceNumber,
                addressData.floorNumber,
                addressData.isApartmentNumberAvailable,
                addressData.apartmentNumber,
                addressData.invisibleMileNavigationInstructions,
                addressData.addressId?.toLongOrNull(),
                addressData.index,
                form.currentData.formType,
                mode,
                focusNavigationInstructionsOnOpen,
                form.currentData.fillingId
            )
        )
    }

    /**
     * Copies a recent address into this point field by field through the form. Blank text values
     * are skipped, so empty recent values never clear a field.
     */
    fun prefillRecentAddress(recentAddress: RecentAddress) {
        val apartmentNumberAvailable = !recentAddress.apartmentNumber.isNullOrBlank()
        AddressSelection(
            block.index,
            apartmentNumberAvailable,
            null,
            recentAddress.address,
            recentAddress.entranceNumber,
            recentAddress.floorNumber,
            recentAddress.apartmentNumber,
            recentAddress.invisibleMileNavigationInstructions,
            null,
            null,
            recentAddress.note,
            recentAddress.location,
            null,
            AddressSelectionType.RECENT_ADDRESS
        )

        // The address and location are written first, even when they are null.
        form.changeAddress(block.index, recentAddress.address, recentAddress.location)

        recentAddress.phone?.let { phone ->
            if (phone.isNotBlank()) {
                form.changeContactPhone(block.index, phone)
            }
        }
        recentAddress.note?.let { note ->
            if (note.isNotBlank()) {
                form.changeAddressNote(block.index, note)
            }
        }
        recentAddress.entranceNumber?.let { entrance ->
            if (entrance.isNotBlank()) {
                form.changeEntranceNumber(block.index, entrance)
            }
        }
        recentAddress.floorNumber?.let { floorNumber ->
            if (floorNumber.isNotBlank()) {
                form.changeFloorNumber(block.index, floorNumber)
            }
        }

        // Always written. It is true only when the recent address has a non-blank apartment
        // number, so a blank number marks the apartment as unavailable.
        form.changeApartmentNumberIsAvailable(block.index, apartmentNumberAvailable)

        val apartmentNumber = recentAddress.apartmentNumber
        if (apartmentNumber != null && apartmentNumber.isNotBlank()) {
            form.changeApartmentNumber(block.index, apartmentNumber)
        }

        recentAddress.invisibleMileNavigationInstructions?.let { instructions ->
            if (instructions.isNotBlank()) {
                form.changeAddressInvisibleMileNavigationInstructions(block.index, instructions)
            }
        }
    }

}
