/*
 * Wraps one displayMessageExample call and its example text as a queued command; apply hands the
 * text to whichever view the view state passes in.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The displayMessageExample call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$DisplayMessageExampleCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String exampleText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$DisplayMessageExampleCommand(WhiteLabelSignatureViewState viewState, String exampleText) {
    // AddToEndSingleStrategy drops an earlier queued displayMessageExample command before adding
    // this one, so after examples A then B a view that attaches later receives only B.
    super("displayMessageExample", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.exampleText = exampleText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.displayMessageExample(exampleText);
  }
}
