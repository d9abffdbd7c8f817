/*
 * Captures one setInputHint call and its hint text as a command for the view state to queue and
 * run through apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setInputHint call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$SetInputHintCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String hintText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$SetInputHintCommand(WhiteLabelSignatureViewState viewState, String hintText) {
    // AddToEndSingleStrategy leaves only the latest setInputHint command queued, so repeated hints
    // replay as just the final one.
    super("setInputHint", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.hintText = hintText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.setInputHint(hintText);
  }
}
