/*
 * Moxy view state that turns each setItems call into a queued command, then forwards the same list
 * to every attached view.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class PaymentMethodsViewState extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {
    
    @Override
    public final void setItems(List items)
    {
        PaymentMethodsView$$State$SetItemsCommand command = new PaymentMethodsView$$State$SetItemsCommand(this, items);
        this.viewCommands.beforeApply(command);
        // With no view attached, only the queue sees the command, so a view that attaches later
        // can get it only through the queue.
        if(hasNotView()) return;

        for(PaymentMethodsView view : this.views)
        {
            view.setItems(items);
        }

        this.viewCommands.afterApply(command);
    }
}
