/*
 * Moxy command that holds a CourierInfoState and applies it through setCourierInfo. The
 * add-to-end-single strategy replaces any earlier queued state, so a reattached view shows only
 * the latest courier info.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderCancelView$$State$SetCourierInfoStateCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final CourierInfoState state;

    public OrderCancelView$$State$SetCourierInfoStateCommand(OrderCancelViewState viewState, CourierInfoState courierInfoState) {
        super("setCourierInfoState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.state = courierInfoState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.setCourierInfo(state);
    }
}
