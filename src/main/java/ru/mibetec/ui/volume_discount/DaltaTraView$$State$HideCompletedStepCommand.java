/*
 * Records a hideCompletedStep call as a Moxy view command so it can be replayed later through
 * apply; under AddToEndSingleStrategy, only the latest command of this type stays queued.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$HideCompletedStepCommand extends ViewCommand<DaltaTraMvpView> {
  final DaltaTraViewState viewState;

  public DaltaTraView$$State$HideCompletedStepCommand(DaltaTraViewState viewState) {
    super("hideCompletedStep", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.hideCompletedStep();
  }
}
