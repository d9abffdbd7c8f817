/*
 * Carries one setLoadingState call and its flag as a command that the view state queues and runs
 * on a view via apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setLoadingState call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$SetLoadingStateCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final boolean showLoading;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$SetLoadingStateCommand(WhiteLabelSignatureViewState viewState, boolean showLoading) {
    // Only the latest setLoadingState command stays queued, so after true then false a view that
    // attaches later gets only false and is not left showing loading.
    super("setLoadingState", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.showLoading = showLoading;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.setLoadingState(showLoading);
  }
}
