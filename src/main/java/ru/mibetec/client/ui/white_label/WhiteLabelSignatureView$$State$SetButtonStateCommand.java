/*
 * Stores one setButtonState call and its flag as a command that the view state queues and applies
 * to a view.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setButtonState call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$SetButtonStateCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final boolean isActive;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$SetButtonStateCommand(WhiteLabelSignatureViewState viewState, boolean isActive) {
    // AddToEndSingleStrategy keeps only the latest setButtonState command, so after false then
    // true a view attaching afterwards receives only true.
    super("setButtonState", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.isActive = isActive;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.setButtonState(isActive);
  }
}
