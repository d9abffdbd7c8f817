/*
 * Moxy view state that sits between the presenter and every attached OrderMenuView. Each of its
 * nine methods follows one pattern. It wraps the call and its argument in a command object and
 * hands it to viewCommands.beforeApply, so the queue can record it by the command's strategy.
 * Then, only when at least one view is attached, it calls the same method on each view and
 * finishes with afterApply. A view that attaches later gets the recorded commands replayed by the
 * MvpViewState base class, not by the loops here.
 */
package ru.mibetec.client.ui.orders_list.menu;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class OrderMenuViewState extends MvpViewState implements OrderMenuView {

    @Override
    public final void hideEditAction() {
        // The command captures this call so it can be replayed later. hideEditAction has no
        // argument, so the command carries only this state.
        OrderMenuView$$State$HideEditActionCommand command = new OrderMenuView$$State$HideEditActionCommand(this);
        // beforeApply runs before the view check, so the queue sees the call even while no view is
        // attached. The command's strategy decides whether it is kept.
        this.viewCommands.beforeApply(command);
        // With no attached view, the loop and afterApply are both skipped. The call then reaches a
        // view only if the queue kept it for the next attach.
        if (!this.hasNotView()) {
            // views can hold several OrderMenuView instances, and each gets the same call in
            // iteration order.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.hideEditAction();
            }

            // afterApply runs only after every attached view has received the call, so a strategy
            // can drop a command once it has been executed.
            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same record-then-deliver pattern as hideEditAction, for the cancel action.
     */
    @Override
    public final void hideCancelAction() {
        OrderMenuView$$State$HideCancelActionCommand command = new OrderMenuView$$State$HideCancelActionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.hideCancelAction();
            }

            this.viewCommands.afterApply(command);
        }
    }


    @Override
    public final void setRepeatTitle(String text) {
        // The title string is stored in the command, so a view attached later receives the same
        // text. No null check is made here.
        OrderMenuView$$State$SetRepeatTitleCommand command = new OrderMenuView$$State$SetRepeatTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.setRepeatTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as hideEditAction, for the repeat action.
     */
    @Override
    public final void hideRepeatAction() {
        OrderMenuView$$State$HideRepeatActionCommand command = new OrderMenuView$$State$HideRepeatActionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.hideRepeatAction();
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as setRepeatTitle; the cancel title text travels inside the command.
     */
    @Override
    public final void setCancelTitle(String text) {
        OrderMenuView$$State$SetCancelTitleCommand command = new OrderMenuView$$State$SetCancelTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.setCancelTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as setRepeatTitle, for the details title.
     */
    @Override
    public final void setDetailsTitle(String text) {
        OrderMenuView$$State$SetDetailsTitleCommand command = new OrderMenuView$$State$SetDetailsTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.setDetailsTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as setRepeatTitle, for the call-courier title.
     */
    @Override
    public final void setCallCourierTitle(String text) {
        OrderMenuView$$State$SetCallCourierTitleCommand command = new OrderMenuView$$State$SetCallCourierTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.setCallCourierTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as hideEditAction, for the call-courier action.
     */
    @Override
    public final void hideCallCourierAction() {
        OrderMenuView$$State$HideCallCourierActionCommand command = new OrderMenuView$$State$HideCallCourierActionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.hideCallCourierAction();
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as setRepeatTitle, for the edit title.
     */
    @Override
    public final void setEditTitle(String text) {
        OrderMenuView$$State$SetEditTitleCommand command = new OrderMenuView$$State$SetEditTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.setEditTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }


    /**
     * Same pattern as hideEditAction, for the details action.
     */
    @Override
    public final void hideDetailsAction() {
        OrderMenuView$$State$HideDetailsActionCommand command = new OrderMenuView$$State$HideDetailsActionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrderMenuView v = (OrderMenuView)iterator.next();
                v.hideDetailsAction();
            }

            this.viewCommands.afterApply(command);
        }
    }

}
