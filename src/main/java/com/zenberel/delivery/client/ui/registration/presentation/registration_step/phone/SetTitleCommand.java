/*
 * Records a title change for the phone view. AddToEndSingleStrategy removes an earlier queued
 * title first, so a view attaching later receives only the latest title.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetTitleCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String text;
    public SetTitleCommand(PhoneViewState viewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.setTitle(text);
    }
}
