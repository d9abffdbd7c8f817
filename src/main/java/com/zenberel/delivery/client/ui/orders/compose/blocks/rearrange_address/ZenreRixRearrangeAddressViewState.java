/*
 * Implements the rearrange-address view as a Moxy view state that sits between the presenter and
 * the real views. Each call builds its matching command and hands it to viewCommands.beforeApply
 * so the command's strategy can queue it. It then forwards the call to every attached view and
 * finally calls afterApply so the strategy can drop or keep the command. When no view is attached,
 * the method returns right after beforeApply and leaves the command queued for the next attach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class ZenreRixRearrangeAddressViewState extends MvpViewState<ZenreRixRearrangeAddressView> implements ZenreRixRearrangeAddressView {
    @Override
    public final void showRearrangeAddress(List addresses) {
        ZenreRixRearrangeAddressView$$State$ShowRearrangeAddressCommand command = new ZenreRixRearrangeAddressView$$State$ShowRearrangeAddressCommand(this, addresses);
        this.viewCommands.beforeApply(command);
        // The early return skips afterApply. A one-execution command such as this one therefore
        // stays queued until a view attaches and receives it.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRearrangeAddressView it = (ZenreRixRearrangeAddressView)iterator.next();
            it.showRearrangeAddress(addresses);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setText(String text) {
        ZenreRixRearrangeAddressView$$State$SetTextCommand command = new ZenreRixRearrangeAddressView$$State$SetTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRearrangeAddressView it = (ZenreRixRearrangeAddressView)iterator.next();
            it.setText(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void closeRearrangeAddress() {
        ZenreRixRearrangeAddressView$$State$CloseRearrangeAddressCommand command = new ZenreRixRearrangeAddressView$$State$CloseRearrangeAddressCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ZenreRixRearrangeAddressView it = (ZenreRixRearrangeAddressView)iterator.next();
            it.closeRearrangeAddress();
        }

        this.viewCommands.afterApply(command);
    }
}
