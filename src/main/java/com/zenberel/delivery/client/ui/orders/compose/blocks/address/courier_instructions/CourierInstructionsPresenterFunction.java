/*
 * Lets one class stand in wherever a one-argument Kotlin function is expected, with the action
 * code choosing which static presenter handler receives the value. Each handler gets the presenter
 * explicitly plus the value cast to the type that branch expects, and the handler's return value
 * goes back to the caller.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import ad.ZenreRixCalculation;
import ad.ZenreRixData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.mibetec.base.model.network.error.ApiException;

public final class CourierInstructionsPresenterFunction implements Function1 {
    public final int action;
    public final CourierInstructionsPresenter presenter;

    public CourierInstructionsPresenterFunction(CourierInstructionsPresenter courierInstructionsPresenter, int i10) {
        this.action = i10;
        this.presenter = courierInstructionsPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // If the value has the wrong type for the chosen action, the cast throws
        // ClassCastException. Codes 0 to 4 are listed, and any other code treats the value as an
        // ApiException.
        switch (this.action) {
            case 0:
                return CourierInstructionsPresenter.onZenreRixDataChanged(this.presenter, (ZenreRixData) obj);
            case 1:
                return CourierInstructionsPresenter.onTextChanged(this.presenter, (String) obj);
            case 2:
                return CourierInstructionsPresenter.onCalculationChanged(this.presenter, (ZenreRixCalculation) obj);
            case 3:
                return CourierInstructionsPresenter.onEventReceived(this.presenter, (Unit) obj);
            case 4:
                return CourierInstructionsPresenter.onViewAttached$lambda$1(this.presenter, (Unit) obj);
            default:
                return CourierInstructionsPresenter.onApiError(this.presenter, (ApiException) obj);
        }
    }
}
