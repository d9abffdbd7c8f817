/*
 * Implements the route optimization view as a Moxy view state, which the presenter calls in place
 * of the real views. Every method follows the same sequence: build the matching command, then pass
 * it to viewCommands.beforeApply so its strategy can queue it or replace older entries. If no view
 * is attached it returns early; otherwise it calls the same method on each attached view and then
 * calls afterApply. Moxy replays the queued commands to any view that attaches later, so each
 * command's strategy decides what a recreated screen shows.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class ZenreRixRouteOptimizationViewState extends MvpViewState<ZenreRixRouteOptimizationView> implements ZenreRixRouteOptimizationView {
    @Override
    public final void hideOptimizationDialog() {
        // This command stays queued after delivery and replaces any earlier hide command, so a
        // recreated view is told again to hide the dialog.
        ZenreRixRouteOptimizationView$$State$HideOptimizationDialogCommand command = new ZenreRixRouteOptimizationView$$State$HideOptimizationDialogCommand(this);
        // beforeApply has to run before the early return so that calls made while no view is
        // attached are still recorded.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.hideOptimizationDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void displayOptimizationDialog() {
        // This is a one-execution command. If no view is attached, the early return keeps it
        // queued until one attaches. Once delivered, afterApply drops it, so a reattached view
        // does not reopen the dialog.
        ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogCommand command = new ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.displayOptimizationDialog();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setOptimizationToggleEnabled(boolean enabled) {
        // Calling with true and then false leaves only the false command queued, and that is all a
        // newly attached view receives.
        ZenreRixRouteOptimizationView$$State$SetOptimizationToggleEnabledCommand command = new ZenreRixRouteOptimizationView$$State$SetOptimizationToggleEnabledCommand(this, enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.setOptimizationToggleEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideBottomPadding() {
        ZenreRixRouteOptimizationView$$State$HideBottomPaddingCommand command = new ZenreRixRouteOptimizationView$$State$HideBottomPaddingCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.hideBottomPadding();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBottomPadding() {
        // A later hideBottomPadding does not remove this command, since it is a different type;
        // both stay queued and replay in the order they were issued.
        ZenreRixRouteOptimizationView$$State$ShowBottomPaddingCommand command = new ZenreRixRouteOptimizationView$$State$ShowBottomPaddingCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.showBottomPadding();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void displayRouteOptimizationState(String title, String subtitle, boolean optimized) {
        // The three arguments are captured in the command before the view check, so values set
        // while no view is attached are replayed unchanged.
        ZenreRixRouteOptimizationView$$State$DisplayRouteOptimizationStateCommand command = new ZenreRixRouteOptimizationView$$State$DisplayRouteOptimizationStateCommand(this, title, subtitle, optimized);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.displayRouteOptimizationState(title, subtitle, optimized);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void displayOptimizationDialogState(RouteOptimizationState state) {
        // The command keeps a reference to state, and only the newest dialog-state command
        // survives in the queue.
        ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogStateCommand command = new ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogStateCommand(this, state);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRouteOptimizationView it = (ZenreRixRouteOptimizationView)iterator.next();
            it.displayOptimizationDialogState(state);
        }

        this.viewCommands.afterApply(command);
    }
}
