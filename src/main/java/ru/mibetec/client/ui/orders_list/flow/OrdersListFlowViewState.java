/*
 * Stands between the presenter and any attached screens. Each method builds the matching command,
 * registers it with the Moxy command queue, forwards the call directly to every attached view, and
 * then reports the command as applied. Because all commands use the one-execution strategy, a call
 * made while no view is attached stays queued and is replayed on attach, while a delivered call is
 * removed.
 */
package ru.mibetec.client.ui.orders_list.flow;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

import ru.mibetec.base.ui.base.FragmentViewProvider;

public final class OrdersListFlowViewState extends MvpViewState implements OrdersListFlowMvpView {

    @Override
    public final void callPhone(String phone) {
        // The command captures the argument so the queue can replay it later to a view that is not
        // yet attached.
        OrdersListFlowView$$State$CallPhoneCommand command = new OrdersListFlowView$$State$CallPhoneCommand(this, phone);
        // beforeApply must come before the view check, because that call is what stores the
        // command when no view is present; returning first would lose the request.
        this.viewCommands.beforeApply(command);
        // With no views the method returns here and skips afterApply, leaving the command queued
        // for the next attach.
        if (this.hasNotView()) {
            return;
        }

        // views is the set of attached views kept by MvpViewState; each one receives the call
        // directly with the same argument, not through command.apply.
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.callPhone(phone);
        }
        // afterApply lets the strategy drop the command now that it has been delivered, so it is
        // not replayed when a view reattaches.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideOrderMenu() {
        // There are no arguments to capture, but it follows the same queue-then-deliver sequence
        // as callPhone.
        OrdersListFlowView$$State$HideOrderMenuCommand command = new OrdersListFlowView$$State$HideOrderMenuCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.hideOrderMenu();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showOrderMenu(FragmentViewProvider screen) {
        // The FragmentViewProvider is stored in the command, so a view attached later gets the
        // same provider instance.
        OrdersListFlowView$$State$ShowOrderMenuCommand command = new OrdersListFlowView$$State$ShowOrderMenuCommand(this, screen);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.showOrderMenu(screen);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showFailMessage(String text) {
        // The message text is captured so a failure raised while the screen is detached is still
        // shown once when it returns.
        OrdersListFlowView$$State$ShowFailMessageCommand command = new OrdersListFlowView$$State$ShowFailMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.showFailMessage(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showMaintenance(FragmentViewProvider screen) {
        // Uses the ShowMaintenaceCommand class; on replay, its apply calls showMaintenance with
        // the stored provider.
        OrdersListFlowView$$State$ShowMaintenaceCommand command = new OrdersListFlowView$$State$ShowMaintenaceCommand(this, screen);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.showMaintenance(screen);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideOrderCancel() {
        // Hide commands queue just like show commands, so a hide issued while detached is replayed
        // after any earlier queued show, in call order.
        OrdersListFlowView$$State$HideOrderCancelCommand command = new OrdersListFlowView$$State$HideOrderCancelCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.hideOrderCancel();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showSuccessMessage(String text) {
        // Same flow as showFailMessage; only the target view method differs.
        OrdersListFlowView$$State$ShowSuccessMessageCommand command = new OrdersListFlowView$$State$ShowSuccessMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.showSuccessMessage(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideMaintenance() {
        // Pairs with showMaintenance; if both are queued while detached, both replay in the order
        // they were called.
        OrdersListFlowView$$State$HideMaintenanceCommand command = new OrdersListFlowView$$State$HideMaintenanceCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.hideMaintenance();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showOrderCancel(FragmentViewProvider screen) {
        // The provider is captured in the command so a detached screen gets the cancel screen once
        // it reattaches.
        OrdersListFlowView$$State$ShowOrderCancelCommand command = new OrdersListFlowView$$State$ShowOrderCancelCommand(this, screen);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            OrdersListFlowMvpView view = (OrdersListFlowMvpView)iterator.next();
            view.showOrderCancel(screen);
        }
        this.viewCommands.afterApply(command);
    }
}
