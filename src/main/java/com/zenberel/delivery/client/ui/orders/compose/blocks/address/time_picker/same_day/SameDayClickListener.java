/*
 * Turns a view click into a call on the same-day time picker presenter. actionId 0 calls
 * onSelectButtonClicked, and every other value calls onClickOutsideDialog. Each instance is bound
 * to one fragment and one action when it is built.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import android.view.View;

// actionId 0 handles the select button, any other value a click outside the dialog.
public final class SameDayClickListener implements View.OnClickListener {

  public final int actionId;
  public final SameDayTimePickerFragment fragment;

  public SameDayClickListener(SameDayTimePickerFragment fragment, int actionId) {
    this.actionId = actionId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (actionId) {
      case 0: {
        final SameDayTimePickerFragment.Companion companion = SameDayTimePickerFragment.Companion;
        // The listener keeps no state, so what a selection does is decided entirely by the
        // presenter.
        this.fragment.getPresenter().onSelectButtonClicked();
        break;
      }
      default: {
        final SameDayTimePickerFragment.Companion companion = SameDayTimePickerFragment.Companion;
        this.fragment.getPresenter().onClickOutsideDialog();
        break;
      }
    }
  }
}
