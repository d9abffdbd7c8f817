/*
 * Carries one showSnackBarError call, with its text and isSuccess flag, as a command that the view
 * state runs on a view through apply.
 */
package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** The showSnackBarError call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$ShowSnackBarErrorCommand extends ViewCommand<WhiteLabelSignatureView> {
  public final String errorText;

  public final boolean isSuccess;

  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$ShowSnackBarErrorCommand(WhiteLabelSignatureViewState viewState, String errorText, boolean isSuccess) {
    // OneExecutionStateStrategy keeps the command queued only until a view has run it and then
    // removes it, so a view attaching afterwards does not show the snackbar again.
    super("showSnackBarError", OneExecutionStateStrategy.class);
    this.viewState = viewState;
    this.errorText = errorText;
    this.isSuccess = isSuccess;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.showSnackBarError(errorText, isSuccess);
  }
}
