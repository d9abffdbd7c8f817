/*
 * Wraps a description for NameView.showDescription and keeps it in the command queue, so views
 * that attach later also receive it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NameView$$State$ShowDescriptionCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final CharSequence description;

    public NameView$$State$ShowDescriptionCommand(NameViewState viewState, CharSequence description) {
        // Under the single strategy only the latest description survives in the queue.
        super("showDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.description = description;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.showDescription(description);
    }
}
