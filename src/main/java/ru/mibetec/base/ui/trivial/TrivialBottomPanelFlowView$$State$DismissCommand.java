/*
 * A Moxy command tagged dismiss that calls dismiss() on its view. Under OneExecutionStateStrategy
 * it is delivered once and is not kept for views attached afterwards.
 */
package ru.mibetec.base.ui.trivial;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TrivialBottomPanelFlowView$$State$DismissCommand extends ViewCommand<TrivialBottomPanelFlowView> {
    final TrivialBottomPanelFlowViewState viewState;

    public TrivialBottomPanelFlowView$$State$DismissCommand(TrivialBottomPanelFlowViewState viewState) {
        super("dismiss", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(TrivialBottomPanelFlowView mvpView) {
        mvpView.dismiss();
    }
}
