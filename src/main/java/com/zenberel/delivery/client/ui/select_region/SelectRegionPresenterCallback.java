package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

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
                // The argument must be a List here; any other type throws ClassCastException.
                return SelectRegionPresenter.access$handleRegionsLoaded(this.presenter, (List) argument);
            default:
                // And a Throwable here; the handler's result is returned unchanged.
                return SelectRegionPresenter.access$handleRegionError(this.presenter, (Throwable) argument);
        }
    }
}
