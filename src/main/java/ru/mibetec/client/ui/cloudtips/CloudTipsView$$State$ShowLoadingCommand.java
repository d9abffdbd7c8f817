/*
 * A queued command that calls showLoading again. It is a different kind from the hideLoading
 * command, so both can stay in the queue, ordered by when each was last called.
 */
package ru.mibetec.client.ui.cloudtips;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CloudTipsView$$State$ShowLoadingCommand extends ViewCommand<CloudTipsView> {
  final CloudTipsViewState viewState;

  public CloudTipsView$$State$ShowLoadingCommand(CloudTipsViewState viewState) {
    super("showLoading", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(CloudTipsView mvpView) {
    mvpView.showLoading();
  }
}
