/*
 * Packages a displayInputHint call and its hint text as a command that the view state queues and
 * later runs on a view via apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The displayInputHint call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$DisplayInputHintCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String hintText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$DisplayInputHintCommand(WhiteLabelSignatureViewState viewState, String hintText) {
    // With AddToEndSingleStrategy only the latest displayInputHint command stays queued, so a view
    // attaching later gets just the last hint text.
    super("displayInputHint", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.hintText = hintText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.displayInputHint(hintText);
  }
}
