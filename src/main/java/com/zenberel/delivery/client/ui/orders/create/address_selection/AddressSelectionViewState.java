/*
 * Implements AddressSelectionView as a Moxy view state that sits between callers and the real
 * screens. Each method follows the same four steps. It builds a command holding the call's
 * arguments and hands it to viewCommands.beforeApply. It then returns early when no view is
 * attached, or else invokes the same method on every attached view and calls
 * viewCommands.afterApply. Because the command is stored before the view check, a call made while
 * the screen is detached is not lost, since Moxy replays stored commands to a view that attaches,
 * following each command's strategy.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

/**
 * Final and declares no fields of its own; it works only through the inherited views collection
 * and viewCommands queue, so it holds no data beyond what the commands carry.
 */
public final class AddressSelectionViewState 
extends MvpViewState<AddressSelectionView>
implements AddressSelectionView {
/**
 * The same pattern repeats in every override below, so this one carries the detail. Moving the
 * hasNotView check above beforeApply would drop calls made while no screen is attached.
 */
@Override
public final void setConfirmButtonAlpha(final float alpha){
// The command is built first so it exists for beforeApply even when no view is attached.
AddressSelectionView$$State$SetConfirmButtonAlphaCommand command = new AddressSelectionView$$State$SetConfirmButtonAlphaCommand(this, alpha);

// beforeApply lets the command's strategy add it to the stored queue or replace older entries
// there; this must happen before the view check so a view attached later can be brought up to
// date.
viewCommands.beforeApply(command);

// With no view attached the call ends here: the command is already queued, nothing is shown now,
// and afterApply is skipped, so the strategy's after-delivery step runs only once a view has
// actually received the command.
if(hasNotView()) {
return;
}

// Every attached view gets the call with the same arguments, in the collection's iteration order;
// with two screens attached, the alpha is set on both.
for (AddressSelectionView view : views) {
view.setConfirmButtonAlpha(alpha);
}

// afterApply runs after all views have been called; in Moxy this is where a one-shot strategy
// removes the command so it is not replayed on the next attach.
viewCommands.afterApply(command);

}
@Override
public final void setInvisibleMileInstructions(final String instructions){
// instructions is passed on without any check, so null or empty text reaches the command and the
// views as given.
AddressSelectionView$$State$SetInvisibleMileInstructionsCommand command = new AddressSelectionView$$State$SetInvisibleMileInstructionsCommand(this, instructions);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setInvisibleMileInstructions(instructions);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberTitle(final String apartmentNumberTitle){
AddressSelectionView$$State$SetApartmentNumberTitleCommand command = new AddressSelectionView$$State$SetApartmentNumberTitleCommand(this, apartmentNumberTitle);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberTitle(apartmentNumberTitle);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberSwitchVisibility(final boolean isVisible){
// A primitive boolean, so unlike the String setters this command can never carry null.
AddressSelectionView$$State$SetApartmentNumberSwitchVisibilityCommand command = new AddressSelectionView$$State$SetApartmentNumberSwitchVisibilityCommand(this, isVisible);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberSwitchVisibility(isVisible);
}

viewCommands.afterApply(command);

}
@Override
public final void showKeyboardForNavigationInstructionsInput(){
// Takes no arguments, so the command holds only this state; whether it is replayed to a view
// attached later depends on the strategy the command was given.
AddressSelectionView$$State$ShowKeyboardForNavigationInstructionsInputCommand command = new AddressSelectionView$$State$ShowKeyboardForNavigationInstructionsInputCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showKeyboardForNavigationInstructionsInput();
}

viewCommands.afterApply(command);

}
@Override
public final void setAddressHint(final String addressHint){
AddressSelectionView$$State$SetAddressHintCommand command = new AddressSelectionView$$State$SetAddressHintCommand(this, addressHint);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setAddressHint(addressHint);
}

viewCommands.afterApply(command);

}
@Override
public final void setScreenTitle(final String screenTitle){
// screenTitle is stored in the command before the view check, so a title set while detached is
// still shown once a view attaches, provided the strategy keeps it.
AddressSelectionView$$State$SetScreenTitleCommand command = new AddressSelectionView$$State$SetScreenTitleCommand(this, screenTitle);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setScreenTitle(screenTitle);
}

viewCommands.afterApply(command);

}
@Override
public final void setFloor(final String floor){
AddressSelectionView$$State$SetFloorCommand command = new AddressSelectionView$$State$SetFloorCommand(this, floor);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setFloor(floor);
}

viewCommands.afterApply(command);

}
@Override
public final void collapseBottomPanelCompletely(final boolean animate){
AddressSelectionView$$State$CollapseBottomPanelCompletelyCommand command = new AddressSelectionView$$State$CollapseBottomPanelCompletelyCommand(this, animate);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.collapseBottomPanelCompletely(animate);
}

