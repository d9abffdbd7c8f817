/*
 * Moxy view state for the payment screen: each call is wrapped in a command object, offered to the
 * command queue, then passed on to every attached view. The queue's strategy decides whether a
 * command is kept for views that attach later.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.viewstate.MvpViewState;

public final class PaymentSystemViewState extends MvpViewState<PaymentSystemView> implements PaymentSystemView {
    
    @Override
    public final void setFullscreenLoadingVisible(boolean visible)
    {
        PaymentSystemView$$State$SetFullscreenLoadingVisibleCommand command = new PaymentSystemView$$State$SetFullscreenLoadingVisibleCommand(this, visible);
        // beforeApply runs first so the queue can record the command even when no view is attached
        // yet.
        this.viewCommands.beforeApply(command);
        // Returns before afterApply, so a command recorded for a missing view is not cleared by
        // its strategy.
        if(hasNotView()) return;

        for(PaymentSystemView view : this.views)
        {
            view.setFullscreenLoadingVisible(visible);
        }

        // afterApply lets the strategy drop or keep the command once all attached views have
        // received it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setTitle(String title)
    {
        PaymentSystemView$$State$SetTitleCommand command = new PaymentSystemView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for(PaymentSystemView view : this.views)
        {
            view.setTitle(title);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void close()
    {
        PaymentSystemView$$State$ExitCommand command = new PaymentSystemView$$State$ExitCommand(this);
        this.viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for(PaymentSystemView view : this.views)
        {
            view.close();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void loadUrl(String url)
    {
        PaymentSystemView$$State$StartPaymentFlowCommand command = new PaymentSystemView$$State$StartPaymentFlowCommand(this, url);
        this.viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for(PaymentSystemView view : this.views)
        {
            view.loadUrl(url);
        }

        this.viewCommands.afterApply(command);
    }
}
