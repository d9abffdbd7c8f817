/*
 * Implements ZenreRixLoadersView by recording each call as a command. beforeApply queues the
 * command, each attached view then receives the same call, and afterApply runs last. With no view
 * attached, the method stops after queuing, so the latest options and hint wait for a view that
 * attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class ZenreRixLoadersViewState extends MvpViewState<ZenreRixLoadersView> implements ZenreRixLoadersView {

    @Override
    public void setLoadersCountOptions(List<LoaderCountOption> options) {
        ZenreRixLoadersView$$State$SetLoadersCountOptionsCommand command = new ZenreRixLoadersView$$State$SetLoadersCountOptionsCommand(this, options);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply as well as the forwarding.
        if (hasNotView()) {
            return;
        }

        for (ZenreRixLoadersView view : views) {
            view.setLoadersCountOptions(options);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadersHint(String value) {
        ZenreRixLoadersView$$State$SetLoadersHintCommand command = new ZenreRixLoadersView$$State$SetLoadersHintCommand(this, value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixLoadersView view : views) {
            view.setLoadersHint(value);
        }

        viewCommands.afterApply(command);
    }
}
