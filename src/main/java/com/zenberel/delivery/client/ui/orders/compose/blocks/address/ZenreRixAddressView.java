/*
 * Declares what the address presenter can ask its view to do: render a whole view model, show
 * errors, alerts and info, open the time pickers, contact picker and address selection screen, and
 * drive the location and contacts permission flows.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import moxy.MvpView;

import org.joda.time.LocalDateTime;

import app.dialog.AlertMessage;
import ru.mibetec.base.ui.alerts.AlertStyle;
import ru.mibetec.model.compose_order.local.AddressSelectionParameters;

/**
 * Every call reaches the view through ZenreRixAddressViewState, which records it as a command
 * before delivering it. No method returns a value, so the presenter learns of results only through
 * its own callbacks.
 */
public interface ZenreRixAddressView extends MvpView {
   /**
    * keepPrevious is passed through the view state unchanged, so its meaning rests with the
    * implementing view.
    */
   void displayErrorMessage(String message, boolean keepPrevious);

   void displayViewModel(ZenreRixAddressViewModel viewModel);

   void hideContactPermissionDeniedExplanation();

   void openAddressSelectionScreen(AddressSelectionParameters parameters);

   void openContactPicker();

   void openPermissionJustificationDialog();

   void openPermissionSettings();

   /**
    * The standard picker takes its own Parameters type, distinct from the one
    * showSameDayTimePicker takes.
    */
   void openTimePicker(TimePickerFragment.Parameters parameters);

   void requestLocationPermission();

   void requestReadContactsPermission();

   void showAlertMessage(AlertMessage alert, AlertStyle style);

   void showCourierInstructionsSettings();

   void showContactPermissionDeniedExplanation(String title, String message, String imageUrl);

   void showInfo(String info);

   void showPhoneNumberSelectionError(String phoneNumber);

   void showSameDayTimePicker(SameDayTimePickerFragment.Parameters parameters);

   /**
    * Both times arrive in one call, so the view always gets them as a pair and the view state
    * records them in a single command.
    */
   void updateTimePickerMinRequiredTime(LocalDateTime dateTimeYmd, LocalDateTime dateRequiredTimeYmd1);
}
