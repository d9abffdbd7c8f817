/*
 * Sits between the presenter and the attached same-day picker views, implementing each of the
 * fourteen view methods with one pattern. Each call wraps its arguments in a command, passes it to
 * the shared viewCommands queue, forwards the call to every attached view, then lets the queue
 * finish the command. When no view is attached, forwarding and afterApply are skipped, and the
 * queued command is left for Moxy to replay on the next attach. The strategy declared by each
 * command class decides what stays queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

/**
 * Because the class and its methods are final, every call goes through the queue-then-forward
 * steps below; views and viewCommands come from MvpViewState.
 */
public final class SameDayTimePickerViewState extends MvpViewState implements SameDayTimePickerView {
   @Override
   public final void displayDeliveryIntervalsLoading() {
      // The command captures no arguments, so a replay calls displayDeliveryIntervalsLoading() on
      // a newly attached view exactly as here.
      SameDayTimePickerView$$State$DisplayDeliveryIntervalsLoadingCommand command = new SameDayTimePickerView$$State$DisplayDeliveryIntervalsLoadingCommand(this);
      // beforeApply runs first so the command's strategy can queue it and drop older entries it
      // replaces before any view sees the call.
      this.viewCommands.beforeApply(command);
      // hasNotView() is true when no view is attached; the method then ends with the command only
      // queued and afterApply not run.
      if (!this.hasNotView()) {
         // Every attached view gets the same call, in the order the views collection iterates.
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displayDeliveryIntervalsLoading();
         }

         // afterApply runs only after all views have handled the call, which lets strategies such
         // as one-execution ones remove the delivered command.
         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void displayTitle(String title, String date, String zoneOffset) {
      // All three strings are stored in the command, so a later attach replays the same title,
      // date and zone offset; none is checked for null here.
      SameDayTimePickerView$$State$DisplayTitleCommand command = new SameDayTimePickerView$$State$DisplayTitleCommand(this, title, date, zoneOffset);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displayTitle(title, date, zoneOffset);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void displayAvailableDates(List localDates) {
      // The list reference goes to each view and into the command unchanged; nothing here checks
      // it for null or emptiness.
      SameDayTimePickerView$$State$DisplayAvailableDatesCommand command = new SameDayTimePickerView$$State$DisplayAvailableDatesCommand(this, localDates);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displayAvailableDates(localDates);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void dismiss(boolean isPickButtonNotClicked) {
      // The flag travels with the command, so dismiss(true) reaches each view as true, now or on
      // replay.
      SameDayTimePickerView$$State$DismissCommand command = new SameDayTimePickerView$$State$DismissCommand(this, isPickButtonNotClicked);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.dismiss(isPickButtonNotClicked);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void hideError() {
      // Same steps with no arguments; its command's strategy decides whether a later attach sees
      // it again.
      SameDayTimePickerView$$State$HideErrorCommand command = new SameDayTimePickerView$$State$HideErrorCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.hideError();
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void hideDeliveryIntervalsLoading() {
      // Pairs with displayDeliveryIntervalsLoading; whether both stay queued is up to the two
      // command classes' strategies.
      SameDayTimePickerView$$State$HideDeliveryIntervalsLoadingCommand command = new SameDayTimePickerView$$State$HideDeliveryIntervalsLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.hideDeliveryIntervalsLoading();
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void hideAvailableDatesLoading() {
      // Pairs with displayAvailableDatesLoading at the end of the class and follows the same
      // pattern.
      SameDayTimePickerView$$State$HideAvailableDatesLoadingCommand command = new SameDayTimePickerView$$State$HideAvailableDatesLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.hideAvailableDatesLoading();
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void displaySelectButtonText(String selectButtonText) {
      // The button text is forwarded as given, null included.
      SameDayTimePickerView$$State$DisplaySelectButtonTextCommand command = new SameDayTimePickerView$$State$DisplaySelectButtonTextCommand(this, selectButtonText);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displaySelectButtonText(selectButtonText);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void displayAvailableDeliveryIntervals(List availableDeliveryIntervals) {
      // As in displayAvailableDates, every view receives the same list object that was passed in.
      SameDayTimePickerView$$State$DisplayAvailableDeliveryIntervalsCommand command = new SameDayTimePickerView$$State$DisplayAvailableDeliveryIntervalsCommand(this, availableDeliveryIntervals);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displayAvailableDeliveryIntervals(availableDeliveryIntervals);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void changeSelectButtonState(boolean isActive) {
      // Sent with no view attached, changeSelectButtonState(false) is left in the queue, and its
      // strategy decides whether the view gets it on attach.
      SameDayTimePickerView$$State$ChangeSelectButtonStateCommand command = new SameDayTimePickerView$$State$ChangeSelectButtonStateCommand(this, isActive);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.changeSelectButtonState(isActive);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void selectDeliveryInterval(int positionInInterval) {
      // The position is forwarded as given; no range check against the interval list happens here.
      SameDayTimePickerView$$State$SelectDeliveryIntervalCommand command = new SameDayTimePickerView$$State$SelectDeliveryIntervalCommand(this, positionInInterval);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.selectDeliveryInterval(positionInInterval);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void selectDate(int position) {
      // Any int, negative included, is passed straight through as the date position.
      SameDayTimePickerView$$State$SelectDateCommand command = new SameDayTimePickerView$$State$SelectDateCommand(this, position);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.selectDate(position);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void displayError(String errorText) {
      // errorText is queued and forwarded untouched; hideError is the call that reverses it.
      SameDayTimePickerView$$State$DisplayErrorCommand command = new SameDayTimePickerView$$State$DisplayErrorCommand(this, errorText);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displayError(errorText);
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }

   @Override
   public final void displayAvailableDatesLoading() {
      // Like the other thirteen methods, it skips afterApply when no view is attached.
      SameDayTimePickerView$$State$DisplayAvailableDatesLoadingCommand command = new SameDayTimePickerView$$State$DisplayAvailableDatesLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            SameDayTimePickerView view = (SameDayTimePickerView)iterator.next();      view.displayAvailableDatesLoading();
         }

         this.viewCommands.afterApply(command);
         return;
      }
   }
}
