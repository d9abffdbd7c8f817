/*
 * Defines the calls that drive the address-selection screen: text fields, titles and hints, bottom
 * panel and map placement, keyboard focus, errors, and the final success or failure result.
 * AddressSelectionViewState, below, implements every method by wrapping the call in a command and
 * forwarding it to each attached view, so any method added here needs a matching override there.
 * The static helper returnSuccessWithDefaults lets a caller pass a bit mask instead of nulls for
 * four of the optional result fields, then reorders its arguments into returnSuccess.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

/**
 * Extends Moxy's MvpView, so implementations can be attached to and detached from an MvpViewState
 * such as AddressSelectionViewState.
 */
public interface AddressSelectionView extends MvpView {
    // Calls returnSuccess, replacing the optional arguments flagged in mask with null.
    static void returnSuccessWithDefaults(AddressSelectionView addressSelectionView,
                                          String addressText,
                                          GeoLocation location,
                                          String entrance,
                                          String floor,
                                          Boolean useApartmentNumberSwitchInitialState,
                                          String apartmentNumber,
                                          String navigationInstructions,
                                          int clientAddressId,
                                          AddressSelectionType addressSelectionType,
                                          Boolean useEnabledApartmentNumber,
                                          AddressSuggestionsSource deliveryPersonAddressSuggestionSource,
                                          String additionalAddressInfo,
                                          String oversizeInfo,
                                          String comment,
                                          int mask) {

        // Only bits 512, 1024, 2048 and 8192 of mask are read. 512 nulls
        // useEnabledApartmentNumber, 1024 nulls the suggestion source, 2048 nulls
        // additionalAddressInfo and 8192 nulls comment, and every other argument passes through
        // unchanged. For example, mask 8704 (512 + 8192) sends null for both
        // isApartmentNumberEnabled and comment, while mask 0 forwards everything. The arguments
        // are also reordered: clientAddressId moves to the front and location to the twelfth slot.
        addressSelectionView.returnSuccess(
                clientAddressId,
                useApartmentNumberSwitchInitialState,
                (mask & 512) != 0 ? (Boolean)null : useEnabledApartmentNumber,
                addressText,
                entrance,
                floor,
                apartmentNumber,
                navigationInstructions,
                (mask & 2048) != 0 ? (String)null : additionalAddressInfo,
                oversizeInfo,
                (mask & 8192) != 0 ? (String)null : comment,
                location,
                (mask & 1024) != 0 ? (AddressSuggestionsSource)null : deliveryPersonAddressSuggestionSource,
                addressSelectionType
        );
    }

    void setConfirmButtonAlpha(float alpha);

    void setInvisibleMileInstructions(String instructions);

    void setApartmentNumberTitle(String apartmentNumberTitle);

    void setApartmentNumberSwitchVisibility(boolean isVisible);

    void showKeyboardForNavigationInstructionsInput();

    void setAddressHint(String addressHint);

    void setScreenTitle(String screenTitle);

    void setFloor(String floor);

    void collapseBottomPanelCompletely(boolean animate);

    void setMapToAddress(double latitude, double longitude, float zoom, boolean animate);

    void showDeniedLocationPermissionDialog();

    void setEntrance(String entrance);

    void setAddressText(String addressText);

    void setAddressDetailsAlpha(float alpha);

    void setConfirmButtonTitle(String confirmButtonTitle);

    void setApartmentNumber(String apartmentNumber);

    void requestLocationPermissions();

    void clearGeneralError();

    void clearAddressRelatedError();

    void setApartmentNumberEnabled(boolean isEnabled);

    /**
     * Takes a raw List, so the element type of the search results is not checked at compile time.
     */
    void showSearchResults(List searchResults);

    void collapseBottomPanelToMiddle(boolean animate);

    /**
     * Carries the finished address back in fourteen values. Adjacent parameters share types (two
     * Booleans, then eight Strings from addressText to comment), so a caller that mixes up the
     * order still compiles. Both returnSuccessWithDefaults and the state class depend on this
     * exact order.
     */
    void returnSuccess(int clientAddressId,
                       Boolean useApartmentSwitchCheckedState,
                       Boolean isApartmentNumberEnabled,
                       String addressText,
                       String entrance,
                       String floor,
                       String apartmentNumber,
                       String navigationInstructions,
                       String additionalAddressInfo,
                       String oversizeInfo,
                       String comment,
                       GeoLocation location,
                       AddressSuggestionsSource deliveryPersonAddressSuggestionSource,
                       AddressSelectionType addressSelectionType);

    void setMapControlAlpha(float alpha);

    void setInvisibleMileInstructionsHint(String instructionsHint);

    void setDoneButtonTitle(String title);

    void showGeneralTextError(String title);

    void setDoneButtonAlpha(float alpha, boolean enabled);

    void showKeyboardForAddressInput();

    void setApartmentNumberSwitchHint(String apartmentNumberSwitchHint);

    void showKeyboardForAdditionalAddressInfoInput();

    void hideKeyboard();

    void showAddressRelatedError(String message);

    void setSearchResultsAlpha(float alpha);

    void setMapPinState(MapPinState mapPinState);

    void setConfirmButtonState(boolean isVisible);

    void expandBottomPanel(boolean animate);

    void showGeneralMapError(String errorMessage);

    void setFloorTitle(String floorTitle);

    void setApartmentNumberSwitchChecked(boolean isChecked);

    void setMapButtonTitle(String title);

    void returnFailure();

    void setEntranceTitle(String entranceTitle);
}
