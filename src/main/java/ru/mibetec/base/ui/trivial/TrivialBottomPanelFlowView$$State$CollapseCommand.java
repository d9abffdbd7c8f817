/*
 * A Moxy command tagged collapse that calls collapse() on the view it is applied to.
 * OneExecutionStateStrategy runs it once rather than replaying it to later views.
 */
package ru.mibetec.base.ui.trivial;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TrivialBottomPanelFlowView$$State$CollapseCommand extends ViewCommand<TrivialBottomPanelFlowView> {
    final TrivialBottomPanelFlowViewState viewState;

    public TrivialBottomPanelFlowView$$State$CollapseCommand(TrivialBottomPanelFlowViewState viewState) {
        super("collapse", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override // moxy.viewstate.ViewCommand
    public void apply(TrivialBottomPanelFlowView mvpView) {
        mvpView.collapse();
    }
}
