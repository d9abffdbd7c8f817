/*
 * A queued command that holds a URL and passes it to loadUrl when applied. AddToEndSingleStrategy
 * keeps only the latest such command, so a view attached later loads the newest URL.
 */
package ru.mibetec.client.ui.cloudtips;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CloudTipsView$$State$LoadUrlCommand extends ViewCommand<CloudTipsView> {
  public final String url;

  final CloudTipsViewState viewState;

  public CloudTipsView$$State$LoadUrlCommand(CloudTipsViewState viewState, String url) {
    super("loadUrl", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.url = url;
  }

  @Override
  public void apply(CloudTipsView mvpView) {
    mvpView.loadUrl(url);
  }
}
