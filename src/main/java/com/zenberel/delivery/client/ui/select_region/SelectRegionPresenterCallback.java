/*
 * Adapts SelectRegionPresenter's two result handlers to a single Kotlin Function1, so one class
 * can serve as both the success callback and the error callback of a region load.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectRegionPresenterCallback implements Function1 {
    // 0 handles loaded regions, any other value handles an error
    public final int selector;
    public final SelectRegionPresenter presenter;

    public SelectRegionPresenterCallback(SelectRegionPresenter presenter, int selector) {
        this.selector = selector;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        switch(this.selector) {
            case 0:
                // This is an unchecked cast, so a non-List argument fails here with
                // ClassCastException before the presenter sees it.
                this.presenter.handleRegionsLoaded((List) argument);
                // Returns Unit.INSTANCE because Kotlin callers expect a function that returns
                // Unit.
                return Unit.INSTANCE;
            default:
                // And a Throwable here.
                this.presenter.handleRegionError((Throwable) argument);
                return Unit.INSTANCE;
        }
    }
}
