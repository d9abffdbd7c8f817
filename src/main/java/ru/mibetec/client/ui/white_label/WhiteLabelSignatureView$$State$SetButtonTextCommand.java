/*
 * Represents one setButtonText call and its text as a command that the view state queues and
 * replays via apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setButtonText call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$SetButtonTextCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String buttonText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$SetButtonTextCommand(WhiteLabelSignatureViewState viewState, String buttonText) {
    // With AddToEndSingleStrategy a newer setButtonText command replaces the queued one, so a view
    // that attaches later sees only the last button text.
    super("setButtonText", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.buttonText = buttonText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.setButtonText(buttonText);
  }
}
