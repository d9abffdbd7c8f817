/*
 * Records a hidePendingStep call as a Moxy view command to replay later through apply; under
 * AddToEndSingleStrategy, only the newest command of this type is kept.
 */
package ru.mibetec.ui.volume_discount;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DaltaTraView$$State$HidePendingStepCommand extends ViewCommand<DaltaTraMvpView> {
  final DaltaTraViewState viewState;

  public DaltaTraView$$State$HidePendingStepCommand(DaltaTraViewState viewState) {
    super("hidePendingStep", AddToEndSingleStrategy.class);
    this.viewState = viewState;
  }

  @Override
  public void apply(DaltaTraMvpView mMvpViewCall) {
    mMvpViewCall.hidePendingStep();
  }
}
