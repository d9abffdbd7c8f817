/*
 * Asks ZenreRixRootView to hide the keyboard under OneExecutionStateStrategy. The command runs
 * once on an attached view and is then removed, so it is not replayed later.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$HideKeyboardCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HideKeyboardCommand(ZenreRixRootViewState viewState) {
        super("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hideKeyboard();
    }
}
