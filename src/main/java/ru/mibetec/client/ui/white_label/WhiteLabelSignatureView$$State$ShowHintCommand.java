/*
 * Wraps one showHint call and its text as a command that the view state queues and replays through
 * apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The showHint call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$ShowHintCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String hintText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$ShowHintCommand(WhiteLabelSignatureViewState viewState, String hintText) {
    // AddToEndSingleStrategy replaces any queued showHint command with this one, so only the last
    // hint text reaches a view attaching later.
    super("showHint", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.hintText = hintText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.showHint(hintText);
  }
}