viewCommands.afterApply(command);

}
/**
 * The arguments are in AddressSelectionView's order. The command and the views get them in the
 * same order, so swapping latitude and longitude would still compile but
 * move the map.
 */
@Override
public final void setMapToAddress(final double latitude, final double longitude, final float zoom, final boolean animate){
AddressSelectionView$$State$SetMapToAddressCommand command = new AddressSelectionView$$State$SetMapToAddressCommand(this, latitude, longitude, zoom, animate);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapToAddress(latitude, longitude, zoom, animate);
}

viewCommands.afterApply(command);

}
@Override
public final void showDeniedLocationPermissionDialog(){
// A dialog stored by beforeApply can be shown again to a newly attached view if its strategy keeps
// it; that choice lives with the command, not in this method.
AddressSelectionView$$State$ShowDeniedLocationPermissionDialogCommand command = new AddressSelectionView$$State$ShowDeniedLocationPermissionDialogCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showDeniedLocationPermissionDialog();
}

viewCommands.afterApply(command);

}
@Override
public final void setEntrance(final String entrance){
AddressSelectionView$$State$SetEntranceCommand command = new AddressSelectionView$$State$SetEntranceCommand(this, entrance);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setEntrance(entrance);
}

viewCommands.afterApply(command);

}
@Override
public final void setAddressText(final String addressText){
// Text setters such as this one, setEntrance, setFloor and setApartmentNumber each forward one
// String unchanged, so null and empty strings go through alike.
AddressSelectionView$$State$SetAddressTextCommand command = new AddressSelectionView$$State$SetAddressTextCommand(this, addressText);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setAddressText(addressText);
}

viewCommands.afterApply(command);

}
@Override
public final void setAddressDetailsAlpha(final float alpha){
AddressSelectionView$$State$SetAddressDetailsAlphaCommand command = new AddressSelectionView$$State$SetAddressDetailsAlphaCommand(this, alpha);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setAddressDetailsAlpha(alpha);
}

viewCommands.afterApply(command);

}
@Override
public final void setConfirmButtonTitle(final String confirmButtonTitle){
AddressSelectionView$$State$SetConfirmButtonTitleCommand command = new AddressSelectionView$$State$SetConfirmButtonTitleCommand(this, confirmButtonTitle);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setConfirmButtonTitle(confirmButtonTitle);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumber(final String apartmentNumber){
AddressSelectionView$$State$SetApartmentNumberCommand command = new AddressSelectionView$$State$SetApartmentNumberCommand(this, apartmentNumber);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumber(apartmentNumber);
}

viewCommands.afterApply(command);

}
@Override
public final void requestLocationPermissions(){
// Only forwards the request; no method in this class receives the permission result, so that
// answer has to reach the caller by some other path.
AddressSelectionView$$State$RequestLocationPermissionsCommand command = new AddressSelectionView$$State$RequestLocationPermissionsCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.requestLocationPermissions();
}

viewCommands.afterApply(command);

}
@Override
public final void clearGeneralError(){
// Pairs with showGeneralTextError and showGeneralMapError; clearing is its own command, so the
// queue can hold both a show and a later clear.
AddressSelectionView$$State$ClearGeneralErrorCommand command = new AddressSelectionView$$State$ClearGeneralErrorCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.clearGeneralError();
}

viewCommands.afterApply(command);

}
@Override
public final void clearAddressRelatedError(){
AddressSelectionView$$State$ClearAddressRelatedErrorCommand command = new AddressSelectionView$$State$ClearAddressRelatedErrorCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.clearAddressRelatedError();
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberEnabled(final boolean isEnabled){
// Each call creates a new command, so whether an older enabled state is replaced in the queue is
// decided by the strategy in beforeApply.
AddressSelectionView$$State$SetApartmentNumberEnabledCommand command = new AddressSelectionView$$State$SetApartmentNumberEnabledCommand(this, isEnabled);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberEnabled(isEnabled);
}

viewCommands.afterApply(command);

}
@Override
public final void showSearchResults(final List searchResults){
// searchResults is passed to the command and to each view as the same reference; this method makes
// no copy of its own.
AddressSelectionView$$State$ShowSearchResultsCommand command = new AddressSelectionView$$State$ShowSearchResultsCommand(this, searchResults);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showSearchResults(searchResults);
}

viewCommands.afterApply(command);

}
@Override
public final void collapseBottomPanelToMiddle(final boolean animate){
AddressSelectionView$$State$CollapseBottomPanelToMiddleCommand command = new AddressSelectionView$$State$CollapseBottomPanelToMiddleCommand(this, animate);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.collapseBottomPanelToMiddle(animate);
}

