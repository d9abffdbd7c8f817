/*
 * Stands between the presenter and any attached notification permission views. Every interface
 * call becomes a command object, is queued in viewCommands, is forwarded to each attached view,
 * and is then reported as applied. Commands queued while no view is attached stay in the queue, so
 * Moxy can replay them on attach according to each command's strategy.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class NotificationPermissionViewState extends MvpViewState<NotificationPermissionView> implements NotificationPermissionView {
    @Override
    public void navigateToSettings() {
        NotificationPermissionView$$State$NavigateToSettingsCommand notificationPermissionView$$State$NavigateToSettingsCommand = new NotificationPermissionView$$State$NavigateToSettingsCommand(this);
        // Queuing has to come before the no-view check, or a call made while detached would be
        // lost and never reach a view that attaches later.
        viewCommands.beforeApply(notificationPermissionView$$State$NavigateToSettingsCommand);
        // With no view attached the method stops here, leaving the command queued and skipping
        // afterApply.
        if (hasNotView()) {
            return;
        }
        // Attached views receive the call directly, not through the command's apply method.
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            NotificationPermissionView notificationPermissionView = (NotificationPermissionView)iterator.next();
            notificationPermissionView.navigateToSettings();
        }
        // Lets the strategy react to a delivered command; for this one-shot command that removes
        // it, so it is not replayed on the next attach.
        viewCommands.afterApply(notificationPermissionView$$State$NavigateToSettingsCommand);
    }

    @Override
    public void setMessage(String message) {
        NotificationPermissionView$$State$SetMessageCommand notificationPermissionView$$State$SetMessageCommand = new NotificationPermissionView$$State$SetMessageCommand(this, message);
        // Same queue-then-forward order; because only the newest setMessage stays queued, calls
        // "A" then "B" while detached leave only "B" for a view that attaches later.
        viewCommands.beforeApply(notificationPermissionView$$State$SetMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            NotificationPermissionView notificationPermissionView = (NotificationPermissionView)iterator.next();
            notificationPermissionView.setMessage(message);
        }
        viewCommands.afterApply(notificationPermissionView$$State$SetMessageCommand);
    }

    @Override
    public void setAcceptButtonText(String text) {
        NotificationPermissionView$$State$SetAcceptButtonTextCommand notificationPermissionView$$State$SetAcceptButtonTextCommand = new NotificationPermissionView$$State$SetAcceptButtonTextCommand(this, text);
        // Queued before the view check so the label survives while no view is attached; a later
        // call replaces this one in the queue.
        viewCommands.beforeApply(notificationPermissionView$$State$SetAcceptButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            NotificationPermissionView notificationPermissionView = (NotificationPermissionView)iterator.next();
            notificationPermissionView.setAcceptButtonText(text);
        }
        viewCommands.afterApply(notificationPermissionView$$State$SetAcceptButtonTextCommand);
    }

    @Override
    public void setTitle(String title) {
        NotificationPermissionView$$State$SetTitleCommand notificationPermissionView$$State$SetTitleCommand = new NotificationPermissionView$$State$SetTitleCommand(this, title);
        // Follows the same order as setMessage, so only the latest title remains queued.
        viewCommands.beforeApply(notificationPermissionView$$State$SetTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            NotificationPermissionView notificationPermissionView = (NotificationPermissionView)iterator.next();
            notificationPermissionView.setTitle(title);
        }
        viewCommands.afterApply(notificationPermissionView$$State$SetTitleCommand);
    }

    @Override
    public void setDeclineButtonText(String text) {
        NotificationPermissionView$$State$SetDeclineButtonTextCommand notificationPermissionView$$State$SetDeclineButtonTextCommand = new NotificationPermissionView$$State$SetDeclineButtonTextCommand(this, text);
        // Queued first for the same reason as the accept button text, so the decline label can be
        // restored on attach.
        viewCommands.beforeApply(notificationPermissionView$$State$SetDeclineButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {
            NotificationPermissionView notificationPermissionView = (NotificationPermissionView)iterator.next();
            notificationPermissionView.setDeclineButtonText(text);
        }
        viewCommands.afterApply(notificationPermissionView$$State$SetDeclineButtonTextCommand);
    }
}
