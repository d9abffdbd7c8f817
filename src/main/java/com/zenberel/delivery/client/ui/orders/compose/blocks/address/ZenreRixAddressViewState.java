/*
 * Sits between the presenter and the attached ZenreRixAddressView instances: the presenter calls
 * these methods as if on one view, and each call fans out to every view in the inherited views
 * collection while the inherited viewCommands keeps the queue used for replay. Every method here
 * shares those two pieces of state. When no view is attached, a call is only queued, so nothing
 * appears until a view attaches and the queue is replayed. No method checks its arguments, so a
 * null reaches the views as is.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

import org.joda.time.LocalDateTime;

import app.dialog.AlertMessage;
import ru.mibetec.base.ui.alerts.AlertStyle;
import ru.mibetec.model.compose_order.local.AddressSelectionParameters;

/**
 * Moxy view state for ZenreRixAddressView. Every method follows the same order: wrap the call
 * and its arguments in a command, record it, deliver it to each attached view, then report that it
 * was applied. The command holds the arguments, so a view that attaches later can have it
 * replayed.
 */
public final class ZenreRixAddressViewState extends MvpViewState implements ZenreRixAddressView {
   /**
    * With two views attached, both receive showSameDayTimePicker with the same parameters object
    * and afterApply then runs once; with none attached, only beforeApply runs.
    */
   @Override
   public final void showSameDayTimePicker(SameDayTimePickerFragment.Parameters parameters) {
      ZenreRixAddressView$$State$OpenSameDayTimePickerCommand command = new ZenreRixAddressView$$State$OpenSameDayTimePickerCommand(this, parameters);
      // beforeApply comes before the view check so the command is recorded even while no view is
      // attached; moving it inside the if would lose calls made while the screen is detached.
      this.viewCommands.beforeApply(command);
      // hasNotView is true when no view is attached; the loop and afterApply are then skipped,
      // leaving the queue as beforeApply left it.
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.showSameDayTimePicker(parameters);
         }