viewCommands.afterApply(command);

}
@Override
public final void returnSuccess(final int clientAddressId, final Boolean useApartmentSwitchCheckedState, final Boolean isApartmentNumberEnabled, final String addressText, final String entrance, final String floor, final String apartmentNumber, final String navigationInstructions, final String additionalAddressInfo, final String oversizeInfo, final String comment, final GeoLocation location, final AddressSuggestionsSource deliveryPersonAddressSuggestionSource, final AddressSelectionType addressSelectionType){
// The command constructor gets the arguments in a different order from this method: addressText,
// location, entrance, floor, useApartmentSwitchCheckedState, apartmentNumber, navigationInstructions,
// clientAddressId, addressSelectionType, isApartmentNumberEnabled,
// deliveryPersonAddressSuggestionSource, additionalAddressInfo, oversizeInfo, comment. This matches
// the parameter order of returnSuccessWithDefaults. addressText to comment are all Strings and
// useApartmentSwitchCheckedState and isApartmentNumberEnabled are both Booleans, so a swapped pair
// would still compile. Keep
// this list in step with the command's constructor.
AddressSelectionView$$State$ReturnSuccessCommand command = new AddressSelectionView$$State$ReturnSuccessCommand(this, addressText, location, entrance, floor, useApartmentSwitchCheckedState, apartmentNumber, navigationInstructions, clientAddressId, addressSelectionType, isApartmentNumberEnabled, deliveryPersonAddressSuggestionSource, additionalAddressInfo, oversizeInfo, comment);

// As with every other command, the result is queued before the view check, so a result produced
// while the screen is detached reaches the next view that attaches, subject to the command's
// strategy.
viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
// Views receive the arguments in the interface's order, not in the command's order listed above;
// both lists must name the same fourteen values.
view.returnSuccess(clientAddressId, useApartmentSwitchCheckedState, isApartmentNumberEnabled, addressText, entrance, floor, apartmentNumber, navigationInstructions, additionalAddressInfo, oversizeInfo, comment, location, deliveryPersonAddressSuggestionSource, addressSelectionType);
}

viewCommands.afterApply(command);

}
@Override
public final void setMapControlAlpha(final float alpha){
AddressSelectionView$$State$SetMapControlAlphaCommand command = new AddressSelectionView$$State$SetMapControlAlphaCommand(this, alpha);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapControlAlpha(alpha);
}

viewCommands.afterApply(command);

}
@Override
public final void setInvisibleMileInstructionsHint(final String instructionsHint){
AddressSelectionView$$State$SetInvisibleMileInstructionsHintCommand command = new AddressSelectionView$$State$SetInvisibleMileInstructionsHintCommand(this, instructionsHint);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setInvisibleMileInstructionsHint(instructionsHint);
}

viewCommands.afterApply(command);

}
@Override
public final void setDoneButtonTitle(final String title){
AddressSelectionView$$State$SetDoneButtonTitleCommand command = new AddressSelectionView$$State$SetDoneButtonTitleCommand(this, title);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setDoneButtonTitle(title);
}

viewCommands.afterApply(command);

}
@Override
public final void showGeneralTextError(final String title){
// The message arrives as title and is forwarded unchanged, null included.
AddressSelectionView$$State$ShowGeneralTextErrorCommand command = new AddressSelectionView$$State$ShowGeneralTextErrorCommand(this, title);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showGeneralTextError(title);
}

viewCommands.afterApply(command);

}
@Override
public final void setDoneButtonAlpha(final float alpha, final boolean enabled){
// alpha and enabled travel in one command, so a replay restores both together rather than one
// without the other.
AddressSelectionView$$State$SetDoneButtonAlphaCommand command = new AddressSelectionView$$State$SetDoneButtonAlphaCommand(this, alpha, enabled);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setDoneButtonAlpha(alpha, enabled);
}

viewCommands.afterApply(command);

}
@Override
public final void showKeyboardForAddressInput(){
// Each keyboard call here and in the other show and hide methods is its own command with no
// arguments, so which input has focus after a replay depends only on which of these commands the
// strategies kept.
AddressSelectionView$$State$ShowKeyboardForAddressInputCommand command = new AddressSelectionView$$State$ShowKeyboardForAddressInputCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showKeyboardForAddressInput();
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberSwitchHint(final String apartmentNumberSwitchHint){
AddressSelectionView$$State$SetApartmentNumberSwitchHintCommand command = new AddressSelectionView$$State$SetApartmentNumberSwitchHintCommand(this, apartmentNumberSwitchHint);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberSwitchHint(apartmentNumberSwitchHint);
}

viewCommands.afterApply(command);

}
@Override
public final void showKeyboardForAdditionalAddressInfoInput(){
AddressSelectionView$$State$ShowKeyboardForAdditionalAddressInfoInputCommand command = new AddressSelectionView$$State$ShowKeyboardForAdditionalAddressInfoInputCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showKeyboardForAdditionalAddressInfoInput();
}

