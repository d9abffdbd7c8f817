/*
 * Drives an address-picking screen made of a map with a pin, a bottom panel with a text search
 * list and an address details form, and pushes each change to the Moxy view state. A camera move
 * made while the user touches the map clears the address, then a reverse geocode of the resting
 * point runs after a short pause. Typed text is turned into delayed suggestion queries, and
 * picking a recent, address-book or suggestion item fills the form, geocoding the address when it
 * has no coordinates. Forward geocode, reverse geocode and current-position requests raise
 * activeRequestsCounter when subscribed and lower it in their result or error callback, and the
 * confirm button is enabled only while that counter is zero and the pin is not moving.
 * onFirstViewAttach sets labels, loads saved addresses for authorized users and applies the
 * initial state; after that the view reports panel position, focus, keyboard and map events
 * through the public on* methods.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import events.AnalyticsEvents
import app.analytics.Analytics
import app.scheduling.AppSchedulers
import appconfig.AppConfigProvider
import app.localization.Strings
import app.addressbook.AddressBookGateway
import ru.mibetec.model.location.LocationProvider
import app.geocode.GeocoderProvider
import ru.mibetec.model.address_suggestion.AddressSuggestionsProvider
import address.suggestion.AddressSuggestion
import app.locationpermission.LocationPermissionProvider
import app.tracking.Tracker
import clientaddress.ClientAddress
import logging.Logger
import androidx.core.math.MathUtils
import app.api.error.ApiErrorFormatter
import app.address.selection.AddressSuggestionViewItem
import clientaddressitems.ClientAddressesItem
import recentaddressitems.RecentAddressItem

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType

import io.reactivex.Completable
import io.reactivex.Single
import address.suggestion.AddressSuggestionsResult
import geocode.GeocoderResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.joda.time.Duration

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.local.AddressSelectionMode
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.geocoder.error.AddressTooShortException

/**
 * The initial* values seed the form, initialMode picks the starting layout, addressPosition picks
 * the screen title, recentAddressList only seeds the first search results and regionsProvider
 * supplies a fallback map center.
 */
