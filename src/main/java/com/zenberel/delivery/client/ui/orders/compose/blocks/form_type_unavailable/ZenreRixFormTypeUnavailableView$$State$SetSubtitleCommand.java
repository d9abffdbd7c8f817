/*
 * Holds one subtitle value for replay. The tag and AddToEndSingleStrategy passed to the base
 * constructor keep only the newest subtitle command in the queue, and apply forwards the stored
 * text to a view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixFormTypeUnavailableView$$State$SetSubtitleCommand extends ViewCommand<FormTypeUnavailableView> {
    final FormTypeUnavailableViewState viewState;
    public final String text;

    public ZenreRixFormTypeUnavailableView$$State$SetSubtitleCommand(FormTypeUnavailableViewState viewState, String text) {
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(FormTypeUnavailableView mvpView) {
        mvpView.setSubtitle(this.text);
    }
}
