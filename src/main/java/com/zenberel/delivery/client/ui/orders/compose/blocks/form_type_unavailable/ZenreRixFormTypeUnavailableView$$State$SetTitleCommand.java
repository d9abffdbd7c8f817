/*
 * Captures a title string so a view attached later can receive it. Apply passes the stored text to
 * setTitle, and the strategy replaces any earlier title command, so only the latest one replays.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixFormTypeUnavailableView$$State$SetTitleCommand extends ViewCommand<FormTypeUnavailableView> {
    final FormTypeUnavailableViewState viewState;
    public final String text;

    public ZenreRixFormTypeUnavailableView$$State$SetTitleCommand(FormTypeUnavailableViewState viewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(FormTypeUnavailableView mvpView) {
        mvpView.setTitle(this.text);
    }
}
