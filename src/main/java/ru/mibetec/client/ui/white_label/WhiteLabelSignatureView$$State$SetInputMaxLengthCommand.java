/*
 * Holds one setInputMaxLength call and its limit as a command that the view state queues and
 * applies to a view.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setInputMaxLength call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$SetInputMaxLengthCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final int maxLength;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$SetInputMaxLengthCommand(WhiteLabelSignatureViewState viewState, int maxLength) {
    // AddToEndSingleStrategy keeps only the newest setInputMaxLength command queued, so after
    // limits 10 then 20 only 20 replays.
    super("setInputMaxLength", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.maxLength = maxLength;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    // maxLength goes to the view unchanged; this command applies no range check.
    mMvpViewCall.setInputMaxLength(maxLength);
  }
}
