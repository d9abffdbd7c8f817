package ru.mibetec.client.ui.white_label;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** The showKeyboard call that WhiteLabelSignatureViewState records and replays to views that attach later. */
public class WhiteLabelSignatureView$$State$ShowKeyboardCommand extends ViewCommand<WhiteLabelSignatureView> {
  final WhiteLabelSignatureViewState viewState;

  public WhiteLabelSignatureView$$State$ShowKeyboardCommand(WhiteLabelSignatureViewState viewState) {
    super("showKeyboard", OneExecutionStateStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(WhiteLabelSignatureView mMvpViewCall) {
    mMvpViewCall.showKeyboard();
  }
}
