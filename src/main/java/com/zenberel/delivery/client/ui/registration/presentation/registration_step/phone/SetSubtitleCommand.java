/*
 * Records a subtitle change for the phone view. Any earlier queued subtitle is removed when this
 * one is added, so only the current subtitle is restored on attach.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetSubtitleCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String text;
    public SetSubtitleCommand(PhoneViewState viewState, String text) {
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.setSubtitle(text);
    }
}