class AddressSelectionPresenter (
        private val appConfigProvider: AppConfigProvider,
        private val initialAddress: String?,
        private val initialAddressLocation: GeoLocation?,
        private val initialEntranceNumber: String?,
        private val initialFloorNumber: String?,
        initialApartmentNumberAvailable: Boolean?,
        private val initialApartmentNumber: String?,
        private val initialInvisibleMileNavigationInstructions: String?,
        private val focusNavigationInstructionsOnOpen: Boolean,
        private val addressPosition: Int,
        private val initialMode: AddressSelectionMode,
        private val strings: Strings,
        recentAddressList: List<RecentAddress>,
        private val addressBookProvider: AddressBookGateway,
        private val locationProvider: LocationProvider,
        private val geocoderProvider: GeocoderProvider,
        private val addressSuggestionsProvider: AddressSuggestionsProvider,
        private val locationPermissionProvider: LocationPermissionProvider,
        private val regionsProvider: Tracker,
        private val isAuthorized: Boolean,
        private val formFillingId: String)
    : BaseMvpPresenter<AddressSelectionView>() {
    /**
     * Last remapped panel value in 0..1, null until the first onScrollPercentageChange; a drop
     * below it hides the keyboard, and updateControlsAlpha replays it after a mode change.
     */
    private var previousPercentage: Float? = null

    /**
     * MAP is the panel at the middle or fully collapsed; TEXT_SEARCH and DETAILS_INPUT are entered
     * from the address field and the details fields, or when the panel is expanded.
     */
    enum class UiMode {
        MAP,
        TEXT_SEARCH,
        DETAILS_INPUT
    }

    /**
     * Only the two starting modes map across; DETAILS_INPUT is reached later through focus or
     * panel expansion.
     */
    private var currentMode: UiMode = when (initialMode) {
        AddressSelectionMode.MAP -> UiMode.MAP
        AddressSelectionMode.TEXT_SEARCH -> UiMode.TEXT_SEARCH
    }

    /**
     * Lazy, so the server config is read once, on first use in onFirstViewAttach, and the switch
     * keeps that value for the screen's life.
     */
    private val isApartmentNumberSwitchEnabled: Boolean by lazy {
        isApartmentNumberSwitchEnabledConfig(this)
    }

    /**
     * Read again on every access, so a denial recorded in onLocationPermissionDenied takes effect
     * at once.
     */
    private val canAskForLocationPermission: Boolean
        get() = !locationPermissionProvider.isLocationPermissionDenied(CallerType.FUSED_ADDRESS_PICKER)

    /**
     * Decided in onMapTouched; when true, onMapInteractionEnded brings the panel back to the
     * middle 500 ms after the touch ends.
     */
    private var shouldRestoreBottomPanelAfterMapDrag: Boolean = false
    /**
     * Pending 200 ms wait before a reverse geocode; disposed when a new drag starts, so only the
     * point where the map last came to rest is looked up.
     */
    private var reverseGeocodeCountdown: Disposable? = null

    private var isConfirmEnabled = false
    /**
     * True from onMapTouched until onMapInteractionEnded; it is what tells a user drag from a
     * camera move made by code.
     */
    private var isUserTouchingMap = false
    /**
     * Set when the camera moves during a touch and consumed by the next onCameraIdle, which then
     * schedules the reverse geocode.
     */
    private var isUserDraggingMap = false
    private var isMapIdle = true
    /**
     * Geocode and location requests in flight. Example: a drag starts a reverse geocode (0 to 1,
     * confirm off), the address arrives (1 to 0), and confirm turns on again if the pin is no
     * longer MOVING.
     */
    private var activeRequestsCounter = 0

    /**
     * Disposed requests never reach the callbacks that lower the counter, so it is forced back to
     * 0 here; clear() leaves the composite usable for later lookups.
     */
    private fun cancelAddressLookup() {
        addressLookupOperations.clear()
        setActiveRequestsCounter(0)
    }

    /**
     * Text typed in the address field and not yet committed to inputAddress; null means the field
     * shows inputAddress. onDoneClicked commits it, and picking an item or the user's location
     * drops it.
     */
    private var unconfirmedInputAddress: String? = null

    private val defaultHint: String = strings.getString(R.string.move_marker_to_show_address)


    /**
     * Clears earlier timers and queries, so only the latest text is searched. The minimum length
     * comes from server config and falls back to 3 when that is 0 or less. With 3: "ab" is flagged
     * too short, "abc" is queried, and empty text starts nothing.
     */
    private fun initiateTextSearch(text: String, withDelay: Boolean) {
        textWatcherTimers.clear()

        val minSearchStringLength = if (appConfigProvider.getAppServerConfig().minAddressLengthForGeocode > 0) {
            appConfigProvider.getAppServerConfig().minAddressLengthForGeocode
        } else {
            3
        }

        if (text.length in 1 until minSearchStringLength) {
            // Typed text waits 700 ms before the too-short flag is set, and each keystroke clears
            // that timer first, so the flag shows only after typing pauses.
            Single.timer(if (withDelay) 700L else 0L, TimeUnit.MILLISECONDS)
                    .observeOnMainSingle()
                    .subscribe { _ -> currentSearchResults = currentSearchResults.copy(isSearchStringTooShort = true, minSearchStringLength = minSearchStringLength) }
                    .addTo(textWatcherTimers)

        }
        if (text.length >= minSearchStringLength) {
            // The 300 ms wait and the query sit in one chain in textWatcherTimers, so the next
            // keystroke or resetSearchResults cancels the wait and any query still running.
            Single.timer(if (withDelay) 300L else 0L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .flatMap { addressSuggestionsProvider.querySuggestions(text, formFillingId) }
                    .observeOnMainSingle()
                    .doOnSubscribe { onTextSearchStarted(this, it) }
                    .subscribe({ response ->
                        applyTextSearchResult(this, response)
                    }, {
                        showTextSearchError(this, it)
                    })
                    .addTo(textWatcherTimers)
        }
    }

    // De-duplicating recent addresses by address and id
    private var currentSearchResults = SearchResults("", false, 0, emptyList(),
            recentAddressList.distinctBy { Pair(it.address, it.localId) }, false, null, strings)
        set(value) {
            field = value
            // Every assignment, including each copy(...) below, re-renders the list, so results
            // change only by assigning this property.
            viewState.showSearchResults(value.items)
        }

    /**
     * Compared by equality in onAddressSuggestionClicked to spot a second tap on the same
     * suggestion, and read with !! on confirm when the selection type is GEO_SUGGESTION.
     */
    private var previouslySelectedAddressSuggestion: AddressSuggestion? = null
    /**
     * Read on confirm only when the selection type is ADDRESS_BOOK, and set just before that type
     * is.
     */
    private var previouslySelectedClientAddress: ClientAddress? = null
    /**
     * Read on confirm only when the selection type is RECENT_ADDRESS, and set just before that
     * type is.
     */
    private var previouslySelectedRecentAddress: RecentAddress? = null

    /**
     * Source of the last suggestion response, handed back with the confirmed address.
     */
    private var suggestionsSource: AddressSuggestionsSource = AddressSuggestionsSource.UNKNOWN

    private val loadingHint: String = strings.getString(R.string.determine_address)

    /**
     * Each assignment is pushed to the view; MOVING keeps confirm disabled, and LOADING and ERROR
     * are set by the lookup callbacks.
     */
    private var mapPinState: MapPinState = MapPinState.IDLE
        set(value) {
            field = value
            viewState.setMapPinState(value)
        }

    /**
     * Address text whose forward geocode is running, cleared in doFinally; onBottomPanelCollapsed
     * checks it so it does not start a second lookup for the same text.
     */
    private var loadingInputAddress: String? = null
    private var inputAddress: String = ""
    /**
     * Null means the committed address has no coordinates yet, which makes onBottomPanelCollapsed
     * geocode it again.
     */
    private var inputAddressLocation: GeoLocation? = null
    private var entranceNumber: String = ""
    private var floorNumber: String = ""
    /**
     * Null means unknown; false means the no-apartment switch is checked. Returned as is on
     * confirm.
     */
    private var apartmentNumberAvailable: Boolean? = initialApartmentNumberAvailable
    private var apartmentNumber: String = ""
    private var note: String = ""
    private var invisibleMileNavigationInstructions: String = ""
    /**
     * Set by the locate-me button so the panel goes back to the middle once the position arrives;
     * dropped on a location error.
     */
    private var shouldCollapseToMiddleAfterLocationFix = false
    /**
     * From the last suggestion response, null before any. Only true lets a suggestion tap be used
     * at once; false is what shows the done button in text search.
     */
    private var isFinalAddressDetectionAvailable: Boolean? = null
    /**
     * Kept apart from textWatcherTimers so each can be cleared alone: cancelAddressLookup clears
     * only lookups, resetSearchResults only suggestion timers.
     */
    private val addressLookupOperations: CompositeDisposable = CompositeDisposable()
    private val textWatcherTimers: CompositeDisposable = CompositeDisposable()
    /**
     * How the current address was chosen; it is returned on confirm and decides which previously
     * selected item onConfirmAddressClicked reads.
     */
    private var addressSelectionType: AddressSelectionType = AddressSelectionType.MAP_PIN

    /**
     * The 500 ms timer that brings the panel back after a map touch; disposed by a new touch, by
     * expansion or by a move to the middle.
     */
    private var restoreBottomPanelCountdown: Disposable? = null

    /**
     * Shared by full and middle collapse: back to MAP mode, and the field shows the committed
     * address again, not the uncommitted text.
     */
    private fun onBottomPanelCollapsed() {
        currentMode = UiMode.MAP
        viewState.setAddressText(inputAddress)

        // If the address search was failed until the collapse, check once again
        if (inputAddress.isNotEmpty() && inputAddress != loadingInputAddress && inputAddressLocation == null) {
            // The loadingInputAddress check keeps a lookup for the same text from starting twice.
            setMapToAddress(inputAddress, null)
        }

        // Special: if coming from text search, recenter on my location when it's marker time!
        if (initialMode == AddressSelectionMode.TEXT_SEARCH && shouldFocusUserLocationAutomatically) {
            // Cleared before the address check, so only the first collapse can recenter, even if
            // the address is still empty then.
            shouldFocusUserLocationAutomatically = false
            if (inputAddress.isEmpty()) selectUserLocation(canAskForLocationPermission)
        }
    }

    private var shouldFocusUserLocationAutomatically = true

    /**
     * Moves only the camera: unlike setMapToCurrentPosition it starts no reverse geocode and
     * leaves the counter alone, and a failure is only logged.
     */
    private fun recenterMapToCurrentPosition() {
        locationProvider.acquireCurrentLocation()
                .subscribeOn(AppSchedulers.ioScheduler)
                .observeOnMainSingle()
                .subscribe({
                    centerMapOnLocation(this, it)
                }, {
                    Logger.e { "Cannot center map on user location" }
                })
                .addTo(addressLookupOperations)
    }

    /**
     * Cancels pending suggestion timers and queries and clears the loading, too-short and result
     * fields, keeping the saved and recent lists.
     */
    private fun resetSearchResults(text: String) {
        textWatcherTimers.clear()

        currentSearchResults = currentSearchResults.copy(searchString = text, isSearchStringTooShort = false,
                isLoadingSuggestions = false, suggestionsResult = null)
    }

    /**
     * Commits a picked item. With coordinates the camera jumps at zoom 17 without a lookup;
     * without them the address is forward geocoded, by place id only when one exists and the
     * client flag should_use_place_id_geocoding is on. Missing detail values become empty strings.
     */
    private fun selectItemInTextSearch(address: String,
                                       location: GeoLocation?,
                                       entrance: String?,
                                       floor: String?,
                                       apartment: String?,
                                       navigationInstructions: String?,
                                       placeId: String?,
                                       note: String?) {
        this.note = note ?: ""
        inputAddress = address
        unconfirmedInputAddress = null
        viewState.setAddressText(inputAddress)
        inputAddressLocation = location
        if (location != null) {
            viewState.setMapToAddress(location.latitude, location.longitude, 17f, false)
        } else {
            if (placeId != null && appConfigProvider.getAppClientConfig().getBoolean("should_use_place_id_geocoding", false)) {
                setMapToAddress(address, placeId)
            } else {
                setMapToAddress(inputAddress, null)
            }
        }
        entranceNumber = entrance ?: ""
        viewState.setEntrance(entranceNumber)
        floorNumber = floor ?: ""
        viewState.setFloor(floorNumber)
        apartmentNumber = apartment ?: ""
        viewState.setApartmentNumber(apartmentNumber)
        invisibleMileNavigationInstructions = navigationInstructions ?: ""
        viewState.setInvisibleMileInstructions(invisibleMileNavigationInstructions)
    }

    private fun selectUserLocation(askForPermission: Boolean) {
        // Marked MAP_PIN even when neither branch below runs.
        addressSelectionType = AddressSelectionType.MAP_PIN
        // Select the item only if user agreed to use location.
        if (locationPermissionProvider.checkLocationPermission()) {
            unconfirmedInputAddress = null
            // setMapToCurrentPosition goes on to reverse geocode the position, so the address
            // field is filled from the pin.
            setMapToCurrentPosition()
        } else if (askForPermission) {
            // The keyboard is hidden before the system permission request.
            viewState.hideKeyboard()
            viewState.requestLocationPermissions()
        }
    }

    /**
     * Every counter change also refreshes the confirm button.
     */
    private fun setActiveRequestsCounter(value: Int) {
        activeRequestsCounter = value
        updateMapInteractionElementsState()
    }

    /**
     * The counter rises on subscribe and falls in either callback; doFinally restores the default
     * hint after success, error or disposal. Lives in addressLookupOperations, so a new drag or
     * typed text cancels it.
     */
    private fun setAddressForCoordinates(latitude: Double, longitude: Double) {
        geocoderProvider
                .reverseGeocode(latitude, longitude, formFillingId)
                .subscribeOn(AppSchedulers.ioScheduler)
                .observeOnMainSingle()
                .doOnSubscribe { onCoordinateLookupStarted(this, it) }
                .withProgressSingleDefaults(
                        {
                            resetToLoadingState(this)
                        },
                        {},
                        Duration.millis(300L))
                .doFinally { showDefaultHint(this) }
                .subscribe({ result ->
                    onCoordinatesResolved(this, latitude, longitude, result)
                }, {
                    showCoordinateLookupError(this, it)
                })
                .addTo(addressLookupOperations)
    }

    private fun setConfirmEnabled(value: Boolean) {
        isConfirmEnabled = value
        viewState.setConfirmButtonState(value)
    }

    /**
     * The given location wins; otherwise the region's center is used only when latitude, longitude
     * and zoom are all present, and if neither applies the camera is left alone. The pin is set
     * IDLE in every case.
     */
    private fun setInitialMapCenter() {
        when {
            initialAddressLocation != null ->
                viewState.setMapToAddress(initialAddressLocation.latitude,
                        initialAddressLocation.longitude, 17f, false)
            regionsProvider.selectedRegion().run { mapCenterLat != null && mapCenterLng != null && initialZoom != null } ->
                viewState.setMapToAddress(regionsProvider.selectedRegion().mapCenterLat!!, regionsProvider.selectedRegion().mapCenterLng!!, regionsProvider.selectedRegion().initialZoom!!.toFloat(), false)
        }
        mapPinState = MapPinState.IDLE
    }

    /**
     * Fills the form from the initial values, then picks one of three starting layouts and finally
     * sets the confirm state.
     */
    private fun setInitialState() {
        inputAddress = initialAddress ?: ""
        viewState.setAddressText(inputAddress)
        inputAddressLocation = initialAddressLocation
        setInitialMapCenter()
        entranceNumber = initialEntranceNumber ?: ""
        viewState.setEntrance(entranceNumber)
        floorNumber = initialFloorNumber ?: ""
        viewState.setFloor(floorNumber)
        apartmentNumber = initialApartmentNumber ?: ""
        viewState.setApartmentNumber(apartmentNumber)
        invisibleMileNavigationInstructions = initialInvisibleMileNavigationInstructions ?: ""
        viewState.setInvisibleMileInstructions(invisibleMileNavigationInstructions)

        // Precedence makes the next lines read as !switchEnabled || (available ?: true). Example:
        // switch enabled and available false gives the switch checked and the field disabled;
        // available null or true, or the switch disabled, leaves the field enabled.
        val suggestingWithoutApartments = apartmentNumberAvailable == false
        viewState.setApartmentNumberSwitchChecked(suggestingWithoutApartments)
        viewState.setApartmentNumberEnabled(!isApartmentNumberSwitchEnabled || apartmentNumberAvailable ?: !suggestingWithoutApartments)

        if (focusNavigationInstructionsOnOpen) {
            // Invisible meile, focus on invisible mile navigation instructions.
            currentMode = UiMode.DETAILS_INPUT
            // Alphas are set for a fully open panel before it moves, and previousPercentage starts
            // from 1.
            onScrollPercentageChange(1f)
            viewState.expandBottomPanel(false)
            viewState.showKeyboardForNavigationInstructionsInput()
        } else if (initialMode == AddressSelectionMode.MAP) {
            onScrollPercentageChange(0f)
            viewState.collapseBottomPanelToMiddle(false)

            // When opened on the map without coordinates, an empty address locates the user and a
            // given address is geocoded and counted as manual input.
            if (initialAddressLocation == null) {
                if (initialAddress.isNullOrBlank()) {
                    selectUserLocation(canAskForLocationPermission)
                } else {
                    setMapToAddress(initialAddress, null)
                    addressSelectionType = AddressSelectionType.MANUAL_INPUT
                }
            }
        } else if (initialMode == AddressSelectionMode.TEXT_SEARCH) {
            onScrollPercentageChange(1f)
            viewState.expandBottomPanel(false)
            viewState.setSearchResultsAlpha(1f)
            // In text search the camera goes to the user's position without a lookup, and the
            // initial text is searched at once; empty text starts no query.
            recenterMapToCurrentPosition()
            resetSearchResults(inputAddress)
            initiateTextSearch(inputAddress, false)
        }

        updateMapInteractionElementsState()
    }

    /**
     * Records loadingInputAddress before the request. A place id is used before text; with
     * neither, a non-fatal is recorded and the counter is never touched.
     */
    private fun setMapToAddress(searchAddress: String?, placeId: String?) {
        loadingInputAddress = searchAddress
        val lookupRequest = if (placeId != null) {
            geocoderProvider.geocodeByPlaceId(placeId, formFillingId)
        } else if (searchAddress != null) {
            geocoderProvider.geocodeAddress(searchAddress, formFillingId)
        } else {
            recordNonFatal(RuntimeException("No address or place id supplied"))
            return
        }
        lookupRequest
                .subscribeOn(AppSchedulers.ioScheduler)
                .observeOnMainSingle()
                .doOnSubscribe { onMapToAddressStarted(this, it) }
                .doFinally { clearLoadingInputAddress(this) }
                .subscribe({
                    onAddressGeocoded(this, it)
                }, {
                    showMapToAddressError(this, it)
                })
                .addTo(addressLookupOperations)
    }

    /**
     * onLocationReceived starts a reverse geocode with its own counter step, so the counter stays
     * above zero until the address is known.
     */
    private fun setMapToCurrentPosition() {
        locationProvider.acquireCurrentLocation()
                .subscribeOn(AppSchedulers.ioScheduler)
                .observeOnMainSingle()
                .doOnSubscribe {
                    onCurrentPositionRequestStarted(this, it)
                }
                .subscribe({
                    onLocationReceived(this, it)
                }, {
                    showCurrentLocationError(this, it)
                })
                .addTo(addressLookupOperations)
    }

    /**
     * The switch to MAP mode happens later, when the view reports the panel at the middle and
     * onBottomPanelCollapedToMiddle runs.
     */
    private fun switchUiFromTextSearchToMap() {
        viewState.hideKeyboard()
        viewState.collapseBottomPanelToMiddle(true)
    }

    /**
     * The two composites are cleared here; other subscriptions go through disposeOnDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        addressLookupOperations.clear()
        textWatcherTimers.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // addressPosition 0 gets the pickup title, any other value the delivery one.
        viewState.setScreenTitle(
                if (addressPosition == 0) {
                    strings.getString(R.string.pickup_address_hint)
                } else {
                    strings.getString(R.string.delivery_address_hint)
                })
        viewState.setAddressHint(defaultHint)
        viewState.setDoneButtonTitle(strings.getString(R.string.done))
        viewState.setAddressHint(strings.getString(R.string.e_g_match));
        viewState.setEntranceTitle(strings.getString(R.string.entrance_suffix))
        viewState.setFloorTitle(strings.getString(R.string.floor_suffix))
        viewState.setApartmentNumberTitle(strings.getString(R.string.apartment_suffix))
        viewState.setApartmentNumberSwitchVisibility(isApartmentNumberSwitchEnabled)
        viewState.setApartmentNumberSwitchHint(strings.getString(R.string.no_apartment_number))

        // The saved-address list is loaded only for authorized users and arrives through
        // onAddressesLoaded, possibly after setInitialState has run.
        if (isAuthorized) {
            updateClientAddresses()
        }

        setInitialState()
    }

    /**
     * On failure the error is logged and the search results keep an empty saved-address list.
     */
    private fun updateClientAddresses() {
        addressBookProvider
                .queryClientAddresses()
                .observeOnMainSingle()
                .subscribe({
                    onAddressesLoaded(this, it)
                }, {
                    Logger.e(it) { "Failed to load client addresses" }
                })
                .disposeOnDestroy()
    }

    fun onMapTouched() {
        // Repeated touch events during one gesture are ignored.
        if (isUserTouchingMap) return

        isUserTouchingMap = true
        // Restore if the panel was not fully collapsed, or if a restore from the last touch is
        // still pending. Example: panel at middle, touch collapses it fully, release, and 500 ms
        // later it returns to the middle. A null timer counts as not pending.
        shouldRestoreBottomPanelAfterMapDrag = !isBottomPanelFullyCollapsed || restoreBottomPanelCountdown?.isDisposed == false
        restoreBottomPanelCountdown?.dispose()

        viewState.collapseBottomPanelCompletely(true)
    }

    fun onMapInteractionEnded() {
        // Acts only after a touch that onMapTouched accepted.
        if (isUserTouchingMap) {
            isUserTouchingMap = false
            if (shouldRestoreBottomPanelAfterMapDrag) {
                restoreBottomPanelCountdown = Completable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOnMainCompletable()
                        .subscribe({
                            expandBottomPanelAfterMapInteraction(this)
                        })
                // Tied to the presenter's life as well; panel events and the next touch dispose it
                // sooner.
                restoreBottomPanelCountdown?.disposeOnDestroy()
            }
        }
    }

    fun onCurtainTapped() {
        viewState.collapseBottomPanelToMiddle(true)
    }

    private var isBottomPanelFullyCollapsed = false

    fun onBottomPanelExpanded() {
        isBottomPanelFullyCollapsed = false
        restoreBottomPanelCountdown?.dispose()
        // Expanding from MAP counts as details input; TEXT_SEARCH stays, because the focus and
        // clear handlers set it before they expand.
        if (currentMode == UiMode.MAP) currentMode = UiMode.DETAILS_INPUT

        when (currentMode) {
            UiMode.MAP -> throw IllegalStateException("Invalid state")
            UiMode.TEXT_SEARCH -> viewState.setSearchResultsAlpha(1f)
            UiMode.DETAILS_INPUT -> viewState.setAddressDetailsAlpha(1f)
        }
    }

    fun onBottomPanelFullyCollapsed() {
        // This flag is what onMapTouched reads to decide whether the panel must come back after a
        // drag.
        isBottomPanelFullyCollapsed = true
        onBottomPanelCollapsed()
    }

    fun onBottomPanelCollapedToMiddle() {
        isBottomPanelFullyCollapsed = false
        // The panel is already at the middle, so a pending restore is dropped.
        restoreBottomPanelCountdown?.dispose()
        onBottomPanelCollapsed()
    }

    fun onAddressInputFieldFocused() {
        // Runs once per entry into text search; the field keeps text still being edited, or else
        // starts from the committed address, which is searched at once.
        if (currentMode != UiMode.TEXT_SEARCH) {
            currentMode = UiMode.TEXT_SEARCH
            unconfirmedInputAddress = unconfirmedInputAddress ?: inputAddress
            viewState.setAddressText(unconfirmedInputAddress!!)
            viewState.setSearchResultsAlpha(1f)
            viewState.expandBottomPanel(true)

            resetSearchResults(unconfirmedInputAddress!!)
            initiateTextSearch(unconfirmedInputAddress!!, false)

            // Replays the last panel value so the alphas fit the new mode.
            updateControlsAlpha()
        }
    }

    fun onAddressDetailsFieldFocused() {
        // Runs once per entry into details input.
        if (currentMode != UiMode.DETAILS_INPUT) {
            currentMode = UiMode.DETAILS_INPUT
            viewState.setAddressDetailsAlpha(1f)
            viewState.expandBottomPanel(true)

            updateControlsAlpha()
        }
    }

    fun onBackPressed() {
        // A screen opened on the map with the panel in another mode goes back to the middle; one
        // opened in text search or for navigation instructions leaves with failure.
        if (initialMode == AddressSelectionMode.MAP && currentMode != UiMode.MAP && !focusNavigationInstructionsOnOpen) {
            viewState.collapseBottomPanelToMiddle(true)
        } else {
            viewState.hideKeyboard()
            viewState.returnFailure()
        }
    }

    fun onKeyboardDisplayed() {
        viewState.expandBottomPanel(true)
    }

    fun onKeyboardClosed() {
        // Only details input drops the panel to the middle when the keyboard closes; text search
        // stays open.
        if (currentMode == UiMode.DETAILS_INPUT) {
            viewState.collapseBottomPanelToMiddle(true)
        }
    }

    /**
     * Any camera move makes the pin MOVING and turns confirm off. Only a move while touching wipes
     * the address, the note, the uncommitted text and the results, and cancels lookups; moves made
     * by code, such as a jump to a picked address, keep it.
     */
    fun onCameraMoving() {
        isMapIdle = false
        mapPinState = MapPinState.MOVING

        if (isUserTouchingMap) {
            isUserDraggingMap = true

            reverseGeocodeCountdown?.dispose()
            cancelAddressLookup()
            resetSearchResults("")
            inputAddress = ""
            note = ""
            unconfirmedInputAddress = null
            viewState.setAddressText("")

            viewState.setAddressHint(loadingHint)
        }

        updateMapInteractionElementsState()
    }

    fun onCameraIdle(latitude: Double, longitude: Double) {
        isMapIdle = true

        // After a drag the reverse geocode waits 200 ms; a new drag disposes that wait in
        // onCameraMoving.
        if (isUserDraggingMap) {
            isUserDraggingMap = false
            addressSelectionType = AddressSelectionType.MAP_PIN
            reverseGeocodeCountdown = Completable.timer(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOnMainCompletable()
                    .subscribe({
                        setAddressForCoordinates(latitude, longitude)
                    })
                    .also { it.disposeOnDestroy() }
        } else {
            // Otherwise the pin goes IDLE only with no request pending, and stays as it was while
            // one runs.
            if (activeRequestsCounter == 0) {
                mapPinState = MapPinState.IDLE
            }
            updateMapInteractionElementsState()
        }
    }

    /**
     * The map tells where the camera stands once it moved, so a move and its settling arrive
     * together.
     */
    fun onMapMoved(longitude: Double, latitude: Double, zoom: Double, isGesture: Boolean) {
        // The touch flag, not isGesture, decides whether this move clears the address and
        // schedules a reverse geocode.
        onCameraMoving()
        onCameraIdle(latitude, longitude)
    }

    /**
     * Confirm is on only when the pin is not MOVING and no request is pending. Example: pin IDLE
     * with a counter of 1 keeps it off.
     */
    private fun updateMapInteractionElementsState() {
        if (mapPinState == MapPinState.MOVING) {
            setConfirmEnabled(false)
        } else {
            val interactionElementsEnabled = activeRequestsCounter == 0
            setConfirmEnabled(interactionElementsEnabled)
        }
    }

    fun onAddressTextChanged(text: String) {
        // Text equal to what the field already holds (the uncommitted text, or the committed
        // address when there is none) is ignored, so setting the field from code does not restart
        // the search.
        if (text == unconfirmedInputAddress ?: inputAddress) return
        cancelAddressLookup()
        unconfirmedInputAddress = text
        viewState.clearAddressRelatedError()
        // Typing counts as manual input only in text search mode.
        if (currentMode == UiMode.TEXT_SEARCH) addressSelectionType = AddressSelectionType.MANUAL_INPUT
        resetSearchResults(text)
        initiateTextSearch(text, true)
    }

    /**
     * Remaps panel position to a 0..1 value that stays 0 for the lower half. Examples: 0.5 -> 0,
     * 0.75 -> 0.5, 1 -> 1. In text search, what the middle stop shows (the address details, the
     * map controls: textSearchAlpha) fades out while the value goes 0..0.5, and the open panel's
     * input (the results list: detailsAlpha) fades in over 0.5..1. For example, 0.875 gives a
     * value of 0.75, which gives the list alpha 0.5 and the details alpha 0. In the other modes
     * the details show and the list is hidden.
     */
    fun onScrollPercentageChange(percentage: Float) {
        // Another example: 0.6 gives 1 - 0.4 × 2 = 0.2, so the map-side alpha is 0.6, the list
        // alpha 0 and the confirm alpha 0.8.
        val alternativePercentage = if (percentage <= 0.5f) {
            0f
        } else {
            MathUtils.clamp(percentage, 0.5f, 1f).let { 1f - (1f - it) * 2 }
        }
        val detailsAlpha = if (alternativePercentage >= 0.5f) {
            2 * alternativePercentage - 1f
        } else {
            0f
        }
        val textSearchAlpha = if (alternativePercentage < 0.5f) {
            1f - 2 * alternativePercentage
        } else {
            0f
        }
        // Confirm is fully visible at or below the middle and fully hidden when the panel is open.
        viewState.setConfirmButtonAlpha(1f - alternativePercentage)
        when (currentMode) {
            UiMode.TEXT_SEARCH -> {
                viewState.setSearchResultsAlpha(detailsAlpha)
                viewState.setAddressDetailsAlpha(textSearchAlpha)
                viewState.setMapControlAlpha(textSearchAlpha)
                // The done button fades in only after a response reported detection unavailable;
                // null (no response yet) or true keeps it hidden.
                if (isFinalAddressDetectionAvailable == false) {
                    // No exact location, can't show results
                    viewState.setDoneButtonAlpha(detailsAlpha, false)
                } else {
                    viewState.setDoneButtonAlpha(0f, false)
                }
            }
            UiMode.MAP, UiMode.DETAILS_INPUT -> {
                viewState.setSearchResultsAlpha(0f)
                viewState.setAddressDetailsAlpha(1f)
                viewState.setMapControlAlpha(1f)
                viewState.setDoneButtonAlpha(0f, false)
            }
        }
        // A drop from the last value means the panel is moving down, which hides the keyboard; the
        // first call only records the value.
        if (previousPercentage != null) {
            if (previousPercentage!! > alternativePercentage) {
                viewState.hideKeyboard()
            }
        }

        previousPercentage = alternativePercentage
    }

    private fun updateControlsAlpha() {
        // Replays the last value, or 0 before any, in the current mode.
        onScrollPercentageChange(previousPercentage ?: 0f)
    }

    /**
     * Clearing empties only the uncommitted text, so the committed address stays until done or a
     * new pick; an empty search starts no query.
     */
    fun onTextCleared() {
        cancelAddressLookup()

        unconfirmedInputAddress = ""
        viewState.setAddressText("")
        viewState.clearAddressRelatedError()
        if (currentMode != UiMode.TEXT_SEARCH) {
            currentMode = UiMode.TEXT_SEARCH
            viewState.setSearchResultsAlpha(1f)
            viewState.expandBottomPanel(true)

            updateControlsAlpha()
        }
        resetSearchResults("")
        initiateTextSearch("", false)
    }

    fun onLocateMeViewClicked() {
        // Unlike setup and the first collapse, the button always lets the permission request be
        // shown, and it marks the panel to return to the middle once the position arrives.
        shouldCollapseToMiddleAfterLocationFix = true
        selectUserLocation(true)
    }

    fun onLocationPermissionDenied(isPermanentlyDenied: Boolean) {
        // The first permanent denial is recorded, which turns canAskForLocationPermission false; a
        // later permanent denial, after one is already recorded, shows the settings dialog
        // instead.
        if (isPermanentlyDenied) {
            if (locationPermissionProvider.isLocationPermissionDenied(CallerType.FUSED_ADDRESS_PICKER)) {
                viewState.showDeniedLocationPermissionDialog()
            } else {
                locationPermissionProvider.setLocationPermissionDenied(CallerType.FUSED_ADDRESS_PICKER)
            }
        }
        // Outside MAP mode the search list is shown fully again after the permission prompt.
        if (currentMode != UiMode.MAP) {
            viewState.setSearchResultsAlpha(1f)
        }
    }

    fun onLocationPermissionGranted() {
        // A grant goes straight on to the position lookup and its reverse geocode.
        setMapToCurrentPosition()

        if (currentMode != UiMode.MAP) {
            viewState.setSearchResultsAlpha(1f)
        }
    }

    fun onRecentAddressClicked(viewItem: RecentAddressItem) {
        val recentAddress = viewItem.recentAddress
        previouslySelectedRecentAddress = recentAddress
        addressSelectionType = AddressSelectionType.RECENT_ADDRESS
        // Recent items carry no note, so the note becomes empty.
        selectItemInTextSearch(recentAddress.address, recentAddress.location, recentAddress.entranceNumber, recentAddress.floorNumber,
                recentAddress.apartmentNumber, recentAddress.invisibleMileNavigationInstructions, placeId = null, note = null)
        // Panel goes to the middle, and the results are reset to the committed address.
        switchUiFromTextSearchToMap()
        viewState.clearAddressRelatedError()
        resetSearchResults(inputAddress)
    }

    fun onAddressSuggestionClicked(viewItem: AddressSuggestionViewItem) {
        val addressSuggestion = viewItem.addressSuggestion
        // Example: with detection available, a non-final suggestion is only put in the field and
        // searched again, and tapping the same suggestion a second time uses it. With detection
        // unavailable or unknown, a tap never commits.
        var useImmediately = isFinalAddressDetectionAvailable == true
        val sameAsPrevious = previouslySelectedAddressSuggestion == addressSuggestion

        if (useImmediately && (addressSuggestion.isFinalAddress || sameAsPrevious)) {
            // Exact coordinates, can use them for the selected address
            // (Verified address or 'same as before')
        } else {
            // No exact address selection available, use search string
            useImmediately = false
        }

        // Set even when the tap only refines the search, so a confirm then returns this
        // suggestion's address and location.
        addressSelectionType = AddressSelectionType.GEO_SUGGESTION

        viewState.clearAddressRelatedError()
        if (useImmediately) {
            selectItemInTextSearch(addressSuggestion.formattedAddress, addressSuggestion.addressLocation, null, null, null, null, addressSuggestion.placeId, null)
            switchUiFromTextSearchToMap()
            resetSearchResults(inputAddress)
        } else {
            unconfirmedInputAddress = addressSuggestion.formattedAddress
            viewState.setAddressText(addressSuggestion.formattedAddress)
            resetSearchResults(unconfirmedInputAddress!!)
            initiateTextSearch(unconfirmedInputAddress!!, false)
        }

        // Stored after the comparison above, so the next tap is compared with this one.
        previouslySelectedAddressSuggestion = addressSuggestion
    }

    fun onClientAddressClicked(viewItem: ClientAddressesItem.Item) {
        val clientAddress = viewItem.clientAddress
        previouslySelectedClientAddress = clientAddress
        addressSelectionType = AddressSelectionType.ADDRESS_BOOK
        // Saved addresses bring their own note, unlike recent ones.
        selectItemInTextSearch(clientAddress.address, clientAddress.location, clientAddress.entranceNumber,
                clientAddress.floorNumber, clientAddress.apartmentNumber, clientAddress.invisibleMileNavigationInstructions, placeId = null, note = clientAddress.note)
        switchUiFromTextSearchToMap()
        viewState.clearAddressRelatedError()
        resetSearchResults(inputAddress)
    }

    fun onEntranceNumberTextChanged(text: String) {
        // The detail setters only record text; the view field already holds it.
        entranceNumber = text
    }

    fun onFloorNumberTextChanged(text: String) {
        floorNumber = text
    }

    fun onApartmentNumberTextChanged(text: String) {
        apartmentNumber = text
    }

    fun onApartmentNumberSwitchChanged(checked: Boolean) {
        // Checked means no apartment: the view's field is disabled and emptied and availability
        // becomes false.
        viewState.setApartmentNumberSwitchChecked(checked)
        viewState.setApartmentNumberEnabled(!checked)
        if (checked) viewState.setApartmentNumber("")
        apartmentNumberAvailable = !checked
    }

    fun onNavigationInstructionsTextChanged(text: String) {
        invisibleMileNavigationInstructions = text
    }

    fun onDoneClicked() {
        // Commits typed text that differs from the committed address, without coordinates; after
        // the collapse the view reports it, and onBottomPanelCollapsed sees no location and
        // geocodes the text.
        if (inputAddress != unconfirmedInputAddress) {
            unconfirmedInputAddress?.let {
                inputAddress = it
                inputAddressLocation = null
            }
        }
        viewState.collapseBottomPanelToMiddle(true)
    }

    fun onConfirmAddressClicked() {
        // With no initial and no committed address there is nothing to return, so the screen
        // closes with failure.
        if (initialAddress.isNullOrEmpty() && inputAddress.isEmpty()) {
            viewState.hideKeyboard()
            viewState.returnFailure()
            return
        }

        viewState.hideKeyboard()
        // A suggestion returns its own formatted address, location and final flag, not
        // inputAddress; the other types return the committed address and location with a null
        // final flag.
        if (addressSelectionType == AddressSelectionType.GEO_SUGGESTION) {
            previouslySelectedAddressSuggestion!!.let {
                viewState.returnSuccess(addressPosition, apartmentNumberAvailable, it.isFinalAddress, it.formattedAddress, entranceNumber, floorNumber, apartmentNumber,
                        invisibleMileNavigationInstructions, null, note, null, it.addressLocation, suggestionsSource, addressSelectionType)
            }
        } else {
            var addressId: String? = null
            var placeId: String? = null
            when (addressSelectionType) {
                AddressSelectionType.RECENT_ADDRESS -> {
                    addressId = previouslySelectedRecentAddress!!.localId.toString()
                    placeId = null
                }
                AddressSelectionType.ADDRESS_BOOK -> addressId = previouslySelectedClientAddress!!.title
                else -> {}
            }
            viewState.returnSuccess(addressPosition, apartmentNumberAvailable, null, inputAddress, entranceNumber, floorNumber, apartmentNumber,
                    invisibleMileNavigationInstructions, null, note, null, inputAddressLocation, suggestionsSource, addressSelectionType)
        }
    }

    fun onMapControlButtonClicked() {
        switchUiFromTextSearchToMap()

        // Besides switching to the map, the tap is reported as an analytics event.
        Analytics.trackEvent(AnalyticsEvents.mapIconTapped)
    }

    // The presenter's Rx callbacks, static under the names that AddressSelectionPresenterFunction,
    // AddressSelectionLocationFunction, AddressSelectionPresenterAction and AddressSelectionPresenterSupplier
    // call. The longer callbacks run from the presenter's own chains through them; the one-line ones
    // stay in the chains as well.
    companion object {
        @JvmStatic
        fun isApartmentNumberSwitchEnabledConfig(presenter: AddressSelectionPresenter): Boolean = with(presenter) {
            appConfigProvider.getAppServerConfig().isOrderPointApartmentNumberRequired
        }

        @JvmStatic
        fun applyTextSearchResult(presenter: AddressSelectionPresenter, response: AddressSuggestionsResult): Any = with(presenter) {
            isFinalAddressDetectionAvailable = response.isFinalAddressDetectionAvailable
            suggestionsSource = response.source
            if (isFinalAddressDetectionAvailable == false &&
                    currentMode == UiMode.TEXT_SEARCH) {
                // No exact address searching available, switch to map early
                // But only if user wasn't doing something else at this moment
                viewState.setDoneButtonAlpha(1f, true)
            } else {
                viewState.setDoneButtonAlpha(0f, false)
            }

            currentSearchResults = currentSearchResults.copy(isLoadingSuggestions = false, suggestionsResult = response)
            if (response.suggestions.isNotEmpty()) {
                viewState.clearGeneralError()
            }
        }

        @JvmStatic
        fun showTextSearchError(presenter: AddressSelectionPresenter, it: Throwable): Any = with(presenter) {
            currentSearchResults = currentSearchResults.copy(isLoadingSuggestions = false, suggestionsResult = null)
            val errorList = (it as ApiException).apiErrors.map { ApiErrorFormatter.format(it, strings) }
            viewState.showGeneralTextError(errorList.joinToString(", "))
        }

        @JvmStatic
        fun centerMapOnLocation(presenter: AddressSelectionPresenter, it: GeoLocation): Any = with(presenter) {
            viewState.setMapToAddress(it.latitude, it.longitude, 17f, false)
        }

        @JvmStatic
        fun resetToLoadingState(presenter: AddressSelectionPresenter): Any = with(presenter) {
            mapPinState = MapPinState.LOADING
            note = ""
            inputAddress = ""
            viewState.setAddressText("")
            inputAddressLocation = null
            viewState.setAddressHint(loadingHint)
        }

        @JvmStatic
        fun onCoordinatesResolved(presenter: AddressSelectionPresenter, latitude: Double, longitude: Double, result: GeocoderResult): Any =
            with(presenter) {
                inputAddressLocation = GeoLocation(latitude, longitude)
                result.let { inputAddress = it.address; resetSearchResults(inputAddress); if (currentMode == UiMode.TEXT_SEARCH) initiateTextSearch(inputAddress, false); result }
                        .let {
                            viewState.setAddressText(it.address)

                            // It might be a reverse geocoded address, which did not come from address input or search result
                            viewState.clearAddressRelatedError()
                            viewState.clearGeneralError()
                            // When address is inferred from camera move, there is no concept of camera idle/moving
                            // So this is a mix of camera ideling and successfully getting address
                            if (isMapIdle) {
                                // The pin goes IDLE only if the camera is not moving again, so a
                                // new drag keeps it MOVING.
                                mapPinState = MapPinState.IDLE
                            }
                            setActiveRequestsCounter(activeRequestsCounter - 1)
                        }
        }

        @JvmStatic
        fun showCoordinateLookupError(presenter: AddressSelectionPresenter, it: Throwable): Any = with(presenter) {
            (it as ApiException).apiErrors.let { errors ->
                val errorList = errors.map { ApiErrorFormatter.format(it, strings) }
                if (errors.find { it.apiErrorType == ApiErrorType.NO_ADDRESS_MATCHES_LOCATION || it.apiErrorType == ApiErrorType.FETCH_ADDRESS_ERROR } != null) {
                    viewState.showGeneralMapError(errorList.joinToString(", "))
                } else {
                    viewState.showAddressRelatedError(errorList.joinToString(", "))
                }
            }

            mapPinState = MapPinState.ERROR
            setActiveRequestsCounter(activeRequestsCounter - 1)
        }

        @JvmStatic
        fun onAddressGeocoded(presenter: AddressSelectionPresenter, it: GeocoderResult): Any = with(presenter) {
            inputAddressLocation = GeoLocation(it.latitude, it.longitude)
            viewState.setMapToAddress(it.latitude, it.longitude, 17f, false)

            viewState.clearAddressRelatedError()
            viewState.clearGeneralError()
            setActiveRequestsCounter(activeRequestsCounter - 1)
        }

        @JvmStatic
        fun showMapToAddressError(presenter: AddressSelectionPresenter, it: Throwable): Any = with(presenter) {
            if (currentMode == UiMode.MAP) {
                if (it is AddressTooShortException) {
                    viewState.showAddressRelatedError(strings.getString(R.string.geocode_address_not_found))
                } else {
                    (it as ApiException).apiErrors.let { errors ->
                        val errorList = errors.map { ApiErrorFormatter.format(it, strings) }
                        if (errors.find { it.apiErrorType == ApiErrorType.NO_LOCATION_MATCHES_ADDRESS || it.apiErrorType == ApiErrorType.FETCH_COORDINATES_ERROR } != null) {
                            viewState.showGeneralMapError(errorList.joinToString(", "))
                        } else {
                            viewState.showAddressRelatedError(errorList.joinToString(", "))
                        }
                    }
                }
            }

            mapPinState = MapPinState.ERROR
            setActiveRequestsCounter(activeRequestsCounter - 1)
        }

        @JvmStatic
        fun onCurrentPositionRequestStarted(presenter: AddressSelectionPresenter, it: Disposable): Any = with(presenter) {
            setActiveRequestsCounter(activeRequestsCounter + 1)
            viewState.setAddressHint(loadingHint)
        }

        @JvmStatic
        fun onLocationReceived(presenter: AddressSelectionPresenter, it: GeoLocation): Any = with(presenter) {
            viewState.setMapToAddress(it.latitude, it.longitude, 17f, false)
            addressSelectionType = AddressSelectionType.MAP_PIN
            // Set expanded state to middle
            setAddressForCoordinates(it.latitude, it.longitude)
                    .also {
                        // The panel goes to the middle once, only for a fix started by the
                        // locate-me button.
                        if (shouldCollapseToMiddleAfterLocationFix) {
                            shouldCollapseToMiddleAfterLocationFix = false
                            viewState.collapseBottomPanelToMiddle(true)
                        }
                    }
            viewState.clearAddressRelatedError()
            viewState.clearGeneralError()
            setActiveRequestsCounter(activeRequestsCounter - 1)
        }

        @JvmStatic
        fun showCurrentLocationError(presenter: AddressSelectionPresenter, it: Throwable): Any = with(presenter) {
            viewState.setAddressHint(defaultHint)

            if (currentMode == UiMode.MAP) {
                (it as ApiException).apiErrors.let { errors ->
                    val errorList = errors.map { ApiErrorFormatter.format(it, strings) }
                    if (errors.find { it.apiErrorType == ApiErrorType.CURRENT_LOCATION_ERROR } != null) {
                        viewState.showGeneralMapError(errorList.joinToString(", "))
                    } else {
                        viewState.showAddressRelatedError(errorList.joinToString(", "))
                    }
                }
            }

            shouldCollapseToMiddleAfterLocationFix = false
            mapPinState = MapPinState.ERROR
            setActiveRequestsCounter(activeRequestsCounter - 1)
        }

        @JvmStatic
        fun onAddressesLoaded(presenter: AddressSelectionPresenter, it: List<ClientAddress>): Any = with(presenter) {
            // Merges the saved addresses into the results, which re-renders the list.
            currentSearchResults = currentSearchResults.copy(clientAddresses = it)
        }

        @JvmStatic
        fun expandBottomPanelAfterMapInteraction(presenter: AddressSelectionPresenter) = with(presenter) {
            isBottomPanelFullyCollapsed = false
            viewState.collapseBottomPanelToMiddle(true)
        }

        @JvmStatic
        fun onMapToAddressStarted(presenter: AddressSelectionPresenter, disposable: Disposable): Any =
            with(presenter) { setActiveRequestsCounter(activeRequestsCounter + 1) }

        @JvmStatic
        fun onCoordinateLookupStarted(presenter: AddressSelectionPresenter, disposable: Disposable): Any =
            with(presenter) { setActiveRequestsCounter(activeRequestsCounter + 1) }

        @JvmStatic
        fun onTextSearchStarted(presenter: AddressSelectionPresenter, disposable: Disposable): Any =
            with(presenter) { currentSearchResults = currentSearchResults.copy(isLoadingSuggestions = true) }

        @JvmStatic
        fun showDefaultHint(presenter: AddressSelectionPresenter) = with(presenter) { viewState.setAddressHint(defaultHint) }

        @JvmStatic
        fun clearLoadingInputAddress(presenter: AddressSelectionPresenter) = with(presenter) { loadingInputAddress = null }
    }
}
