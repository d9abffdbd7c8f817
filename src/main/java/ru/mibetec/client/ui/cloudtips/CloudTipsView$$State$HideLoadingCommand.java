/*
 * A queued command that calls hideLoading again on a CloudTipsView. With AddToEndSingleStrategy, a
 * newer command of the same kind replaces the older queued one.
 */
package ru.mibetec.client.ui.cloudtips;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CloudTipsView$$State$HideLoadingCommand extends ViewCommand<CloudTipsView> {
  final CloudTipsViewState viewState;

  public CloudTipsView$$State$HideLoadingCommand(CloudTipsViewState viewState) {
    super("hideLoading", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(CloudTipsView mvpView) {
    mvpView.hideLoading();
  }
}
