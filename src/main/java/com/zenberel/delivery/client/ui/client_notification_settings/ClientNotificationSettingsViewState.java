/*
 * Moxy view state for NotificationSettingsView that the presenter drives in place of the real
 * views. Every method builds its matching command, queues it through viewCommands.beforeApply,
 * calls the same method on each attached view, and then calls afterApply. With no view attached
 * the method returns right after queuing, so the command waits for the next attach. Commands for
 * hideProgress, showMessage and showSettingTitle are one-execution and leave the queue once
 * applied; the others keep their newest copy per tag and are replayed on each attach.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

// Records each call as a command and forwards it to the attached views.
public final class ClientNotificationSettingsViewState extends MvpViewState implements NotificationSettingsView {
   @Override
   public final void hideProgress() {
      // Filed under the closeWhiteLabelDialog tag with a one-execution strategy, so afterApply
      // removes it once the views have hidden the progress.
      ClientNotificationSettingsView$$State$CloseWhiteLabelDialogCommand command = new ClientNotificationSettingsView$$State$CloseWhiteLabelDialogCommand(this);
      this.viewCommands.beforeApply(command);
      // Skipping afterApply here keeps the one-execution command queued, so a view attaching later
      // still receives exactly one hideProgress.
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).hideProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showEmptyState() {
      // Filed under displayWhitelabelLoadingProgress; a later call replaces this entry rather than
      // stacking a second one.
      ClientNotificationSettingsView$$State$DisplayWhitelabelLoadingProgressCommand command = new ClientNotificationSettingsView$$State$DisplayWhitelabelLoadingProgressCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showEmptyState();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showTitle(CharSequence text) {
      // Filed under displayWhitelabelDescription, so after showTitle("A") and then showTitle("B")
      // only the B command remains to replay.
      ClientNotificationSettingsView$$State$DisplayWhitelabelDescriptionCommand command = new ClientNotificationSettingsView$$State$DisplayWhitelabelDescriptionCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showTitle(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setPushEnabled(boolean checked) {
      // Filed under setWhitelabelSwitchEnabled; after setPushEnabled(true) and then
      // setPushEnabled(false), a reattached view receives only false.
      ClientNotificationSettingsView$$State$SetWhitelabelSwitchEnabledCommand command = new ClientNotificationSettingsView$$State$SetWhitelabelSwitchEnabledCommand(this, checked);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).setPushEnabled(checked);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showError(CharSequence text) {
      // Filed under displayTitle; tags belong to command classes, so this does not replace the
      // commands queued by showTitle.
      ClientNotificationSettingsView$$State$DisplayTitleCommand command = new ClientNotificationSettingsView$$State$DisplayTitleCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showError(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showSaveSuccess() {
      // Filed under hideWhitelabelLoadingProgress and kept after delivery, so a reattached view
      // gets showSaveSuccess again.
      ClientNotificationSettingsView$$State$HideWhitelabelLoadingProgressCommand command = new ClientNotificationSettingsView$$State$HideWhitelabelLoadingProgressCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showSaveSuccess();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showMessage(String message) {
      // Filed under openWhitelabelDialog as one-execution, so each message is delivered to the
      // views once and is not replayed.
      ClientNotificationSettingsView$$State$OpenWhitelabelDialogCommand command = new ClientNotificationSettingsView$$State$OpenWhitelabelDialogCommand(this, message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showMessage(message);
      }

      // Removing the command here is what stops a recreated view from showing the same message a
      // second time.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showSubtitle(CharSequence text) {
      // Filed under displayEditWhitelabel; the subtitle replayed on attach is the text from the
      // latest call.
      ClientNotificationSettingsView$$State$DisplayEditWhitelabelCommand command = new ClientNotificationSettingsView$$State$DisplayEditWhitelabelCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showSubtitle(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showSettingTitle(String message) {
      // Filed under displayError as one-execution; like showMessage, it is delivered once and then
      // dropped.
      ClientNotificationSettingsView$$State$DisplayErrorCommand command = new ClientNotificationSettingsView$$State$DisplayErrorCommand(this, message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showSettingTitle(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showLoading() {
      // Filed under backPress as add-to-end-single, so a reattached view gets showLoading again.
      ClientNotificationSettingsView$$State$BackPressCommand command = new ClientNotificationSettingsView$$State$BackPressCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showDescription(CharSequence text) {
      // Filed under displaySwitcherDescription; only the newest description is kept for replay.
      ClientNotificationSettingsView$$State$DisplaySwitcherDescriptionCommand command = new ClientNotificationSettingsView$$State$DisplaySwitcherDescriptionCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((NotificationSettingsView)iterator.next()).showDescription(text);
      }

      this.viewCommands.afterApply(command);
   }
}
