package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;

// Back-key handler shared by several dialogs; handlerId selects the owner type.
public final class SameDayBackKeyListener implements DialogInterface.OnKeyListener {

  public final int handlerId;
  public final Object owner;

  public SameDayBackKeyListener(Object owner, int handlerId) {
    this.handlerId = handlerId;
    this.owner = owner;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    boolean handled;
    // owner is cast to the type its handlerId implies. A mismatched pair throws ClassCastException
    // on the first key event.
    switch (handlerId) {
      case 0:
        final SameDayTimePickerFragment fragment = (SameDayTimePickerFragment) owner;
        final SameDayTimePickerFragment.Companion companion = SameDayTimePickerFragment.Companion;
        handled = false;
        // 4 is KEYCODE_BACK. Any action, down or up, calls the presenter. Returning true consumes
        // the event, so the dialog skips its own back handling.
        if (keyCode == 4) {
          fragment.getPresenter().onBackButtonClick();
          handled = true;
        }
        return handled;
      case 1:
        final TimePickerFragment timePickerFragment = (TimePickerFragment) owner;
        final TimePickerFragment.Companion timePickerCompanion = TimePickerFragment.Companion;
        handled = false;
        if (keyCode == 4) {
          timePickerFragment.getPresenter().onBackButtonClick();
          handled = true;
        }
        return handled;
      case 3:
        final BottomPanelDialog bottomPanelDialog = (BottomPanelDialog) owner;
        handled = false;
        if (keyCode == 4) {
          // Back expands the panel rather than closing it, and the key is consumed.
          bottomPanelDialog.expandPanel(true);
          handled = true;
        }
        return handled;
      // Every handlerId outside 0 to 3 lands here.
      default:
        final NotificationDetailsFragment notificationFragment = (NotificationDetailsFragment) owner;
        final NotificationDetailsFragment.Companion notificationCompanion = NotificationDetailsFragment.Companion;
        handled = false;
        if (keyCode == 4 && event.getAction() == 1) {
          notificationFragment.getPresenter().onBackPressed();
          handled = true;
        }
        return handled;
    }
  }
}
