/*
 * Relays every address rearranging command to attached views through Moxy's MvpViewState. Each
 * method wraps its arguments in a command object, passes it to viewCommands.beforeApply, then
 * returns early if no view is attached; otherwise it calls the same method on each view and
 * finally afterApply. So the command queue sees every call, even when nothing is showing, while
 * afterApply runs only after views have actually received it.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class RearrangeAddressViewState extends MvpViewState<RearrangeAddressView> implements RearrangeAddressView {

    @Override
    public final void updateList() {
        RearrangeAddressView$$State$UpdateListCommand updateListCommand = new RearrangeAddressView$$State$UpdateListCommand(this);
        this.viewCommands.beforeApply(updateListCommand);
        // Returning here, after beforeApply, means the command is still registered with the queue
        // though no view received it, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same call in turn, before afterApply runs once for all of
        // them.
        for (RearrangeAddressView view : this.views) {
            view.updateList();
        }
        this.viewCommands.afterApply(updateListCommand);
    }

    @Override
    public final void removeItem(int position) {
        // The position is stored in the command, so a replay removes the same index.
        RearrangeAddressView$$State$ItemRemovedCommand itemRemovedCommand = new RearrangeAddressView$$State$ItemRemovedCommand(this, position);
        this.viewCommands.beforeApply(itemRemovedCommand);
        if (hasNotView()) {
            return;
        }
        for (RearrangeAddressView view : this.views) {
            view.removeItem(position);
        }
        this.viewCommands.afterApply(itemRemovedCommand);
    }

    @Override
    public final void setTitle(String title) {
        RearrangeAddressView$$State$SetTitleCommand setTitleCommand = new RearrangeAddressView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (RearrangeAddressView view : this.views) {
            view.setTitle(title);
        }
        this.viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public final void setButtonText(String text) {
        RearrangeAddressView$$State$SetButtonTextCommand setButtonTextCommand = new RearrangeAddressView$$State$SetButtonTextCommand(this, text);
        this.viewCommands.beforeApply(setButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (RearrangeAddressView view : this.views) {
            view.setButtonText(text);
        }
        this.viewCommands.afterApply(setButtonTextCommand);
    }

    @Override
    public final void setItems(List items) {
        // The items go into the command alongside the direct call, so the queue holds the same
        // list the views received.
        RearrangeAddressView$$State$SetItemsCommand setItemsCommand = new RearrangeAddressView$$State$SetItemsCommand(this, items);
        this.viewCommands.beforeApply(setItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (RearrangeAddressView view : this.views) {
            view.setItems(items);
        }
        this.viewCommands.afterApply(setItemsCommand);
    }

    @Override
    public final void showDeleteConfirmation(String title, String message, String buttonHint) {
        // All three strings are stored in the command, so a replay can show the same confirmation
        // with identical text.
        RearrangeAddressView$$State$ShowDeleteConfirmationCommand showDeleteConfirmationCommand = new RearrangeAddressView$$State$ShowDeleteConfirmationCommand(this, title, message, buttonHint);
        this.viewCommands.beforeApply(showDeleteConfirmationCommand);
        if (hasNotView()) {
            return;
        }
        for (RearrangeAddressView view : this.views) {
            view.showDeleteConfirmation(title, message, buttonHint);
        }
        this.viewCommands.afterApply(showDeleteConfirmationCommand);
    }
}
