package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** The hideKeyboard call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$HideKeyboardCommand extends ViewCommand<WhiteLabelSignatureView> {
  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$HideKeyboardCommand(WhiteLabelSignatureViewState viewState) {
    super("hideKeyboard", OneExecutionStateStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.hideKeyboard();
  }
}
