package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.compose_order.AddressSelectionType;

/**
 * Every override here follows the same three steps: wrap the arguments in a command, hand it to
 * viewCommands, then call each attached view. Because the class is final and implements
 * AddressSelectionView, each new interface method needs a matching override built the same way,
 * with its own command class.
 */
public final class AddressSelectionViewState 
extends MvpViewState<AddressSelectionView>
implements AddressSelectionView {
@Override
public final void setConfirmButtonAlpha(final float p0){
AddressSelectionView$$State$SetConfirmButtonAlphaCommand command = new AddressSelectionView$$State$SetConfirmButtonAlphaCommand(this, p0);

// beforeApply runs before the view check so the command's strategy can record it even when no view
// is attached, and a view that attaches later can get it on replay. Moving this below hasNotView
// would lose calls made while the screen is detached.
viewCommands.beforeApply(command);

// When no view is attached, the method returns before afterApply, so the command stays as
// beforeApply left it in the queue.
if(hasNotView()) {
return;
}

// Every attached view gets the same value. Nothing here clamps the alpha to any range.
for (AddressSelectionView view : views) {
view.setConfirmButtonAlpha(p0);
}

// afterApply runs only after all views have handled the call, so the strategy can decide whether
// to drop or keep the delivered command.
viewCommands.afterApply(command);

}
@Override
public final void setInvisibleMileInstructions(final String p0){
AddressSelectionView$$State$SetInvisibleMileInstructionsCommand command = new AddressSelectionView$$State$SetInvisibleMileInstructionsCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setInvisibleMileInstructions(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberTitle(final String p0){
AddressSelectionView$$State$SetApartmentNumberTitleCommand command = new AddressSelectionView$$State$SetApartmentNumberTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberTitle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberSwitchVisibility(final boolean p0){
AddressSelectionView$$State$SetApartmentNumberSwitchVisibilityCommand command = new AddressSelectionView$$State$SetApartmentNumberSwitchVisibilityCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberSwitchVisibility(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void showKeyboardForNavigationInstructionsInput(){
// Commands with no arguments are queued the same way, so this request can still reach a view that
// attaches later if the strategy keeps it.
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
public final void setAddressHint(final String p0){
AddressSelectionView$$State$SetAddressHintCommand command = new AddressSelectionView$$State$SetAddressHintCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setAddressHint(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setScreenTitle(final String p0){
AddressSelectionView$$State$SetScreenTitleCommand command = new AddressSelectionView$$State$SetScreenTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setScreenTitle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setFloor(final String p0){
AddressSelectionView$$State$SetFloorCommand command = new AddressSelectionView$$State$SetFloorCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setFloor(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void collapseBottomPanelCompletely(final boolean p0){
AddressSelectionView$$State$CollapseBottomPanelCompletelyCommand command = new AddressSelectionView$$State$CollapseBottomPanelCompletelyCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.collapseBottomPanelCompletely(p0);
}

viewCommands.afterApply(command);

}
/**
 * p0 is latitude, p1 longitude, p2 zoom and p3 the animate flag, as in AddressSelectionView. The
 * command and the views get them in the same order, so swapping p0 and p1 would still compile but
 * move the map.
 */
@Override
public final void setMapToAddress(final double p0, final double p1, final float p2, final boolean p3){
AddressSelectionView$$State$SetMapToAddressCommand command = new AddressSelectionView$$State$SetMapToAddressCommand(this, p0, p1, p2, p3);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapToAddress(p0, p1, p2, p3);
}

viewCommands.afterApply(command);

}
@Override
public final void showDeniedLocationPermissionDialog(){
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
public final void setEntrance(final String p0){
AddressSelectionView$$State$SetEntranceCommand command = new AddressSelectionView$$State$SetEntranceCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setEntrance(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setAddressText(final String p0){
AddressSelectionView$$State$SetAddressTextCommand command = new AddressSelectionView$$State$SetAddressTextCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setAddressText(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setAddressDetailsAlpha(final float p0){
AddressSelectionView$$State$SetAddressDetailsAlphaCommand command = new AddressSelectionView$$State$SetAddressDetailsAlphaCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setAddressDetailsAlpha(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setConfirmButtonTitle(final String p0){
AddressSelectionView$$State$SetConfirmButtonTitleCommand command = new AddressSelectionView$$State$SetConfirmButtonTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setConfirmButtonTitle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumber(final String p0){
AddressSelectionView$$State$SetApartmentNumberCommand command = new AddressSelectionView$$State$SetApartmentNumberCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumber(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void requestLocationPermissions(){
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
public final void setApartmentNumberEnabled(final boolean p0){
AddressSelectionView$$State$SetApartmentNumberEnabledCommand command = new AddressSelectionView$$State$SetApartmentNumberEnabledCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberEnabled(p0);
}

viewCommands.afterApply(command);

}
/**
 * The raw List reference goes to the command and to each view as given. Nothing here checks the
 * element type or an empty list.
 */
@Override
public final void showSearchResults(final List p0){
AddressSelectionView$$State$ShowSearchResultsCommand command = new AddressSelectionView$$State$ShowSearchResultsCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showSearchResults(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void collapseBottomPanelToMiddle(final boolean p0){
AddressSelectionView$$State$CollapseBottomPanelToMiddleCommand command = new AddressSelectionView$$State$CollapseBottomPanelToMiddleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.collapseBottomPanelToMiddle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void returnSuccess(final int p0, final Boolean p1, final Boolean p2, final String p3, final String p4, final String p5, final String p6, final String p7, final String p8, final String p9, final String p10, final GeoLocation p11, final AddressSuggestionsSource p12, final AddressSelectionType p13){
// The command constructor gets the arguments in a different order from this method: p3 address
// text, p11 location, p4 entrance, p5 floor, p1, p6, p7, p0 client address id, p13 selection type,
// p2, p12, p8, p9, p10. This matches the parameter order of returnSuccessWithDefaults. p3 to p10
// are all Strings and p1 and p2 are both Booleans, so a swapped pair would still compile. Keep
// this list in step with the command's constructor.
AddressSelectionView$$State$ReturnSuccessCommand command = new AddressSelectionView$$State$ReturnSuccessCommand(this, p3, p11, p4, p5, p1, p6, p7, p0, p13, p2, p12, p8, p9, p10);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

// The views get the arguments in interface order, unlike the reordered command above.
for (AddressSelectionView view : views) {
view.returnSuccess(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
}

viewCommands.afterApply(command);

}
@Override
public final void setMapControlAlpha(final float p0){
AddressSelectionView$$State$SetMapControlAlphaCommand command = new AddressSelectionView$$State$SetMapControlAlphaCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapControlAlpha(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setInvisibleMileInstructionsHint(final String p0){
AddressSelectionView$$State$SetInvisibleMileInstructionsHintCommand command = new AddressSelectionView$$State$SetInvisibleMileInstructionsHintCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setInvisibleMileInstructionsHint(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setDoneButtonTitle(final String p0){
AddressSelectionView$$State$SetDoneButtonTitleCommand command = new AddressSelectionView$$State$SetDoneButtonTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setDoneButtonTitle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void showGeneralTextError(final String p0){
AddressSelectionView$$State$ShowGeneralTextErrorCommand command = new AddressSelectionView$$State$ShowGeneralTextErrorCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showGeneralTextError(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setDoneButtonAlpha(final float p0, final boolean p1){
// Alpha and the enabled flag travel in one command, so a replay restores them together.
AddressSelectionView$$State$SetDoneButtonAlphaCommand command = new AddressSelectionView$$State$SetDoneButtonAlphaCommand(this, p0, p1);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setDoneButtonAlpha(p0, p1);
}

viewCommands.afterApply(command);

}
@Override
public final void showKeyboardForAddressInput(){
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
public final void setApartmentNumberSwitchHint(final String p0){
AddressSelectionView$$State$SetApartmentNumberSwitchHintCommand command = new AddressSelectionView$$State$SetApartmentNumberSwitchHintCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberSwitchHint(p0);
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
public final void showAddressRelatedError(final String p0){
AddressSelectionView$$State$ShowAddressRelatedErrorCommand command = new AddressSelectionView$$State$ShowAddressRelatedErrorCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showAddressRelatedError(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setSearchResultsAlpha(final float p0){
AddressSelectionView$$State$SetSearchResultsAlphaCommand command = new AddressSelectionView$$State$SetSearchResultsAlphaCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setSearchResultsAlpha(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setMapPinState(final MapPinState p0){
AddressSelectionView$$State$SetMapPinStateCommand command = new AddressSelectionView$$State$SetMapPinStateCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapPinState(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setConfirmButtonState(final boolean p0){
AddressSelectionView$$State$SetConfirmButtonStateCommand command = new AddressSelectionView$$State$SetConfirmButtonStateCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setConfirmButtonState(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void expandBottomPanel(final boolean p0){
AddressSelectionView$$State$ExpandBottomPanelCommand command = new AddressSelectionView$$State$ExpandBottomPanelCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.expandBottomPanel(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void showGeneralMapError(final String p0){
AddressSelectionView$$State$ShowGeneralMapErrorCommand command = new AddressSelectionView$$State$ShowGeneralMapErrorCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.showGeneralMapError(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setFloorTitle(final String p0){
AddressSelectionView$$State$SetFloorTitleCommand command = new AddressSelectionView$$State$SetFloorTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setFloorTitle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setApartmentNumberSwitchChecked(final boolean p0){
AddressSelectionView$$State$SetApartmentNumberSwitchCheckedCommand command = new AddressSelectionView$$State$SetApartmentNumberSwitchCheckedCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setApartmentNumberSwitchChecked(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void setMapButtonTitle(final String p0){
AddressSelectionView$$State$SetMapButtonTitleCommand command = new AddressSelectionView$$State$SetMapButtonTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setMapButtonTitle(p0);
}

viewCommands.afterApply(command);

}
@Override
public final void returnFailure(){
// Both returnFailure and returnSuccess go through the same queue as the display commands. Whether
// they reach a view attached later depends on the command's strategy.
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
public final void setEntranceTitle(final String p0){
AddressSelectionView$$State$SetEntranceTitleCommand command = new AddressSelectionView$$State$SetEntranceTitleCommand(this, p0);

viewCommands.beforeApply(command);

if(hasNotView()) {
return;
}

for (AddressSelectionView view : views) {
view.setEntranceTitle(p0);
}

viewCommands.afterApply(command);

}
}
