/*
 * Routes a click to the fragment's presenter, choosing between onBackButtonClick and
 * onEditWhiteLabelClicked by kind; the clicked View itself is not used.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import android.view.View;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;

// Click handler shared by the back button (kind 0) and the white label edit button.
public final class NotificationSettingsClickListener implements View.OnClickListener {
   public final int kind;
   public final ClientNotificationSettingsFragment fragment;

   public NotificationSettingsClickListener(ClientNotificationSettingsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ClientNotificationSettingsFragment fragment = this.fragment;
      // Only kind 0 triggers the back handling; any other value, not just one specific number,
      // falls through to the edit handler.
      switch(this.kind) {
      case 0: {
         this.fragment.getPresenter().onBackButtonClick();
         break;
      }
      default: {
         fragment.getPresenter().onEditWhiteLabelClicked();
      }
      }

   }
}
