/*
 * Builds an AddressSelectionPresenter from injected providers and from the launch parameters held
 * by the address fragment. Each get call resolves every provider once and takes the presenter's
 * initial state from the fragment's parameters. A presenter therefore reflects the config, cached
 * recent addresses and sign-in state at the moment it is built. The fragment must already be the
 * instance held by fragmentModule before get is called.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import app.addressbook.AddressBookGateway
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils
import app.factories.ConfigRepository
import dagger.internal.Factory
import dagger.internal.Provider
import app.di.ServiceFactory
import app.geocode.GeocoderProvider
import app.localization.Strings
import ru.mibetec.model.location.LocationProvider
import app.locationpermission.LocationPermissionProvider
import app.di.factory.ServiceProviderFactory
import ru.mibetec.model.address_suggestion.AddressSuggestionsProvider
import app.tracking.Tracker
import ru.mibetec.model.compose_order_info.local.RecentAddress

class AddressSelectionPresenterFactory(
    miscUtils: MiscUtils,
    private val fragmentModule: ServiceFactory,
    private val appConfigProvider: Provider<AppConfigProvider>,
    private val stringsProvider: ServiceProviderFactory,
    private val addressBookProvider: Provider<AddressBookGateway>,
    private val locationProvider: Provider<LocationProvider>,
    private val geocoderProvider: Provider<GeocoderProvider>,
    private val addressSuggestionsProvider: Provider<AddressSuggestionsProvider>,
    private val locationPermissionProvider: Provider<LocationPermissionProvider>,
    private val regionsProvider: Provider<Tracker>,
    private val authProvider: Provider<AuthProvider>,
    private val zenreRixInfoProvider: Provider<ConfigRepository>,
) : Factory<AddressSelectionPresenter> {

    /**
     * Builds a new presenter on every call; nothing is cached here.
     */
    override fun get(): AddressSelectionPresenter {
        // The cast throws ClassCastException if the module holds any other instance.
        val address = fragmentModule.instance as AddressSelectionFragment

        // Every initial field comes from the fragment's parameters, with addressIndex passed as
        // addressPosition and mode passed as initialMode. The strings cast throws if the provider
        // returns anything but Strings. filterIsInstance keeps only RecentAddress entries of the
        // cached list, dropping other types and nulls. isAuthorized is a snapshot of hasUser taken
        // at build time and will not follow later sign-in changes.
        return AddressSelectionPresenter(
            appConfigProvider = appConfigProvider.get(),
            initialAddress = address.parametersLazy.value.initialAddress,
            initialAddressLocation = address.parametersLazy.value.initialAddressLocation,
            initialEntranceNumber = address.parametersLazy.value.initialEntranceNumber,
            initialFloorNumber = address.parametersLazy.value.initialFloorNumber,
            initialApartmentNumberAvailable = address.parametersLazy.value.initialApartmentNumberAvailable,
            initialApartmentNumber = address.parametersLazy.value.initialApartmentNumber,
            initialInvisibleMileNavigationInstructions = address.parametersLazy.value.initialInvisibleMileNavigationInstructions,
            focusNavigationInstructionsOnOpen = address.parametersLazy.value.focusNavigationInstructionsOnOpen,
            addressPosition = address.parametersLazy.value.addressIndex,
            initialMode = address.parametersLazy.value.mode,
            strings = stringsProvider.get() as Strings,
            recentAddressList = zenreRixInfoProvider.get().getCached().recentAddresses.filterIsInstance<RecentAddress>(),
            addressBookProvider = addressBookProvider.get(),
            locationProvider = locationProvider.get(),
            geocoderProvider = geocoderProvider.get(),
            addressSuggestionsProvider = addressSuggestionsProvider.get(),
            locationPermissionProvider = locationPermissionProvider.get(),
            regionsProvider = regionsProvider.get(),
            isAuthorized = authProvider.get().hasUser(),
            formFillingId = address.parametersLazy.value.formFillingId,
        )
    }
}
