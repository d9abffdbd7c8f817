/*
 * Moxy view state for region selection. The presenter calls these methods on this object, which
 * records each call as a command in the queue and, if any view is attached, forwards the call to
 * every one of them. Because the command is queued first, a call made while no view is attached is
 * not lost but kept for replay under the command's strategy. Each of the seven methods repeats the
 * same order: build the command, call beforeApply, return early if detached, loop over the views,
 * call afterApply.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class SelectRegionViewState extends MvpViewState implements SelectRegionView {
    @Override
    public void showRegularOnboarding() {
        ViewCommand command = new SelectRegionView$$State$ShowRegularOnboardingCommand(this);
        // Queuing happens before the view check; moving it after the early return would drop calls
        // made while detached.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so a one-shot command such as this one stays queued for
        // the next attached view.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.showRegularOnboarding();
        }

        // For one-shot commands, afterApply removes the command, so onboarding is not shown a
        // second time on reattach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String text) {
        ViewCommand command = new SelectRegionView$$State$SetTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.setTitle(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        ViewCommand command = new SelectRegionView$$State$ExitCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.exit();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateListItem(int position) {
        ViewCommand command = new SelectRegionView$$State$UpdateListItemCommand(this, position);
        // Only the latest position stays queued, but every attached view still receives each
        // update as it happens.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.updateListItem(position);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setBackButtonState(boolean isVisible) {
        ViewCommand command = new SelectRegionView$$State$SetBackButtonStateCommand(this, isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.setBackButtonState(isVisible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String text) {
        ViewCommand command = new SelectRegionView$$State$ShowErrorMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.showErrorMessage(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void displayRegions(List regions) {
        ViewCommand command = new SelectRegionView$$State$DisplayRegionsCommand(this, regions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            SelectRegionView view = (SelectRegionView) iterator.next();
            view.displayRegions(regions);
        }

        // The single-value strategy keeps this command queued after delivery, so a recreated view
        // shows the last list again.
        this.viewCommands.afterApply(command);
    }
}
