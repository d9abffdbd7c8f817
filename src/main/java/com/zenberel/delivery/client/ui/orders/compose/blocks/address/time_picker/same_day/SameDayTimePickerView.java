/*
 * Declares the calls that drive the same-day time picker screen: loading states for dates and
 * delivery intervals, the title, error text, the select button's text and state, list selections
 * and dismissal, as a Moxy view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.List;

import moxy.MvpView;

public interface SameDayTimePickerView extends MvpView {
   void displayDeliveryIntervalsLoading();

   void displayTitle(String title, String date, String zoneOffset);

   void displayAvailableDates(List localDates);

   void dismiss(boolean isPickButtonNotClicked);

   void hideError();

   void hideDeliveryIntervalsLoading();

   void hideAvailableDatesLoading();

   void displaySelectButtonText(String selectButtonText);

   void displayAvailableDeliveryIntervals(List availableDeliveryIntervals);

   void changeSelectButtonState(boolean isActive);

   void selectDeliveryInterval(int positionInInterval);

   void selectDate(int position);

   void displayError(String errorText);

   void displayAvailableDatesLoading();
}