viewCommands.afterApply(command);

}
@Override
public final void hideKeyboard(){
AddressSelectionView$$State$HideKeyboardCommand command = new AddressSelectionView$$State$HideKeyboardCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.hideKeyboard();
}

viewCommands.afterApply(command);

}
@Override
public final void showAddressRelatedError(final String message){
// Pairs with clearAddressRelatedError and is kept apart from the general error calls, so showing
// one kind does not go through the other's command.
AddressSelectionView$$State$ShowAddressRelatedErrorCommand command = new AddressSelectionView$$State$ShowAddressRelatedErrorCommand(this, message);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showAddressRelatedError(message);
}

viewCommands.afterApply(command);

}
@Override
public final void setSearchResultsAlpha(final float alpha){
// The alpha setters, this one included, take a float with no range check here; any limit on the
// value is left to the view.
AddressSelectionView$$State$SetSearchResultsAlphaCommand command = new AddressSelectionView$$State$SetSearchResultsAlphaCommand(this, alpha);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setSearchResultsAlpha(alpha);
}

viewCommands.afterApply(command);

}
@Override
public final void setMapPinState(final MapPinState mapPinState){
// mapPinState is an object reference passed straight through; this method does not check it for
// null.
AddressSelectionView$$State$SetMapPinStateCommand command = new AddressSelectionView$$State$SetMapPinStateCommand(this, mapPinState);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapPinState(mapPinState);
}

viewCommands.afterApply(command);

}
@Override
public final void setConfirmButtonState(final boolean isVisible){
// isVisible is forwarded unchanged; this is one of three confirm-button commands, alongside
// setConfirmButtonAlpha and setConfirmButtonTitle.
AddressSelectionView$$State$SetConfirmButtonStateCommand command = new AddressSelectionView$$State$SetConfirmButtonStateCommand(this, isVisible);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setConfirmButtonState(isVisible);
}

viewCommands.afterApply(command);

}
@Override
public final void expandBottomPanel(final boolean animate){
// One of three bottom-panel commands, with collapseBottomPanelCompletely and
// collapseBottomPanelToMiddle; each carries only its animate flag.
AddressSelectionView$$State$ExpandBottomPanelCommand command = new AddressSelectionView$$State$ExpandBottomPanelCommand(this, animate);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.expandBottomPanel(animate);
}

viewCommands.afterApply(command);

}
@Override
public final void showGeneralMapError(final String errorMessage){
AddressSelectionView$$State$ShowGeneralMapErrorCommand command = new AddressSelectionView$$State$ShowGeneralMapErrorCommand(this, errorMessage);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showGeneralMapError(errorMessage);
}

viewCommands.afterApply(command);

}
@Override
public final void setFloorTitle(final String floorTitle){
AddressSelectionView$$State$SetFloorTitleCommand command = new AddressSelectionView$$State$SetFloorTitleCommand(this, floorTitle);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setFloorTitle(floorTitle);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberSwitchChecked(final boolean isChecked){
// Takes a primitive boolean, unlike the Boolean useApartmentSwitchCheckedState in returnSuccess,
// so null cannot reach the view through this call.
AddressSelectionView$$State$SetApartmentNumberSwitchCheckedCommand command = new AddressSelectionView$$State$SetApartmentNumberSwitchCheckedCommand(this, isChecked);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberSwitchChecked(isChecked);
}

viewCommands.afterApply(command);

}
@Override
public final void setMapButtonTitle(final String title){
AddressSelectionView$$State$SetMapButtonTitleCommand command = new AddressSelectionView$$State$SetMapButtonTitleCommand(this, title);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapButtonTitle(title);
}

viewCommands.afterApply(command);

}
@Override
public final void returnFailure(){
// Goes through the same queue as returnSuccess; with no view attached, the failure is stored by
// beforeApply and not delivered until a view attaches, if its strategy keeps it.
AddressSelectionView$$State$ReturnFailureCommand command = new AddressSelectionView$$State$ReturnFailureCommand(this);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.returnFailure();
}

viewCommands.afterApply(command);

}
@Override
public final void setEntranceTitle(final String entranceTitle){
// Like every other method here it returns nothing and raises no error when no view is attached;
// the call simply stays in the queue.
AddressSelectionView$$State$SetEntranceTitleCommand command = new AddressSelectionView$$State$SetEntranceTitleCommand(this, entranceTitle);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setEntranceTitle(entranceTitle);
}

viewCommands.afterApply(command);

}
}
