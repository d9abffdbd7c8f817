/*
 * Moxy command that carries the success text of the deletion flow to the view under the tag
 * showSuccessMessage.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteAccountFlowView$$State$ShowSuccessMessageCommand extends ViewCommand<com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowView> {
  public final java.lang.String text;
  
  public DeleteAccountFlowView$$State$ShowSuccessMessageCommand(DeleteAccountFlowViewState viewState,
                                                                java.lang.String text) {
    // With OneExecutionStateStrategy a message sent while no view is attached waits in the queue,
    // is shown on the next attach and then dropped.
    super("showSuccessMessage", OneExecutionStateStrategy.class);
    this.text = text;
    this.viewState = viewState;
  }

  final DeleteAccountFlowViewState viewState;

  @Override
  public void apply(DeleteAccountFlowView mvpView) {
    mvpView.showSuccessMessage(text);
  }
}
