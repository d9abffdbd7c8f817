/*
 * Passes a centered-item event from a recycler list to the fragment's presenter, choosing the
 * presenter method by the positionType fixed at construction.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import recycler.OnItemCenteredListener;

public final class TimePickerCenteredListener implements OnItemCenteredListener {
   // 0: the date list, anything else: the end time list
   public final int positionType;
   public final TimePickerFragment fragment;

   public TimePickerCenteredListener(TimePickerFragment fragment, int positionType) {
      this.positionType = positionType;
      this.fragment = fragment;
   }

   @Override
   public final void onItemCentered(int position) {
      switch (this.positionType) {
         case 0:
            this.fragment.getPresenter().onDateCentered(position);
            return;

         // Any value other than 0 ends up here; for example, positionType 1 sends the position to
         // onEndCentered.
         default:
            this.fragment.getPresenter().onEndCentered(position);
            return;
      }
   }
}
