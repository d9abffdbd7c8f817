/*
 * Routes each call on the unauthorized orders view through a Moxy command. Each method builds the
 * command with the call's argument, queues it, forwards the call to every attached view, and
 * finally reports delivery. When no view is attached, the method returns after queueing, and the
 * command's strategy decides what a later view receives. The five text and mode setters keep their
 * latest value, while openExternal is queued for a single delivery.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.MvpViewState;

public final class UnauthorizedOrdersViewState extends MvpViewState<UnauthorizedOrdersView> implements UnauthorizedOrdersView {
    @Override
    public void openExternal(String link) {
        UnauthorizedOrdersView$$State$OpenExternalCommand openExternalCommand = new UnauthorizedOrdersView$$State$OpenExternalCommand(this, link);
        // Queued before the view check, so a link requested while no view is attached is held
        // until one attaches.
        viewCommands.beforeApply(openExternalCommand);

        if (hasNotView()) {
            return;
        }

        for (UnauthorizedOrdersView view : views) {
            view.openExternal(link);
        }
        // After every view has opened the link, afterApply lets the one-execution strategy drop
        // the command.
        viewCommands.afterApply(openExternalCommand);
    }

    @Override
    public void setAuthorizeText(String text) {
        UnauthorizedOrdersView$$State$SetAuthorizeTextCommand setAuthorizeTextCommand = new UnauthorizedOrdersView$$State$SetAuthorizeTextCommand(this, text);
        viewCommands.beforeApply(setAuthorizeTextCommand);

        if (hasNotView()) {
            return;
        }

        for (UnauthorizedOrdersView view : views) {
            view.setAuthorizeText(text);
        }
        viewCommands.afterApply(setAuthorizeTextCommand);
    }

    @Override
    public void setNewYearMode() {
        // No argument is stored; replaying this command only switches a view into New Year mode
        // again.
        UnauthorizedOrdersView$$State$SetNewYearModeCommand setNewYearModeCommand = new UnauthorizedOrdersView$$State$SetNewYearModeCommand(this);
        viewCommands.beforeApply(setNewYearModeCommand);

        if (hasNotView()) {
            return;
        }

        for (UnauthorizedOrdersView view : views) {
            view.setNewYearMode();
        }
        viewCommands.afterApply(setNewYearModeCommand);
    }

    @Override
    public void setTitle(String text) {
        // The command built here carries the setTitle tag, so it replaces only an earlier title
        // command, not an authorize-text one.
        UnauthorizedOrdersView$$State$SetTitleCommand setAuthorizeTextCommand = new UnauthorizedOrdersView$$State$SetTitleCommand(this, text);
        viewCommands.beforeApply(setAuthorizeTextCommand);

        if (hasNotView()) {
            return;
        }

        for (UnauthorizedOrdersView view : views) {
            view.setTitle(text);
        }
        viewCommands.afterApply(setAuthorizeTextCommand);
    }

    @Override
    public void setButtonText(String text) {
        // This command carries the setButtonText tag, so queueing it affects only earlier
        // button-text commands.
        UnauthorizedOrdersView$$State$SetButtonTextCommand setAuthorizeTextCommand = new UnauthorizedOrdersView$$State$SetButtonTextCommand(this, text);
        viewCommands.beforeApply(setAuthorizeTextCommand);

        if (hasNotView()) {
            return;
        }

        for (UnauthorizedOrdersView view : views) {
            view.setButtonText(text);
        }
        viewCommands.afterApply(setAuthorizeTextCommand);
    }

    @Override
    public void setDescription(String text) {
        // This command carries the setDescription tag, so queueing it affects only earlier
        // description commands.
        UnauthorizedOrdersView$$State$SetDescriptionCommand setAuthorizeTextCommand = new UnauthorizedOrdersView$$State$SetDescriptionCommand(this, text);
        viewCommands.beforeApply(setAuthorizeTextCommand);

        if (hasNotView()) {
            return;
        }

        for (UnauthorizedOrdersView view : views) {
            view.setDescription(text);
        }
        viewCommands.afterApply(setAuthorizeTextCommand);
    }
}
