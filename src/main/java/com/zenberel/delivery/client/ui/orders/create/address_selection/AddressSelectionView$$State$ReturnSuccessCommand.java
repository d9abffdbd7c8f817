/*
 * Packages every detail of the chosen address, including location, entrance, floor, apartment,
 * navigation notes, contact data and how the address was selected, into one command that calls the
 * view's returnSuccess. It uses OneExecutionStateStrategy, so the result is delivered once and is
 * not replayed to a view that attaches later. The constructor and the view method take the same
 * values in different orders: the constructor stores each value by name, and apply does the
 * reordering.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

public class AddressSelectionView$$State$ReturnSuccessCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Held as an int, so unlike the Boolean fields it can never be null.
     */
    public final int addressPosition;
    /**
     * The boxed Boolean fields (this one and isExactAddress) may hold null, and they are forwarded
     * without any check.
     */
    public final Boolean apartmentNumberAvailable;
    public final String address;
    public final GeoLocation addressLocation;
    public final String entranceNumber;
    public final String floorNumber;
    public final String apartmentNumber;
    public final String invisibleMileNavigationInstructions;
    public final AddressSelectionType addressSelectionType;
    public final Boolean isExactAddress;
    public final String phoneNumber;
    public final String note;
    public final String contactName;
    public final AddressSuggestionsSource suggestionProvider ;

    /**
     * The parameter order here differs from returnSuccess: addressPosition is ninth here but first
     * there. Several String parameters sit next to each other, so swapping two of them at a call
     * site would still compile and would silently put values into the wrong fields.
     */
    public AddressSelectionView$$State$ReturnSuccessCommand(AddressSelectionViewState viewState, String address, GeoLocation addressLocation, String entranceNumber, String floorNumber, Boolean apartmentNumberAvailable
            , String apartmentNumber, String invisibleMileNavigationInstructions, int addressPosition, AddressSelectionType addressSelectionType, Boolean isExactAddress, AddressSuggestionsSource suggestionProvider, String phoneNumber, String note, String contactName)
    {
        super("returnSuccess", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.address = address;
        this.addressLocation = addressLocation;
        this.entranceNumber = entranceNumber;
        this.floorNumber = floorNumber;
        this.apartmentNumberAvailable = apartmentNumberAvailable;
        this.apartmentNumber = apartmentNumber;
        this.invisibleMileNavigationInstructions = invisibleMileNavigationInstructions;
        this.addressPosition = addressPosition;
        this.addressSelectionType = addressSelectionType;
        this.isExactAddress = isExactAddress;
        this.suggestionProvider  = suggestionProvider;
        this.phoneNumber = phoneNumber;
        this.note = note;
        this.contactName = contactName;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        // Copies most fields into locals, but phoneNumber, note and contactName are read straight
        // from the fields; this gives the same values because every field is final.
        String address = this.address;
        GeoLocation addressLocation = this.addressLocation;
        String entranceNumber = this.entranceNumber;
        String floorNumber = this.floorNumber;
        Boolean apartmentNumberAvailable = this.apartmentNumberAvailable;
        String apartmentNumber = this.apartmentNumber;
        String invisibleMileNavigationInstructions = this.invisibleMileNavigationInstructions;
        int addressPosition = this.addressPosition;
        AddressSelectionType addressSelectionType = this.addressSelectionType;
        Boolean isExactAddress = this.isExactAddress;
        AddressSuggestionsSource suggestionProvider = this.suggestionProvider;
        // The argument order must match returnSuccess exactly; for example, addressLocation moves
        // from second place in the constructor to twelfth place here.
        mvpView.returnSuccess(addressPosition, apartmentNumberAvailable, isExactAddress, address, entranceNumber, floorNumber, apartmentNumber, invisibleMileNavigationInstructions, phoneNumber, note, contactName, addressLocation, suggestionProvider, addressSelectionType);
    }
}
