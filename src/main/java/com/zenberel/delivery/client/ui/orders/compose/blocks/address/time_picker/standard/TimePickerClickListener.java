/*
 * Routes a click to the fragment's presenter, choosing the select-button or outside-dialog handler
 * by the actionType given at construction.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import android.view.View;

public final class TimePickerClickListener implements View.OnClickListener {
   // 0: the select button, anything else: a click outside the dialog
   public final int actionType;
   public final TimePickerFragment fragment;

   public TimePickerClickListener(TimePickerFragment fragment, int actionType) {
      this.actionType = actionType;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.actionType) {
         case 0:
            this.fragment.getPresenter().onButtonClicked();
            return;

         // Every non-zero actionType, such as 1 or -1, reaches onClickOutsideDialog.
         default:
            this.fragment.getPresenter().onClickOutsideDialog();
            return;
      }
   }
}
