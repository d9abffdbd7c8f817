/*
 * Turns each presenter call on the time-picker view into a command and passes it on to the
 * attached views. Every method follows the same order. It builds a command that holds the
 * arguments and passes it to viewCommands.beforeApply, so the command's strategy updates the
 * queue. It returns early when no view is attached. Otherwise it calls the same method on each
 * view in views and then calls afterApply. Moxy replays the commands left in the queue to a view
 * that attaches later, so a recreated screen still gets calls made before it existed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class TimePickerViewState extends MvpViewState<TimePickerView> implements TimePickerView {
    @Override
    public final void dismiss(boolean animated) {
        // The command keeps the animated flag, so a view that attaches later is dismissed with the
        // same value the presenter passed.
        TimePickerView$$State$DismissCommand timePickerView$$State$DismissCommand = new TimePickerView$$State$DismissCommand(this, animated);
        // beforeApply runs before the attachment check, so the call is queued even when no view
        // exists. Moving it below the return would lose every call made while the screen is
        // detached.
        this.viewCommands.beforeApply(timePickerView$$State$DismissCommand);
        // With no view attached, the method stops here and skips afterApply, so the command stays
        // in the queue for replay on attach.
        if (hasNotView()) {
            return;
        }
        // views can hold more than one attached view, and each one gets the same call in the set's
        // iteration order.
        for (TimePickerView view : this.views) {
            view.dismiss(animated);
        }
        // afterApply is reached only after at least one view received the call, which lets the
        // command's strategy decide whether the command stays queued.
        this.viewCommands.afterApply(timePickerView$$State$DismissCommand);
    }

    @Override
    public final void setSelectedPositions(Integer num, Integer num2, Integer num3) {
        // All three positions go into one command and one view call, so a replay sets them
        // together, never one at a time.
        TimePickerView$$State$SetSelectedPositionsCommand timePickerView$$State$SetSelectedPositionsCommand = new TimePickerView$$State$SetSelectedPositionsCommand(this, num, num2, num3);
        this.viewCommands.beforeApply(timePickerView$$State$SetSelectedPositionsCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setSelectedPositions(num, num2, num3);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetSelectedPositionsCommand);
    }

    @Override
    public final void hideError() {
        // hideError and showError are separate commands, so which of them a reattached view sees
        // depends on the strategies of their command classes.
        TimePickerView$$State$HideErrorCommand timePickerView$$State$HideErrorCommand = new TimePickerView$$State$HideErrorCommand(this);
        this.viewCommands.beforeApply(timePickerView$$State$HideErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.hideError();
        }
        this.viewCommands.afterApply(timePickerView$$State$HideErrorCommand);
    }

    @Override
    public final void setTitle(String title) {
        TimePickerView$$State$SetTitleCommand timePickerView$$State$SetTitleCommand = new TimePickerView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(timePickerView$$State$SetTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setTitle(title);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetTitleCommand);
    }

    @Override
    public final void setButtonText(String text) {
        TimePickerView$$State$SetButtonTextCommand timePickerView$$State$SetButtonTextCommand = new TimePickerView$$State$SetButtonTextCommand(this, text);
        this.viewCommands.beforeApply(timePickerView$$State$SetButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setButtonText(text);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetButtonTextCommand);
    }

    @Override
    public final void setViewModel(List list, List list2, List list3) {
        // All three lists travel in one command, so the view always receives them as a set that
        // matches the positions sent by setSelectedPositions.
        TimePickerView$$State$SetViewModelCommand timePickerView$$State$SetViewModelCommand = new TimePickerView$$State$SetViewModelCommand(this, list, list2, list3);
        this.viewCommands.beforeApply(timePickerView$$State$SetViewModelCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setViewModel(list, list2, list3);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetViewModelCommand);
    }

    @Override
    public final void setStartTimeTitle(String text) {
        TimePickerView$$State$SetStartTimeTitleCommand timePickerView$$State$SetStartTimeTitleCommand = new TimePickerView$$State$SetStartTimeTitleCommand(this, text);
        this.viewCommands.beforeApply(timePickerView$$State$SetStartTimeTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setStartTimeTitle(text);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetStartTimeTitleCommand);
    }

    @Override
    public final void setDateTitle(String text) {
        TimePickerView$$State$SetDateTitleCommand timePickerView$$State$SetDateTitleCommand = new TimePickerView$$State$SetDateTitleCommand(this, text);
        this.viewCommands.beforeApply(timePickerView$$State$SetDateTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setDateTitle(text);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetDateTitleCommand);
    }

    @Override
    public final void showError(String errorText) {
        // The error text is stored in the command before delivery, so a view that attaches while
        // it is still queued shows the same text.
        TimePickerView$$State$ShowErrorCommand timePickerView$$State$ShowErrorCommand = new TimePickerView$$State$ShowErrorCommand(this, errorText);
        this.viewCommands.beforeApply(timePickerView$$State$ShowErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.showError(errorText);
        }
        this.viewCommands.afterApply(timePickerView$$State$ShowErrorCommand);
    }

    @Override
    public final void vibrate() {
        // vibrate takes no arguments. Whether it is replayed on reattach depends only on its
        // command's strategy.
        TimePickerView$$State$VibrateCommand timePickerView$$State$VibrateCommand = new TimePickerView$$State$VibrateCommand(this);
        this.viewCommands.beforeApply(timePickerView$$State$VibrateCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.vibrate();
        }
        this.viewCommands.afterApply(timePickerView$$State$VibrateCommand);
    }

    @Override
    public final void setButtonState(boolean enabled) {
        // The enabled flag is fixed when the command is built, so a replay restores the value from
        // this call, not a later one.
        TimePickerView$$State$SetButtonStateCommand timePickerView$$State$SetButtonStateCommand = new TimePickerView$$State$SetButtonStateCommand(this, enabled);
        this.viewCommands.beforeApply(timePickerView$$State$SetButtonStateCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setButtonState(enabled);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetButtonStateCommand);
    }

    @Override
    public final void setEndTimeTitle(String text) {
        TimePickerView$$State$SetEndTimeTitleCommand timePickerView$$State$SetEndTimeTitleCommand = new TimePickerView$$State$SetEndTimeTitleCommand(this, text);
        this.viewCommands.beforeApply(timePickerView$$State$SetEndTimeTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (TimePickerView view : this.views) {
            view.setEndTimeTitle(text);
        }
        this.viewCommands.afterApply(timePickerView$$State$SetEndTimeTitleCommand);
    }
}
