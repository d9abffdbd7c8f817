/*
 * Packages one showInputError call and its error text as a command that the view state queues and
 * runs via apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The showInputError call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$ShowInputErrorCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String errorText;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$ShowInputErrorCommand(WhiteLabelSignatureViewState viewState, String errorText) {
    // AddToEndSingleStrategy keeps only the newest showInputError command, so a view that attaches
    // later sees just the last error text.
    super("showInputError", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.errorText = errorText;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.showInputError(errorText);
  }
}
