/*
 * Moxy command that delivers a deletion-flow error text to the view under the tag showError.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteAccountFlowView$$State$ShowErrorCommand extends ViewCommand<com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowView> {
  public final java.lang.String text;
  
  public DeleteAccountFlowView$$State$ShowErrorCommand(DeleteAccountFlowViewState viewState,
                                                       java.lang.String text) {
    // OneExecutionStateStrategy keeps the command queued until a view has applied it, then removes
    // it, so an error is shown once and not replayed.
    super("showError", OneExecutionStateStrategy.class);
    this.text = text;
    this.viewState = viewState;
  }

  final DeleteAccountFlowViewState viewState;

  @Override
  public void apply(DeleteAccountFlowView mvpView) {
    mvpView.showError(text);
  }
}
