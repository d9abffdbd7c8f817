package app.orders;

import ad.ZenreRixCalculation;
import ad.ZenreRixData;

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter;

import kotlin.jvm.functions.Function1;

/**
 * One class adapts either presenter callback to Function1. Which one is chosen by kind at
 * construction.
 */
public final class PresenterInvoker implements Function1 {
    public final int kind;
    public final MvpZenreRixBlockPresenter presenter;

    public PresenterInvoker(MvpZenreRixBlockPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object payload) {
        // Kind 0 casts the payload to ZenreRixData, and every other kind casts it to
        // ZenreRixCalculation. A payload of the other type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return MvpZenreRixBlockPresenter.rebuildAndNotifyData(this.presenter, (ZenreRixData) payload);
            }
            default: {
                return MvpZenreRixBlockPresenter.rebuildAndNotifyCalculation(this.presenter, (ZenreRixCalculation) payload);
            }
        }
    }
}
