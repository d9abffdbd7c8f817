/*
 * Holds a title for NameView.showTitle so the view state can replay it when a view attaches.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NameView$$State$ShowTitleCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final CharSequence title;

    public NameView$$State$ShowTitleCommand(NameViewState viewState, CharSequence title) {
        // A later title replaces any queued earlier one under the single strategy.
        super("showTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.showTitle(title);
    }
}
