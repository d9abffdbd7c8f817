/*
 * A queued command that holds an error text and passes it to showError when applied. Under
 * AddToEndSingleStrategy, only the most recent error text stays queued for a view attached later.
 */
package ru.mibetec.client.ui.cloudtips;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CloudTipsView$$State$ShowErrorCommand extends ViewCommand<CloudTipsView> {
  public final String text;

  final CloudTipsViewState viewState;

  public CloudTipsView$$State$ShowErrorCommand(CloudTipsViewState viewState, String text) {
    super("showError", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.text = text;
  }

  @Override
  public void apply(CloudTipsView mvpView) {
    mvpView.showError(text);
  }
}
