/*
 * Carries one displayInput call with its text, so the view state can queue it and run it on a view
 * through apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The displayInput call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$DisplayInputCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String inputValue;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$DisplayInputCommand(WhiteLabelSignatureViewState viewState, String inputValue) {
    // Under AddToEndSingleStrategy a new displayInput command replaces the queued one, so after
    // inputs "a" then "ab" only "ab" replays.
    super("displayInput", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.inputValue = inputValue;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.displayInput(inputValue);
  }
}