         // afterApply runs once per call, after every view has been handled, not once per view, so
         // the command's strategy can adjust the queue knowing delivery happened.
         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The whole view model travels in one command, so a view attaching later can be brought up to
    * date from the queue instead of waiting for the presenter to call again.
    */
   @Override
   public final void displayViewModel(ZenreRixAddressViewModel viewModel) {
      ZenreRixAddressView$$State$DisplayViewModelCommand command = new ZenreRixAddressView$$State$DisplayViewModelCommand(this, viewModel);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.displayViewModel(viewModel);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The command carries no arguments beyond this view state, so what hiding means is left to each
    * view.
    */
   @Override
   public final void hideContactPermissionDeniedExplanation() {
      ZenreRixAddressView$$State$HideContactPermissionDeniedExplanationCommand command = new ZenreRixAddressView$$State$HideContactPermissionDeniedExplanationCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.hideContactPermissionDeniedExplanation();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * All three strings go into one command, so a replay shows the title, message and image URL
    * together rather than piecemeal.
    */
   @Override
   public final void showContactPermissionDeniedExplanation(String title, String message, String imageUrl) {
      ZenreRixAddressView$$State$ShowContactPermissionDeniedExplanationCommand command = new ZenreRixAddressView$$State$ShowContactPermissionDeniedExplanationCommand(this, title, message, imageUrl);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.showContactPermissionDeniedExplanation(title, message, imageUrl);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Same flow as showSameDayTimePicker but a separate command type, so queuing one picker has no
    * effect on the other picker's queued command.
    */
   @Override
   public final void openTimePicker(TimePickerFragment.Parameters parameters) {
      ZenreRixAddressView$$State$OpenTimePickerCommand command = new ZenreRixAddressView$$State$OpenTimePickerCommand(this, parameters);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.openTimePicker(parameters);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The phone number is forwarded unchanged to each attached view.
    */
   @Override
   public final void showPhoneNumberSelectionError(String phoneNumber) {
      ZenreRixAddressView$$State$ShowPhoneNumberSelectionErrorCommand command = new ZenreRixAddressView$$State$ShowPhoneNumberSelectionErrorCommand(this, phoneNumber);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.showPhoneNumberSelectionError(phoneNumber);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * message and keepPrevious are recorded together, so a replayed error repeats the same
    * keepPrevious choice it had when first sent.
    */
   @Override
   public final void displayErrorMessage(String message, boolean keepPrevious) {
      ZenreRixAddressView$$State$DisplayErrorMessageCommand command = new ZenreRixAddressView$$State$DisplayErrorMessageCommand(this, message, keepPrevious);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.displayErrorMessage(message, keepPrevious);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * With no view attached the dialog is not opened now; the call waits in the queue until a view
    * attaches.
    */
   @Override
   public final void openPermissionJustificationDialog() {
      ZenreRixAddressView$$State$OpenPermissionJustificationDialogCommand command = new ZenreRixAddressView$$State$OpenPermissionJustificationDialogCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.openPermissionJustificationDialog();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * A permission request made while detached is only recorded, so the system prompt can appear
    * later, when a view attaches and the queue is replayed, not at the moment the presenter asked.
    */
   @Override
   public final void requestLocationPermission() {
      ZenreRixAddressView$$State$RequestLocationPermissionCommand command = new ZenreRixAddressView$$State$RequestLocationPermissionCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.requestLocationPermission();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The alert and its style are recorded as one command, so a replay cannot show the alert with a
    * different style.
    */
   @Override
   public final void showAlertMessage(AlertMessage alert, AlertStyle style) {
      ZenreRixAddressView$$State$ShowAlertMessageCommand command = new ZenreRixAddressView$$State$ShowAlertMessageCommand(this, alert, style);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.showAlertMessage(alert, style);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Like the other argument-free commands, this one differs from its neighbours only in its
    * command type and the view method it calls.
    */
   @Override
   public final void openContactPicker() {
      ZenreRixAddressView$$State$OpenContactPickerCommand command = new ZenreRixAddressView$$State$OpenContactPickerCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.openContactPicker();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Held in the queue like requestLocationPermission when no view is attached, so the contacts
    * prompt can also appear only after attachment.
    */
   @Override
   public final void requestReadContactsPermission() {
      ZenreRixAddressView$$State$RequestReadContactsPermissionCommand command = new ZenreRixAddressView$$State$RequestReadContactsPermissionCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.requestReadContactsPermission();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The parameters object is handed to every attached view; with two views, both receive the same
    * object to open the address selection screen.
    */
   @Override
   public final void openAddressSelectionScreen(AddressSelectionParameters parameters) {
      ZenreRixAddressView$$State$OpenAddressSelectionScreenCommand command = new ZenreRixAddressView$$State$OpenAddressSelectionScreenCommand(this, parameters);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.openAddressSelectionScreen(parameters);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Delivered to every attached view in turn, so with several views each one gets the call to
    * open permission settings.
    */
   @Override
   public final void openPermissionSettings() {
      ZenreRixAddressView$$State$OpenPermissionSettingsCommand command = new ZenreRixAddressView$$State$OpenPermissionSettingsCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.openPermissionSettings();
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Both LocalDateTime values are recorded and delivered in the order received; swapping the
    * arguments here would swap them at every view.
    */
   @Override
   public final void updateTimePickerMinRequiredTime(LocalDateTime dateTimeYmd, LocalDateTime dateRequiredTimeYmd1) {
      ZenreRixAddressView$$State$UpdateTimePickerMinRequredTimeCommand command = new ZenreRixAddressView$$State$UpdateTimePickerMinRequredTimeCommand(this, dateTimeYmd, dateRequiredTimeYmd1);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.updateTimePickerMinRequiredTime(dateTimeYmd, dateRequiredTimeYmd1);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * The info string goes to each view unchanged; an empty or null string is not filtered out.
    */
   @Override
   public final void showInfo(String info) {
      ZenreRixAddressView$$State$ShowInfoCommand command = new ZenreRixAddressView$$State$ShowInfoCommand(this, info);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.showInfo(info);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Returns nothing to the presenter whether or not any view received the call, so the presenter
    * cannot tell here if the settings were shown.
    */
   @Override
   public final void showCourierInstructionsSettings() {
      ZenreRixAddressView$$State$ShowCourierInstructionsSettingsCommand command = new ZenreRixAddressView$$State$ShowCourierInstructionsSettingsCommand(this);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ZenreRixAddressView view = (ZenreRixAddressView)iterator.next();
            view.showCourierInstructionsSettings();
         }

         this.viewCommands.afterApply(command);
      }
   }
}
